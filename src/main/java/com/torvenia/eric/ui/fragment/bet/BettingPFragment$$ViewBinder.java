/*
 * Connects BettingPFragment's view fields to the views of an inflated layout, and later clears
 * them. bind looks up each required id through the Finder, casts it to the field's declared type
 * and assigns it to the target. unbind sets the same fields back to null. Every field assigned in
 * bind has a matching null assignment in unbind, so adding or removing a bound view means editing
 * both methods along with the @Bind annotation in the fragment.
 */
package com.torvenia.eric.ui.fragment.bet;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

/**
 * The type parameter lets one binder serve BettingPFragment or any subclass. The fields are
 * package-private and are assigned through the target reference, so this class must stay in the
 * fragment's package.
 */
public class BettingPFragment$$ViewBinder<T extends com.torvenia.eric.ui.fragment.bet.BettingPFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches. Each lookup passes a description such as "field
   * 'mTotalGolds'", which appears in the error when the id is missing or the view has the wrong
   * type. The first such failure ends binding, and the fields after it stay unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The reused local only carries each result from the lookup to the cast. It holds no state
    // from one pair to the next.
    view = finder.findRequiredView(source, R.id.cp_bet_p_current_p, "field 'mTotalGolds'");
    target.mTotalGolds = finder.castView(view, R.id.cp_bet_p_current_p, "field 'mTotalGolds'");
    view = finder.findRequiredView(source, R.id.cp_bet_p_betting_content, "field 'mCurrentGolds'");
    target.mCurrentGolds = finder.castView(view, R.id.cp_bet_p_betting_content, "field 'mCurrentGolds'");
    view = finder.findRequiredView(source, R.id.cp_bet_p_left_layout, "field 'mBetLeftLayout'");
    target.mBetLeftLayout = finder.castView(view, R.id.cp_bet_p_left_layout, "field 'mBetLeftLayout'");
    view = finder.findRequiredView(source, R.id.cp_bet_p_center_layout, "field 'mBetCenterLayout'");
    target.mBetCenterLayout = finder.castView(view, R.id.cp_bet_p_center_layout, "field 'mBetCenterLayout'");
    view = finder.findRequiredView(source, R.id.cp_bet_p_right_layout, "field 'mBetRightLayout'");
    target.mBetRightLayout = finder.castView(view, R.id.cp_bet_p_right_layout, "field 'mBetRightLayout'");
    view = finder.findRequiredView(source, R.id.cp_bet_p_left_name, "field 'mBetLeftName'");
    target.mBetLeftName = finder.castView(view, R.id.cp_bet_p_left_name, "field 'mBetLeftName'");
    view = finder.findRequiredView(source, R.id.cp_bet_p_center_name, "field 'mBetCenterName'");
    target.mBetCenterName = finder.castView(view, R.id.cp_bet_p_center_name, "field 'mBetCenterName'");
    view = finder.findRequiredView(source, R.id.cp_bet_p_right_name, "field 'mBetRightName'");
    target.mBetRightName = finder.castView(view, R.id.cp_bet_p_right_name, "field 'mBetRightName'");
    view = finder.findRequiredView(source, R.id.cp_bet_p_left_rate, "field 'mBetLeftOdds'");
    target.mBetLeftOdds = finder.castView(view, R.id.cp_bet_p_left_rate, "field 'mBetLeftOdds'");
    view = finder.findRequiredView(source, R.id.cp_bet_p_center_rate, "field 'mBetCenterOdds'");
    target.mBetCenterOdds = finder.castView(view, R.id.cp_bet_p_center_rate, "field 'mBetCenterOdds'");
    view = finder.findRequiredView(source, R.id.cp_bet_p_right_rate, "field 'mBetRightOdds'");
    target.mBetRightOdds = finder.castView(view, R.id.cp_bet_p_right_rate, "field 'mBetRightOdds'");
    view = finder.findRequiredView(source, R.id.cp_bet_p_left_may_gain, "field 'mBetLeftMayGain'");
    target.mBetLeftMayGain = finder.castView(view, R.id.cp_bet_p_left_may_gain, "field 'mBetLeftMayGain'");
    view = finder.findRequiredView(source, R.id.cp_bet_p_center_may_gain, "field 'mBetCenterMayGain'");
    target.mBetCenterMayGain = finder.castView(view, R.id.cp_bet_p_center_may_gain, "field 'mBetCenterMayGain'");
    view = finder.findRequiredView(source, R.id.cp_bet_p_right_may_gain, "field 'mBetRightMayGain'");
    target.mBetRightMayGain = finder.castView(view, R.id.cp_bet_p_right_may_gain, "field 'mBetRightMayGain'");
    // The lower row uses ids with a different prefix from the upper odds row, but both groups must
    // exist in the one layout given as source.
    view = finder.findRequiredView(source, R.id.bet_d2_left_bet_layout, "field 'mBottomLeftLayout'");
    target.mBottomLeftLayout = finder.castView(view, R.id.bet_d2_left_bet_layout, "field 'mBottomLeftLayout'");
    view = finder.findRequiredView(source, R.id.bet_d2_center_bet_layout, "field 'mBottomCenterLayout'");
    target.mBottomCenterLayout = finder.castView(view, R.id.bet_d2_center_bet_layout, "field 'mBottomCenterLayout'");
    view = finder.findRequiredView(source, R.id.bet_d2_right_bet_layout, "field 'mBottomRightLayout'");
    target.mBottomRightLayout = finder.castView(view, R.id.bet_d2_right_bet_layout, "field 'mBottomRightLayout'");
    view = finder.findRequiredView(source, R.id.bet_d2_left_bet_btn, "field 'mBetLeftBtn'");
    target.mBetLeftBtn = finder.castView(view, R.id.bet_d2_left_bet_btn, "field 'mBetLeftBtn'");
    view = finder.findRequiredView(source, R.id.bet_d2_center_bet_btn, "field 'mBetCenterBtn'");
    target.mBetCenterBtn = finder.castView(view, R.id.bet_d2_center_bet_btn, "field 'mBetCenterBtn'");
    view = finder.findRequiredView(source, R.id.bet_d2_right_bet_btn, "field 'mBetRightBtn'");
    target.mBetRightBtn = finder.castView(view, R.id.bet_d2_right_bet_btn, "field 'mBetRightBtn'");
    view = finder.findRequiredView(source, R.id.bet_d2_left_name, "field 'mBottomLeftName'");
    target.mBottomLeftName = finder.castView(view, R.id.bet_d2_left_name, "field 'mBottomLeftName'");
    view = finder.findRequiredView(source, R.id.bet_d2_center_name, "field 'mBottomCenterName'");
    target.mBottomCenterName = finder.castView(view, R.id.bet_d2_center_name, "field 'mBottomCenterName'");
    view = finder.findRequiredView(source, R.id.bet_d2_right_name, "field 'mBottomRightName'");
    target.mBottomRightName = finder.castView(view, R.id.bet_d2_right_name, "field 'mBottomRightName'");
    // mCenterLine is declared as a plain View, so the found view is assigned directly without a
    // cast.
    view = finder.findRequiredView(source, R.id.cp_bet_p_center_line, "field 'mCenterLine'");
    target.mCenterLine = view;
    // castView targets the field's AppCompatSeekBar type, so the layout must hold that widget or a
    // subclass of it under this id.
    view = finder.findRequiredView(source, R.id.cp_bet_p_seekbar, "field 'mSeekBar'");
    target.mSeekBar = finder.castView(view, R.id.cp_bet_p_seekbar, "field 'mSeekBar'");
  }

  /**
   * Nulls every field that bind assigned, so the fragment keeps no view references after its view
   * is gone. Code that touches these fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.mTotalGolds = null;
    target.mCurrentGolds = null;
    target.mBetLeftLayout = null;
    target.mBetCenterLayout = null;
    target.mBetRightLayout = null;
    target.mBetLeftName = null;
    target.mBetCenterName = null;
    target.mBetRightName = null;
    target.mBetLeftOdds = null;
    target.mBetCenterOdds = null;
    target.mBetRightOdds = null;
    target.mBetLeftMayGain = null;
    target.mBetCenterMayGain = null;
    target.mBetRightMayGain = null;
    target.mBottomLeftLayout = null;
    target.mBottomCenterLayout = null;
    target.mBottomRightLayout = null;
    target.mBetLeftBtn = null;
    target.mBetCenterBtn = null;
    target.mBetRightBtn = null;
    target.mBottomLeftName = null;
    target.mBottomCenterName = null;
    target.mBottomRightName = null;
    target.mCenterLine = null;
    target.mSeekBar = null;
  }
}
