/*
 * Copies ten views out of an inflated layout into the matching fields of a
 * MarketSearchResultActivity, and clears them again later. bind runs one lookup and one cast for
 * each field, keyed by a resource id. unbind sets the same ten fields back to null. bind has to
 * run before the activity touches any of these fields, and unbind undoes it.
 */
package com.torvenia.eric.ui.activity.marketv2.search;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.CustomMarketSearchLayout;
import com.torvenia.eric.ui.wigdets.CustomMarketSortLayout;
import com.torvenia.eric.ui.wigdets.FlowLayout;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;

/**
 * T may be the activity or any subclass of it, since every field written here is declared on
 * MarketSearchResultActivity.
 */
public class MarketSearchResultActivity$$ViewBinder<T extends MarketSearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so the
    // layout must contain all ten ids. castView then converts the found View to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
    view = finder.findRequiredView(source, R.id.searchlayout, "field 'searchlayout'");
    target.searchlayout = finder.castView(view, R.id.searchlayout, "field 'searchlayout'");
    view = finder.findRequiredView(source, R.id.sortlayout, "field 'sortlayout'");
    target.sortlayout = finder.castView(view, R.id.sortlayout, "field 'sortlayout'");
    view = finder.findRequiredView(source, R.id.fl_search_tag, "field 'flSearchTag'");
    target.flSearchTag = finder.castView(view, R.id.fl_search_tag, "field 'flSearchTag'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'");
    target.collapsingToolbarLayout = finder.castView(view, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'");
    view = finder.findRequiredView(source, R.id.rv_market_search, "field 'rvMarketSearch'");
    target.rvMarketSearch = finder.castView(view, R.id.rv_market_search, "field 'rvMarketSearch'");
    view = finder.findRequiredView(source, R.id.main_drawer, "field 'mRightDrawer'");
    target.mRightDrawer = finder.castView(view, R.id.main_drawer, "field 'mRightDrawer'");
    view = finder.findRequiredView(source, R.id.viewstub, "field 'mViewstub'");
    target.mViewstub = finder.castView(view, R.id.viewstub, "field 'mViewstub'");
  }

  @Override
  public void unbind(T target) {
    // Dropping these references lets the views be collected once the activity is done with them.
    // Any use of these fields after this point meets null.
    target.mToolBack = null;
    target.mToolTitle = null;
    target.searchlayout = null;
    target.sortlayout = null;
    target.flSearchTag = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.rvMarketSearch = null;
    target.mRightDrawer = null;
    target.mViewstub = null;
  }
}
