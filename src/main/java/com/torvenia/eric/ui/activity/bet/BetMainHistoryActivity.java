/*
 * Shows bet history as three swipeable pages (open, settled and stats) under a toolbar with a back
 * button. initData sets the toolbar first, then fills the fragment list, gives it to a pager
 * adapter and links the tab strip to the pager.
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
import com.torvenia.eric.ui.adapter.tab.BetHistoryTabAdapter;
import com.torvenia.eric.ui.fragment.bet.BetOpenTabFragment;
import com.torvenia.eric.ui.fragment.bet.BetSettledTabFragment;
import com.torvenia.eric.ui.fragment.bet.BetStatsTabFragment;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;

import java.util.ArrayList;
import java.util.List;

public class BetMainHistoryActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;

    @Bind(R.id.cp_bet_add_tab_layout)
    RecyclerTabLayout mTabLayout;

    @Bind(R.id.cp_bet_add_content_viewpager)
    ViewPager mContentViewPager;

    /**
     * Page fragments in tab order; the pager adapter takes its count and items from this list, so
     * it must be filled before setAdapter.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_competition_bet_add;
    }

    @Override
    protected void initData() {
        initToolbar();
        initViewPager();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back button is wired to this listener, and it closes the activity.
            case R.id.toolbar_left_imagebtn_back:

                finish();
                break;
        }
    }

    private void initToolbar() {
        mToolTitle.setText(getResources().getString(R.string.bet_main_history_title));
        mToolBack.setOnClickListener(this);

    }


    private void initViewPager() {
        // All three tabs are created with the same argument, "end".
        fragments.add(BetOpenTabFragment.newInstance("end"));
        fragments.add(BetSettledTabFragment.newInstance("end"));
        fragments.add(BetStatsTabFragment.newInstance("end"));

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
        // With a limit of 3 and only three pages, every page stays alive around the one shown, so
        // switching tabs does not recreate them.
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
        // The tab adapter is built last, when the pager already has its adapter and pages.
        mTabLayout.setUpWithAdapter(new BetHistoryTabAdapter(this, mContentViewPager));

    }
}
