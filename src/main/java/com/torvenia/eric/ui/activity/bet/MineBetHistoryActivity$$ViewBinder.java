/*
 * Fills the fourteen view fields of the earnings and bet-history screen from its layout and clears
 * them on unbind. For each field, bind finds the required view by id, casts it to the field's
 * declared type and assigns it to the target. A missing id or a mismatched widget therefore fails
 * during bind, before any of the activity's code reads the field. unbind resets all fourteen
 * fields to null, so the activity stops referencing the views.
 */
package com.torvenia.eric.ui.activity.bet;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.HoloCircularProgressBar;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;

public class MineBetHistoryActivity$$ViewBinder<T extends MineBetHistoryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, naming the quoted field, if the id is absent. castView throws with
   * the same label if the view is not of the expected class.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mToolBack = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'"), R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'"), R.id.toolbar_middle_title, "field 'mToolTitle'");
    // These tab strip and pager ids are the same ones the single-bet history screen binds, so this
    // layout has to define them as well for bind to succeed.
    target.mTabLayout = (RecyclerTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.cp_bet_add_tab_layout, "field 'mTabLayout'"), R.id.cp_bet_add_tab_layout, "field 'mTabLayout'");
    target.mContentViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.cp_bet_add_content_viewpager, "field 'mContentViewPager'"), R.id.cp_bet_add_content_viewpager, "field 'mContentViewPager'");
    // Each earnings figure has a separate title view. The activity rewrites the figure and its
    // title together whenever it re-renders for the selected page.
    target.mEarningsToDay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.earnings_today, "field 'mEarningsToDay'"), R.id.earnings_today, "field 'mEarningsToDay'");
    target.mEarningsToDayTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.earnings_today_title, "field 'mEarningsToDayTitle'"), R.id.earnings_today_title, "field 'mEarningsToDayTitle'");
    target.mEarningsWeek = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.earnings_week, "field 'mEarningsWeek'"), R.id.earnings_week, "field 'mEarningsWeek'");
    target.mEarningsWeekTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.earnings_week_title, "field 'mEarningsWeekTitle'"), R.id.earnings_week_title, "field 'mEarningsWeekTitle'");
    target.mEarningsMonth = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.earnings_month, "field 'mEarningsMonth'"), R.id.earnings_month, "field 'mEarningsMonth'");
    target.mEarningsMonthTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.earnings_month_title, "field 'mEarningsMonthTitle'"), R.id.earnings_month_title, "field 'mEarningsMonthTitle'");
    target.mBetNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.earnings_bet_number, "field 'mBetNumber'"), R.id.earnings_bet_number, "field 'mBetNumber'");
    // The earnings_total id feeds mWinNumber, which the activity fills with the getItem_win or
    // getGold_win count.
    target.mWinNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.earnings_total, "field 'mWinNumber'"), R.id.earnings_total, "field 'mWinNumber'");
    target.mWinRate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.earnings_win_rate, "field 'mWinRate'"), R.id.earnings_win_rate, "field 'mWinRate'");
    // Apart from the tab strip, the win bar is the only custom widget bound here. Its cast fails
    // at bind time if the layout declares another class under this id.
    target.mWinBar = (HoloCircularProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.earnings_win_bar, "field 'mWinBar'"), R.id.earnings_win_bar, "field 'mWinBar'");
  }

  /**
   * Order matches bind, and every field assigned there is cleared here.
   */
  @Override public void unbind(T target) {
    target.mToolBack = null;
    target.mToolTitle = null;
    target.mTabLayout = null;
    target.mContentViewPager = null;
    target.mEarningsToDay = null;
    target.mEarningsToDayTitle = null;
    target.mEarningsWeek = null;
    target.mEarningsWeekTitle = null;
    target.mEarningsMonth = null;
    target.mEarningsMonthTitle = null;
    target.mBetNumber = null;
    target.mWinNumber = null;
    target.mWinRate = null;
    target.mWinBar = null;
  }
}
