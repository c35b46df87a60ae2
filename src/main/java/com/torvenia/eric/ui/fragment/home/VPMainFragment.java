/*
 * A home container that pages between a NewsFragment and a TopsFeedFragment in a ViewPager, with a
 * MagicIndicator title strip kept in sync with it. initViews wires everything in one pass: it
 * creates a BannerPresenter, hooks the menu button, builds the titles and navigator, builds the
 * pager, then asks the presenter for banner data, whose callbacks do nothing here. The menu button
 * reports to the host activity through OnBackListener, captured together with MainActivity in
 * onAttach and cleared in onDetach.
 */
package com.torvenia.eric.ui.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.mvp.home.BannerPresenter;
import com.torvenia.eric.dynamic.BannerView;
import com.torvenia.eric.ui.activity.MainActivity;
import com.torvenia.eric.ui.adapter.pager.TitleFragmentPagerAdapter;
import com.torvenia.eric.ui.fragment.base.BaseFragment;
import com.torvenia.eric.ui.fragment.dynamic.feed.TopsFeedFragment;
import com.torvenia.eric.ui.wigdets.magicindicator.MagicIndicator;
import com.torvenia.eric.ui.wigdets.magicindicator.MagicIndicatorHelper;
import com.torvenia.eric.ui.wigdets.magicindicator.buildins.UIUtil;
import com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.indicators.TriangularPagerIndicator;
import com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class VPMainFragment extends BaseFragment implements View.OnClickListener, BannerView {

    @Bind(R.id.toolbar_left_imagebtn_menu)
    ImageButton mMenu;
    @Bind(R.id.indicator)
    MagicIndicator mIndicator;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Built in initIndicator and read by both the navigator adapter and the pager adapter, so it
     * must exist before initPager runs.
     */
    private ArrayList<String> titles;
    private NewsFragment hotFragment;
    private TopsFeedFragment scheduleFragment;
    /**
     * The order here matches titles: index 0 is the NewsFragment, index 1 the TopsFeedFragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Both this and mainActivity point at the same host activity, set in onAttach and nulled in
     * onDetach.
     */
    private OnBackListener callback;
    private MainActivity mainActivity;

    private BannerPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vp_main;
    }

    @Override
    protected void initViews() {
        // The presenter is created first because loadData, the last step, calls it.
        presenter = new BannerPresenter(this, getActivity());
        setLifecycleCallback(presenter);

        initMenu();
        initIndicator();
        // Must follow initIndicator, because the pager adapter is given the titles list built
        // there.
        initPager();
        initListeners();
        loadData();
    }

    private void initIndicator() {
        titles = new ArrayList<>();
        titles.add(getActivity().getResources().getString(R.string.vp_home_hot));
        titles.add(getActivity().getResources().getString(R.string.vp_home_schedule));

        // mainActivity is the navigator's context, so the fragment must be attached when this
        // runs.
        CommonNavigator commonNavigator = new CommonNavigator(mainActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows titles, which holds two entries here.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // Each title gets equal padding of 28 dp, converted to pixels, on the left and
                // right.
                simplePagerTitleView.setPadding(UIUtil.dip2px(mainActivity, 28d), 0, UIUtil.dip2px(mainActivity, 28d), 0);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The captured index makes a tap on a title jump to that page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                TriangularPagerIndicator indicator = new TriangularPagerIndicator(context);
                indicator.setLineHeight(0);
                indicator.setLineColor(Color.WHITE);
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
    }

    private void initPager() {
        hotFragment = NewsFragment.newInstance();
        scheduleFragment = TopsFeedFragment.newInstance();

        fragments.add(hotFragment);
        fragments.add(scheduleFragment);

        // The child fragment manager makes the two pages children of this fragment.
        mViewPager.setAdapter(new TitleFragmentPagerAdapter(getChildFragmentManager(), fragments, titles));
        // Binding happens after the adapter is set, so the indicator is joined to a pager that
        // already has its pages.
        MagicIndicatorHelper.bind(this.mIndicator, this.mViewPager);
    }

    private void loadData() {
        presenter.loadBanner();
    }

    public interface OnBackListener {
        /**
         * 当用户点击回退按钮时调用
         */
        void onBackClick();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnBackListener and be a MainActivity, or attaching
        // throws ClassCastException.
        this.callback = (OnBackListener) activity;
        this.mainActivity = (MainActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.callback = null;
        this.mainActivity = null;

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Both the menu and the back button ids lead to onBackClick; initMenu registers this
            // listener on the menu button only.
            case R.id.toolbar_left_imagebtn_menu:
            case R.id.toolbar_left_imagebtn_back:
                // The null check covers clicks arriving after onDetach has cleared the callback.
                if (callback != null) {
                    callback.onBackClick();
                }
                break;
        }
    }

    private void initListeners() {
    }

    private void initMenu() {
        mMenu.setOnClickListener(this);
    }

    @Override
    public void showBannerData(Object entity) {

    }

    @Override
    public void showBannerError(String errorMsg) {

    }
}
