/*
 * Shows one match's detail screen: a header with both teams' logos, names, kills and win marks, a
 * toolbar title, and three swipeable pages keyed by the match id from the launching intent.
 * initData reads the extras first, then builds the pager, toolbar and screening toggle, and
 * finally asks ScheduleInfoPresenter to load the match. The presenter's answers arrive through
 * showScheduleInfo, showResult and showError. The team strip and screening bar are shown only
 * while the preview page is selected, and clicks on the screening bar are forwarded to the
 * registered ScreeningListener objects.
 */
package com.torvenia.eric.ui.activity.data;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.data.schedule.ScheduleInfo;
import com.torvenia.eric.presenter.data.detail.ScheduleDetailView;
import com.torvenia.eric.presenter.data.detail.ScheduleInfoPresenter;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.activity.data.team.TeamDetailActivity;
import com.torvenia.eric.ui.adapter.data.TabNavAdapter;
import com.torvenia.eric.ui.fragment.team.DataCountFragment;
import com.torvenia.eric.ui.fragment.team.MatchLineupFragment;
import com.torvenia.eric.ui.fragment.team.PreviewFragment;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;
import com.torvenia.eric.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class DataMatchHomePageActivity extends BaseActivity implements ScheduleDetailView, PreviewFragment.PreviewFragmentListener {

    @Bind(R.id.act_data_match_viewpager)
    ViewPager contentViewPager;
    @Bind(R.id.act_data_match_tab)
    RecyclerTabLayout recyclerTabLayout;

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton toolbarLeftImagebtnBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mToolbarTitle;
    @Bind(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.left_corps_log)
    ImageView mTeamLeftLogo;
    @Bind(R.id.left_corps_name)
    TextView mTeamLeftName;
    @Bind(R.id.left_status)
    TextView mTeamLeftStatus;
    @Bind(R.id.right_corps_log)
    ImageView mTeamRightLogo;
    @Bind(R.id.right_corps_name)
    TextView mTeamRightName;
    @Bind(R.id.right_status)
    TextView mTeamRightStatus;
    @Bind(R.id.left_kills)
    TextView mTeamLeftKills;
    @Bind(R.id.right_kills)
    TextView mTeamRightKills;

    private MatchLineupFragment profileFragment;     //阵容
    private DataCountFragment dataCountFragment;     //数据统计
    private PreviewFragment previewFragment;         //赛程预告
    @Bind(R.id.iv_open)
    ImageView ivOpen;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.rl_screening)
    RelativeLayout rlScreening;
    @Bind(R.id.bg_pop)
    View bgPop;
    /**
     * Pages in tab order: index 0 lineup, 1 data count, 2 preview. onPageSelected relies on index
     * 2 being the preview page.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Index of the selected page. It starts at 0 so the lineup page opens first, and it is updated
     * on every page selection.
     */
    public int currentTab = 0;
    /**
     * Default toolbar text meaning match details. readIntentExtras overwrites it, and
     * bindMatchInfo later replaces it with the league name.
     */
    private String title = "比赛详情";
    private long matchId;

    @Bind(R.id.tv_rediant)
    TextView tvRediant;
    @Bind(R.id.ll_rediant)
    LinearLayout llRediant;
    @Bind(R.id.tv_dire)
    TextView tvDire;
    @Bind(R.id.ll_dire)
    LinearLayout llDire;
    @Bind(R.id.rl_team)
    RelativeLayout rlTeam;

    /**
     * Labels the two side headers with victory and defeat text. A false flag marks Dire as the
     * winner, so the two labels always disagree.
     */
    @Override
    public void showResult(boolean isRadiantWin) {
        if (isRadiantWin) {
            tvRediant.setText("胜利");
            tvDire.setText("失败");
        } else {
            tvDire.setText("胜利");
            tvRediant.setText("失败");
        }
    }

    /**
     * The activity only detects the click on the screening bar. It hands the bar, both arrow icons
     * and the bg_pop view to the listener, which decides how to show or hide them.
     */
    public interface ScreeningListener {
        void onScreeningToggle(RelativeLayout rlScreening, ImageView ivOpen, ImageView ivClose, View bgPop);
    }

    /**
     * This is a plain list, so a listener added twice is notified twice and remove drops only one
     * occurrence.
     */
    private ArrayList<ScreeningListener> screeningListeners = new ArrayList<>();

    public void addScreeningListener(ScreeningListener screeningListener) {
        screeningListeners.add(screeningListener);
    }

    public void removeScreeningListener(ScreeningListener screeningListener) {
        screeningListeners.remove(screeningListener);
    }

    /**
     * Serves pages straight from fragments, so the list must be filled before the adapter is
     * attached in setupViewPager; getCount is 3 after that.
     */
    public FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    };

    private ScheduleInfoPresenter presenter;

    /**
     * Order matters: matchId and title must be read before the fragments are created and the
     * toolbar text is set. Loading starts last so the presenter callbacks find the views already
     * wired.
     */
    @Override
    protected void initData() {
        readIntentExtras();
        setupViewPager();
        setupToolbar();
        setupScreeningToggle();

        presenter = new ScheduleInfoPresenter(this);
        setLifecycleCallback(presenter);
        presenter.loadScheduleInfo(String.valueOf(matchId));
    }

    private void setupScreeningToggle() {
        rlScreening.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (ScreeningListener listener : screeningListeners) {
                    listener.onScreeningToggle(rlScreening, ivOpen, ivClose, bgPop);
                }
            }
        });
    }

    /**
     * Requires the intent to carry extras. getLong gives 0 when match_id is missing, and getString
     * gives null when title is missing, replacing the default title.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        matchId = extras.getLong("match_id");
        title = extras.getString("title");
    }

    private void setupToolbar() {
        toolbarLeftImagebtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mToolbarTitle.setText(title);
    }

    private void setupViewPager() {
        profileFragment = MatchLineupFragment.newInstance(matchId);
        dataCountFragment = DataCountFragment.newInstance(matchId);
        previewFragment = PreviewFragment.newInstance(matchId);

        fragments.add(profileFragment);
        fragments.add(dataCountFragment);
        fragments.add(previewFragment);

        // With three pages, a limit of 3 keeps every fragment alive while swiping, so none is
        // rebuilt when the user returns to it.
        contentViewPager.setOffscreenPageLimit(3);
        contentViewPager.setAdapter(pagerAdapter);
        contentViewPager.setCurrentItem(currentTab);

        contentViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                if (currentTab == 2) {
                    showTeamViews();
                } else {
                    hideTeamViews();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Titles are added in the same order as fragments, so the tab labels line up with the page
        // positions.
        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.vp_data_match_tab_profile));
        list.add(getResources().getString(R.string.vp_data_match_tab_datacount));
        list.add(getResources().getString(R.string.vp_data_match_tab_preview));
        recyclerTabLayout.setUpWithAdapter(new TabNavAdapter(this, contentViewPager, list));
    }

    private void showTeamViews() {
        rlTeam.setVisibility(View.VISIBLE);
        rlScreening.setVisibility(View.VISIBLE);
    }

    private void hideTeamViews() {
        rlTeam.setVisibility(View.GONE);
        rlScreening.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_match_homepage;
    }

    /**
     * A null entity is ignored, leaving the header as it was.
     */
    @Override
    public void showScheduleInfo(final ScheduleInfo.BodyEntity entity) {
        if (entity != null) {
            bindMatchInfo(entity);
        }
    }

    /**
     * Errors are only logged; nothing is shown to the user.
     */
    @Override
    public void showError(String errMsg) {
        Logger.d("TAG", "errMsg : " + errMsg);
    }

    /**
     * Fills the header from one schedule entry. The left views get the Radiant team and the right
     * views get the Dire team, for names, logos, kills and win marks.
     */
    private void bindMatchInfo(final ScheduleInfo.BodyEntity entity) {
        // set team names
        mTeamLeftName.setText(entity.getRadiant_team().getName());
        mTeamRightName.setText(entity.getDire_team().getName());
        // set logo
        Glide.with(this).load(entity.getRadiant_team().getLogo()).crossFade().placeholder(R.mipmap.default_vp_logo).into(mTeamLeftLogo);
        // For both logos, Glide shows the default image while loading and fades the result in.
        Glide.with(this).load(entity.getDire_team().getLogo()).crossFade().placeholder(R.mipmap.default_vp_logo).into(mTeamRightLogo);

        // The listener captures entity, so a tap opens the team page for this match's left team,
        // passing its name as title along with its id and logo.
        mTeamLeftLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(DataMatchHomePageActivity.this, TeamDetailActivity.class);
                intent.putExtra("title", entity.getRadiant_team().getName());
                intent.putExtra("team_id", entity.getRadiant_team().getId());
                intent.putExtra("logo", entity.getRadiant_team().getLogo());
                DataMatchHomePageActivity.this.startActivity(intent);
            }
        });

        mTeamRightLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DataMatchHomePageActivity.this, TeamDetailActivity.class);
                intent.putExtra("title", entity.getDire_team().getName());
                intent.putExtra("team_id", entity.getDire_team().getId());
                intent.putExtra("logo", entity.getDire_team().getLogo());
                DataMatchHomePageActivity.this.startActivity(intent);
            }
        });

        //set kills
        mTeamLeftKills.setText(String.valueOf(entity.getRadiant_team().getKills()));
        mTeamRightKills.setText(String.valueOf(entity.getDire_team().getKills()));

        // Only the Radiant flag is checked. If it is false, Dire is marked as the winner even when
        // neither team has its win flag set.
        if (entity.getRadiant_team().isWin()) {
            mTeamLeftStatus.setText("胜");
            mTeamLeftStatus.setBackgroundResource(R.mipmap.green_circle_bk);
            mTeamRightStatus.setText("败");
            mTeamRightStatus.setBackgroundResource(R.mipmap.grey_circle_bk);
        } else {
            mTeamRightStatus.setText("胜");
            mTeamRightStatus.setBackgroundResource(R.mipmap.green_circle_bk);
            mTeamLeftStatus.setText("败");
            mTeamLeftStatus.setBackgroundResource(R.mipmap.grey_circle_bk);
        }

        setToolbarTitle(entity.getLeague_name());
    }

    private void setToolbarTitle(String title) {

        this.title = title;
        mToolbarTitle.setText(this.title);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @Bind field through the matching view binder; until this runs, those fields
        // are null.
        ButterKnife.bind(this);
    }
}
