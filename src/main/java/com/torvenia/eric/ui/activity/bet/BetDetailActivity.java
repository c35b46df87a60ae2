/*
 * Shows one betting option of a match: its header, team odds and support split, the user's own
 * bets on it, and three ranking pages. initData reads the option and match ids from the launching
 * Intent, builds the pager and asks BetDetailPresenter for the option detail and the user's bets.
 * The presenter answers through the BetDetailView callbacks, which store the results in
 * betDetailInfo and myBetInfo and fill the views. Pull-to-refresh repeats both loads, and the
 * detail, my-bet and load-error callbacks end the refresh. Change and cancel taps read the stored
 * results, and bet, claim and cancel results and BetResult events reload only the user's bets.
 */
package com.torvenia.eric.ui.activity.bet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.event.bet.BetResult;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.bet.BetDetailInfo;
import com.torvenia.eric.model.bet.BetDetailMyBet;
import com.torvenia.eric.mvp2.BetDetailPresenter;
import com.torvenia.eric.mvp2.BetDetailView;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.adapter.tab.BetTabAdapter;
import com.torvenia.eric.ui.fragment.bet.BetGoldRankFragment;
import com.torvenia.eric.ui.fragment.bet.BetRankFragment;
import com.torvenia.eric.ui.fragment.bet.BetRichRankFragment;
import com.torvenia.eric.ui.wigdets.LadderProgressView;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;
import com.torvenia.eric.ui.wigdets.SteamDialog;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPPtrFrameLayout;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.MathUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to several sources at once: clicks on its own views, the presenter's view callbacks, row
 * counts from the three ranking fragments, the refresh recycler's operations and the
 * pull-to-refresh frame. Every field marked Bind is filled by the view binder, so none of them may
 * be read before binding has run.
 */
public class BetDetailActivity extends BaseActivity implements View.OnClickListener, BetDetailView, BetRankFragment.RankCountListener, BetGoldRankFragment.GoldCountListener, BetRichRankFragment.RichCountListener
        , VPDRefreshRecyclerView.OperationListener, PtrHandler {

  @Bind(R.id.toolbar_left_imagebtn_back) ImageButton mToolBack;
  @Bind(R.id.toolbar_middle_title) TextView mToolTitle;
  @Bind(R.id.ptr_frame) VPPtrFrameLayout mPtrFrame;

  @Bind(R.id.competition_detail_team1_iv) ImageView mTitleLeftTeamImage;
  @Bind(R.id.competition_detail_team1_tx) TextView mTitleLeftTeamName;
  @Bind(R.id.competition_detail_team2_iv) ImageView mTitleRightTeamImage;
  @Bind(R.id.competition_detail_team2_tx) TextView mTitleRightTeamName;
  @Bind(R.id.competition_detail_title_tx) TextView mTitleLeagueName;
  @Bind(R.id.competition_detail_round_tx) TextView mTitleRoundStatus;
  @Bind(R.id.competition_detail_status_tx) TextView mTitleTime;

  @Bind(R.id.spinach_my_bet_base_layout) LinearLayout mMyBetLayout;
  @Bind(R.id.spinach_my_bet_title_right) TextView mMyBetRecord;
  @Bind(R.id.spinach_my_bet_item_layout) RelativeLayout mItemBetLayout;
  @Bind(R.id.spinach_my_bet_item_content_title) TextView mItemBetContentHeader;
  @Bind(R.id.spinach_my_bet_item_content) TextView mItemBetContent;
  @Bind(R.id.spinach_my_bet_item_may_get) TextView mItemBetMayGet;
  @Bind(R.id.spinach_my_bet_item_may_get_top) ImageView mItemBetMayGetTopIcon;
  @Bind(R.id.spinach_my_bet_item_may_get_tip) TextView mItemBetMayGetTip;
  @Bind(R.id.spinach_my_bet_item_btn_change) TextView mItemBetChange;
  @Bind(R.id.spinach_my_bet_item_btn_cancel) TextView mItemBetCancel;
  @Bind(R.id.spinach_my_bet_content_line) ImageView mBetLine;
  @Bind(R.id.spinach_my_bet_item2_layout) RelativeLayout mItemCSGOBetLayout;
  @Bind(R.id.spinach_my_bet_item2_content_title) TextView mItemCSGOBetContentHeader;
  @Bind(R.id.spinach_my_bet_item2_content) TextView mItemCSGOBetContent;
  @Bind(R.id.spinach_my_bet_item2_may_get) TextView mItemCSGOBetMayGet;
  @Bind(R.id.spinach_my_bet_item2_may_get_top) ImageView mItemCSGOBetMayGetTopIcon;
  @Bind(R.id.spinach_my_bet_item2_may_get_tip) TextView mItemCSGOBetMayGetTip;
  @Bind(R.id.spinach_my_bet_item2_btn_change) TextView mItemCSGOBetChange;
  @Bind(R.id.spinach_my_bet_item2_btn_cancel) TextView mItemCSGOBetCancel;
  @Bind(R.id.spinach_my_bet_content_line_2) ImageView mBetLine2;
  @Bind(R.id.spinach_my_bet_p_layout) RelativeLayout mPBetLayout;
  @Bind(R.id.spinach_my_bet_p_content_title) TextView mPBetContentHeader;
  @Bind(R.id.spinach_my_bet_p_content) TextView mPBetContent;
  @Bind(R.id.spinach_my_bet_p_may_get) TextView mPBetMayGet;
  @Bind(R.id.spinach_my_bet_p_may_get_top) ImageView mPBetMayGetTopIcon;
  @Bind(R.id.spinach_my_bet_p_may_get_tip) TextView mPBetMayGetTip;
  @Bind(R.id.spinach_my_bet_p_btn_change) TextView mPBetChange;
  @Bind(R.id.spinach_my_bet_p_btn_cancel) TextView mPBetCancel;

  @Bind(R.id.spinach_team_profile_title) TextView mInfoTitleName;
  @Bind(R.id.team_title_left_team_name) TextView mInfoLeftName;
  @Bind(R.id.team_title_right_team_name) TextView mInfoRightName;
  @Bind(R.id.team_title_left_team_odds) TextView mInfoLeftTeamOdds;
  @Bind(R.id.team_title_right_team_odds) TextView mInfoRightTeamOdds;
  @Bind(R.id.team_title_left_rate) TextView mInfoLeftFightRate;
  @Bind(R.id.team_title_right_rate) TextView mInfoRightFightRate;
  @Bind(R.id.team_title_progress) LadderProgressView mInfoLadderViewFight;

  @Bind(R.id.competition_detail_content_viewpager) ViewPager mContentViewPager;
  @Bind(R.id.competition_detail_tab_layout) RecyclerTabLayout mTabLayout;
  @Bind(R.id.competition_detail_fab_bet) Button mBetFABtn;

  @Bind(R.id.bet_detail_title_error_txt) TextView mErrorTx;
  @Bind(R.id.bet_detail_title_error_txt_line) ImageView mErrorLine;

  /**
   * Pager pages in display order, filled once in initViewPager and read by position in the adapter
   * created there.
   */
  private List<Fragment> fragments = new ArrayList<>();
  /**
   * Created in initData; every load, refresh and cancel goes through it, so it must exist before
   * any of them can run.
   */
  private BetDetailPresenter presenter;

  //CompetitionItemId选项id
  //CompetitionItemMatchId选项代表的比赛Match的id
  private String competitionItemId = "";
  private String competitionItemMatchId = "";
  /**
   * Latest detail result, null until showBetDetail receives data. showChangeDialog,
   * resolveTeamSide and go2BetActivity all read it.
   */
  private BetDetailInfo.BodyEntity betDetailInfo;
  /**
   * Latest my-bet result. showMyBet stores it even when it is null, which is why the change and
   * cancel cases in onClick check it first.
   */
  private BetDetailMyBet.BodyEntity myBetInfo;

  /**
   * Match odd ids of the user's current item bet and gold bet, set by bindMyBet and passed to
   * BettingActivity. Both are reset to empty when the user has no bet of any kind.
   */
  private String betName = "";
  private String betPcoinName = "";

  @Override
  protected int getLayoutId() {
    return R.layout.activity_competition_detail_layout;
  }

  /**
   * Allows a pull only when the library's default check finds the content cannot scroll up any
   * further.
   */
  @Override
  public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout frame) {
    refreshBetData();
  }

  /**
   * Reloads both the detail and my-bet data. With no item id, it only calls mPtrFrame.refreshComplete().
   */
  private void refreshBetData() {
    // Both loads start together. The refresh indicator ends with whichever answer comes first,
    // because showBetDetail, showMyBet, showError and showLoadError each call refreshComplete.
    if (!TextUtils.isEmpty(competitionItemId)) {
      presenter.loadBetDetail(competitionItemId);
      presenter.loadMyBet(competitionItemId);
    } else {
      // With no id there is nothing to load and no answer would ever come, so the frame is
      // released here or the pull indicator would stay up.
      mPtrFrame.refreshComplete();
    }
  }

  /**
   * Runs the same two loads as refreshBetData, for the refresh recycler's listener interface.
   */
  @Override
  public void onRefresh2() {
    if (!TextUtils.isEmpty(competitionItemId)) {
      presenter.loadBetDetail(competitionItemId);
      presenter.loadMyBet(competitionItemId);
    } else {
      mPtrFrame.refreshComplete();
    }
  }

  @Override
  public void onLoadMore() {

  }

  @Override
  public void onRetry() {

  }

  @Override
  protected void initData() {
    // Set first, so that a pull started any time after this reaches onRefreshBegin.
    mPtrFrame.setPtrHandler(this);

    presenter = new BetDetailPresenter(this);
    setLifecycleCallback(presenter);

    initToolbar();
    initButtons();
    //得到页面传递过来的信息
    competitionItemId = getIntent().getStringExtra("CompetitionItemId");
    competitionItemMatchId = getIntent().getStringExtra("CompetitionItemMatchId");
    // Must come after the ids are read, because each ranking fragment is created with
    // competitionItemId.
    initViewPager();

    // getStringExtra returns null when the extra is missing. isEmpty treats null and "" alike, so
    // with no id no load starts and the screen keeps its initial state.
    if (!TextUtils.isEmpty(competitionItemId)) {
      presenter.loadBetDetail(competitionItemId);
      presenter.loadMyBet(competitionItemId);
    }
  }

  private void initToolbar() {
    mToolTitle.setText(getResources().getString(R.string.match_bet));
    mToolBack.setOnClickListener(this);
  }

  private void initButtons() {
    mBetFABtn.setOnClickListener(this);
    // Betting stays off until showBetDetail finds that the match has not started.
    mBetFABtn.setEnabled(false);

    mMyBetRecord.setOnClickListener(this);

    mItemBetChange.setOnClickListener(this);
    // The change and cancel buttons start INVISIBLE, which keeps their space in the layout;
    // showBetDetail is the only place that shows them.
    mItemBetChange.setVisibility(View.INVISIBLE);

    mItemBetCancel.setOnClickListener(this);
    mItemBetCancel.setVisibility(View.INVISIBLE);

    mItemCSGOBetChange.setOnClickListener(this);
    mItemCSGOBetChange.setVisibility(View.INVISIBLE);

    mItemCSGOBetCancel.setOnClickListener(this);
    mItemCSGOBetCancel.setVisibility(View.INVISIBLE);

    mPBetChange.setOnClickListener(this);
    mPBetChange.setVisibility(View.INVISIBLE);

    mPBetCancel.setOnClickListener(this);
    mPBetCancel.setVisibility(View.INVISIBLE);
  }

  /**
   * Each row maps to a bet type: the item row is 1, the item2 row 2 and the p row 3, the number
   * passed on to showChangeDialog as betType. The item and item2 rows cancel through the item
   * endpoint; the p row cancels through the gold one.
   */
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.toolbar_left_imagebtn_back:
        finish();
        break;
      case R.id.competition_detail_fab_bet: {//下注
        // Opens the betting screen only when DialogUtils decides no login prompt is needed.
        if (!DialogUtils.isNeedShowLoginDialog(this)) {
          go2BetActivity();
        }
      }
      break;
      case R.id.spinach_my_bet_title_right: {//查看我的下注记录
        Intent intent = new Intent(this, BettingHistoryActivity.class);
        intent.putExtra("BetDetailInfoId", competitionItemId);
        startActivity(intent);
      }
      break;
      case R.id.spinach_my_bet_item_btn_cancel: {//取消
        if (myBetInfo != null) {
          showCancelConfirm(true, myBetInfo.getDota().getId());
        }
      }
      break;
      case R.id.spinach_my_bet_item_btn_change: {//更改
        if (myBetInfo != null) {
          showChangeDialog(myBetInfo, resolveTeamSide(false), 1);
        }
      }
      break;
      case R.id.spinach_my_bet_item2_btn_cancel: {//取消
        if (myBetInfo != null) {
          showCancelConfirm(true, myBetInfo.getCsgo().getId());
        }
      }
      break;
      case R.id.spinach_my_bet_item2_btn_change: {//更改
        if (myBetInfo != null) {
          showChangeDialog(myBetInfo, resolveTeamSide(false), 2);
        }
      }
      break;
      case R.id.spinach_my_bet_p_btn_cancel: {//取消
        if (myBetInfo != null) {
          // Cancels only the first gold entry, which is the same entry bindMyBet shows.
          showCancelConfirm(false, myBetInfo.getGold().get(0).getId());
        }
      }
      break;
      case R.id.spinach_my_bet_p_btn_change: {//更改
        if (myBetInfo != null) {
          showChangeDialog(myBetInfo, resolveTeamSide(true), 3);
        }
      }
      break;
      default:
        break;
    }
  }

  /**
   * Null data skips all binding but still ends the refresh. This method only turns buttons on: if
   * a later answer says the match has started, the buttons stay as an earlier answer left them.
   */
  @Override
  public void showBetDetail(BetDetailInfo.BodyEntity data) {
    try {
      if (data != null) {
        betDetailInfo = data;
        // The match-start flag and allow_cancel are both compared ignoring case. Change buttons
        // appear whenever betting is open, and cancel buttons appear only when allow_cancel is
        // also "yes".
        if (betDetailInfo.getIs_start().equalsIgnoreCase("no")) {
          mBetFABtn.setEnabled(true);
          mItemBetChange.setVisibility(View.VISIBLE);
          mItemCSGOBetChange.setVisibility(View.VISIBLE);
          mPBetChange.setVisibility(View.VISIBLE);
          if (betDetailInfo.getAllow_cancel().equalsIgnoreCase("yes")) {
            mItemBetCancel.setVisibility(View.VISIBLE);
            mItemCSGOBetCancel.setVisibility(View.VISIBLE);
            mPBetCancel.setVisibility(View.VISIBLE);
          }
        }
        // Any exception thrown while reading the model here is caught below and printed, and then
        // the refreshComplete call after this block is not reached.
        bindTitle(data);
        bindTeamInfo(data);
        bindDescription(data);
      }
      mPtrFrame.refreshComplete();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Only ends the refresh and logs the message; nothing is shown to the user.
   */
  @Override
  public void showError(String message) {
    mPtrFrame.refreshComplete();
    Logger.d("BetDetailActivity", "22222222222222222222 ： " + message, new Object[0]);
  }

  /**
   * Stores the data before binding, so the click handlers see the new value even if binding throws
   * partway through.
   */
  @Override
  public void showMyBet(BetDetailMyBet.BodyEntity data) {
    try {
      myBetInfo = data;
      bindMyBet(data);
      mPtrFrame.refreshComplete();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void showLoadError(String message) {
    DialogUtils.show(this, message);
    mPtrFrame.refreshComplete();
  }

  /**
   * Hides the loading overlay and reloads only the user's bets; the option detail stays as it was.
   */
  @Override
  public void showBetResult(VPModel data) {
    DialogUtils.goneLoading();
    presenter.loadMyBet(competitionItemId);
  }

  @Override
  public void showSubmitError(String message) {
    DialogUtils.goneLoading();
    DialogUtils.show(this, message);
  }

  @Override
  public void showClaimResult(VPModel data) {
    DialogUtils.goneLoading();
    presenter.loadMyBet(competitionItemId);
  }

  @Override
  public void showClaimError(String message) {
    DialogUtils.goneLoading();
    DialogUtils.show(this, message);
  }

  /**
   * Reloads the user's bets, then shows the server's message in a dialog whose main button opens
   * this option's betting history, the same screen the history link opens.
   */
  @Override
  public void showCancelResult(VPModel data) {
    DialogUtils.goneLoading();
    presenter.loadMyBet(competitionItemId);
    DialogUtils.show(this, data.getMessage(), getResources().getString(R.string.competition_check_mine_bet), 200, new SteamDialog.MainButtonListener() {
      @Override
      public void onMainButtonClicked() {
        Intent intent = new Intent(BetDetailActivity.this, BettingHistoryActivity.class);
        intent.putExtra("BetDetailInfoId", competitionItemId);
        startActivity(intent);
      }
    });
  }

  @Override
  public void showCancelError(String message) {
    DialogUtils.goneLoading();
    DialogUtils.show(this, message);
  }

  private void initViewPager() {
    try {

      BetRankFragment fragment1 = BetRankFragment.newInstance(competitionItemId);
      BetGoldRankFragment fragment2 = BetGoldRankFragment.newInstance(competitionItemId);
      BetRichRankFragment fragment3 = BetRichRankFragment.newInstance(competitionItemId);
      // All three fragments report row counts back to onCountChange, which can grow the pager to
      // fit.
      fragment1.setCountListener(this);
      fragment2.setCountListener(this);
      fragment3.setCountListener(this);

      fragments.add(fragment1);
      fragments.add(fragment2);
      fragments.add(fragment3);
      // Pages come from the fragments list, so the adapter always returns these same three
      // instances.
      mContentViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
          return fragments.get(position);
        }

        @Override
        public int getCount() {
          return fragments.size();
        }
      });
      mContentViewPager.setCurrentItem(0);
      // With only three pages, a limit of 3 keeps every page alive once it has been created.
      mContentViewPager.setOffscreenPageLimit(3);
      mContentViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
      });
      mTabLayout.setUpWithAdapter(new BetTabAdapter(this, mContentViewPager));
      // The ladder starts at 50, an even split, until detail data arrives and bindTeamInfo
      // replaces the value.
      setLadderProgress(50);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /*绑定界面数据*/
  private void bindTitle(BetDetailInfo.BodyEntity data) {
    // Glide shows the placeholder logo until each image has loaded.
    Glide.with(this).load(data.getSchedule().getLeft_team_logo()).crossFade().placeholder(R.mipmap.default_vp_logo).into(mTitleLeftTeamImage);
    Glide.with(this).load(data.getSchedule().getRight_team_logo()).crossFade().placeholder(R.mipmap.default_vp_logo).into(mTitleRightTeamImage);
    mTitleLeftTeamName.setText(data.getSchedule().getLeft_team_name());
    mTitleRightTeamName.setText(data.getSchedule().getRight_team_name());
    mTitleLeagueName.setText(data.getTournament().getName());
    mTitleRoundStatus.setText(data.getMode_name());
    mTitleRoundStatus.setText(data.getMode_name());
    mTitleTime.setText(data.getStatus_name());
  }

  /**
   * Support values are whole numbers shown with a percent sign. For example, support 60 shows as
   * "60%".
   */
  private void bindTeamInfo(BetDetailInfo.BodyEntity data) {
    mInfoTitleName.setText(data.getName());
    mInfoLeftName.setText(data.getTeam().getLeft().getName());
    mInfoRightName.setText(data.getTeam().getRight().getName());
    mInfoLeftTeamOdds.setText(data.getOdd().getLeft().getItem());
    mInfoRightTeamOdds.setText(data.getOdd().getRight().getItem());
    mInfoLeftFightRate.setText(String.valueOf(data.getSupport().getLeft() + "%"));
    mInfoRightFightRate.setText(String.valueOf(data.getSupport().getRight() + "%"));
    int total = 0;
    // The bar takes the left share unless both sides are equal. For example, left 60 and right 40
    // gives 60, while 30 and 30 gives 50, so equal values always draw the midpoint.
    if (data.getSupport().getLeft() == data.getSupport().getRight()) {
      total = 50;
    } else {
      total = data.getSupport().getLeft();
    }
    setLadderProgress(total);
  }

  /*设置阶梯进度条*/
  private void setLadderProgress(int current) {
    // The four-colour array is rebuilt on every call, then refreshProgress redraws the bar with
    // the new count.
    mInfoLadderViewFight.setCurrentCount(current);
    mInfoLadderViewFight.setCompleteColors(new int[]{getResources().getColor(R.color.color_697E91), getResources().getColor(R.color.color_a2b5c4), getResources().getColor(R.color.color_a2b5c4), getResources().getColor(R.color.color_697E91),});
    mInfoLadderViewFight.refreshProgress();
  }

  /**
   * An empty or null description leaves the text and the line in whatever state the layout gave
   * them; a non-empty one hides the line and shows the text.
   */
  private void bindDescription(BetDetailInfo.BodyEntity data) {
    if (!TextUtils.isEmpty(data.getDescription())) {
      mErrorLine.setVisibility(View.GONE);
      mErrorTx.setText(data.getDescription());
      mErrorTx.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Null data changes nothing, and the previous rows stay on screen.
   */
  private void bindMyBet(BetDetailMyBet.BodyEntity data) {
    if (data != null) {

      // The whole section is hidden only when none of the three bets exists: no dota id, no csgo
      // id and an empty gold list.
      if ((data.getDota() == null || data.getDota().getId() == null) && (data.getCsgo() == null || data.getCsgo().getId() == null) && data.getGold().size() <= 0) {
        mMyBetLayout.setVisibility(View.GONE);
        betName = "";
        betPcoinName = "";
      } else {
        mMyBetLayout.setVisibility(View.VISIBLE);
        mBetFABtn.setText(getResources().getString(R.string.bet_detail_add));
      }

      // Both dividers start hidden. The steps below leave mBetLine visible only when both the dota
      // and csgo rows show, and mBetLine2 only when both the csgo and p rows show.
      mBetLine.setVisibility(View.GONE);
      mBetLine2.setVisibility(View.GONE);
      //比赛Dota信息
      if (data.getDota() != null && data.getDota().getId() != null) {
        mItemBetLayout.setVisibility(View.VISIBLE);
        mBetLine.setVisibility(View.VISIBLE);
        // When both item bets exist, the csgo id set below replaces this one, so betName ends up
        // holding the later row's id.
        betName = data.getDota().getMatch_odd_id();
        // Both item rows take the team name from team.item. An empty name is treated as a draw
        // pick and shows the draw text instead.
        String title = !TextUtils.isEmpty(data.getTeam().getItem().getName()) ? data.getTeam().getItem().getName() : getResources().getString(R.string.bet_draw_text);
        mItemBetContentHeader.setText(getResources().getString(R.string.quziacc_history_bet_on) + " " + title);
        mItemBetContent.setText("$" + data.getDota().getCost());
        try {
          // Each row binds its payout in its own try, so a number that fails to parse in one row
          // does not stop the rows after it.
          bindDotaBet(data);
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else {
        mItemBetLayout.setVisibility(View.GONE);
      }

      if (data.getCsgo() != null && data.getCsgo().getId() != null) {
        mItemCSGOBetLayout.setVisibility(View.VISIBLE);
        mBetLine2.setVisibility(View.VISIBLE);
        betName = data.getCsgo().getMatch_odd_id();
        String title = !TextUtils.isEmpty(data.getTeam().getItem().getName()) ? data.getTeam().getItem().getName() : getResources().getString(R.string.bet_draw_text);
        mItemCSGOBetContentHeader.setText(getResources().getString(R.string.quziacc_history_bet_on) + " " + title);
        mItemCSGOBetContent.setText("$" + data.getCsgo().getCost());
        try {
          bindCsgoBet(data);
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else {
        mItemCSGOBetLayout.setVisibility(View.GONE);
        // Hiding mBetLine here, after the dota row may have shown it, is what keeps the first
        // divider only when both dota and csgo rows are present.
        mBetLine.setVisibility(View.GONE);
      }

      if (data.getGold() != null && data.getGold().size() != 0) {
        mPBetLayout.setVisibility(View.VISIBLE);
        betPcoinName = data.getGold().get(0).getMatch_odd_id();
        // The gold row takes its team name from team.gold, not team.item, so it can show a
        // different pick than the item rows.
        String title = !TextUtils.isEmpty(data.getTeam().getGold().getName()) ? data.getTeam().getGold().getName() : getResources().getString(R.string.bet_draw_text);
        mPBetContentHeader.setText(getResources().getString(R.string.quziacc_history_bet_on) + " " + title);
        mPBetContent.setText(data.getGold().get(0).getGold() + " P");
        try {
          bindGoldBet(data);
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else {
        mPBetLayout.setVisibility(View.GONE);
        // Likewise, the second divider stays only when both the csgo row and the p row are
        // present.
        mBetLine2.setVisibility(View.GONE);
      }
    }
  }

  /**
   * A status of "win", and any status other than "lose", both show cost times odds; they differ
   * only in colours and tip text. A lost bet shows the stake itself.
   */
  private void bindDotaBet(BetDetailMyBet.BodyEntity data) {
    if (data.getDota().getStatus().equalsIgnoreCase("win")) {
      mItemBetMayGetTopIcon.setImageResource(R.mipmap.spinach_my_bet_bg_green_top);
      mItemBetMayGet.setBackgroundResource(R.color.competition_may_get_bg_green_color);
      mItemBetMayGetTip.setText(getResources().getString(R.string.betting_history_win));
      mItemBetMayGetTip.setBackgroundResource(R.color.competition_may_get_bg_green_color);

      // An item payout is the cost times the item odds, shown with two decimals. For example, cost
      // 10 at odds 1.85 shows " $18.5". Both strings must parse as numbers, or parseDouble throws
      // and the caller's try block catches it.
      double rate = Double.parseDouble(data.getDota().getCost()) * Double.parseDouble(data.getOdd().getItem());
      String result = String.valueOf(MathUtil.doubleResultTo2Decimal(rate));

      mItemBetMayGet.setText(" $" + result);
    } else if (data.getDota().getStatus().equalsIgnoreCase("lose")) {
      mItemBetMayGetTopIcon.setImageResource(R.mipmap.spinach_my_bet_bg_red_top);
      mItemBetMayGet.setBackgroundResource(R.color.competition_may_get_bg_red_color);
      mItemBetMayGetTip.setText(getResources().getString(R.string.betting_history_lose));
      mItemBetMayGetTip.setBackgroundResource(R.color.competition_may_get_bg_red_color);
      mItemBetMayGet.setText(" $" + data.getDota().getCost());
    } else {
      mItemBetMayGetTopIcon.setImageResource(R.mipmap.spinach_my_bet_bg_top);
      mItemBetMayGet.setBackgroundResource(R.color.competition_may_get_bg_color);
      mItemBetMayGetTip.setText(getResources().getString(R.string.bet_may_get));
      mItemBetMayGetTip.setBackgroundResource(R.color.competition_may_get_bg_color);

      double rate = Double.parseDouble(data.getDota().getCost()) * Double.parseDouble(data.getOdd().getItem());
      String result = String.valueOf(MathUtil.doubleResultTo2Decimal(rate));
      mItemBetMayGet.setText(" $" + result);
    }
  }

  /**
   * Works like bindDotaBet but on the csgo bet, and multiplies by the same data.getOdd().getItem()
   * value.
   */
  private void bindCsgoBet(BetDetailMyBet.BodyEntity data) {
    if (data.getCsgo().getStatus().equalsIgnoreCase("win")) {
      mItemCSGOBetMayGetTopIcon.setImageResource(R.mipmap.spinach_my_bet_bg_green_top);
      mItemCSGOBetMayGet.setBackgroundResource(R.color.competition_may_get_bg_green_color);
      mItemCSGOBetMayGetTip.setText(getResources().getString(R.string.betting_history_win));
      mItemCSGOBetMayGetTip.setBackgroundResource(R.color.competition_may_get_bg_green_color);

      double rate = Double.parseDouble(data.getCsgo().getCost()) * Double.parseDouble(data.getOdd().getItem());
      String result = String.valueOf(MathUtil.doubleResultTo2Decimal(rate));

      mItemCSGOBetMayGet.setText(" $" + result);
    } else if (data.getCsgo().getStatus().equalsIgnoreCase("lose")) {
      mItemCSGOBetMayGetTopIcon.setImageResource(R.mipmap.spinach_my_bet_bg_red_top);
      mItemCSGOBetMayGet.setBackgroundResource(R.color.competition_may_get_bg_red_color);
      mItemCSGOBetMayGetTip.setText(getResources().getString(R.string.betting_history_lose));
      mItemCSGOBetMayGetTip.setBackgroundResource(R.color.competition_may_get_bg_red_color);
      mItemCSGOBetMayGet.setText(" $" + data.getCsgo().getCost());
    } else {
      mItemCSGOBetMayGetTopIcon.setImageResource(R.mipmap.spinach_my_bet_bg_top);
      mItemCSGOBetMayGet.setBackgroundResource(R.color.competition_may_get_bg_color);
      mItemCSGOBetMayGetTip.setText(getResources().getString(R.string.bet_may_get));
      mItemCSGOBetMayGetTip.setBackgroundResource(R.color.competition_may_get_bg_color);

      double rate = Double.parseDouble(data.getCsgo().getCost()) * Double.parseDouble(data.getOdd().getItem());
      String result = String.valueOf(MathUtil.doubleResultTo2Decimal(rate));
      mItemCSGOBetMayGet.setText(" $" + result);
    }
  }

  /**
   * Reads only the first gold entry. The payout is cut to a whole number by the cast, not rounded:
   * for example, 7 P at odds 1.5 gives 10.5, shown as " 10 P". The lost case shows the stake
   * unchanged.
   */
  private void bindGoldBet(BetDetailMyBet.BodyEntity data) {
    if (data.getGold().get(0).getStatus().equalsIgnoreCase("win")) {
      mPBetMayGetTopIcon.setImageResource(R.mipmap.spinach_my_bet_bg_green_top);
      mPBetMayGet.setBackgroundResource(R.color.competition_may_get_bg_green_color);
      mPBetMayGetTip.setText(getResources().getString(R.string.betting_history_win));
      mPBetMayGetTip.setBackgroundResource(R.color.competition_may_get_bg_green_color);

      double rate = Double.parseDouble(data.getGold().get(0).getGold()) * Double.parseDouble(data.getGold().get(0).getGold_odd());
      int result = (int)rate;

      mPBetMayGet.setText(" " + result + " P");
    } else if (data.getGold().get(0).getStatus().equalsIgnoreCase("lose")) {
      mPBetMayGetTopIcon.setImageResource(R.mipmap.spinach_my_bet_bg_red_top);
      mPBetMayGet.setBackgroundResource(R.color.competition_may_get_bg_red_color);
      mPBetMayGetTip.setText(getResources().getString(R.string.betting_history_lose));
      mPBetMayGetTip.setBackgroundResource(R.color.competition_may_get_bg_red_color);
      mPBetMayGet.setText(" " + data.getGold().get(0).getGold() + " P");
    } else {
      mPBetMayGetTopIcon.setImageResource(R.mipmap.spinach_my_bet_bg_top);
      mPBetMayGet.setBackgroundResource(R.color.competition_may_get_bg_color);
      mPBetMayGetTip.setText(getResources().getString(R.string.bet_may_get));
      mPBetMayGetTip.setBackgroundResource(R.color.competition_may_get_bg_color);

      double rate = Double.parseDouble(data.getGold().get(0).getGold()) * Double.parseDouble(data.getGold().get(0).getGold_odd());
      int result = (int)rate;

      mPBetMayGet.setText(" " + result + " P");
    }
  }

  /**
   * Asks for confirmation before cancelling. isItemBet picks the item or the gold cancel endpoint
   * for betId.
   */
  private void showCancelConfirm(final boolean isItemBet, final String betId){
    SteamDialog.Builder builder = new SteamDialog.Builder(this);
    builder.setSubtitle(getResources().getString(R.string.bet_cancel));
    builder.setConfirmText(getResources().getString(R.string.confirm));
    builder.setMainListener(new SteamDialog.MainButtonListener() {
      @Override
      public void onMainButtonClicked() {
        try {
          // The loading overlay goes up before the call, and showCancelResult and showCancelError
          // take it down.
          DialogUtils.showLoading(BetDetailActivity.this);
          if (isItemBet){
            presenter.cancelItemBet(betId);
          }else{
            presenter.cancelGoldBet(betId);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    builder.show();
  }

  /**
   * Needs betDetailInfo to be set; the change buttons become visible only after showBetDetail has
   * stored it. Option type "2" opens the second dialog and any other type opens the first. type is
   * the side from resolveTeamSide, betType is the row number from onClick, and presenter is passed
   * along to the dialog.
   */
  private void showChangeDialog(BetDetailMyBet.BodyEntity betDetailMyBetInfo, int type, int betType){
    if (!betDetailInfo.getType().equals("2")){
      DialogUtils.showChangeTeamDialogOne(this, betDetailInfo, betDetailMyBetInfo, type, betType, presenter);
    }else {
      DialogUtils.showChangeTeamDialogTwo(this, betDetailInfo, betDetailMyBetInfo, type, betType, presenter);
    }
  }

  /**
   * Compares the id of the team the user backed with the option's left and right team ids,
   * ignoring case. For example, a backed id "17" that equals the left id "17" gives 1, and "0"
   * gives the draw value 2. The result is 0 when nothing matches or when a lookup throws.
   */
  private int resolveTeamSide(boolean isGoldBet){
    try {
      if (isGoldBet){//1左边 2双方 3右边
        if (myBetInfo.getTeam().getGold().getId().equalsIgnoreCase(betDetailInfo.getTeam().getLeft().getId())){//0代表平局
          return 1;
        }else if (myBetInfo.getTeam().getGold().getId().equalsIgnoreCase("0")){
          return 2;
        }else if (myBetInfo.getTeam().getGold().getId().equalsIgnoreCase(betDetailInfo.getTeam().getRight().getId())){
          return 3;
        }else{
          return 0;
        }
      }else{
        if (myBetInfo.getTeam().getItem().getId().equalsIgnoreCase(betDetailInfo.getTeam().getLeft().getId())){//0代表平局
          return 1;
        }else if (myBetInfo.getTeam().getItem().getId().equalsIgnoreCase("0")){
          return 2;
        }else if(myBetInfo.getTeam().getItem().getId().equalsIgnoreCase(betDetailInfo.getTeam().getRight().getId())){
          return 3;
        }else{
          return 0;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }

  /**
   * Passes the current bet ids and the option id on to the betting screen.
   */
  private void go2BetActivity() {
    Intent intent = new Intent(this, BettingActivity.class);
    //下注记录的名字
    intent.putExtra("betname", betName);
    intent.putExtra("betpcoinname", betPcoinName);
    intent.putExtra("BetDetailInfoId", competitionItemId);
    // The detail object is attached only once it has loaded; before that, BettingActivity receives
    // just the ids.
    if (betDetailInfo != null) {
      Bundle bundle = new Bundle();
      bundle.putSerializable("BetDetailInfo", betDetailInfo);
      intent.putExtras(bundle);
    }
    startActivity(intent);
  }

  /**
   * On any non-null BetResult the user's bets are reloaded; the event's content is not read.
   */
  public void onEventMainThread(BetResult event) {
    if (event != null) {
      presenter.loadMyBet(competitionItemId);
    }
  }

  /**
   * Grows the pager to fit a ranking list, at 50 dp per row plus two. For example, count 3 at
   * density 2.0 gives 2.0 × 250 = 500 px.
   */
  @Override
  public void onCountChange(int count) {
    if (mContentViewPager != null) {
      float density = getResources().getDisplayMetrics().density;
      int tmpHeight = (int) (density * ((count + 2) * 50));
      LinearLayout.LayoutParams params;
      // The pager only ever grows: a height that is not larger than the current one returns early,
      // and the pager keeps its size.
      if (tmpHeight > mContentViewPager.getHeight()) {
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tmpHeight);
      }else{return;}
      mContentViewPager.setLayoutParams(params);
    }
  }
}
