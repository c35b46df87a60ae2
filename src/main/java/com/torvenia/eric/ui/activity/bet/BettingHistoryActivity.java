/*
 * Shows one bet's details in three swipeable fragment pages under a tab strip, with a back button
 * that finishes the screen. initData ties the presenter to the activity's lifecycle and builds the
 * toolbar and pager. It then asks the presenter to load the bet whose id arrived in the intent.
 * The presenter answers through showDetail or showError. Both wrap the answer in a BetDetailResult
 * posted on the shared event bus instead of touching the pages directly.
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
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.event.bet.BetDetailResult;
import com.torvenia.eric.model.bet.BetDetailMyBet;
import com.torvenia.eric.presenter.bet.BetDetailPresenter;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.adapter.tab.BettingTabAdapter;
import com.torvenia.eric.ui.fragment.bet.BetHistoryDetailFragment;
import com.torvenia.eric.ui.fragment.bet.BetHistoryFragment;
import com.torvenia.eric.ui.fragment.bet.BettingPHistoryFragment;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;

import java.util.ArrayList;
import java.util.List;

public class BettingHistoryActivity extends BaseActivity implements View.OnClickListener,
        BetDetailPresenter.BetDetailView {

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;
    @Bind(R.id.cp_bet_add_tab_layout)
    RecyclerTabLayout mTabLayout;
    @Bind(R.id.cp_bet_add_content_viewpager)
    ViewPager mContentViewPager;

    private BetDetailPresenter betDetailPresenter;
    /**
     * Starts empty but is overwritten in initData. getStringExtra yields null when the intent has
     * no "BetDetailInfoId" extra, and that null is what gets passed to loadBetDetail.
     */
    private String betDetailInfoId = "";

    /**
     * Holds the page fragments in pager order. The adapter reads both its items and its count from
     * this list.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_competition_bet_add;
    }

    @Override
    protected void initData() {

        betDetailPresenter = new BetDetailPresenter(this);
        setLifecycleCallback(betDetailPresenter);

        initToolbar();
        setupViewPager();
        betDetailInfoId = getIntent().getStringExtra("BetDetailInfoId");
        betDetailPresenter.loadBetDetail(betDetailInfoId);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.toolbar_left_imagebtn_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showDetail(BetDetailMyBet.BodyEntity bet) {
        // The activity keeps no copy of the result, so posting to the bus is its only way of
        // reaching the pages.
        ApiManager.getEventBus().post(new BetDetailResult(bet));
    }

    @Override
    public void showError(String e) {
        // fragments receive a null result when loading failed
        ApiManager.getEventBus().post(new BetDetailResult(null));
    }

    private void initToolbar() {

        mToolTitle.setText(getResources().getString(R.string.betting_history_title));

        mToolBack.setOnClickListener(this);

    }

    private void setupViewPager() {

        // Insertion order fixes the pager positions: detail at 0, history at 1 and the third
        // fragment at 2.
        fragments.add(BetHistoryDetailFragment.newInstance());
        fragments.add(BetHistoryFragment.newInstance());
        fragments.add(BettingPHistoryFragment.newInstance());
        FragmentStatePagerAdapter adpater = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instances built in setupViewPager rather than new ones, so each
                // position maps to the same fragment object.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }


        };
        mContentViewPager.setAdapter(adpater);

        mContentViewPager.setCurrentItem(0);
        // With three pages no page is more than two positions from the current one, so a limit of
        // 3 keeps every page alive while swiping.
        mContentViewPager.setOffscreenPageLimit(3);
        mContentViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // The tab adapter is built on the same ViewPager that hosts the pages.
        mTabLayout.setUpWithAdapter(new BettingTabAdapter(this, mContentViewPager));
    }


}
