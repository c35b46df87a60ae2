/*
 * Binds the purchase screen's tab strip and view pager to the fragment's fields by id and nulls
 * both on unbind. Each lookup is required, so a layout lacking either id or holding a view of
 * another type fails during bind, naming the field in the error.
 */
package com.torvenia.eric.ui.fragment.marketv2.zs.mine;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;

public class MinePurchaseHomeCSGOFragment$$ViewBinder<T extends com.torvenia.eric.ui.fragment.marketv2.zs.mine.MinePurchaseHomeCSGOFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.purchase_tab_layout, "field 'mTabLayout'");
        target.mTabLayout = finder.<RecyclerTabLayout>castView(view, R.id.purchase_tab_layout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.purchase_viewpager, "field 'mContentViewPager'");
        target.mContentViewPager = finder.<ViewPager>castView(view, R.id.purchase_viewpager, "field 'mContentViewPager'");
    }

    @Override public void unbind(T target) {
        target.mTabLayout = null;
        target.mContentViewPager = null;
    }
}
