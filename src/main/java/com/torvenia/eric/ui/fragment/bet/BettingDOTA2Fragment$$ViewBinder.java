/*
 * Copies each view from the fragment's layout into the matching package-visible field of a
 * BettingDOTA2Fragment, and later clears those fields. ButterKnife calls bind once the fragment's
 * view exists and unbind when that view is torn down. The fragment's @Bind fields are therefore
 * usable only between the two calls. The generic bound lets one binder serve subclasses of the
 * fragment as well.
 */
package com.torvenia.eric.ui.fragment.bet;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class BettingDOTA2Fragment$$ViewBinder<T extends BettingDOTA2Fragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Resolves each id from source in the order the fields are declared. The first id that cannot be
   * found stops binding with an error that quotes the field description, and fields assigned
   * before it stay set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup, because each result is cast and stored into its
    // field straight away.
    View view;
    // findRequiredView fails instead of returning null, so fragment code needs no null checks on
    // these fields while they are bound.
    view = finder.findRequiredView(source, R.id.bet_d2_title_recycler, "field 'mTitleAccRecyclerView'");
    // The cast to the field's declared type happens here, so a layout view of another type fails
    // at this assignment.
    target.mTitleAccRecyclerView = finder.castView(view, R.id.bet_d2_title_recycler, "field 'mTitleAccRecyclerView'");
    view = finder.findRequiredView(source, R.id.bet_d2_title_recycler_empty, "field 'mTitleAccEmpty'");
    target.mTitleAccEmpty = finder.castView(view, R.id.bet_d2_title_recycler_empty, "field 'mTitleAccEmpty'");
    view = finder.findRequiredView(source, R.id.bet_d2_inventory_content, "field 'mInventoryRecyclerView'");
    target.mInventoryRecyclerView = finder.castView(view, R.id.bet_d2_inventory_content, "field 'mInventoryRecyclerView'");
    view = finder.findRequiredView(source, R.id.bet_d2_left_bet_layout, "field 'mBetLeftLayout'");
    target.mBetLeftLayout = finder.castView(view, R.id.bet_d2_left_bet_layout, "field 'mBetLeftLayout'");
    view = finder.findRequiredView(source, R.id.bet_d2_center_bet_layout, "field 'mBetCenterLayout'");
    target.mBetCenterLayout = finder.castView(view, R.id.bet_d2_center_bet_layout, "field 'mBetCenterLayout'");
    view = finder.findRequiredView(source, R.id.bet_d2_right_bet_layout, "field 'mBetRightLayout'");
    target.mBetRightLayout = finder.castView(view, R.id.bet_d2_right_bet_layout, "field 'mBetRightLayout'");
    view = finder.findRequiredView(source, R.id.bet_d2_left_bet_btn, "field 'mBetLeftBtn'");
    target.mBetLeftBtn = finder.castView(view, R.id.bet_d2_left_bet_btn, "field 'mBetLeftBtn'");
    view = finder.findRequiredView(source, R.id.bet_d2_center_bet_btn, "field 'mBetCenterBtn'");
    target.mBetCenterBtn = finder.castView(view, R.id.bet_d2_center_bet_btn, "field 'mBetCenterBtn'");
    view = finder.findRequiredView(source, R.id.bet_d2_right_bet_btn, "field 'mBetRightBtn'");
    target.mBetRightBtn = finder.castView(view, R.id.bet_d2_right_bet_btn, "field 'mBetRightBtn'");
    view = finder.findRequiredView(source, R.id.bet_d2_left_name, "field 'mBetLeftName'");
    target.mBetLeftName = finder.castView(view, R.id.bet_d2_left_name, "field 'mBetLeftName'");
    view = finder.findRequiredView(source, R.id.bet_d2_center_name, "field 'mBetCenterName'");
    target.mBetCenterName = finder.castView(view, R.id.bet_d2_center_name, "field 'mBetCenterName'");
    view = finder.findRequiredView(source, R.id.bet_d2_right_name, "field 'mBetRightName'");
    target.mBetRightName = finder.castView(view, R.id.bet_d2_right_name, "field 'mBetRightName'");
    view = finder.findRequiredView(source, R.id.bet_d2_left_may_gain, "field 'mBetLeftMayGain'");
    target.mBetLeftMayGain = finder.castView(view, R.id.bet_d2_left_may_gain, "field 'mBetLeftMayGain'");
    view = finder.findRequiredView(source, R.id.bet_d2_center_may_gain, "field 'mBetCenterMayGain'");
    target.mBetCenterMayGain = finder.castView(view, R.id.bet_d2_center_may_gain, "field 'mBetCenterMayGain'");
    view = finder.findRequiredView(source, R.id.bet_d2_right_may_gain, "field 'mBetRightMayGain'");
    target.mBetRightMayGain = finder.castView(view, R.id.bet_d2_right_may_gain, "field 'mBetRightMayGain'");
    view = finder.findRequiredView(source, R.id.bet_d2_select_title, "field 'mTitleTotalNumbers'");
    target.mTitleTotalNumbers = finder.castView(view, R.id.bet_d2_select_title, "field 'mTitleTotalNumbers'");
    view = finder.findRequiredView(source, R.id.bet_d2_title_right_price, "field 'mTitleTotalPrice'");
    target.mTitleTotalPrice = finder.castView(view, R.id.bet_d2_title_right_price, "field 'mTitleTotalPrice'");
    view = finder.findRequiredView(source, R.id.bet_d2_inventory_title_sort_layout, "field 'mInvTitleSortLayout'");
    target.mInvTitleSortLayout = finder.castView(view, R.id.bet_d2_inventory_title_sort_layout, "field 'mInvTitleSortLayout'");
    view = finder.findRequiredView(source, R.id.bet_d2_inventory_title_sort_image, "field 'mInvTitleSortImage'");
    target.mInvTitleSortImage = finder.castView(view, R.id.bet_d2_inventory_title_sort_image, "field 'mInvTitleSortImage'");
  }

  /**
   * Nulls every field that bind assigned, so the fragment stops holding views from the destroyed
   * hierarchy. Any later access to these fields sees null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.mTitleAccRecyclerView = null;
    target.mTitleAccEmpty = null;
    target.mInventoryRecyclerView = null;
    target.mBetLeftLayout = null;
    target.mBetCenterLayout = null;
    target.mBetRightLayout = null;
    target.mBetLeftBtn = null;
    target.mBetCenterBtn = null;
    target.mBetRightBtn = null;
    target.mBetLeftName = null;
    target.mBetCenterName = null;
    target.mBetRightName = null;
    target.mBetLeftMayGain = null;
    target.mBetCenterMayGain = null;
    target.mBetRightMayGain = null;
    target.mTitleTotalNumbers = null;
    target.mTitleTotalPrice = null;
    target.mInvTitleSortLayout = null;
    target.mInvTitleSortImage = null;
  }
}
