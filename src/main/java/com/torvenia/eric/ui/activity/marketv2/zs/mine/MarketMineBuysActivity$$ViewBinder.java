/*
 * Connects a MarketMineBuysActivity to its toolbar back button, title, tab layout and pager. bind
 * finds each view by id in the source and assigns it to the target's field, and unbind sets the
 * same four fields back to null.
 */
package com.torvenia.eric.ui.activity.marketv2.zs.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class MarketMineBuysActivity$$ViewBinder<T extends MarketMineBuysActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // An id absent from the source makes findRequiredView fail with a message naming the field, so
    // these fields are never left null after bind.
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
    view = finder.findRequiredView(source, R.id.buy_tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.buy_tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.buy_viewpager, "field 'mContentViewPager'");
    target.mContentViewPager = finder.castView(view, R.id.buy_viewpager, "field 'mContentViewPager'");
  }

  @Override public void unbind(T target) {
    target.mToolBack = null;
    target.mToolTitle = null;
    target.mTabLayout = null;
    target.mContentViewPager = null;
  }
}
