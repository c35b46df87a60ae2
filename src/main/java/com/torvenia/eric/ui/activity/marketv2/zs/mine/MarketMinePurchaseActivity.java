/*
 * Shows the user's purchases as a two-page swipeable screen with a tab strip, under a toolbar
 * whose back button closes the activity. initData first titles the toolbar and then builds the
 * pager. The fragments list holds the pages in display order, and the anonymous
 * FragmentStatePagerAdapter serves them by index. The tab strip is attached last, so it reads from
 * a pager that already has its adapter.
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
import com.torvenia.eric.ui.fragment.marketv2.zs.mine.MinePurchaseHomeCSGOFragment;
import com.torvenia.eric.ui.fragment.marketv2.zs.mine.MinePurchaseHomeDOTA2Fragment;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MarketMinePurchaseActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;
    @Bind(R.id.purchase_tab_layout)
    RecyclerTabLayout mTabLayout;
    @Bind(R.id.purchase_viewpager)
    ViewPager mContentViewPager;

    /**
     * Page instances in tab order; getItem and getCount both read this list, so position 0 is the
     * DOTA2 page and position 1 the CSGO page.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_markt_mine_purchase;
    }

    @Override
    protected void initData() {
        setupToolbar();
        setupViewPager();
    }

    private void setupToolbar() {
        mToolTitle.setText(getResources().getString(R.string.market_mine_purchase_title));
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
            fragments.add(MinePurchaseHomeDOTA2Fragment.newInstance());
            fragments.add(MinePurchaseHomeCSGOFragment.newInstance());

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
            // A limit of 2 is more than the one neighbour either page has, so both fragments stay
            // alive while swiping instead of being torn down and rebuilt.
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
            // The tab adapter is built from the pager itself, which is why this runs after
            // setAdapter.
            mTabLayout.setUpWithAdapter(new MarketTabAdapter(this, mContentViewPager));
        } catch (Exception ex) {
            // Any setup failure is only printed and not rethrown; the activity stays open with
            // whatever parts were set up before it.
            ex.printStackTrace();
        }
    }
}
