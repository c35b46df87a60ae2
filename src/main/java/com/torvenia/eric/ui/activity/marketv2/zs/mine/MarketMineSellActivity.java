/*
 * Shows the user's sales as a two-page swipeable screen with a tab strip, under a toolbar whose
 * back button closes the activity. It is built like the purchase screen and shares its layout,
 * differing only in the title string and the page fragments. initData sets the title before
 * building the pager. The tab strip is attached last, from a pager that already has its adapter.
 */
package com.torvenia.eric.ui.activity.marketv2.zs.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.adapter.tab.MarketTabAdapter;
import com.torvenia.eric.ui.fragment.marketv2.zs.mine.MineSellHomeCSGOFragment;
import com.torvenia.eric.ui.fragment.marketv2.zs.mine.MineSellHomeDOTA2Fragment;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MarketMineSellActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;
    @Bind(R.id.purchase_tab_layout)
    RecyclerTabLayout mTabLayout;
    @Bind(R.id.purchase_viewpager)
    ViewPager mContentViewPager;

    /**
     * Pages in tab order: position 0 is the DOTA2 sell page and position 1 the CSGO one, read by
     * both getItem and getCount.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // Reuses the purchase screen's layout, so this activity binds the same purchase_tab_layout
        // and purchase_viewpager ids.
        return R.layout.activity_markt_mine_purchase;
    }

    @Override
    protected void initData() {
        setupToolbar();
        setupViewPager();
    }

    private void setupToolbar() {
        mToolTitle.setText(getResources().getString(R.string.market_mine_sell_title));
        mToolBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_imagebtn_back:
                finish();
                break;
        }
    }

    private void setupViewPager() {
        try {
            fragments.add(MineSellHomeDOTA2Fragment.newInstance());
            fragments.add(MineSellHomeCSGOFragment.newInstance());

            mContentViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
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
            // With only two pages, a limit of 2 keeps both fragments in memory, so switching tabs
            // does not recreate them.
            mContentViewPager.setOffscreenPageLimit(2);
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
            // Runs after setAdapter because MarketTabAdapter takes the configured pager as its
            // source.
            mTabLayout.setUpWithAdapter(new MarketTabAdapter(this, mContentViewPager));
        } catch (Exception ex) {
            // A failure here is printed only, leaving the screen open in a partly built state.
            ex.printStackTrace();
        }
    }
}
