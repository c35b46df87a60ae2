/*
 * Builds the main feed screen: a toolbar, a banner carousel, and three feed tabs (latest, hot,
 * classics) in a ViewPager under a sticky header, all wrapped in pull-to-refresh. initViews
 * creates the banner presenter and sets up the toolbar, banner nesting, refresh handler and tabs,
 * then loads banners. The presenter answers through showBannerData or showBannerError, and both
 * end the pull refresh. A pull reloads the banners and passes this fragment to the visible tab's
 * fragment. The sticky layout's scroll percent decides whether pull-to-refresh is attached at all.
 */
package com.torvenia.eric.ui.fragment.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.model.dynamic.DynamicBannerEntity;
import com.torvenia.eric.dynamic.BannerView;
import com.torvenia.eric.dynamic.DynamicBannerPresenter;
import com.torvenia.eric.ui.activity.MainActivity;
import com.torvenia.eric.ui.activity.dynamic.DynamicDetailActivity;
import com.torvenia.eric.ui.activity.mine.social.EventH5Activity;
import com.torvenia.eric.ui.activity.mine.social.PointH5Activity;
import com.torvenia.eric.ui.activity.mine.social.SocialStarHomeActivity;
import com.torvenia.eric.ui.adapter.tab.FragmentTabPagerAdapter;
import com.torvenia.eric.ui.fragment.base.BaseFragment;
import com.torvenia.eric.ui.fragment.dynamic.feed.ClassicsFeedFragment;
import com.torvenia.eric.ui.fragment.dynamic.feed.NewsFeedFragment;
import com.torvenia.eric.ui.fragment.dynamic.feed.TopsFeedFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPAutoPtrFrameLayout;
import com.torvenia.eric.ui.wigdets.imagecycleview.ImageCycleView;
import com.torvenia.eric.ui.wigdets.magicindicator.MagicIndicator;
import com.torvenia.eric.ui.wigdets.magicindicator.MagicIndicatorHelper;
import com.torvenia.eric.ui.wigdets.magicindicator.buildins.UIUtil;
import com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.torvenia.eric.ui.wigdets.stickynavlayout.StickyNavLayout;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.vperspectives.ui.NewsDetailsActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener for the toolbar button, BannerView for the presenter's answers and
 * PtrHandler for pull-to-refresh. The hosting activity must be a MainActivity that also implements
 * RefreshRequestListener, because onAttach casts it to both.
 */
public class DynamicMainFragment extends BaseFragment implements View.OnClickListener, BannerView, PtrHandler {
    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;

    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;

    @Bind(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;

    @Bind(R.id.ptr_frame)
    VPAutoPtrFrameLayout mPtrLayout;

    @Bind(R.id.id_stickynavlayout_indicator)
    MagicIndicator mIndicator;

    @Bind(R.id.id_stickynavlayout_viewpager)
    ViewPager mContentViewPager;

    @Bind(R.id.id_stick)
    StickyNavLayout stickyNavLayout;

    @Bind(R.id.vp_dynamic_header)
    ImageCycleView banner;

    /**
     * Index order 0 latest, 1 hot, 2 classics must match tabTitles and the cases in
     * onRefreshBegin.
     */
    private List<Fragment> fragments;
    private NewsFeedFragment latestFragment;
    private TopsFeedFragment hotFragment;
    private ClassicsFeedFragment classicFragment;

    /**
     * Replaced on each showBannerData. The click listener reads this field when a banner is
     * tapped, so a tap always uses the latest list.
     */
    private List<DynamicBannerEntity.BodyBean.DataBean> banners = new ArrayList<>();
    private DynamicBannerPresenter dynamicPresenter;

    private ArrayList<String> tabTitles;

    /**
     * Non-null only between onAttach and onDetach.
     */
    private RefreshRequestListener refreshListener;

    /**
     * Also used as the context for the tab navigator and indicator, so setupContent needs the
     * fragment to be attached.
     */
    private MainActivity mainActivity;

    private CommonNavigator navigator;

    /**
     * The list is created once here and filled by setupContent.
     */
    public DynamicMainFragment() {
        fragments = new ArrayList<>();
    }

    /**
     * Records the analytics event whenever the fragment is shown again through show/hide, which
     * does not go through onResume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            com.umeng.analytics.MobclickAgent.onEvent(getContext(), "event_dynamic_click");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic_main;
    }

    /**
     * A pull may start only while the sticky layout is scrolled fully to its top. For example, a
     * scrollY of 40 blocks the refresh.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return stickyNavLayout.getScrollY() == 0;
    }

    /**
     * Reloads the banners, whose answer ends the refresh, and passes this fragment to the visible
     * tab's fragment through setMainFragment. The three cases cover every page the adapter has.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        loadBanners();
        switch (mContentViewPager.getCurrentItem()) {
            case 0:
                latestFragment.setMainFragment(this);
                break;
            case 1:
                hotFragment.setMainFragment(this);
                break;
            case 2:
                classicFragment.setMainFragment(this);
                break;
        }
    }

    /**
     * Public, so pull refresh can be ended from outside as well as by the banner callbacks.
     */
    public void stopRefresh() {
        mPtrLayout.refreshComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the same event as onHiddenChanged, but for each resume.
        com.umeng.analytics.MobclickAgent.onEvent(getContext(), "event_dynamic_click");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void initViews() {
        // Created first because loadBanners, at the end of this method, calls it.
        dynamicPresenter = new DynamicBannerPresenter(this, getActivity());
        setLifecycleCallback(dynamicPresenter);

        setupToolbar();

        setupBannerNest();

        setupRefresh();

        setupContent();

        // Runs after setupContent so the banner answer can call stopRefresh-style completion on a
        // fully built layout.
        loadBanners();
    }

    private void setupBannerNest() {
        banner.setNestParent(mPtrLayout);
    }

    /**
     * ViewPager空闲状态的回调
     * @param idle
     */
    protected void setPageIdle(boolean idle) {
    }

    /**
     * Shared by the first load in initViews and by each pull refresh.
     */
    private void loadBanners() {
        dynamicPresenter.loadBanners();
    }

    private void setupRefresh() {
        // This is the initial handler. The sticky scroll listener later detaches it and reattaches
        // it.
        mPtrLayout.setPtrHandler(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both casts throw ClassCastException if the host activity is not a MainActivity
        // implementing RefreshRequestListener.
        refreshListener = (DynamicMainFragment.RefreshRequestListener) activity;

        mainActivity = (MainActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a toolbar click after detach does nothing, because onClick checks for null.
        refreshListener = null;
        mainActivity = null;
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar's left button is handled. It is forwarded to the host activity as a
        // refresh request.
        switch (v.getId()) {
            case R.id.toolbar_left_imagebtn_back:
                if (refreshListener != null) {
                    refreshListener.onRefreshRequested();
                }
                break;
        }
    }

    private void setupToolbar() {
        mToolTitle.setText(getResources().getString(R.string.dynamic));
        // The left button shows a menu icon but routes through onClick like any other toolbar
        // click.
        mToolBack.setImageResource(R.mipmap.head_icon_menu);
        mToolBack.setOnClickListener(this);
    }

    private void setupContent() {

        latestFragment = NewsFeedFragment.newInstance();
        hotFragment = TopsFeedFragment.newInstance();
        classicFragment = ClassicsFeedFragment.newInstance();

        fragments.add(latestFragment);
        fragments.add(hotFragment);
        fragments.add(classicFragment);

        // Selected before the adapter is set, so the pager starts on the latest tab.
        mContentViewPager.setCurrentItem(0);
        // A limit of 3 with three pages keeps every tab fragment alive while switching, so
        // setMainFragment always reaches created fragments.
        mContentViewPager.setOffscreenPageLimit(3);

        tabTitles = new ArrayList<>();
        tabTitles.add(getActivity().getResources().getString(R.string.vp_dynamic_latest));
        tabTitles.add(getActivity().getResources().getString(R.string.vp_dynamic_hot));
        tabTitles.add(getActivity().getResources().getString(R.string.vp_dynamic_classics));

        // The adapter pairs fragments and tabTitles by index, so both lists must have the same
        // order and length.
        mContentViewPager.setAdapter(new FragmentTabPagerAdapter(getChildFragmentManager(), fragments, tabTitles));
        // Marks the pager busy while scrolling and idle only in SCROLL_STATE_IDLE, reporting
        // through setPageIdle.
        mContentViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                setPageIdle(false);
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                setPageIdle(state == ViewPager.SCROLL_STATE_IDLE);
            }
        });


        // Uses mainActivity as its context, which is set in onAttach.
        navigator = new CommonNavigator(mainActivity);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows tabTitles, so the indicator always has as many titles as
                // the pager has pages.
                return tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title shows grey normally and darker when selected, and a tap selects its
                // page index.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(0xFF828282);
                simplePagerTitleView.setSelectedColor(0xFF3C3C3C);
                simplePagerTitleView.setTextBold(true);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.6f);
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContentViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws a 1.2dp line over a 0.6dp underline, converting dp to pixels through
                // mainActivity.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(UIUtil.dip2px(mainActivity, 1.2));
                indicator.setMode(1);
                indicator.setUnderLineHeight(UIUtil.dip2px(mainActivity, 0.6));
                indicator.setUnderLineColor(0xFFEEEFEF);
                indicator.setColors(0xFF3C3C3C);
                return indicator;
            }
        });

        mIndicator.setNavigator(navigator);

        // Links the indicator to the pager so the indicator follows the pager's scrolling and page
        // changes.
        MagicIndicatorHelper.bind(mIndicator, mContentViewPager);

        stickyNavLayout.setOnStickStateChangeListener(new StickyNavLayout.OnStickStateChangeListener() {
            @Override
            public void onStickStateChanged(boolean isStuck) {
            }

            @Override
            public void onScrollPercent(float percent) {
                Logger.d("DynamicMain", "percent = " + percent);
                // Pull-to-refresh is enabled and its handler attached only when the percent is
                // exactly 0. Any other value, such as 0.3, disables the frame and detaches the
                // handler, so a pull can't start.
                if (percent == 0f) {
                    mPtrLayout.setEnabled(true);
                    mPtrLayout.setPtrHandler(DynamicMainFragment.this);
                } else {
                    mPtrLayout.setEnabled(false);
                    mPtrLayout.setPtrHandler(null);
                }
            }
        });
    }

    private int currentPage = 0;

    @Override
    public void showBannerData(Object data) {
        // Ends the pull refresh first, whatever the data holds.
        mPtrLayout.refreshComplete();

        // The cast is unchecked: the presenter must pass a List of DataBean, or a later read of
        // the list fails.
        banners = (List<DynamicBannerEntity.BodyBean.DataBean>) data;

        if (banners != null && banners.size() > 0) {
            banner.setBanners(banners, new ImageCycleView.OnImageClickListener() {
                @Override
                public void onPageClick(int position, View ad) {
                    Logger.d("DynamicMain", "position = " + position);
                    // The type string picks the target screen, and the click is recorded with the
                    // banner's id before navigating. A type that matches no branch is only
                    // recorded.
                    DynamicBannerEntity.BodyBean.DataBean bannerItem = banners.get(position);
                    String type = bannerItem.getType();

                    dynamicPresenter.clickBanner(banners.get(position).getId());

                    if ("star_index".equals(type)) {
                        SocialStarHomeActivity.start(mainActivity, bannerItem.getUrl(), "", "");
                    } else if ("dynamic".equals(type)) {
                        // Integer.valueOf throws NumberFormatException when a dynamic banner's url
                        // is not numeric.
                        DynamicDetailActivity.start(mainActivity,
                                Integer.valueOf(bannerItem.getUrl()),
                                0);
                    } else if ("event_new".equals(type)) {
                        NewsDetailsActivity.start(mainActivity, bannerItem.getUrl());
                    } else if ("web_url".equals(type)) {
                        EventH5Activity.start(mainActivity, bannerItem.getUrl(), bannerItem.getName());
                    } else if ("exchange_url".equals(type)) {
                        Intent pointIntent = new Intent(mainActivity, PointH5Activity.class);
                        pointIntent.putExtra("h5_url", bannerItem.getUrl());
                        startActivity(pointIntent);
                    } else if ("activity".equals(type)) {
                        // Opens the same screen as exchange_url, adding the is_fish flag set to
                        // true.
                        Intent fishIntent = new Intent(mainActivity, PointH5Activity.class);
                        fishIntent.putExtra("h5_url", bannerItem.getUrl());
                        fishIntent.putExtra("is_fish", true);
                        startActivity(fishIntent);
                    }
                }
            });
            banner.setVisibility(View.VISIBLE);
        } else {
            // A null or empty list hides the banner.
            banner.setVisibility(View.GONE);
        }

        // Runs after the banner's visibility changes so the sticky header's height matches the new
        // layout.
        stickyNavLayout.updateTopHeight();
    }

    @Override
    public void showBannerError(String msg) {
        // Only ends the refresh. The banners already shown stay in place.
        mPtrLayout.refreshComplete();
    }

    /**
     * 刷新所有数据
     */
    public void refreshAll() {
        // Passes this fragment to all three tab fragments, unlike onRefreshBegin, which reaches
        // only the visible tab. It does not reload banners. The tab fragments are created in
        // setupContent, so this must run after initViews.
        latestFragment.setMainFragment(this);
        hotFragment.setMainFragment(this);
        classicFragment.setMainFragment(this);
    }

    /**
     * Implemented by the host activity, which receives the toolbar button's click through
     * onRefreshRequested.
     */
    public interface RefreshRequestListener {
        public void onRefreshRequested();
    }
}
