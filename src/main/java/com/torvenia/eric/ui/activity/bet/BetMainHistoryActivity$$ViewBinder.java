/*
 * Binds the toolbar back button, toolbar title, tab strip and pager of a BetMainHistoryActivity to
 * views found by resource id, and clears them on unbind.
 */
package com.torvenia.eric.ui.activity.bet;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class BetMainHistoryActivity$$ViewBinder<T extends BetMainHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
    // These are the same two ids BettingActivity's binder uses, since both activities inflate
    // activity_competition_bet_add.
    view = finder.findRequiredView(source, R.id.cp_bet_add_tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.cp_bet_add_tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.cp_bet_add_content_viewpager, "field 'mContentViewPager'");
    target.mContentViewPager = finder.castView(view, R.id.cp_bet_add_content_viewpager, "field 'mContentViewPager'");
  }

  /**
   * Clearing all four fields lets the activity release its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mToolBack = null;
    target.mToolTitle = null;
    target.mTabLayout = null;
    target.mContentViewPager = null;
  }
}
