/*
 * Connects BetDetailActivity's view fields to the views of its inflated layout, and later
 * disconnects them. For each field, bind looks up the view by resource id in source through the
 * ButterKnife Finder, casts it to the field's declared type and stores it on the target. unbind
 * then sets every one of those fields back to null. The activity's own setup and data binding can
 * read these fields only after bind has filled them, and must not rely on them after unbind. The
 * quoted field description passed with each call lets a failed lookup or cast report which field
 * it was filling.
 */
package com.torvenia.eric.ui.activity.bet;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

/**
 * Typed on T so one binder serves BetDetailActivity and any subclass of it. The activity's bound
 * fields carry no access modifier, which is why this class must sit in the same package to write
 * them.
 */
public class BetDetailActivity$$ViewBinder<T extends BetDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills the fields in the same order the activity declares them: toolbar and refresh frame,
   * match header, the my-bet section with its three rows, team odds and support, pager, tabs and
   * bet button, then the description text. findRequiredView throws instead of returning null when
   * an id is not in source, so one id missing from the layout stops binding there and leaves the
   * later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable reused for every lookup; each value is read only by the castView call
    // right after it.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    // castView checks the found view against the field's type, here ImageButton, and fails with
    // the field description if the layout holds a different widget class at that id.
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
    // The refresh frame must be bound before the activity's initData runs, because initData
    // installs the activity as its handler.
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
    // Match header: two logo images, two team names, then league, round and status texts.
    view = finder.findRequiredView(source, R.id.competition_detail_team1_iv, "field 'mTitleLeftTeamImage'");
    target.mTitleLeftTeamImage = finder.castView(view, R.id.competition_detail_team1_iv, "field 'mTitleLeftTeamImage'");
    view = finder.findRequiredView(source, R.id.competition_detail_team1_tx, "field 'mTitleLeftTeamName'");
    target.mTitleLeftTeamName = finder.castView(view, R.id.competition_detail_team1_tx, "field 'mTitleLeftTeamName'");
    view = finder.findRequiredView(source, R.id.competition_detail_team2_iv, "field 'mTitleRightTeamImage'");
    target.mTitleRightTeamImage = finder.castView(view, R.id.competition_detail_team2_iv, "field 'mTitleRightTeamImage'");
    view = finder.findRequiredView(source, R.id.competition_detail_team2_tx, "field 'mTitleRightTeamName'");
    target.mTitleRightTeamName = finder.castView(view, R.id.competition_detail_team2_tx, "field 'mTitleRightTeamName'");
    view = finder.findRequiredView(source, R.id.competition_detail_title_tx, "field 'mTitleLeagueName'");
    target.mTitleLeagueName = finder.castView(view, R.id.competition_detail_title_tx, "field 'mTitleLeagueName'");
    view = finder.findRequiredView(source, R.id.competition_detail_round_tx, "field 'mTitleRoundStatus'");
    target.mTitleRoundStatus = finder.castView(view, R.id.competition_detail_round_tx, "field 'mTitleRoundStatus'");
    view = finder.findRequiredView(source, R.id.competition_detail_status_tx, "field 'mTitleTime'");
    target.mTitleTime = finder.castView(view, R.id.competition_detail_status_tx, "field 'mTitleTime'");
    // My-bet section: the outer layout and the history link, then three rows of the same shape
    // (layout, header, content, payout, top icon, tip, change and cancel buttons). The item row
    // comes first, then divider mBetLine, the item2 row, divider mBetLine2, and last the p row.
    view = finder.findRequiredView(source, R.id.spinach_my_bet_base_layout, "field 'mMyBetLayout'");
    target.mMyBetLayout = finder.castView(view, R.id.spinach_my_bet_base_layout, "field 'mMyBetLayout'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_title_right, "field 'mMyBetRecord'");
    target.mMyBetRecord = finder.castView(view, R.id.spinach_my_bet_title_right, "field 'mMyBetRecord'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item_layout, "field 'mItemBetLayout'");
    target.mItemBetLayout = finder.castView(view, R.id.spinach_my_bet_item_layout, "field 'mItemBetLayout'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item_content_title, "field 'mItemBetContentHeader'");
    target.mItemBetContentHeader = finder.castView(view, R.id.spinach_my_bet_item_content_title, "field 'mItemBetContentHeader'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item_content, "field 'mItemBetContent'");
    target.mItemBetContent = finder.castView(view, R.id.spinach_my_bet_item_content, "field 'mItemBetContent'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item_may_get, "field 'mItemBetMayGet'");
    target.mItemBetMayGet = finder.castView(view, R.id.spinach_my_bet_item_may_get, "field 'mItemBetMayGet'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item_may_get_top, "field 'mItemBetMayGetTopIcon'");
    target.mItemBetMayGetTopIcon = finder.castView(view, R.id.spinach_my_bet_item_may_get_top, "field 'mItemBetMayGetTopIcon'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item_may_get_tip, "field 'mItemBetMayGetTip'");
    target.mItemBetMayGetTip = finder.castView(view, R.id.spinach_my_bet_item_may_get_tip, "field 'mItemBetMayGetTip'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item_btn_change, "field 'mItemBetChange'");
    target.mItemBetChange = finder.castView(view, R.id.spinach_my_bet_item_btn_change, "field 'mItemBetChange'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item_btn_cancel, "field 'mItemBetCancel'");
    target.mItemBetCancel = finder.castView(view, R.id.spinach_my_bet_item_btn_cancel, "field 'mItemBetCancel'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_content_line, "field 'mBetLine'");
    target.mBetLine = finder.castView(view, R.id.spinach_my_bet_content_line, "field 'mBetLine'");
    // Second row, with the same eight views as the first but under the item2 ids.
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item2_layout, "field 'mItemCSGOBetLayout'");
    target.mItemCSGOBetLayout = finder.castView(view, R.id.spinach_my_bet_item2_layout, "field 'mItemCSGOBetLayout'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item2_content_title, "field 'mItemCSGOBetContentHeader'");
    target.mItemCSGOBetContentHeader = finder.castView(view, R.id.spinach_my_bet_item2_content_title, "field 'mItemCSGOBetContentHeader'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item2_content, "field 'mItemCSGOBetContent'");
    target.mItemCSGOBetContent = finder.castView(view, R.id.spinach_my_bet_item2_content, "field 'mItemCSGOBetContent'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item2_may_get, "field 'mItemCSGOBetMayGet'");
    target.mItemCSGOBetMayGet = finder.castView(view, R.id.spinach_my_bet_item2_may_get, "field 'mItemCSGOBetMayGet'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item2_may_get_top, "field 'mItemCSGOBetMayGetTopIcon'");
    target.mItemCSGOBetMayGetTopIcon = finder.castView(view, R.id.spinach_my_bet_item2_may_get_top, "field 'mItemCSGOBetMayGetTopIcon'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item2_may_get_tip, "field 'mItemCSGOBetMayGetTip'");
    target.mItemCSGOBetMayGetTip = finder.castView(view, R.id.spinach_my_bet_item2_may_get_tip, "field 'mItemCSGOBetMayGetTip'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item2_btn_change, "field 'mItemCSGOBetChange'");
    target.mItemCSGOBetChange = finder.castView(view, R.id.spinach_my_bet_item2_btn_change, "field 'mItemCSGOBetChange'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item2_btn_cancel, "field 'mItemCSGOBetCancel'");
    target.mItemCSGOBetCancel = finder.castView(view, R.id.spinach_my_bet_item2_btn_cancel, "field 'mItemCSGOBetCancel'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_content_line_2, "field 'mBetLine2'");
    target.mBetLine2 = finder.castView(view, R.id.spinach_my_bet_content_line_2, "field 'mBetLine2'");
    // Third row, under the p ids, again with the same eight views.
    view = finder.findRequiredView(source, R.id.spinach_my_bet_p_layout, "field 'mPBetLayout'");
    target.mPBetLayout = finder.castView(view, R.id.spinach_my_bet_p_layout, "field 'mPBetLayout'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_p_content_title, "field 'mPBetContentHeader'");
    target.mPBetContentHeader = finder.castView(view, R.id.spinach_my_bet_p_content_title, "field 'mPBetContentHeader'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_p_content, "field 'mPBetContent'");
    target.mPBetContent = finder.castView(view, R.id.spinach_my_bet_p_content, "field 'mPBetContent'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_p_may_get, "field 'mPBetMayGet'");
    target.mPBetMayGet = finder.castView(view, R.id.spinach_my_bet_p_may_get, "field 'mPBetMayGet'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_p_may_get_top, "field 'mPBetMayGetTopIcon'");
    target.mPBetMayGetTopIcon = finder.castView(view, R.id.spinach_my_bet_p_may_get_top, "field 'mPBetMayGetTopIcon'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_p_may_get_tip, "field 'mPBetMayGetTip'");
    target.mPBetMayGetTip = finder.castView(view, R.id.spinach_my_bet_p_may_get_tip, "field 'mPBetMayGetTip'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_p_btn_change, "field 'mPBetChange'");
    target.mPBetChange = finder.castView(view, R.id.spinach_my_bet_p_btn_change, "field 'mPBetChange'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_p_btn_cancel, "field 'mPBetCancel'");
    target.mPBetCancel = finder.castView(view, R.id.spinach_my_bet_p_btn_cancel, "field 'mPBetCancel'");
    // Team info block: title, both team names, both odds, both support rates and the progress bar.
    view = finder.findRequiredView(source, R.id.spinach_team_profile_title, "field 'mInfoTitleName'");
    target.mInfoTitleName = finder.castView(view, R.id.spinach_team_profile_title, "field 'mInfoTitleName'");
    view = finder.findRequiredView(source, R.id.team_title_left_team_name, "field 'mInfoLeftName'");
    target.mInfoLeftName = finder.castView(view, R.id.team_title_left_team_name, "field 'mInfoLeftName'");
    view = finder.findRequiredView(source, R.id.team_title_right_team_name, "field 'mInfoRightName'");
    target.mInfoRightName = finder.castView(view, R.id.team_title_right_team_name, "field 'mInfoRightName'");
    view = finder.findRequiredView(source, R.id.team_title_left_team_odds, "field 'mInfoLeftTeamOdds'");
    target.mInfoLeftTeamOdds = finder.castView(view, R.id.team_title_left_team_odds, "field 'mInfoLeftTeamOdds'");
    view = finder.findRequiredView(source, R.id.team_title_right_team_odds, "field 'mInfoRightTeamOdds'");
    target.mInfoRightTeamOdds = finder.castView(view, R.id.team_title_right_team_odds, "field 'mInfoRightTeamOdds'");
    view = finder.findRequiredView(source, R.id.team_title_left_rate, "field 'mInfoLeftFightRate'");
    target.mInfoLeftFightRate = finder.castView(view, R.id.team_title_left_rate, "field 'mInfoLeftFightRate'");
    view = finder.findRequiredView(source, R.id.team_title_right_rate, "field 'mInfoRightFightRate'");
    target.mInfoRightFightRate = finder.castView(view, R.id.team_title_right_rate, "field 'mInfoRightFightRate'");
    // team_title_progress is cast to the custom LadderProgressView, so the layout must hold that
    // class at this id or the cast fails.
    view = finder.findRequiredView(source, R.id.team_title_progress, "field 'mInfoLadderViewFight'");
    target.mInfoLadderViewFight = finder.castView(view, R.id.team_title_progress, "field 'mInfoLadderViewFight'");
    // Pager, tab strip and bet button, which the activity wires together in initViewPager and
    // initButtons.
    view = finder.findRequiredView(source, R.id.competition_detail_content_viewpager, "field 'mContentViewPager'");
    target.mContentViewPager = finder.castView(view, R.id.competition_detail_content_viewpager, "field 'mContentViewPager'");
    view = finder.findRequiredView(source, R.id.competition_detail_tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.competition_detail_tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.competition_detail_fab_bet, "field 'mBetFABtn'");
    target.mBetFABtn = finder.castView(view, R.id.competition_detail_fab_bet, "field 'mBetFABtn'");
    // Description text and the line image beside it, switched by the activity's bindDescription.
    view = finder.findRequiredView(source, R.id.bet_detail_title_error_txt, "field 'mErrorTx'");
    target.mErrorTx = finder.castView(view, R.id.bet_detail_title_error_txt, "field 'mErrorTx'");
    view = finder.findRequiredView(source, R.id.bet_detail_title_error_txt_line, "field 'mErrorLine'");
    target.mErrorLine = finder.castView(view, R.id.bet_detail_title_error_txt_line, "field 'mErrorLine'");
  }

  /**
   * Clears the same fields bind set, in the same order, so the target stops holding views of a
   * layout it no longer shows. It does not remove the listeners the activity put on those views;
   * any field read after this call is null.
   */
  @Override public void unbind(T target) {
    target.mToolBack = null;
    target.mToolTitle = null;
    target.mPtrFrame = null;
    target.mTitleLeftTeamImage = null;
    target.mTitleLeftTeamName = null;
    target.mTitleRightTeamImage = null;
    target.mTitleRightTeamName = null;
    target.mTitleLeagueName = null;
    target.mTitleRoundStatus = null;
    target.mTitleTime = null;
    target.mMyBetLayout = null;
    target.mMyBetRecord = null;
    target.mItemBetLayout = null;
    target.mItemBetContentHeader = null;
    target.mItemBetContent = null;
    target.mItemBetMayGet = null;
    target.mItemBetMayGetTopIcon = null;
    target.mItemBetMayGetTip = null;
    target.mItemBetChange = null;
    target.mItemBetCancel = null;
    target.mBetLine = null;
    target.mItemCSGOBetLayout = null;
    target.mItemCSGOBetContentHeader = null;
    target.mItemCSGOBetContent = null;
    target.mItemCSGOBetMayGet = null;
    target.mItemCSGOBetMayGetTopIcon = null;
    target.mItemCSGOBetMayGetTip = null;
    target.mItemCSGOBetChange = null;
    target.mItemCSGOBetCancel = null;
    target.mBetLine2 = null;
    target.mPBetLayout = null;
    target.mPBetContentHeader = null;
    target.mPBetContent = null;
    target.mPBetMayGet = null;
    target.mPBetMayGetTopIcon = null;
    target.mPBetMayGetTip = null;
    target.mPBetChange = null;
    target.mPBetCancel = null;
    target.mInfoTitleName = null;
    target.mInfoLeftName = null;
    target.mInfoRightName = null;
    target.mInfoLeftTeamOdds = null;
    target.mInfoRightTeamOdds = null;
    target.mInfoLeftFightRate = null;
    target.mInfoRightFightRate = null;
    target.mInfoLadderViewFight = null;
    // With mContentViewPager cleared, the activity's onCountChange null check makes it skip any
    // height change that arrives after unbinding.
    target.mContentViewPager = null;
    target.mTabLayout = null;
    target.mBetFABtn = null;
    target.mErrorTx = null;
    target.mErrorLine = null;
  }
}
