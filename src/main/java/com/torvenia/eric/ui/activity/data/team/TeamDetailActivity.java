/*
 * Shows one team's detail screen. It has a header with name, logo and stats, a collapsing toolbar
 * whose small logo appears only when the bar is fully collapsed, and four tab pages of fragments
 * keyed by the team id. initData reads the Intent extras, wires the listeners, and fills the
 * header from those extras. It then creates a TeamInfoPresenter with this activity as its
 * ThreeTabView, builds the pager, and asks the presenter to load the team. Of the view methods
 * here, only showFirstTabPage has a body: it replaces the header's name and logos and fills in the
 * stats.
 */
package com.torvenia.eric.ui.activity.data.team;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.presenter.data.TeamInfoPresenter;
import com.torvenia.eric.data.Constant;
import com.torvenia.eric.model.data.TeamInfo;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.adapter.tab.RecyclerTabAdapter;
import com.torvenia.eric.ui.fragment.team.detail.TeamMatchFragment;
import com.torvenia.eric.ui.fragment.team.detail.TeamOverviewFragment;
import com.torvenia.eric.ui.fragment.team.detail.TeamRosterFragment;
import com.torvenia.eric.ui.fragment.team.TeamScheduleFragment;
import com.torvenia.eric.ui.fragment.base.BaseRecyclerFragment;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;

import java.text.NumberFormat;

public class TeamDetailActivity extends BaseActivity implements
        ThreeTabView {


    /**
     * Read from the Intent, 0 if the extra is absent; each tab fragment is created with this id.
     */
    private long teamId;
    /**
     * Both start empty, but readIntentExtras replaces them with the extras, which are null when
     * missing.
     */
    private String teamTitle = "";
    private String teamLogoUrl = "";

    TeamDetailTabAdapter pagerAdapter;


    //collaspsing tools
    private Constant.CollapsingToolbarLayoutState collapsingState;

    /**
     * Created in initData, given this activity both as context and as its view, and passed to
     * setLifecycleCallback.
     */
    TeamInfoPresenter presenter;


    @Bind(R.id.team_detail_tab)
    RecyclerTabLayout teamDetailTab;
    @Bind(R.id.team_detail_viewPager)
    ViewPager mTeamDetailViewPager;

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title_logo)
    ImageView mToolLogo;

    @Bind(R.id.toolbar)
    Toolbar mToolBar;
    @Bind(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @Bind(R.id.team_title_layout)
    LinearLayout   mTitleContainer;

    @Bind(R.id.team_runwin)
    TextView teaRunWin;

    @Bind(R.id.team_logo)
    ImageView teamLogo;

    @Bind(R.id.team_name_label)
    TextView teamNameLabel;

    @Bind(R.id.team_winrate_label)
    TextView teamWinrateLabel;

    @Bind(R.id.kda)
    TextView kda;
    @Bind(R.id.gpm)
    TextView gpm;
    @Bind(R.id.xpm)
    TextView xpm;

    @Bind(R.id.eyes)
    TextView eyes;
    @Bind(R.id.smoke)
    TextView smoke;

    /**
     * Null until showFirstTabPage stores the loaded body.
     */
    private TeamInfo.BodyBean teamBody;



    /**
     * Each tab's fragment, created on the first getItem for its position and reused afterwards;
     * heroFragment holds the TeamScheduleFragment for position 1.
     */
    TeamOverviewFragment overviewFragment;
    TeamScheduleFragment heroFragment;
    TeamMatchFragment matchFragment ;
    TeamRosterFragment rosterFragment;



    /**
     * Order matters: the extras must be read before showHeader and setupViewPager use teamTitle,
     * teamLogoUrl and teamId. loadTeamInfo runs last, once the presenter and the pager exist.
     */
    @Override
    protected void initData() {
        readIntentExtras();
        setupListeners();
        showHeader();
        presenter = new TeamInfoPresenter(this, this);
        setLifecycleCallback(presenter);
        setupViewPager();

        presenter.loadTeamInfo(teamId);
    }

    /**
     * Fills the header from the Intent extras, so it shows a name and logo before the loaded
     * TeamInfo replaces them in showFirstTabPage.
     */
    private void showHeader() {
        teamNameLabel.setText(teamTitle);

        Glide.with(this).load(teamLogoUrl)
                .dontAnimate()
                .placeholder(R.mipmap.default_vp_logo)
                .into(teamLogo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_detail;
    }

    private void setupListeners() {
        mToolBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // i is the app bar's vertical offset: 0 when fully expanded, falling to minus the
                // total scroll range when fully collapsed. With a range of 300, -300 gives
                // COLLAPSED and shows the toolbar logo, while -120 gives INTERNEDIATE and hides
                // it. Checking collapsingState first means setVisibility runs only when the state
                // changes, not on every scroll step. Since collapsingState starts null, the first
                // callback always sets it.
                if (i == 0) {
                    if (collapsingState != Constant.CollapsingToolbarLayoutState.EXPANDED) {
                        collapsingState = Constant.CollapsingToolbarLayoutState.EXPANDED;
                        mToolLogo.setVisibility(View.GONE);
                    }
                } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    if (collapsingState != Constant.CollapsingToolbarLayoutState.COLLAPSED) {
                        collapsingState = Constant.CollapsingToolbarLayoutState.COLLAPSED;
                        mToolLogo.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (collapsingState != Constant.CollapsingToolbarLayoutState.INTERNEDIATE) {
                        collapsingState = Constant.CollapsingToolbarLayoutState.INTERNEDIATE;
                        mToolLogo.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * The keys are team_id, title and logo; missing string extras come back null.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        teamId = intent.getLongExtra("team_id", 0);
        teamTitle = intent.getStringExtra("title");
        teamLogoUrl = intent.getStringExtra("logo");
    }


    // Create the four-tab ViewPager and RecyclerTabLayout
    private void setupViewPager() {
        // Adapter for ViewPager
        pagerAdapter = new TeamDetailTabAdapter(getSupportFragmentManager());
        mTeamDetailViewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 4 keeps every page alive once created, so switching tabs
        // does not destroy and recreate fragments; any value of 3 or more would cover all pages.
        mTeamDetailViewPager.setOffscreenPageLimit(4);
        RecyclerTabAdapter tabAdapter = new RecyclerTabAdapter(this, mTeamDetailViewPager);
        teamDetailTab.setUpWithAdapter(tabAdapter);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public class TeamDetailTabAdapter extends FragmentPagerAdapter {

        /**
         * The four-slot array is replaced in the constructor by the resource array, whose length
         * decides which titles getPageTitle can return.
         */
        CharSequence[] tabTitles = new CharSequence[4];

        public TeamDetailTabAdapter(FragmentManager fm) {
            super(fm);
            tabTitles = getResources().getStringArray(R.array.team_detail_tab_titles);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 3 map to overview, schedule, match and roster; getCount keeps
            // positions in that range, and any other position would return null.
            BaseRecyclerFragment baseFragment = null;
            switch (position) {
                case 0:
                    if (overviewFragment == null) {
                        overviewFragment = TeamOverviewFragment.newInstance(teamId);
                    }
                    baseFragment = overviewFragment;
                    break;
                case 1:
                    if (heroFragment == null) {
                        heroFragment = TeamScheduleFragment.newInstance(teamId);
                    }
                    baseFragment = heroFragment;
                    break;
                case 2:
                    if (matchFragment == null) {
                        matchFragment = TeamMatchFragment.newInstance(teamId);
                    }
                    baseFragment = matchFragment;
                    break;
                case 3:
                    if (rosterFragment == null) {
                        rosterFragment = TeamRosterFragment.newInstance(teamId);
                    }
                    baseFragment = rosterFragment;
                    break;
            }
            return baseFragment;
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions past the end of the title array get an empty title, e.g. position 3 when
            // the array holds three strings.
            return position >= tabTitles.length ? "" : tabTitles[position];
        }
    }



    @Override
    public void showEmpty() {

    }

    @Override
    public void showFirstTabPage(Object object, boolean success) {
        // object is cast to TeamInfo; the success flag is not read.
        TeamInfo body = (TeamInfo) object;

        // A missing body leaves the header as it is. Every call below dereferences teamBody.
        teamBody = body.getBody();
        if (teamBody == null) {
            return;
        }
        teamNameLabel.setText(teamBody.getName());

        // The same logo goes into the header and into the toolbar logo, which the offset listener
        // shows only when the bar is fully collapsed.
        Glide.with(this).load(teamBody.getLogo())
                .dontAnimate()
                .placeholder(R.mipmap.default_vp_logo)
                .into(teamLogo);
        Glide.with(this).load(teamBody.getLogo())
                .dontAnimate()
                .placeholder(R.mipmap.default_vp_logo)
                .into(mToolLogo);
        kda.setText(String.valueOf(teamBody.getKda()));
        gpm.setText(String.valueOf(teamBody.getGpm()));
        xpm.setText(String.valueOf(teamBody.getXpm()));

        // Shows the two eye counts separated by a slash, e.g. 12 and 30 give "12 / 30".
        eyes.setText(teamBody.getTrue_eyes() + " / " + teamBody.getFalse_eyes());
        smoke.setText(String.valueOf(teamBody.getSmoke()));

        // %d needs an integer from getRun_win; with 5, the text is "5 " followed by the
        // vp_data_win string.
        teaRunWin.setText(String.format("%d " + getResources().getString(R.string.vp_data_win), teamBody.getRun_win()));

        // The percent format multiplies by 100 and keeps at most two fraction digits, so a win
        // rate of 0.6347 prints as 63.47% and 0.5 as 50%; separators follow the default locale.
        NumberFormat nf=NumberFormat.getPercentInstance();
        nf.setMaximumFractionDigits(2);
        String winRate = nf.format(teamBody.getWin_rate());
        teamWinrateLabel.setText(String.format("%s " + getResources().getString(R.string.bet_weekrank_nav_rate), winRate));
    }

    @Override
    public void showFirstTabError(String msg) {

    }

    @Override
    public void showSecondTabPage(Object object, boolean success) {

    }

    @Override
    public void showSecondTabError(String msg) {

    }

    @Override
    public void showThirdTabPage(Object object, boolean success) {

    }

    @Override
    public void showThirdTabError(String msg) {

    }

}
