/*
 * Shows the user's earnings and win statistics above two pages of bet history, switching the
 * figures between two currencies as the page changes. initData builds the toolbar and pager before
 * starting the earnings load, so the pager already exists when a result is rendered. showEarnings
 * caches each non-null result and renders it. The page-selected callback re-renders the cached
 * result. updateEarningsView decides which half of the result to show from the pager's current
 * position.
 */
package com.torvenia.eric.ui.activity.bet;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.betting.MineEarningsPresenter;
import com.torvenia.eric.model.mine.MineEarnings;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.adapter.bet.BetTitleTabAdapter;
import com.torvenia.eric.ui.fragment.bet.MineBetFragment;
import com.torvenia.eric.ui.fragment.bet.MineBetPCoinFragment;
import com.torvenia.eric.ui.wigdets.HoloCircularProgressBar;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;
import com.torvenia.eric.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MineBetHistoryActivity extends BaseActivity implements View.OnClickListener, MineEarningsPresenter.MineEarningsView {

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;
    @Bind(R.id.earnings_today_title)
    TextView mEarningsToDayTitle;
    @Bind(R.id.earnings_today)
    TextView mEarningsToDay;
    @Bind(R.id.earnings_week_title)
    TextView mEarningsWeekTitle;
    @Bind(R.id.earnings_week)
    TextView mEarningsWeek;
    @Bind(R.id.earnings_month_title)
    TextView mEarningsMonthTitle;
    @Bind(R.id.earnings_month)
    TextView mEarningsMonth;
    @Bind(R.id.earnings_bet_number)
    TextView mBetNumber;
    @Bind(R.id.earnings_total)
    TextView mWinNumber;
    @Bind(R.id.earnings_win_rate)
    TextView mWinRate;
    @Bind(R.id.earnings_win_bar)
    HoloCircularProgressBar mWinBar;
    @Bind(R.id.cp_bet_add_tab_layout)
    RecyclerTabLayout mTabLayout;
    @Bind(R.id.cp_bet_add_content_viewpager)
    ViewPager mContentViewPager;

    private MineEarningsPresenter presenter;
    /**
     * Holds the last non-null result from showEarnings. It stays null until the first successful
     * load, and until then page changes render nothing.
     */
    private MineEarnings.BodyEntity earnings;
    private List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_betting_history;
    }

    @Override
    protected void initData() {

        initToolbar();
        setupViewPager();

        presenter = new MineEarningsPresenter(this);
        setLifecycleCallback(presenter);
        presenter.loadEarnings();

        mContentViewPager.getCurrentItem();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.toolbar_left_imagebtn_back:
                finish();
                break;
        }
    }


    private void initToolbar() {

        mToolTitle.setText(getResources().getString(R.string.betting_mine_history_title));

        mToolBack.setOnClickListener(this);

    }

    private void setupViewPager() {

        // Position 0 holds MineBetFragment and position 1 MineBetPCoinFragment. updateEarningsView
        // treats position 0 as the "$" page and any other position as the "P" page.
        fragments.add(MineBetFragment.newInstance());
        fragments.add(MineBetPCoinFragment.newInstance());

        FragmentStatePagerAdapter adpater = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }


        };
        mContentViewPager.setAdapter(adpater);

        mContentViewPager.setCurrentItem(0);
        // With two pages, a limit of 2 keeps the unselected page alive.
        mContentViewPager.setOffscreenPageLimit(2);
        mContentViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // The same header views serve both pages, so re-rendering on each selection is
                // what swaps the figures between the two sets.
                if (earnings != null) {
                    updateEarningsView(earnings);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        mTabLayout.setUpWithAdapter(new BetTitleTabAdapter(this, mContentViewPager));
    }

    @Override
    public void showEarnings(MineEarnings.BodyEntity earnings) {

        // A null result is ignored, so the cache and the figures already on screen stay as they
        // were.
        if (earnings != null) {
            this.earnings = earnings;
            updateEarningsView(earnings);
        }

    }

    @Override
    public void showError(String errorCode) {
    }

    /**
     * Fills the header from one earnings result according to the selected page. Position 0 reads
     * item entry 1 and the item_* match stats, formats amounts as floats and labels them "$". Any
     * other position reads entry 0 and the gold_* stats, truncates amounts to int and labels them
     * "P". Page 0 therefore needs at least two item entries, and the other page needs at least
     * one.
     */
    private void updateEarningsView(MineEarnings.BodyEntity earning) {

        try {

            // If the pager is null the condition fails and the else branch runs, so the "P"
            // figures are shown.
            if (mContentViewPager != null && mContentViewPager.getCurrentItem() == 0) {


                mEarningsToDay.setText(StringUtils.formatNumberFloat(String.valueOf(earning.getItem().get(1).getDay())));
                mEarningsWeek.setText(StringUtils.formatNumberFloat(String.valueOf(earning.getItem().get(1).getWeek())));
                mEarningsMonth.setText(StringUtils.formatNumberFloat(String.valueOf(earning.getItem().get(1).getMonth())));

                mBetNumber.setText(String.valueOf(earning.getUsermatch().getItem_matchs()));
                mWinNumber.setText(String.valueOf(earning.getUsermatch().getItem_win()));
                // The rate goes out exactly as String concatenation renders it, with a percent
                // sign appended and no number formatting.
                mWinRate.setText(earning.getUsermatch().getItem_win_rate() + "%");

                mEarningsToDayTitle.setText("$");
                mEarningsWeekTitle.setText(getResources().getString(R.string.betting_mine_earnings_week) + "($)");
                mEarningsMonthTitle.setText(getResources().getString(R.string.betting_mine_earnings_mouth) + "($)");

                float p = earning.getUsermatch().getItem_win_rate();


                mWinBar.setMarkerEnabled(false);
                mWinBar.setThumbEnabled(false);
                // The bar takes a fraction, so a win rate of 62 becomes progress 0.62.
                mWinBar.setProgress(p / 100);


            } else {

                // The (int) cast drops any fractional part before formatting, so a day amount of
                // 12.9 would show as 12.
                mEarningsToDay.setText(StringUtils.formatNumber(String.valueOf((int) earning.getItem().get(0).getDay())));
                mEarningsWeek.setText(StringUtils.formatNumber(String.valueOf((int) earning.getItem().get(0).getWeek())));
                mEarningsMonth.setText(StringUtils.formatNumber(String.valueOf((int) earning.getItem().get(0).getMonth())));

                mBetNumber.setText(String.valueOf(earning.getUsermatch().getGold_matchs()));
                mWinNumber.setText(String.valueOf(earning.getUsermatch().getGold_win()));
                mWinRate.setText(earning.getUsermatch().getGold_win_rate() + "%");

                mEarningsToDayTitle.setText("P");
                mEarningsWeekTitle.setText(getResources().getString(R.string.betting_mine_earnings_week) + "(P)");
                mEarningsMonthTitle.setText(getResources().getString(R.string.betting_mine_earnings_mouth) + "(P)");

                float p = earning.getUsermatch().getGold_win_rate();

                mWinBar.setMarkerEnabled(false);
                mWinBar.setThumbEnabled(false);
                mWinBar.setProgress(p / 100);

            }
        } catch (Exception e) {
            // Any exception, such as a short item list or a null usermatch, is only logged. Views
            // set before the failing line keep their new values, and the rest keep their old ones.
            e.printStackTrace();
        }
    }

}
