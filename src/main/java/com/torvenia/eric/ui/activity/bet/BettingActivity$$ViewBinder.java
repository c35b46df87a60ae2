/*
 * Binds the toolbar's next text, back button and title, plus the tab strip and pager, of a
 * BettingActivity to views found by resource id, and clears them on unbind.
 */
package com.torvenia.eric.ui.activity.bet;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class BettingActivity$$ViewBinder<T extends BettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so all five ids must exist in the inflated layout,
    // activity_competition_bet_add.
    view = finder.findRequiredView(source, R.id.toolbar_right_text_next, "field 'mToolNext'");
    target.mToolNext = finder.castView(view, R.id.toolbar_right_text_next, "field 'mToolNext'");
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
    // The tab strip and pager share their ids with BetMainHistoryActivity's binder.
    view = finder.findRequiredView(source, R.id.cp_bet_add_tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.cp_bet_add_tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.cp_bet_add_content_viewpager, "field 'mContentViewPager'");
    target.mContentViewPager = finder.castView(view, R.id.cp_bet_add_content_viewpager, "field 'mContentViewPager'");
  }

  /**
   * Every bound field, mToolNext included, is reset to null.
   */
  @Override public void unbind(T target) {
    target.mToolNext = null;
    target.mToolBack = null;
    target.mToolTitle = null;
    target.mTabLayout = null;
    target.mContentViewPager = null;
  }
}
