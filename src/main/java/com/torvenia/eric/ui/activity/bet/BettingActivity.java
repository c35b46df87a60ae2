/*
 * Shows three swipeable betting pages, passing each page the bet details and a name taken from the
 * launching intent, and opens the betting history from a toolbar link. initData reads the intent
 * extras before anything else, because initToolbar colors the link from them and initViewPager
 * hands them to the fragments.
 */
package com.torvenia.eric.ui.activity.bet;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.model.bet.BetDetailInfo;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.adapter.tab.BettingTabAdapter;
import com.torvenia.eric.ui.fragment.bet.BettingCSGOFragment;
import com.torvenia.eric.ui.fragment.bet.BettingDOTA2Fragment;
import com.torvenia.eric.ui.fragment.bet.BettingPFragment;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;

import java.util.ArrayList;
import java.util.List;

public class BettingActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.toolbar_right_text_next)
    TextView mToolNext;
    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;

    @Bind(R.id.cp_bet_add_tab_layout)
    RecyclerTabLayout mTabLayout;

    @Bind(R.id.cp_bet_add_content_viewpager)
    ViewPager mContentViewPager;

    /**
     * Read from the BetDetailInfo extra in initViewPager and shared by all three pages; it is null
     * if that extra is absent.
     */
    private BetDetailInfo.BodyEntity detailInfo;
    /**
     * Names read from the intent; initToolbar tests them with isEmpty, and the fragments receive
     * them.
     */
    private String betName = "";
    private String betPcoinName = "";
    private String detailInfoId = "";

    private List<Fragment> fragments = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_competition_bet_add;
    }

    @Override
    protected void initData() {
        // The intent is expected to carry an extras bundle, since getExtras() is used directly.
        betName = getIntent().getExtras().getString("betname");
        betPcoinName = getIntent().getExtras().getString("betpcoinname");
        // Read only so it can be passed on unchanged to BettingHistoryActivity when the history
        // link is tapped.
        detailInfoId = getIntent().getStringExtra("BetDetailInfoId");
        initToolbar();
        initViewPager();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_imagebtn_back:

                finish();
                break;
            case R.id.toolbar_right_text_next:
                // The history screen receives the same BetDetailInfoId this activity was started
                // with.
                Intent intent = new Intent(this, BettingHistoryActivity.class);
                intent.putExtra("BetDetailInfoId", detailInfoId);
                startActivity(intent);
                break;
        }
    }

    private void initToolbar() {
        mToolTitle.setText(getResources().getString(R.string.cp_bet_title));
        mToolNext.setText(getResources().getString(R.string.cp_bet_title_record));
        // The link uses the muted app_comment_txt_4th color only when both names are empty; with
        // betName "a" and an empty betPcoinName it gets the toolbar link color. Its click handler
        // is attached in both cases.
        if ((betName.isEmpty() && betPcoinName.isEmpty())) {
            mToolNext.setTextColor(getResources().getColor(R.color.app_comment_txt_4th));
        } else {
            mToolNext.setTextColor(getResources().getColor(R.color.toolbar_title_next_txt_color));
        }
        mToolNext.setOnClickListener(this);
        mToolBack.setOnClickListener(this);

    }


    private void initViewPager() {
        detailInfo = (BetDetailInfo.BodyEntity) getIntent().getSerializableExtra("BetDetailInfo");
        // The first two pages get betName and the third gets betPcoinName.
        fragments.add(BettingDOTA2Fragment.newInstance(detailInfo, betName));
        fragments.add(BettingCSGOFragment.newInstance(detailInfo, betName));
        fragments.add(BettingPFragment.newInstance(detailInfo, betPcoinName));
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
        // A limit of 3 keeps all three pages alive, so their state survives tab switches.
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
        mTabLayout.setUpWithAdapter(new BettingTabAdapter(this, mContentViewPager));

    }
}
