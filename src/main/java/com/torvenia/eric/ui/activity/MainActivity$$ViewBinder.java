/*
 * Connects MainActivity's drawer and its five tab layouts to the views found in the given source.
 * bind looks up each id with findRequiredView, which fails when that view is absent, then casts
 * the view to the field's type and assigns it. The quoted field name is only the text used in such
 * a failure. unbind sets the same six fields back to null, so the activity must not use them after
 * that.
 */
package com.torvenia.eric.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class MainActivity$$ViewBinder<T extends com.torvenia.eric.ui.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_drawer, "field 'mLeftDrawer'");
    target.mLeftDrawer = finder.castView(view, R.id.main_drawer, "field 'mLeftDrawer'");
    view = finder.findRequiredView(source, R.id.main_tab_match_layout, "field 'mCompetitionLayout'");
    target.mCompetitionLayout = finder.castView(view, R.id.main_tab_match_layout, "field 'mCompetitionLayout'");
    view = finder.findRequiredView(source, R.id.main_tab_market_layout, "field 'mMarketLayout'");
    target.mMarketLayout = finder.castView(view, R.id.main_tab_market_layout, "field 'mMarketLayout'");
    view = finder.findRequiredView(source, R.id.main_tab_news_layout, "field 'mNewsLayout'");
    target.mNewsLayout = finder.castView(view, R.id.main_tab_news_layout, "field 'mNewsLayout'");
    view = finder.findRequiredView(source, R.id.main_tab_data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.main_tab_data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.main_tab_dynamic_layout, "field 'mDynamicLayout'");
    target.mDynamicLayout = finder.castView(view, R.id.main_tab_dynamic_layout, "field 'mDynamicLayout'");
  }

  /**
   * Clears exactly the fields that bind sets, so a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mLeftDrawer = null;
    target.mCompetitionLayout = null;
    target.mMarketLayout = null;
    target.mNewsLayout = null;
    target.mDataLayout = null;
    target.mDynamicLayout = null;
  }
}
