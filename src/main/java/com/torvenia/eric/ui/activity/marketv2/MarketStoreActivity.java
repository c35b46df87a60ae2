/*
 * Shows one user's market store: a collapsing header with avatar, name, level and sale and
 * purchase counts, above two tabs that each hold a MarketStoreFragment, one for DotA2 items and
 * one for CS:GO items. initData reads the store's suid, name and avatar from the intent and fills
 * the header. It then builds the presenter and the pager, and asks the presenter for the store's
 * info unless the suid is "0"; showFirstTabPage overwrites the header with that info. accept opens
 * a right-side drawer holding MarketDrawerFragment to edit one tab's filter, and the drawer's
 * choice is handed back to that tab's fragment.
 */
package com.torvenia.eric.ui.activity.marketv2;

import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.market.mine.presenter.MarketStorePresenter;
import com.torvenia.eric.data.Constant;
import com.torvenia.eric.model.market.MarketStoreInfo;
import com.torvenia.eric.model.marketv2.DrawerSelEntity;
import com.torvenia.eric.ui.callback.IntCallback;
import com.torvenia.eric.ui.callback.ObjectCallback;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.adapter.data.TabNavAdapter;
import com.torvenia.eric.ui.fragment.base.BaseFragment;
import com.torvenia.eric.ui.fragment.marketv2.MarketDrawerFragment;
import com.torvenia.eric.ui.fragment.marketv2.store.MarketStoreFragment;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;
import com.torvenia.eric.utils.PreferenceUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MarketStoreActivity extends BaseActivity implements ThreeTabView, IntCallback {

    private MarketStorePresenter presenter;
    private String storeSuid;
    private String storeName;
    private String storeAvatar;
    /**
     * Looked up from the fragment manager on each accept call and cast to MarketDrawerFragment, so
     * the fragment at navigation_right_drawer must be of that type.
     */
    private BaseFragment rightDrawerFragment;
    /**
     * These fields point at the fragments the pager actually shows, because instantiateItem
     * replaces them with the instances the fragment manager returns. accept and the drawer
     * callback call into whichever instances are held here.
     */
    private MarketStoreFragment dota2Fragment;
    private MarketStoreFragment csgoFragment;
    /**
     * The app bar offset listener keeps this set to EXPANDED, COLLAPSED or INTERNEDIATE; it is
     * null until the first offset callback.
     */
    private Constant.CollapsingToolbarLayoutState collapsingState;

    @Bind(R.id.status_bar_img)
    ImageView statusBarImg;
    @Bind(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @Bind(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @Bind(R.id.act_data_store_tab)
    RecyclerTabLayout recyclerTabLayout;
    @Bind(R.id.act_data_store_viewpager)
    ViewPager contentViewPager;
    @Bind(R.id.store_logo)
    CircleImageView mLogo;
    @Bind(R.id.tv_level)
    TextView mTvLevel;
    @Bind(R.id.store_name)
    TextView mNickName;
    @Bind(R.id.sell_num)
    TextView mSellNum;
    @Bind(R.id.buy_num)
    TextView mBuyNum;
    @Bind(R.id.main_drawer)
    DrawerLayout mRightDrawer;
    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;
    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;

    /**
     * Holds the pages in tab order, with DotA2 at index 0 and CS:GO at index 1. The pager adapter,
     * instantiateItem and the title list in initViewPager all rely on that order.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    public int currentPage = 0;
    /**
     * Sets the direction of the slide animation: false moves the content left, away from the
     * right-hand drawer, and true moves it right. accept sets it to false on every call.
     */
    private boolean drawerFlipped = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_store_homepage;
    }

    @Override
    protected void initData() {
        // The extras must be read before initHeader, which compares storeSuid with the signed-in
        // uid, and before initViewPager, which passes storeSuid to both tab fragments.
        storeSuid = getIntent().getStringExtra("suid");
        storeName = getIntent().getStringExtra("name");
        storeAvatar = getIntent().getStringExtra("avatar");
        initHeader();
        initDrawerListener();
        presenter = new MarketStorePresenter(this, this);
        setLifecycleCallback(presenter);
        initViewPager();
        // A suid of "0" skips the info request, so the header keeps whatever initHeader set from
        // the intent or the preferences.
        if (!"0".equals(storeSuid)) {
            presenter.loadMarketStoreInfo(storeSuid);
        }
        // Locks the right drawer closed so a swipe cannot open it. accept opens it through
        // openDrawer, which the lock does not block.
        mRightDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
    }

    private void initHeader() {
        // When the signed-in uid saved in preferences matches the store's suid, this is the user's
        // own store. In that case the locally saved nickname and avatar replace the intent extras,
        // and the title changes.
        if (PreferenceUtils.getPrefString(this, "uid", "").equals(storeSuid)) {
            storeName = PreferenceUtils.getPrefString(this, "nickname", "");
            storeAvatar = PreferenceUtils.getPrefString(this, "avatar", "");
            mToolTitle.setText(getResources().getString(R.string.market_mine_store_title));
        } else {
            mToolTitle.setText(getResources().getString(R.string.market_store_title));
        }
        Glide.with(this).load(storeAvatar).dontAnimate()
                .placeholder(R.mipmap.default_avatar).into(mLogo);
        mNickName.setText(storeName);
        mToolBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (Build.VERSION.SDK_INT >= 19) {
            statusBarImg.setVisibility(View.GONE);
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) toolbarLayout.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            toolbarLayout.setLayoutParams(layoutParams);
        }
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when the app bar is fully expanded and grows negative as it
                // collapses. With a scroll range of 300, an offset of -300 gives COLLAPSED, -150
                // gives INTERNEDIATE and 0 gives EXPANDED. Each branch writes the state only when
                // it changes.
                if (verticalOffset == 0) {
                    if (collapsingState != Constant.CollapsingToolbarLayoutState.EXPANDED) {
                        collapsingState = Constant.CollapsingToolbarLayoutState.EXPANDED;
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (collapsingState != Constant.CollapsingToolbarLayoutState.COLLAPSED) {
                        collapsingState = Constant.CollapsingToolbarLayoutState.COLLAPSED;
                    }
                } else {
                    if (collapsingState != Constant.CollapsingToolbarLayoutState.INTERNEDIATE) {

                        collapsingState = Constant.CollapsingToolbarLayoutState.INTERNEDIATE;
                    }
                }
            }
        });
    }

    private void initViewPager() {
        // "570" is the DotA2 app id, "730" the CS:GO one; 2 and 3 are the store tab types
        dota2Fragment = MarketStoreFragment.newInstance("570", 2, storeSuid);
        csgoFragment = MarketStoreFragment.newInstance("730", 3, storeSuid);
        fragments.add(dota2Fragment);
        fragments.add(csgoFragment);
        // With two pages, a limit of 1 keeps both fragments alive, so neither tab's fragment is
        // torn down when the user switches tabs.
        contentViewPager.setOffscreenPageLimit(1);
        contentViewPager.setAdapter(pagerAdapter);
        contentViewPager.setCurrentItem(currentPage);
        contentViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        List<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.market_title_type_dota2));
        titles.add(getResources().getString(R.string.market_title_type_csgo));
        recyclerTabLayout.setUpWithAdapter(new TabNavAdapter(this, contentViewPager, titles));
    }


    /**
     * Created during field initialisation, before initData fills the fragments list. getCount
     * reads that list each time it is called, so the pager sees both pages once setAdapter runs.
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

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                dota2Fragment = (MarketStoreFragment) fragment;
            } else if (position == 1) {
                csgoFragment = (MarketStoreFragment) fragment;
            }
            return fragment;
        }
    };

    @Override
    public void showFirstTabPage(Object result, boolean isRefresh) {
        // result must be a MarketStoreInfo.BodyBean. Its avatar and nickname overwrite the ones
        // initHeader set, and a level of 5 is shown as "lv 5".
        MarketStoreInfo.BodyBean info = (MarketStoreInfo.BodyBean) result;
        Glide.with(this).load(info.getAvatar()).dontAnimate()
                .placeholder(R.mipmap.default_avatar).into(mLogo);
        mNickName.setText(info.getNickname());
        mTvLevel.setText("lv " + info.getLevel());
        mCollapsingToolbarLayout.setTitle(info.getNickname());
        mSellNum.setText(String.valueOf(info.getShow_num()));
        mBuyNum.setText(String.valueOf(info.getPurchase_num()));
    }

    @Override
    public void showFirstTabError(String errorTip) {

    }

    @Override
    public void showSecondTabPage(Object result, boolean isRefresh) {

    }

    @Override
    public void showSecondTabError(String errorTip) {

    }

    @Override
    public void showThirdTabPage(Object result, boolean isRefresh) {

    }

    @Override
    public void showThirdTabError(String errorTip) {

    }

    @Override
    public void showEmpty() {

    }

    /**
     * Opens the filter drawer for one tab. An index of 3 reads the CS:GO fragment's current filter
     * and an index of 2 reads the DotA2 one; that filter is handed to the drawer fragment as its
     * starting point. The entity the drawer later passes back is applied to the same tab, and then
     * the drawers close. Any other index gives the drawer a null starting filter and applies
     * nothing.
     */
    @Override
    public void accept(int tabIndex) {
        this.drawerFlipped = false;
        DrawerSelEntity filterEntity = null;
        // 2: DotA2 store tab, 3: CS:GO store tab
        switch (tabIndex) {
            case 3:
                filterEntity = csgoFragment.getFilterEntity();
                break;

            case 2:
                filterEntity = dota2Fragment.getFilterEntity();
                break;
        }
        rightDrawerFragment = (BaseFragment) getSupportFragmentManager()
                .findFragmentById(R.id.navigation_right_drawer);
        ((MarketDrawerFragment)rightDrawerFragment).selectCategory(tabIndex, new ObjectCallback() {
            @Override
            public void accept(Object object) {
                // This shadows the outer filterEntity: it is the selection the drawer returns, not
                // the filter the drawer was opened with.
                DrawerSelEntity filterEntity = (DrawerSelEntity) object;
                switch (tabIndex) {
                    case 2:
                        dota2Fragment.applyFilter(filterEntity);
                        break;

                    case 3:
                        csgoFragment.applyFilter(filterEntity);
                        break;
                }
                mRightDrawer.closeDrawers();
            }
        }, filterEntity);
        mRightDrawer.openDrawer(Gravity.RIGHT);
    }

    private void initDrawerListener() {
        mRightDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View v, float scale) {
                // Shift and shrink the main content while the drawer slides in
                View rightContent = mRightDrawer.getChildAt(0);
                // Scales the content from 1.0 when the drawer is closed (scale 0) to 0.8 when it
                // is fully open (scale 1). At scale 0.5 the result is 0.8 + 0.5 * 0.2 = 0.9.
                float endScale = 0.8f + (1 - scale) * 0.2f;
                // When flipped, the content moves right by the drawer's width times the slide
                // fraction and shrinks toward its left edge. Otherwise it moves left and shrinks
                // toward its right edge. Pivot Y is the vertical middle in both cases.
                if (drawerFlipped) {
                    com.nineoldandroids.view.ViewHelper.setTranslationX(rightContent, scale * v.getMeasuredWidth());
                    com.nineoldandroids.view.ViewHelper.setPivotX(rightContent, 0);
                    com.nineoldandroids.view.ViewHelper.setPivotY(rightContent, rightContent.getMeasuredHeight() / 2);
                    rightContent.invalidate();
                    com.nineoldandroids.view.ViewHelper.setScaleX(rightContent, endScale);
                    com.nineoldandroids.view.ViewHelper.setScaleY(rightContent, endScale);
                } else {
                    com.nineoldandroids.view.ViewHelper.setTranslationX(rightContent, -scale * v.getMeasuredWidth());
                    com.nineoldandroids.view.ViewHelper.setPivotX(rightContent, rightContent.getMeasuredWidth());
                    com.nineoldandroids.view.ViewHelper.setPivotY(rightContent, rightContent.getMeasuredHeight() / 2);
                    rightContent.invalidate();
                    com.nineoldandroids.view.ViewHelper.setScaleX(rightContent, endScale);
                    com.nineoldandroids.view.ViewHelper.setScaleY(rightContent, endScale);
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }
}
