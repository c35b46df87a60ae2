/*
 * Shows the user's purchases on two pages, one per game fragment, switched by a tab strip.
 * initData sets up the toolbar, then builds the fragments, hands them to the pager through an
 * inline adapter, and ties the tab layout to that pager. The back button only finishes the
 * activity.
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
import com.torvenia.eric.ui.fragment.marketv2.zs.mine.MineBuysCS2Fragment;
import com.torvenia.eric.ui.fragment.marketv2.zs.mine.MineBuysDota2Fragment;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MarketMineBuysActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;
    @Bind(R.id.buy_tab_layout)
    RecyclerTabLayout mTabLayout;
    @Bind(R.id.buy_viewpager)
    ViewPager mContentViewPager;

    /**
     * Filled once in initViewPager. The pager adapter reads positions and count from this list, so
     * the tabs follow the order Dota2, then CS2.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_markt_mine_buys;
    }

    @Override
    protected void initData() {
        initToolbar();
        initViewPager();
    }

    private void initToolbar() {
        mToolTitle.setText(getResources().getString(R.string.market_mine_buys_title));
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

    private void initViewPager() {
        try {
            fragments.add(MineBuysDota2Fragment.newInstance());
            fragments.add(MineBuysCS2Fragment.newInstance());

            // getItem returns the instances already in the list rather than creating new ones, and
            // getCount follows the list size of two.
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
            // A limit of 2 keeps both pages alive at once, so switching tabs does not drop the
            // other fragment.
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

            // The tab layout is set up after the pager has its adapter, since MarketTabAdapter is
            // built on that pager.
            mTabLayout.setUpWithAdapter(new MarketTabAdapter(MarketMineBuysActivity.this, mContentViewPager));
        } catch (Exception e) {
            // Any failure during setup is printed and swallowed, so initData still returns.
            e.printStackTrace();
        }
    }
}
