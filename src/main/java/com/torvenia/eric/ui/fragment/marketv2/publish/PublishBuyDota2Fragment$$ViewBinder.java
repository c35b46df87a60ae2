/*
 * Connects the fragment's annotated view fields to the views in its inflated layout, and later
 * releases them. bind looks up each id in the source, casts the view to the field's declared type
 * and assigns it. unbind clears the same eight fields, so the two methods must stay in step with
 * the fields the fragment binds.
 */
package com.torvenia.eric.ui.fragment.marketv2.publish;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.CustomMarketSearchLayout;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;

public class PublishBuyDota2Fragment$$ViewBinder<T extends com.torvenia.eric.ui.fragment.marketv2.publish.PublishBuyDota2Fragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
        target.coordinatorLayout = finder.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'");
        view = finder.findRequiredView(source, R.id.searchlayout, "field 'searchlayout'");
        target.searchlayout = finder.castView(view, R.id.searchlayout, "field 'searchlayout'");
        view = finder.findRequiredView(source, R.id.drawer_top_tab, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.drawer_top_tab, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.exchange_viewpager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.exchange_viewpager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.top_title, "field 'title'");
        target.title = finder.castView(view, R.id.top_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.scroll_root_view, "field 'scrollRoot'");
        // No cast is needed because scrollRoot is declared as a plain View.
        target.scrollRoot = view;
        view = finder.findRequiredView(source, R.id.ll_screening, "field 'llScreening'");
        target.llScreening = finder.castView(view, R.id.ll_screening, "field 'llScreening'");
        view = finder.findRequiredView(source, R.id.lv_purchase, "field 'mRvPurchase'");
        target.mRvPurchase = finder.castView(view, R.id.lv_purchase, "field 'mRvPurchase'");
    }

    @Override
    public void unbind(T target) {
        target.coordinatorLayout = null;
        target.searchlayout = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.title = null;
        target.scrollRoot = null;
        target.llScreening = null;
        target.mRvPurchase = null;
    }
}
