/*
 * Fills the ten annotated view fields of BetMainFragment. bind looks each id up in the source
 * through the finder, casts the view to the field's type and stores it on the target. ButterKnife
 * throws if a required view is missing. unbind sets the same ten fields back to null. BaseFragment
 * triggers bind from onCreateView and unbind from onDestroyView.
 */
package com.torvenia.eric.ui.fragment.bet;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

/**
 * The fields are package-private, so this class, in the same package, writes them directly on the
 * target.
 */
public class BetMainFragment$$ViewBinder<T extends com.torvenia.eric.ui.fragment.bet.BetMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only names the field in the error reported when the view is missing
    // or has the wrong type.
    view = finder.findRequiredView(source, R.id.toolbar_right_img_next, "field 'mToolNext'");
    target.mToolNext = finder.castView(view, R.id.toolbar_right_img_next, "field 'mToolNext'");
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
    view = finder.findRequiredView(source, R.id.competition_tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.competition_tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.competition_content_viewpager, "field 'mContentViewPager'");
    target.mContentViewPager = finder.castView(view, R.id.competition_content_viewpager, "field 'mContentViewPager'");
    view = finder.findRequiredView(source, R.id.competition_title_bet_rank, "field 'mTitleBetRank'");
    target.mTitleBetRank = finder.castView(view, R.id.competition_title_bet_rank, "field 'mTitleBetRank'");
    view = finder.findRequiredView(source, R.id.competition_title_bet_history, "field 'mTitleBetHistory'");
    target.mTitleBetHistory = finder.castView(view, R.id.competition_title_bet_history, "field 'mTitleBetHistory'");
    view = finder.findRequiredView(source, R.id.competition_title_mine_inventory, "field 'mTitleMineInventory'");
    target.mTitleMineInventory = finder.castView(view, R.id.competition_title_mine_inventory, "field 'mTitleMineInventory'");
    view = finder.findRequiredView(source, R.id.new_inventory_tip, "field 'mInventoryTip'");
    target.mInventoryTip = finder.castView(view, R.id.new_inventory_tip, "field 'mInventoryTip'");
    view = finder.findRequiredView(source, R.id.competition_title_mine_bet, "field 'mTitleMineBet'");
    target.mTitleMineBet = finder.castView(view, R.id.competition_title_mine_bet, "field 'mTitleMineBet'");
  }

  /**
   * Clearing the fields lets the old view tree be released while the fragment instance stays.
   */
  @Override public void unbind(T target) {
    target.mToolNext = null;
    target.mToolBack = null;
    target.mToolTitle = null;
    target.mTabLayout = null;
    target.mContentViewPager = null;
    target.mTitleBetRank = null;
    target.mTitleBetHistory = null;
    target.mTitleMineInventory = null;
    target.mInventoryTip = null;
    target.mTitleMineBet = null;
  }
}
