/*
 * Binds the toolbar back button, toolbar title, tab strip and pager of a BetWeekRankActivity to
 * views found by resource id, and clears them on unbind.
 */
package com.torvenia.eric.ui.activity.bet;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class BetWeekRankActivity$$ViewBinder<T extends BetWeekRankActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
    // The tab strip and pager use the bet_rank ids of activity_bet_weekrank; binding stops with
    // the quoted field name if either id is missing.
    view = finder.findRequiredView(source, R.id.bet_rank_tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.bet_rank_tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.bet_rank_content_viewpager, "field 'mContentViewPager'");
    target.mContentViewPager = finder.castView(view, R.id.bet_rank_content_viewpager, "field 'mContentViewPager'");
  }

  /**
   * All four fields are set back to null so the activity no longer refers to its views.
   */
  @Override public void unbind(T target) {
    target.mToolBack = null;
    target.mToolTitle = null;
    target.mTabLayout = null;
    target.mContentViewPager = null;
  }
}
