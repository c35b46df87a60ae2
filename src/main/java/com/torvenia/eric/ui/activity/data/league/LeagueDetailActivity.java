/*
 * Shows one league as a collapsing header with logo, names and date, above four tabbed pages that
 * each receive the league id. initData reads the id and title from the launching intent, shows the
 * title at once, and wires the back button and the pager with its tab strip. It then asks
 * LeagueInfoPresenter for the league, which answers through showLeagueInfo or showLeagueInfoError.
 * bindLeagueInfo fills the header and replaces the title used while the bar is collapsed. An
 * app-bar offset listener puts that title in the toolbar only when the header is fully collapsed.
 */
package com.torvenia.eric.ui.activity.data.league;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.data.Constant;
import com.torvenia.eric.league.presenter.LeagueInfoPresenter;
import com.torvenia.eric.league.presenter.LeagueInfoView;
import com.torvenia.eric.model.league.LeagueInfo;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.adapter.tab.RecyclerTabAdapter;
import com.torvenia.eric.ui.fragment.base.LazyRecyclerFragment;
import com.torvenia.eric.ui.fragment.league.LeagueHeroesFragment;
import com.torvenia.eric.ui.fragment.league.LeaguePlayersFragment;
import com.torvenia.eric.ui.fragment.league.LeagueScheduleFragment;
import com.torvenia.eric.ui.fragment.league.LeagueTeamsFragment;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;
import com.torvenia.eric.utils.Logger;

/**
 * 联赛详情页面,显示当前联赛的所有信息.
 */

public class LeagueDetailActivity extends BaseActivity implements LeagueInfoView {
    @Bind(R.id.tab_deail)
    RecyclerTabLayout mLeagueDetailTab;

    @Bind(R.id.vp_detail)
    ViewPager mLeagueDetailViewPager;

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton toolbarLeftImagebtnBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolBar;
    @Bind(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @Bind(R.id.league_logo)
    ImageView mLeagueLogo;
    @Bind(R.id.league_title)
    TextView mLeagueTitle;
    @Bind(R.id.league_subtitle)
    TextView mLeagueSubTitle;
    @Bind(R.id.league_date)
    TextView mLeagueDate;

    private LeagueInfoPresenter leaguePresenter;


    /**
     * Cache of the four tab fragments, filled on first request by TabPagerAdapter.getItem. This
     * field holds the LeagueScheduleFragment for tab 0, and the next three fields hold tabs 1 to 3
     * in order.
     */
    LeagueScheduleFragment overviewFragment;
    LeagueTeamsFragment matchFragment;
    LeaguePlayersFragment rankFragment;
    LeagueHeroesFragment statisticsFragment;
    //折叠标签的标题
    private String collapsedTitle = "联赛";
    /**
     * Read from the INTENT_LEAGUE_ID extra and 0 when that extra is absent. It must be set before
     * the pager asks for fragments, because getItem passes it to each newInstance.
     */
    private long leagueId;
    private String intentTitle = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_league_detail;
    }

    @Override
    protected void initData() {
        leagueId = getIntent().getLongExtra("INTENT_LEAGUE_ID", 0);
        intentTitle = getIntent().getStringExtra("TITLE");
        mLeagueTitle.setText(intentTitle);//不加载数据前先显示传过来的中文名
        setupBackButton();
        setupViewPager();
        leaguePresenter = new LeagueInfoPresenter(this);
        setLifecycleCallback(leaguePresenter);
        leaguePresenter.loadLeagueInfo(leagueId);
        // The offset is 0 when the header is fully expanded and reaches minus the total scroll
        // range when fully collapsed. With a range of 300, an offset of -300 shows the league
        // title, while -150 or 0 clears it. Comparing against collapsedState sets the text only
        // when the state changes, and because that field starts null, the first callback always
        // sets it.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                if (offset == 0) {
                    if (collapsedState != Constant.CollapsingToolbarLayoutState.EXPANDED) {
                        collapsedState = Constant.CollapsingToolbarLayoutState.EXPANDED;
                        mToolbarTitle.setText("");
                    }
                } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
                    if (collapsedState != Constant.CollapsingToolbarLayoutState.COLLAPSED) {
                        mToolbarTitle.setText(collapsedTitle);
                        collapsedState = Constant.CollapsingToolbarLayoutState.COLLAPSED;
                    }
                } else {
                    if (collapsedState != Constant.CollapsingToolbarLayoutState.INTERNEDIATE) {
                        mToolbarTitle.setText("");
                        collapsedState = Constant.CollapsingToolbarLayoutState.INTERNEDIATE;
                    }
                }
            }
        });
    }

    private Constant.CollapsingToolbarLayoutState collapsedState;//判断Appbar从折叠变到不折叠或从不折叠变到折叠

    private void setupBackButton() {
        toolbarLeftImagebtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private TabPagerAdapter pagerAdapter;


    /**
     * setOffscreenPageLimit counts pages on each side of the current one, so a limit of 4 with
     * only four pages keeps every tab fragment attached once it has been created.
     */
    private void setupViewPager() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        //设置viewpager
        mLeagueDetailViewPager.setOffscreenPageLimit(4);
        mLeagueDetailViewPager.setAdapter(pagerAdapter);
        //设置标签
        RecyclerTabAdapter tabAdapter = new RecyclerTabAdapter(this, mLeagueDetailViewPager);
        mLeagueDetailTab.setUpWithAdapter(tabAdapter);
    }

    @Override
    public void showLeagueInfo(LeagueInfo.BodyEntity leagueInfo) {
        // A null body is ignored, which leaves the intent title and the default collapsed title in
        // place.
        if (leagueInfo != null) {
            bindLeagueInfo(leagueInfo);
        }
    }

    @Override
    public void showLeagueInfoError(String errMsg) {
        // Errors are only logged, so the header keeps whatever the intent supplied.
        Logger.d("TAG", "errMsg : " + errMsg);
    }

    private void bindLeagueInfo(LeagueInfo.BodyEntity leagueInfo) {
        mLeagueTitle.setText(leagueInfo.getName());
        // TextUtils.isEmpty is true for both null and "", so the subtitle is removed from the
        // layout with GONE, not just hidden, when there is no English name.
        if (!TextUtils.isEmpty(leagueInfo.getEn_name())) {
            mLeagueSubTitle.setVisibility(View.VISIBLE);
            mLeagueSubTitle.setText(leagueInfo.getEn_name());
        } else {
            mLeagueSubTitle.setVisibility(View.GONE);
        }
        mLeagueDate.setText(leagueInfo.getDate_time());
        //设置头像
        Glide.with(this).load(leagueInfo.getLogo()).crossFade().placeholder(R.mipmap.default_vp_logo).into(mLeagueLogo);
        setCollapsedTitle(leagueInfo.getName());
    }

    /**
     * Only the field changes here. If the bar is already collapsed, the toolbar keeps the old text
     * until the listener next enters the collapsed state.
     */
    private void setCollapsedTitle(String title) {
        collapsedTitle = title;
    }

    /**
     * Fragment适配器，包含四个子Fragment
     */

    class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * This four-element default is replaced by the resource array in the constructor, so the
         * available titles follow that array rather than this size.
         */
        CharSequence[] titles = new CharSequence[4];

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            titles = getResources().getStringArray(R.array.league_detail_tab_title);
        }

        @Override
        public Fragment getItem(int position) {
            LazyRecyclerFragment fragment = null;
            switch (position) {
                case 0:
                    if (overviewFragment == null) {
                        overviewFragment = LeagueScheduleFragment.newInstance(leagueId);
                    }
                    fragment = overviewFragment;
                    break;
                case 1:
                    if (matchFragment == null) {
                        matchFragment = LeagueTeamsFragment.newInstance(leagueId);
                    }
                    fragment = matchFragment;
                    break;
                case 2:
                    if (rankFragment == null) {
                        rankFragment = LeaguePlayersFragment.newInstance(leagueId);
                    }
                    fragment = rankFragment;
                    break;
                case 3:
                    if (statisticsFragment == null) {
                        statisticsFragment = LeagueHeroesFragment.newInstance(leagueId);
                    }
                    fragment = statisticsFragment;
                    break;
                default:
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Guards against the resource array holding fewer than four titles: with three
            // entries, position 3 gets an empty title instead of an index error.
            if (position >= titles.length) {
                return "";
            }
            return titles[position];
        }

        @Override
        public int getCount() {
            return 4;
        }
    }
}
