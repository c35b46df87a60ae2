/*
 * Hosts six tabs of the user's sales records for app id "570". Each tab is a child fragment built
 * with that id and paged in a ViewPager under a RecyclerTabLayout. initViews calls setupViewPager,
 * which fills the fragment list and sets a FragmentStatePagerAdapter that reads from that list. It
 * then connects the tab strip through MineNavTabAdapter, using the titles from getTabTitles. Tabs
 * and pages pair up by index, so both lists must keep the same order.
 */
package com.torvenia.eric.ui.fragment.marketv2.zs.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.adapter.tab.MineNavTabAdapter;
import com.torvenia.eric.ui.fragment.base.BaseFragment;
import com.torvenia.eric.ui.fragment.marketv2.sold.mine.sales.FinishedSalesFragment;
import com.torvenia.eric.ui.fragment.marketv2.sold.mine.sales.MineOffShelfFragment;
import com.torvenia.eric.ui.fragment.marketv2.sold.mine.sales.MineRefusedFragment;
import com.torvenia.eric.ui.fragment.marketv2.sold.mine.sales.MineReviewingFragment;
import com.torvenia.eric.ui.fragment.marketv2.sold.mine.sales.MineSoldFragment;
import com.torvenia.eric.ui.fragment.marketv2.sold.mine.sales.OnShelfSalesFragment;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人出售商品
 */

public class MineSellHomeDOTA2Fragment extends BaseFragment{

    /**
     * Assigned by MineSellHomeDOTA2Fragment$$ViewBinder using these ids.
     */
    @Bind(R.id.purchase_tab_layout)
    RecyclerTabLayout mTabLayout;
    @Bind(R.id.purchase_viewpager)
    ViewPager mContentViewPager;

    /**
     * Pager content. Index i is page i and is paired with title i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Passed to each child page when it is created.
     */
    private String appId = "570";

    public static MineSellHomeDOTA2Fragment newInstance() {

        Bundle args = new Bundle();

        MineSellHomeDOTA2Fragment fragment = new MineSellHomeDOTA2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The layout must hold purchase_tab_layout and purchase_viewpager, both of which the view
     * binder requires.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_markt_mine_purchase;
    }

    @Override
    protected void initViews() {
        setupViewPager();
    }


    private void setupViewPager() {
        try {
            // Emptied first, so a repeated call leaves exactly six pages rather than twelve.
            fragments.clear();
            fragments.add(MineSoldFragment.newInstance(appId));
            fragments.add(FinishedSalesFragment.newInstance(appId));
            fragments.add(OnShelfSalesFragment.newInstance(appId));
            fragments.add(MineReviewingFragment.newInstance(appId));
            fragments.add(MineRefusedFragment.newInstance(appId));
            fragments.add(MineOffShelfFragment.newInstance(appId));

            // The child fragment manager holds the pages. getItem hands back the prebuilt fragment
            // at that index, and getCount is six after the adds above.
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

            // Starts on index 0, which is MineSoldFragment.
            mContentViewPager.setCurrentItem(0);
            // A limit of 6 is at least the five other pages, so every page stays alive once
            // created and tab switches do not recreate them.
            mContentViewPager.setOffscreenPageLimit(6);
            // Every method here is empty, so page changes cause no extra work.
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

            // The titles must follow the fragment order above, because tabs match pages by
            // position.
            mTabLayout.setUpWithAdapter(new MineNavTabAdapter(getContext(), mContentViewPager, getTabTitles()));

        } catch (Exception e) {
            // Exceptions during setup are only printed, and the steps before the failure stay
            // applied.
            e.printStackTrace();
        }
    }

    /**
     * Loads the six titles from string resources in page order. getResources needs the fragment to
     * be attached.
     */
    private List<String> getTabTitles() {

        List<String> listTitle = new ArrayList<>();
        listTitle.add(getResources().getString(R.string.item_sell_title_all));
        listTitle.add(getResources().getString(R.string.item_sell_title_sell_out));
        listTitle.add(getResources().getString(R.string.item_sell_title_selling));
        listTitle.add(getResources().getString(R.string.item_sell_title_checking));
        listTitle.add(getResources().getString(R.string.item_sell_title_check_refuse));
        listTitle.add(getResources().getString(R.string.item_sell_title_off_shelves));

        return listTitle;
    }
}
