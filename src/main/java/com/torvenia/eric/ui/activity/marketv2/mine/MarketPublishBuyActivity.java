/*
 * Shows a publish-buy screen with a toolbar and two swipeable pages, one per game fragment, linked
 * to a tab strip. initData sets the title and click handling first. It then builds the fragment
 * list, installs a pager adapter that serves pages from that list, and attaches the tab layout to
 * the same pager so tabs and pages stay in step. Pressing back closes the screen.
 */
package com.torvenia.eric.ui.activity.marketv2.mine;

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
import com.torvenia.eric.ui.fragment.marketv2.publish.PublishBuyCsgoFragment;
import com.torvenia.eric.ui.fragment.marketv2.publish.PublishBuyDota2Fragment;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MarketPublishBuyActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_right_text_next)
    TextView mToolNext;
    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;
    @Bind(R.id.market_tab_layout)
    RecyclerTabLayout mTabLayout;
    @Bind(R.id.market_content_viewpager)
    ViewPager mContentViewPager;

    /**
     * The order of entries fixes the page positions: index 0 is the first page shown and the first
     * tab.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_markt_publish_buys;
    }

    @Override
    protected void initData() {
        initToolbar();
        initPager();
    }

    private void initToolbar() {
        mToolTitle.setText(getResources().getString(R.string.publish_buy));
        mToolBack.setOnClickListener(this);
        mToolNext.setOnClickListener(this);
    }

    /**
     * Builds the pages once. A second call would append two more fragments, and the adapter count
     * would grow from 2 to 4.
     */
    private void initPager() {
        try{
            fragments.add(PublishBuyDota2Fragment.newInstance(4));
            fragments.add(PublishBuyCsgoFragment.newInstance(5));
            mContentViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

                @Override
                public Fragment getItem(int position) {
                    // Returns the prebuilt instance stored at that position instead of creating a
                    // fragment here.
                    return fragments.get(position);
                }

                @Override
                public int getCount() {
                    return fragments.size();
                }
            });

            mContentViewPager.setCurrentItem(0);
            // With two pages and a limit of 3, neither page is ever outside the retained range
            // while the user swipes.
            mContentViewPager.setOffscreenPageLimit(3);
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
            // Runs after setAdapter, because the tab adapter is built around the pager, which
            // already has its adapter at this point.
            mTabLayout.setUpWithAdapter(new MarketTabAdapter(this, mContentViewPager));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button's id is matched; it closes the activity.
        switch (v.getId()) {
            case R.id.toolbar_left_imagebtn_back:
                finish();
                break;
        }
    }

}
