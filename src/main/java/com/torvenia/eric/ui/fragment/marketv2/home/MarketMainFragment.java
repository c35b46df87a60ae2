/*
 * Hosts the market screen: a toolbar, a tab strip and a ViewPager holding two MarketHomeFragment
 * pages, one for app id "570" (type 0) and one for "730" (type 1). initViews sets up the toolbar
 * first, then the pager, and binds the tab strip to the pager through MarketTabAdapter. The
 * toolbar's add icon toggles a lazily built full-screen popup with buy and sell entries, rotating
 * the icon on open and back on every dismiss. The back button forwards to the host activity's
 * BackListener, and page start and end are reported to Umeng analytics.
 */
package com.torvenia.eric.ui.fragment.marketv2.home;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.umeng.analytics.MobclickAgent;
import com.torvenia.eric.R;
import com.torvenia.eric.ui.activity.inventory.MyVPStockActivity;
import com.torvenia.eric.ui.activity.marketv2.mine.MarketPublishBuyActivity;
import com.torvenia.eric.ui.adapter.tab.MarketTabAdapter;
import com.torvenia.eric.ui.fragment.base.BaseFragment;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;
import com.torvenia.eric.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketMainFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.toolbar_right_img_next)
    ImageView mToolNext;
    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;
    @Bind(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.market_tab_layout)
    RecyclerTabLayout mTabLayout;
    @Bind(R.id.market_content_viewpager)
    ViewPager mContentViewPager;

    /**
     * These two page instances are stored in fragments and returned directly by the pager adapter.
     */
    private MarketHomeFragment homeFragment;
    private MarketHomeFragment secondHomeFragment;

    /**
     * The popup is null until the first showMorePopup call builds it, and is reused after that.
     */
    private PopupWindow morePopup;
    /**
     * The list order defines the pager positions: 0 is app "570" and 1 is app "730".
     */
    private List<Fragment> fragments = new ArrayList<>();
    private BackListener backListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_market;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This pairs with onPageEnd in onPause. Both calls must use the same page name for Umeng
        // to measure time spent on the page.
        MobclickAgent.onPageStart("event_market_home");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("event_market_home");
    }


    @Override
    protected void initViews() {

        initToolbar();
        initViewPager();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement BackListener, otherwise this cast throws a
        // ClassCastException.
        backListener = (BackListener) activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_imagebtn_back:
                if (backListener != null) {
                    backListener.onRefreshRequested();
                }
                break;
            case R.id.toolbar_right_img_next:
                //如果popupwindow已经显示了，那就dismiss掉，否则就显示它
                if (morePopup != null && morePopup.isShowing()) {
                    morePopup.dismiss();

                } else {
                    rotateNextIconOpen();
                    showMorePopup(v);
                }
                break;
        }
    }


    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        mToolTitle.setText(getResources().getString(R.string.new_market));

        mToolBack.setImageResource(R.mipmap.head_icon_menu);

        mToolBack.setOnClickListener(this);
        mToolNext.setOnClickListener(this);
        mToolNext.setVisibility(View.VISIBLE);
        mToolNext.setBackgroundResource(R.mipmap.icon_add);
    }

    /**
     * 初始化viewpager
     * 创建tab
     */
    private void initViewPager() {

        // Any exception during pager setup is only printed, and initViews returns normally.
        try {
            homeFragment = MarketHomeFragment.newInstance("570", 0);
            secondHomeFragment = MarketHomeFragment.newInstance("730", 1);
            fragments.add(homeFragment);
            fragments.add(secondHomeFragment);
            // getItem returns the stored instances rather than creating new ones, and getCount is
            // 2.
            mContentViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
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
            // The limit of 3 is larger than the two pages, so both pages stay created and keep
            // their loaded lists while the user swipes.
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

            mTabLayout.setUpWithAdapter(new MarketTabAdapter(getActivity(), mContentViewPager));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 显示更多的popMenu
     */
    private void showMorePopup(View v) {
        // The popup and its listeners are built once. Later calls go straight to showing it.
        if (morePopup == null) {
            View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_market_more, null);
            final LinearLayout llMarketMore = (LinearLayout) rootView.findViewById(R.id.ll_market_more);
            RelativeLayout tvFastBuy = (RelativeLayout) rootView.findViewById(R.id.tv_fast_buy);
            RelativeLayout tvFastSale = (RelativeLayout) rootView.findViewById(R.id.tv_fast_sale);

            // The popup is focusable and fills the parent in both directions. Taps outside the
            // menu therefore land on rootView, where the touch listener below handles them.
            morePopup = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            // The empty background drawable lets setOutsideTouchable dismiss the popup on older
            // platform versions.
            morePopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            morePopup.setOutsideTouchable(true);
            morePopup.setAnimationStyle(R.style.PopupAnimation);

            tvFastBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    morePopup.dismiss();
                    Intent intent = new Intent(getActivity(), MarketPublishBuyActivity.class);
                    startActivity(intent);
                }
            });
            tvFastSale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    morePopup.dismiss();
                    // The popup is dismissed first, and the stock screen opens only when
                    // DialogUtils.isNeedShowLoginDialog returns false.
                    if (!DialogUtils.isNeedShowLoginDialog(getActivity())) {
                        Intent intentNew = new Intent(getActivity(), MyVPStockActivity.class);
                        startActivity(intentNew);
                    }
                }
            });
            rootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //如果这时候 点击了popwindow of other height
                    if (event.getY() < llMarketMore.getTop() || event.getY() > llMarketMore.getBottom()) {
                        if (morePopup != null && morePopup.isShowing()) {
                            morePopup.dismiss();
                        }
                    }
                    return false;
                }
            });
            morePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    rotateNextIconClose();
                }
            });
        }

        // On API 24 and later, the popup is placed by hand below the app bar: its screen y plus
        // its height. For example, y 75 and height 150 give 225, and gravity 0 is
        // Gravity.NO_GRAVITY. Older versions anchor it with showAsDropDown.
        if (android.os.Build.VERSION.SDK_INT > 23) {
            int[] location = new int[2];
            mAppBarLayout.getLocationOnScreen(location);
            int y = location[1];
            morePopup.showAtLocation(mAppBarLayout, 0, 0, y + mAppBarLayout.getHeight());
        } else {
            morePopup.showAsDropDown(mAppBarLayout);
        }
    }

    /**
     * 动画开启
     */
    private void rotateNextIconOpen() {
        // This rotates the icon from 0 to 45 degrees over 200 ms. rotateNextIconClose runs the
        // exact reverse.
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(mToolNext, "rotation", 0.0f, 45.0f);
        rotateAnim.setDuration(200);
        rotateAnim.start();
    }

    /**
     * 动画关闭
     */
    private void rotateNextIconClose() {
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(mToolNext, "rotation", 45.0f, 0.0f);
        rotateAnim.setDuration(200);
        rotateAnim.start();
    }

    /**
     * The host activity implements this, and onRefreshRequested is called when the toolbar's left
     * button is tapped.
     */
    public interface BackListener {
        public void onRefreshRequested();
    }


}
