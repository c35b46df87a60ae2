/*
 * Sets up a six-tab purchase screen in which every page is created for the same fixed gameId.
 * initViews runs setupViewPager, which builds all child fragments first, hands them out by index
 * through a FragmentStatePagerAdapter and finally links the tab strip to the pager via
 * MineNavTabAdapter with the titles from buildTabTitles. Both bound views are used directly there,
 * so binding has to be complete before initViews is called.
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
import com.torvenia.eric.ui.fragment.marketv2.zs.mine.purchase.AllPurchaseFragment;
import com.torvenia.eric.ui.fragment.marketv2.zs.mine.purchase.LockedPurchaseFragment;
import com.torvenia.eric.ui.fragment.marketv2.zs.mine.purchase.MinePurchaseFragment;
import com.torvenia.eric.ui.fragment.marketv2.zs.mine.purchase.RefusedPurchaseFragment;
import com.torvenia.eric.ui.fragment.marketv2.zs.mine.purchase.ShowPurchaseFragment;
import com.torvenia.eric.ui.fragment.marketv2.zs.mine.purchase.WaitingPurchaseFragment;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MinePurchaseHomeDOTA2Fragment extends BaseFragment {

    /**
     * Holds the pages in tab order; the adapter's getItem and getCount read this list, so its size
     * decides the page count.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @Bind(R.id.purchase_tab_layout)
    RecyclerTabLayout mTabLayout;
    @Bind(R.id.purchase_viewpager)
    ViewPager mContentViewPager;
    /**
     * Handed as is to the newInstance of each of the six child fragments.
     */
    private String gameId ="570";
    /**
     * Creates the fragment with an empty argument bundle; nothing is read back from it.
     */
    public static MinePurchaseHomeDOTA2Fragment newInstance(){
        Bundle bundle = new Bundle();
        MinePurchaseHomeDOTA2Fragment homeFragment = new MinePurchaseHomeDOTA2Fragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_markt_mine_purchase;
    }

    @Override
    protected void initViews() {
        setupViewPager();
    }

    private void setupViewPager() {
        // An exception anywhere in page or tab setup is printed and swallowed, so the steps after
        // it do not run but the fragment does not crash.
        try {
            fragments.add(AllPurchaseFragment.newInstance(gameId));
            fragments.add(MinePurchaseFragment.newInstance(gameId));
            fragments.add(ShowPurchaseFragment.newInstance(gameId));
            fragments.add(WaitingPurchaseFragment.newInstance(gameId));
            fragments.add(RefusedPurchaseFragment.newInstance(gameId));
            fragments.add(LockedPurchaseFragment.newInstance(gameId));

            mContentViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    // Hands out the instance built above for that position rather than
                    // constructing a new fragment.
                    return fragments.get(position);
                }

                @Override
                public int getCount() {
                    return fragments.size();
                }
            });
            mContentViewPager.setCurrentItem(0);
            // Six pages are at most 5 positions apart, so a limit of 6 keeps every page attached
            // whichever tab is current.
            mContentViewPager.setOffscreenPageLimit(6);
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
            // Tab titles pair with pages by index, so title i names fragments.get(i); changing one
            // list needs the same change in the other.
            mTabLayout.setUpWithAdapter(new MineNavTabAdapter(getContext(), mContentViewPager, buildTabTitles()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    private List<String> buildTabTitles() {
        List<String> tabs  = new ArrayList<>();
        tabs.add(getResources().getString(R.string.item_purchase_title_all));
        tabs.add(getResources().getString(R.string.item_purchase_title_success));
        tabs.add(getResources().getString(R.string.item_purchase_title_being));
        tabs.add(getResources().getString(R.string.item_purchase_title_checking));
        tabs.add(getResources().getString(R.string.item_purchase_title_check_refuse));
        tabs.add(getResources().getString(R.string.item_purchase_title_cancel));
        return tabs;
    }
}
