/*
 * Shows one player's home page: a collapsing header with the player's logo, name and stats over a
 * three-page pager of profile, match and hero fragments. initData reads the player id, logo and
 * name from the launching intent and shows the passed logo straight away. It then builds the pager
 * and asks the presenter for the player's details, which come back through showFirstTabPage to
 * fill the header. An app bar offset listener shows the small toolbar logo only while the header
 * is fully collapsed. All three fragments get the same argument bundle with the keys player_id,
 * player_logo and player_name.
 */
package com.torvenia.eric.ui.activity.data;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.presenter.data.detail.PlayerInfoPresenter;
import com.torvenia.eric.data.Constant;
import com.torvenia.eric.model.data.PlayerInfo;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.adapter.data.TabNavAdapter;
import com.torvenia.eric.ui.fragment.team.PlayerHeroFragment;
import com.torvenia.eric.ui.fragment.team.PlayerMatchFragment;
import com.torvenia.eric.ui.fragment.team.PlayerProfileFragment;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 选手主页
 */
public class DataPlayerHomePageActivity extends BaseActivity implements ThreeTabView{

    /**
     * Backs pagerAdapter, so a pager position is an index into this list. initViewPager fills it
     * in the order profile, match, hero.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private PlayerProfileFragment profileFragment;
    private PlayerMatchFragment matchFragment;
    private PlayerHeroFragment heroFragment;
    /**
     * Starts at 0, so the pager opens on the profile page. onPageSelected keeps it equal to the
     * selected page.
     */
    public int currentPage = 0;
    private String playerName = "";
    private String playerLogo = "";
    /**
     * Stays 0 until initData reads the player_id extra. Bundle.getLong also returns 0 when that
     * key is absent.
     */
    private long playerId = 0;
    /**
     * Null at first, so the first offset callback always differs from the stored state and sets
     * the toolbar logo's visibility.
     */
    private Constant.CollapsingToolbarLayoutState toolbarState;
    private PlayerInfoPresenter playerPresenter;

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title_logo)
    CircleImageView mToolLogo;
    @Bind(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @Bind(R.id.act_data_player_tab)
    RecyclerTabLayout recyclerTabLayout;
    @Bind(R.id.act_data_player_viewpager)
    ViewPager contentViewPager;
    @Bind(R.id.player_logo)
    CircleImageView mPlayerLogo;
    @Bind(R.id.player_name)
    TextView name;
    @Bind(R.id.player_detail)
    TextView detail;
    @Bind(R.id.player_ladder)
    TextView ladder;
    @Bind(R.id.player_kda)
    TextView kda;
    @Bind(R.id.player_gpm)
    TextView gpm;
    @Bind(R.id.player_xpm)
    TextView xpm;
    @Bind(R.id.player_success_rate)
    TextView successRate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_player_homepage;
    }

    /**
     * Order matters here. The fields must be read from the extras before initViewPager copies them
     * into the fragment arguments. The presenter must exist before loadPlayerInfo runs. The intent
     * must carry extras, or getExtras returns null and the next line fails.
     */
    @Override
    protected void initData() {
        initListeners();
        playerPresenter = new PlayerInfoPresenter(this, this);
        setLifecycleCallback(playerPresenter);

        Bundle bundle = getIntent().getExtras();
        playerId = bundle.getLong("player_id");
        playerLogo = bundle.getString("player_logo");
        playerName = bundle.getString("player_name");
        loadLogos(playerLogo);
        initViewPager();
        playerPresenter.loadPlayerInfo(playerId);
    }

    private void initListeners() {
        mToolBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // An offset of 0 means fully expanded, and the offset grows more negative as the bar
        // collapses. For example, with a total scroll range of 300, an offset of -300 counts as
        // collapsed and shows the toolbar logo, while -120 counts as intermediate and hides it.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (i == 0) {
                    // Compares with the stored state so visibility is only set when the bar moves
                    // into a new state, not on every scroll step.
                    if (toolbarState != Constant.CollapsingToolbarLayoutState.EXPANDED) {
                        toolbarState = Constant.CollapsingToolbarLayoutState.EXPANDED;
                        mToolLogo.setVisibility(View.GONE);
                    }
                } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    if (toolbarState != Constant.CollapsingToolbarLayoutState.COLLAPSED) {
                        toolbarState = Constant.CollapsingToolbarLayoutState.COLLAPSED;
                        mToolLogo.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (toolbarState != Constant.CollapsingToolbarLayoutState.INTERNEDIATE) {
                        toolbarState = Constant.CollapsingToolbarLayoutState.INTERNEDIATE;
                        mToolLogo.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void initViewPager() {
        // The profile fragment gets the player id twice: once through its constructor and once in
        // the argument bundle below.
        profileFragment = new PlayerProfileFragment(playerId);
        // This one Bundle instance is set as the arguments of all three fragments.
        Bundle bundle = new Bundle();
        bundle.putLong("player_id", playerId);
        bundle.putString("player_logo", playerLogo);
        bundle.putString("player_name", playerName);
        profileFragment.setArguments(bundle);
        matchFragment = new PlayerMatchFragment();
        matchFragment.setArguments(bundle);
        heroFragment = new PlayerHeroFragment();
        heroFragment.setArguments(bundle);
        fragments.add(profileFragment);
        fragments.add(matchFragment);
        fragments.add(heroFragment);
        // The pager has three pages and the limit is 3, so every page is kept alive once it has
        // been created.
        contentViewPager.setOffscreenPageLimit(3);
        // pagerAdapter reads the fragments list, which must already hold all three pages at this
        // point.
        contentViewPager.setAdapter(pagerAdapter);
        contentViewPager.setCurrentItem(currentPage);
        contentViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Tab titles are added in the same order as the fragments, so tab index n labels pager
        // page n.
        List<String> stringList = new ArrayList<>();
        stringList.add(getResources().getString(R.string.vp_data_player_profile));
        stringList.add(getResources().getString(R.string.vp_data_player_match));
        stringList.add(getResources().getString(R.string.vp_data_player_hero));
        recyclerTabLayout.setUpWithAdapter(new TabNavAdapter(this, contentViewPager, stringList));
    }


    /**
     * Switches the pager to pageIndex. onPageSelected then updates currentPage.
     */
    public void selectPage (int pageIndex){
        contentViewPager.setCurrentItem(pageIndex);
    }

    /**
     * Returns the prebuilt fragments by position instead of creating new ones. getCount follows
     * the list size, which is 3 once initViewPager has run.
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
    /*
    logo加载
     */
    private void loadLogos(String logoUrl) {
        // Loads the same URL into both the header logo and the toolbar logo, with a placeholder
        // shown while each loads.
        Glide.with(this)
                .load(logoUrl)
                .dontAnimate()
                .placeholder(R.mipmap.default_vp_logo)
                .centerCrop()
                .into(mPlayerLogo);
        Glide.with(this)
                .load(logoUrl)
                .dontAnimate()
                .placeholder(R.mipmap.default_vp_logo)
                .centerCrop()
                .into(mToolLogo);
    }

    /**
     * object must be a PlayerInfo, or the cast fails. The header logo is reloaded from the
     * response's logo without centerCrop. The toolbar logo keeps the one passed in the intent.
     */
    @Override
    public void showFirstTabPage(Object object, boolean more) {
        PlayerInfo playerInfo = (PlayerInfo) object;
        PlayerInfo.BodyBean bodyBean = playerInfo.getBody();
        Glide.with(this)
                .load(bodyBean.getLogo())
                .dontAnimate()
                .placeholder(R.mipmap.default_vp_logo)
                .into(mPlayerLogo);
        name.setText(bodyBean.getName());
        // The player's name from the response becomes the collapsing toolbar's title.
        mCollapsingToolbarLayout.setTitle(bodyBean.getName());
        detail.setText(bodyBean.getPosition());
        ladder.setText(String.valueOf(bodyBean.getScore()));
        kda.setText(String.valueOf(bodyBean.getKda()));
        gpm.setText(String.valueOf(bodyBean.getGpm()));
        xpm.setText(String.valueOf(bodyBean.getXpm()));
        // The percent format multiplies by 100 and keeps at most two decimals. In an English
        // locale a win_rate of 0.6667 shows as 66.67% and 0.5 shows as 50%.
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMaximumFractionDigits(2);
        String percent = numberFormat.format(bodyBean.getWin_rate());
        successRate.setText(percent);
    }

    /**
     * Leaves the screen unchanged on error, so the header keeps what loadLogos showed.
     */
    @Override
    public void showFirstTabError(String error) {

    }

    @Override
    public void showSecondTabPage(Object object, boolean more) {

    }

    @Override
    public void showSecondTabError(String error) {

    }

    @Override
    public void showThirdTabPage(Object object, boolean more) {

    }

    @Override
    public void showThirdTabError(String error) {

    }

    @Override
    public void showEmpty() {

    }
}
