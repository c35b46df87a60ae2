/*
 * Shows the account-binding screen for a third-party login. The intent's uuid, nickname, avatar
 * and type extras fill an avatar header and go to two pager pages, one for a new account and one
 * for an existing account, each with a matching tab title. initData runs the steps in order, and
 * the pager, which needs the extras, is built last, after initData2 reads them. A global layout
 * listener hides the avatar and name while the root view is much taller than the pager, and shows
 * them again otherwise.
 */
package com.torvenia.eric.ui.activity.mine.auth;

import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.adapter.tab.BindNavTabAdapter;
import com.torvenia.eric.ui.fragment.mine.auth.BindHadAccountFragment;
import com.torvenia.eric.ui.fragment.mine.auth.BindNoAccountFragment;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;
import com.torvenia.eric.utils.AndroidBug5497WorkaroundToFragment;
import com.torvenia.eric.utils.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ThirdBindActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_left_imagebtn_back) ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title) TextView mToolTitle;
    @Bind(R.id.app_bar_layout) AppBarLayout mToolbarLayout;
    @Bind(R.id.bind_tab_layout) RecyclerTabLayout mTabLayout;
    @Bind(R.id.bind_content_viewpager) ViewPager mContentViewPager;

    @Bind(R.id.bind_avatar) CircleImageView mThirdAvatar;
    @Bind(R.id.bind_name) TextView mThirdName;

    @Bind(R.id.bind_avatar_layout) LinearLayout mAvatarLayout;
    @Bind(R.id.root_layout) LinearLayout mRootLayout;


    /**
     * Filled from intent extras in initData2; a missing extra stays null and is passed on as null
     * to both fragments.
     */
    private String uuid;
    private String nickname;
    private String avatarUrl;

    private List<Fragment> fragments = new ArrayList<>();

    private String loginType;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_third_bind;
    }

    private void setupKeyboardListener(){

        mRootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout() {

                // Root view height minus pager height. For example, a 1920 px root and a 700 px
                // pager give 1220, which is over 1000, so avatar and name are hidden; a 1400 px
                // pager gives 520, so they are shown.
                int heightDiff = mRootLayout.getRootView().getHeight() - mContentViewPager.getHeight();

                Logger.d("TAG", "bind  22222222222222222222222 : " + heightDiff + " viewpager height : " + mContentViewPager.getHeight());

                if (heightDiff > 1000) {

                    // Only the avatar's visibility is checked, and the name simply follows it, so
                    // the two change together and only when the avatar is in the other state.
                    if (mThirdAvatar.getVisibility() == View.VISIBLE){
                        mThirdAvatar.setVisibility(View.GONE);
                        mThirdName.setVisibility(View.GONE);
                    }


                } else {

                    if (mThirdAvatar.getVisibility() == View.GONE){
                        mThirdAvatar.setVisibility(View.VISIBLE);
                        mThirdName.setVisibility(View.VISIBLE);
                    }


                }

            }
        });

    }

    @Override
    protected void initData() {

        AndroidBug5497WorkaroundToFragment.assistActivity(this);

        setupKeyboardListener();
        setupToolbar();
        initData2();
        setupViewPager();
    }


    private void setupToolbar() {
        mToolTitle.setText(getResources().getString(R.string.third_bind_title));
        mToolBack.setOnClickListener(this);
        mToolbarLayout.setBackgroundResource(R.color.transparent);
    }

    private void initData2() {

        uuid = getIntent().getStringExtra("uuid");
        nickname = getIntent().getStringExtra("nickname");
        avatarUrl = getIntent().getStringExtra("avatar");

        loginType = getIntent().getStringExtra("type");

        // Glide shows default_avatar until the URL loads; dontAnimate turns off the transition
        // when the image arrives.
        Glide.with(this).load(avatarUrl)
                .placeholder(R.mipmap.default_avatar)
                .dontAnimate()
                .into(mThirdAvatar);

        mThirdName.setText(nickname);



    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_imagebtn_back:
                finish();
                break;
        }
    }

    private void setupViewPager() {


        try {
            // Index 0 is the no-account page and index 1 the had-account page, matching the order
            // of the titles from getTabTitles.
            fragments.add(BindNoAccountFragment.newInstance(uuid, nickname, avatarUrl, loginType));
            fragments.add(BindHadAccountFragment.newInstance(uuid, nickname, avatarUrl, loginType));

            // getItem returns the instances already built in fragments instead of creating new
            // ones, and the count is the list size, two here.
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
            // With a limit of 2 and only two pages, both pages stay attached once created.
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
            // The tab adapter gets the same pager, so tab selection and page position stay in
            // step.
            mTabLayout.setUpWithAdapter(new BindNavTabAdapter(this, mContentViewPager, getTabTitles()));
        }catch (Exception e){
            e.printStackTrace();
        }


    }


    private List<String> getTabTitles() {
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add(getResources().getString(R.string.third_bind_no_account));
        tabTitles.add(getResources().getString(R.string.third_bind_had_account));
        return tabTitles;
    }
}
