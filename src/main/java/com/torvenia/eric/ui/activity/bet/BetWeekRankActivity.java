/*
 * Shows a weekly bet ranking on two swipeable pages under a toolbar with a back button. initData
 * sets the toolbar, then builds the page list, attaches it through a pager adapter and links the
 * tab strip to that pager.
 */
package com.torvenia.eric.ui.activity.bet;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.adapter.bet.BetWeekRankTabAdapter;
import com.torvenia.eric.ui.fragment.bet.BetWeekRankCsgoFragment;
import com.torvenia.eric.ui.fragment.bet.BetWeekRankDota2Fragment;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;

import java.util.ArrayList;
import java.util.List;

public class BetWeekRankActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;

    @Bind(R.id.bet_rank_tab_layout)
    RecyclerTabLayout mTabLayout;

    @Bind(R.id.bet_rank_content_viewpager)
    ViewPager mContentViewPager;
    /**
     * Page fragments in tab order; the adapter's count and items come from this list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bet_weekrank;
    }

    @Override
    protected void initData() {
        initToolbar();
        initViewPager();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back is the only view wired to this listener.
            case R.id.toolbar_left_imagebtn_back:

                finish();
                break;
        }
    }

    private void initToolbar() {
        mToolTitle.setText(getResources().getString(R.string.bet_weekrank_title));
        mToolBack.setOnClickListener(this);

    }


    private void initViewPager() {
        // The order of these additions fixes the page order: index 0 is the Dota2 fragment, which
        // setCurrentItem(0) shows first.
        fragments.add(BetWeekRankDota2Fragment.newInstance());
        fragments.add(BetWeekRankCsgoFragment.newInstance());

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
        // A limit of 2 covers the one other page, so both pages stay alive while switching.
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
        // The tab adapter is created only after the pager has its adapter and pages.
        mTabLayout.setUpWithAdapter(new BetWeekRankTabAdapter(this, mContentViewPager));

    }
}
