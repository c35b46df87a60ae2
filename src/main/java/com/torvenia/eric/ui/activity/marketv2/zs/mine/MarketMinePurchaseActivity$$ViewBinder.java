/*
 * Copies the four views the purchase screen uses from the inflated layout into the activity's
 * annotated fields, and clears them on unbind. Each lookup asks the ButterKnife Finder for the id
 * in the source and casts it to the field's type. The quoted string names the field in the error
 * raised if the view is missing or has the wrong type.
 */
package com.torvenia.eric.ui.activity.marketv2.zs.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class MarketMinePurchaseActivity$$ViewBinder<T extends MarketMinePurchaseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
        target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
        view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
        target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
        view = finder.findRequiredView(source, R.id.purchase_tab_layout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.purchase_tab_layout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.purchase_viewpager, "field 'mContentViewPager'");
        target.mContentViewPager = finder.castView(view, R.id.purchase_viewpager, "field 'mContentViewPager'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the activity's references to its views once unbinding runs.
        target.mToolBack = null;
        target.mToolTitle = null;
        target.mTabLayout = null;
        target.mContentViewPager = null;
    }
}
