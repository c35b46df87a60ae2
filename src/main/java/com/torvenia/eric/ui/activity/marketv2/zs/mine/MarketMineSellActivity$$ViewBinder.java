/*
 * Copies the sell screen's four views from the inflated layout into the activity's annotated
 * fields, and clears them on unbind. The ids are the purchase_* ones because the sell activity
 * inflates the purchase layout. A missing view or wrong type makes the Finder raise an error that
 * names the quoted field.
 */
package com.torvenia.eric.ui.activity.marketv2.zs.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class MarketMineSellActivity$$ViewBinder<T extends MarketMineSellActivity> implements ButterKnife.ViewBinder<T> {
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
        // Nulling the fields releases the activity's hold on its views after unbinding.
        target.mToolBack = null;
        target.mToolTitle = null;
        target.mTabLayout = null;
        target.mContentViewPager = null;
    }
}
