/*
 * Main competition screen with a toolbar, four text links and a pager of three tab fragments. The
 * left toolbar button hands back-clicks to the host activity, and the right one opens the FAQ. The
 * links open the rank, history, inventory and personal bet screens; the last two open only when no
 * login dialog is needed. The pager is driven by a RecyclerTabLayout. initViews runs after
 * ButterKnife binding, so initToolbar and initViewPager can use the bound views directly. The host
 * activity must implement BackListener.
 */
package com.torvenia.eric.ui.fragment.bet;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.activity.bet.BetMainHistoryActivity;
import com.torvenia.eric.ui.activity.bet.BetWeekRankActivity;
import com.torvenia.eric.ui.activity.bet.MineBetHistoryActivity;
import com.torvenia.eric.ui.activity.inventory.MyVPStockActivity;
import com.torvenia.eric.ui.activity.mine.info.FAQActivity;
import com.torvenia.eric.ui.adapter.tab.BetHistoryTabAdapter;
import com.torvenia.eric.ui.fragment.base.BaseFragment;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;
import com.torvenia.eric.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事主界面
 */

public class BetMainFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Backs the pager adapter: getItem and getCount read from this list.
     */
    private List<Fragment> fragments = new ArrayList<>();

    // 工具栏
    private BackListener callback;
    @Bind(R.id.toolbar_right_img_next) ImageView mToolNext;
    @Bind(R.id.toolbar_left_imagebtn_back) ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title) TextView mToolTitle;

    // VIEWPAGER
    @Bind(R.id.competition_tab_layout) RecyclerTabLayout mTabLayout;
    @Bind(R.id.competition_content_viewpager) ViewPager mContentViewPager;
    @Bind(R.id.competition_title_bet_rank) TextView mTitleBetRank;
    @Bind(R.id.competition_title_bet_history) TextView mTitleBetHistory;
    @Bind(R.id.competition_title_mine_inventory) TextView mTitleMineInventory;
    //新库存提示
    @Bind(R.id.new_inventory_tip) ImageView mInventoryTip;
    @Bind(R.id.competition_title_mine_bet) TextView mTitleMineBet;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_competition;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initViews() {
        initToolbar();
        initViewPager();
        mTitleBetRank.setOnClickListener(this);
        mTitleBetHistory.setOnClickListener(this);
        mTitleMineInventory.setOnClickListener(this);
        mTitleMineBet.setOnClickListener(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement BackListener.
        callback = (BackListener) activity;
    }


    @Override
    public void onClick(View v) {
        // Clicks from views not listed here do nothing.
        switch (v.getId()) {
            case R.id.toolbar_left_imagebtn_back:
                if (callback != null) {
                    callback.onBackClick();
                }
                break;
            case R.id.toolbar_right_img_next:
                startActivity(new Intent(getActivity(), FAQActivity.class));
                break;
            case R.id.competition_title_bet_rank:
                startActivity(new Intent(getActivity(), BetWeekRankActivity.class));
                break;
            case R.id.competition_title_bet_history:
                startActivity(new Intent(getActivity(), BetMainHistoryActivity.class));
                break;
            case R.id.competition_title_mine_inventory:
                // The inventory screen opens only when isNeedShowLoginDialog returns false;
                // otherwise nothing is started here.
                if(!DialogUtils.isNeedShowLoginDialog(getContext())){
                    startActivity(new Intent(getActivity(), MyVPStockActivity.class));
                }
                break;
            case R.id.competition_title_mine_bet:
                if(!DialogUtils.isNeedShowLoginDialog(getContext())){
                    startActivity(new Intent(getActivity(), MineBetHistoryActivity.class));
                }
                break;
        }
    }

    private void initToolbar() {
        // The back button shows a menu icon, so the host decides what a back-click means.
        mToolTitle.setText(getResources().getString(R.string.app_name));
        mToolBack.setImageResource(R.mipmap.head_icon_menu);
        mToolBack.setOnClickListener(this);
        mToolNext.setOnClickListener(this);
        mToolNext.setVisibility(View.VISIBLE);
        // The help icon is set as the background, not the image source.
        mToolNext.setBackgroundResource(R.mipmap.icon_competition_title_help);
    }

    private void initViewPager() {

        try {
            // All three tabs are created with the same argument "open".
            fragments.add(BetOpenTabFragment.newInstance("open"));
            fragments.add(BetSettledTabFragment.newInstance("open"));
            fragments.add(BetStatsTabFragment.newInstance("open"));
            // A child fragment manager nests the pages inside this fragment, and getItem returns
            // the instance from the list rather than building a new one.
            mContentViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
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
            // With three pages, a limit of 3 keeps every page created once the pager has laid out.
            mContentViewPager.setOffscreenPageLimit(3);
            // Each callback is empty, so page changes trigger no extra work here.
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
            // The tab adapter is given the pager after the pager has its adapter, so tabs follow
            // the page list.
            mTabLayout.setUpWithAdapter(new BetHistoryTabAdapter(getActivity(), mContentViewPager));

        } catch (Exception e) {
            // An exception during setup is only printed, and the screen keeps whatever was set
            // before it.
            e.printStackTrace();
        }
    }

    /**
     * The host activity implements this to receive the toolbar back-click.
     */
    public interface BackListener {
        void onBackClick();
    }
}
