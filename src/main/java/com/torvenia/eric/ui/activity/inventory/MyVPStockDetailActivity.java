/*
 * Shows stock details as four pages under a titled tab strip: two AccessoryListFragment pages and
 * two VPCoinStockFragment pages. initData builds the pager first and the toolbar second. The
 * toolbar only sets the title and makes the back button close the screen. The fragments list is
 * filled once in initPager and read by pagerAdapter, and currentPosition follows the selected
 * page.
 */
package com.torvenia.eric.ui.activity.inventory;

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
import com.torvenia.eric.ui.adapter.data.TabNavAdapter;
import com.torvenia.eric.ui.fragment.inventory.VPCoinStockFragment;
import com.torvenia.eric.ui.fragment.inventory.AccessoryListFragment;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyVPStockDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.act_data_player_tab)
    RecyclerTabLayout recyclerTabLayout;

    @Bind(R.id.act_data_player_viewpager)
    ViewPager contentViewPager;

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;

    @Bind(R.id.toolbar_middle_title)
    TextView mTitle;

    private AccessoryListFragment dota2StockFragment;
    private AccessoryListFragment csgoStockFragment;
    private VPCoinStockFragment vCoinStockFragment;
    private VPCoinStockFragment pCoinStockFragment;


    private List<Fragment> fragments = new ArrayList<>();
    public int currentPosition = 0;


    @Override
    protected void initData() {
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
        mTitle.setText(getString(R.string.stock_detail));
    }

    /**
     * Reads pages from the fragments list by position, so the page count equals the size of the
     * list built in initPager.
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

        // Both list pages use one fragment class and differ only in the string given to
        // newInstance. The two coin pages likewise differ only in the int argument, 0 or 1.
        dota2StockFragment = AccessoryListFragment.newInstance("570");
        csgoStockFragment = AccessoryListFragment.newInstance("730");
        vCoinStockFragment = VPCoinStockFragment.newInstance(0);
        pCoinStockFragment = VPCoinStockFragment.newInstance(1);

        // The order here is the page order, and the titles list below is built in the same order.
        fragments.add(dota2StockFragment);
        fragments.add(csgoStockFragment);
        fragments.add(vCoinStockFragment);
        fragments.add(pCoinStockFragment);
        // A limit of 4 covers every other page from any position, because the farthest page is
        // three steps away, so all four fragments stay alive once they are created.
        contentViewPager.setOffscreenPageLimit(4);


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

        // Titles are read from string resources, one per page, and handed to TabNavAdapter
        // together with the pager.
        List<String> list = new ArrayList<String>();
        list.add(getResources().getString(R.string.dota2));
        list.add(getResources().getString(R.string.csgo));
        list.add(getResources().getString(R.string.v_coin));
        list.add(getResources().getString(R.string.p_coin));
        recyclerTabLayout.setUpWithAdapter(new TabNavAdapter(this, contentViewPager, list));
    }

    // Event bus callback; the event is ignored on this screen.
    public void onEventMainThread(BaseResult result) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myvpstock_detail;
    }

    @Override
    public void onClick(View v) {

    }
}
