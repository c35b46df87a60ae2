/*
 * Shows the user's stock as a swipeable pager of three fragments with a tab strip above it. A
 * toolbar's back button closes the screen and its right-hand text opens MyVPStockDetailActivity.
 * initData writes a preference value and then builds the pager before the toolbar. The fragments
 * list is filled once in initPager and read by pagerAdapter, and currentPosition follows the page
 * the user selects.
 */
package com.torvenia.eric.ui.activity.inventory;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.event.BaseResult;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.adapter.data.TabPagerAdapter;
import com.torvenia.eric.ui.fragment.inventory.CSGoAccessoryFragment;
import com.torvenia.eric.ui.fragment.inventory.Dota2AccessoryFragment;
import com.torvenia.eric.ui.fragment.inventory.VPCoinFragment;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;
import com.torvenia.eric.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class MyVPStockActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.act_data_player_tab)
    RecyclerTabLayout recyclerTabLayout;

    @Bind(R.id.act_data_player_viewpager)
    ViewPager contentViewPager;

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;

    @Bind(R.id.toolbar_middle_title)
    TextView mTitle;

    @Bind(R.id.toolbar_right_text_next)
    TextView mRightText;


    private Dota2AccessoryFragment dota2Fragment;
    private CSGoAccessoryFragment csgoFragment;
    private VPCoinFragment vCoinFragment;


    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the selected page; it starts at 0 and is updated by the page-change listener set in
     * initPager.
     */
    public int currentPosition = 0;


    @Override
    protected void initData() {
        // Writes the value "read" under the key "inventory_status" each time this screen runs
        // initData.
        PreferenceUtils.setPrefString(this, "inventory_status", "read");
        initPager();
        initToolbar();
    }

    private void initToolbar() {
        mToolBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyVPStockActivity.this, MyVPStockDetailActivity.class);
                startActivity(intent);
            }
        });
        mTitle.setText(getString(R.string.my_vp_stock));
        mRightText.setText(getString(R.string.stock_detail));
    }

    /**
     * Serves pages straight from the fragments list, so its count is whatever initPager has added,
     * and getItem throws for a position past the end of the list.
     */
    public FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    };

    private void initPager() {

        dota2Fragment = new Dota2AccessoryFragment();
        csgoFragment = new CSGoAccessoryFragment();
        vCoinFragment = new VPCoinFragment();

        // The order of addition is the page order: dota2Fragment at 0, csgoFragment at 1 and
        // vCoinFragment at 2.
        fragments.add(dota2Fragment);
        fragments.add(csgoFragment);
        fragments.add(vCoinFragment);
        // A limit of 3 keeps up to three pages on either side of the current one, so with three
        // pages none is torn down after it is created.
        contentViewPager.setOffscreenPageLimit(3);


        // The list is filled before setAdapter, so the pager sees all three pages when it first
        // asks for the count.
        contentViewPager.setAdapter(pagerAdapter);
        contentViewPager.setCurrentItem(currentPosition);
        contentViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The tab adapter is given the pager, so it is set up only after the pager already has its
        // adapter and first page.
        recyclerTabLayout.setUpWithAdapter(new TabPagerAdapter(this,contentViewPager));
        recyclerTabLayout.setCurrentItem(0,true);
    }

    // Event bus callback; the event is ignored on this screen.
    public void onEventMainThread(BaseResult result) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myvpstock;
    }

    /**
     * Required by View.OnClickListener; the toolbar uses its own anonymous listeners, so this body
     * has nothing to handle.
     */
    @Override
    public void onClick(View v) {

    }
}
