/*
 * Shows one market item that arrives as a Serializable intent extra. The header shows its
 * attributes, bet status and picture, and a tabbed pager holds three fragments: cell, buy and
 * record. initData creates the fragments before it registers the app bar listener, because every
 * state change of that listener calls into the cell and buy fragments. Pull-to-refresh in those
 * two fragments is on only while the app bar is fully expanded. The screen closes on the back
 * button and on the two event handlers at the end. Page start and end for the same page name are
 * sent to the analytics agent in onResume and onPause.
 */
package com.torvenia.eric.marketV2.prodetails.ui;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.data.Constant;
import com.torvenia.eric.marketV2.adapter.FragmentAdapter;
import com.torvenia.eric.marketV2.adapter.TabAdapter;
import com.torvenia.eric.marketV2.bean.EventBean;
import com.torvenia.eric.marketV2.purchaseinformation.ui.SwipViewPager;
import com.torvenia.eric.model.market.MarketItemInfo;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;
import com.torvenia.eric.utils.AndroidBug5497Workaround;
import com.torvenia.eric.utils.StringUtils;

import java.io.Serializable;

public class ProDetailsActivity extends BaseActivity {

    @Bind(R.id.img_status) ImageView mImgStatus;
    @Bind(R.id.img_pic) ImageView mImgPic;
    @Bind(R.id.tv_rarity) TextView mTvRarity;
    @Bind(R.id.tv_quality) TextView mTvQuality;
    @Bind(R.id.tv_hero) TextView mTvHero;
    @Bind(R.id.tv_slot) TextView mTvSlot;
    @Bind(R.id.tv_status) TextView mTvStatus;
    @Bind(R.id.imb_back) ImageButton mImbBack;
    @Bind(R.id.tv_toolbar_title) TextView mTvToolbarTitle;
    @Bind(R.id.tab_deail) RecyclerTabLayout mTabDeail;
    @Bind(R.id.app_bar_layout) AppBarLayout mAppBarLayout;
    @Bind(R.id.vp_detail) SwipViewPager mVpDetail;
    @Bind(R.id.txt_slot) TextView mTxtSlot;
    @Bind(R.id.txt_hero) TextView mTxtHero;

    private String title;

    private ProCellFragment cellFragment;
    private ProBuyFragment buyFragment;
    private ProRecordFragment recordFragment;
    private MarketItemInfo marketItem;

    /**
     * Stays null until the first offset callback, so that first callback never matches its new
     * state and always sets the fragments' refresh flag.
     */
    private Constant.CollapsingToolbarLayoutState collapsingState;

    @Override
    protected void initData() {

        AndroidBug5497Workaround.assistActivity(this);

        Intent intent = getIntent();
        // The caller must put a MarketItemInfo under this key, because every later step
        // dereferences marketItem.
        Serializable ser = intent.getSerializableExtra("arg_param_item");
        marketItem = (MarketItemInfo) ser;

        // setupViewPager must run first: setupAppBarListener's callback uses cellFragment and
        // buyFragment, which are null until setupViewPager creates them.
        setupViewPager();
        setupAppBarListener();
        updateProductInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("event_purchase_home");

    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("event_purchase_home");

    }

    private void setupAppBarListener() {

        // The offset is 0 when the bar is fully expanded and grows negative as it collapses. For
        // example, with a total scroll range of 300, an offset of -300 gives COLLAPSED, -120 gives
        // INTERNEDIATE and 0 gives EXPANDED.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

                if (i == 0) {
                    // setFragmentsExpanded runs only when the state changes, not on every scroll
                    // pixel. Moving from COLLAPSED to INTERNEDIATE passes false again, which
                    // leaves refresh disabled.
                    if (collapsingState != Constant.CollapsingToolbarLayoutState.EXPANDED) {
                        setFragmentsExpanded(true);
                    }
                    collapsingState = Constant.CollapsingToolbarLayoutState.EXPANDED;  //修改状态标记为展开
                } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    if (collapsingState != Constant.CollapsingToolbarLayoutState.COLLAPSED) {
                        setFragmentsExpanded(false);
                    }
                    collapsingState = Constant.CollapsingToolbarLayoutState.COLLAPSED;//修改状态标记为折叠
                } else {
                    if (collapsingState != Constant.CollapsingToolbarLayoutState.INTERNEDIATE) {
                        setFragmentsExpanded(false);
                    }
                    collapsingState = Constant.CollapsingToolbarLayoutState.INTERNEDIATE;//修改状态标记为中间
                }
            }
        });

    }

    /**
     * recordFragment is not included; it turns off its own refresh in initViews.
     */
    private void setFragmentsExpanded(boolean isExpanded) {

        cellFragment.setRefreshEnabled(isExpanded);
        buyFragment.setRefreshEnabled(isExpanded);
    }


    /**
     * Items whose game is "dota2" show rarity, quality, hero and slot. The rarity and quality
     * labels are made visible only when they have text. For any other game, the two rows are
     * relabelled: the slot field shows the quality name and the hero field shows the type, through
     * StringUtils.formatEmpty.
     */
    public void updateProductInfo() {

        if (marketItem.getGame().equals("dota2")) {

            if (!TextUtils.isEmpty(marketItem.getRarity())) {
                mTvRarity.setVisibility(View.VISIBLE);
                mTvRarity.setText(marketItem.getRarity());
            }

            if (marketItem.getQuality() != null && !TextUtils.isEmpty(marketItem.getQuality().getName())) {
                mTvQuality.setVisibility(View.VISIBLE);
                mTvQuality.setText(marketItem.getQuality().getName());
            }

            if (!TextUtils.isEmpty(marketItem.getHero())) {
                mTvHero.setText(marketItem.getHero());
            }
            mTvSlot.setText(marketItem.getSlot());

        } else {
            mTxtHero.setText(R.string.txt_type);
            mTxtSlot.setText(R.string.txt_species);
            mTvSlot.setText(StringUtils.formatEmpty(marketItem.getQuality().getName()));
            mTvHero.setText(StringUtils.formatEmpty(marketItem.getType()));
        }

        // The status image is replaced only in the not-bet case; otherwise the image from the
        // layout stays.
        if (marketItem.getBet().equals(getString(R.string.product_bet_type))) {

            mTvStatus.setText(getString(R.string.product_bet));
        } else {

            mTvStatus.setText(getString(R.string.product_unbet));
            mImgStatus.setImageResource(R.mipmap.ic_unbet);
        }

        mTvToolbarTitle.setText(marketItem.getName());
        title = marketItem.getName();
        // Glide shows the placeholder until the picture loads, and dontAnimate skips the fade-in.
        Glide.with(this).load(marketItem.getImg_url()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(mImgPic);
    }

    private void setupViewPager() {

        cellFragment = ProCellFragment.newInstance(marketItem);
        buyFragment = ProBuyFragment.newInstance(marketItem);
        // The record fragment receives the item id and the two prices rather than the whole item.
        recordFragment = ProRecordFragment.newInstance(String.valueOf(marketItem.getItem_id()), marketItem.getPrice(), marketItem.getMarket_price());

        Fragment[] fragments = {cellFragment, buyFragment, recordFragment};
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        mVpDetail.setAdapter(fragmentAdapter);
        // With three pages and a limit of 3, every page stays alive, so none of the fragments is
        // destroyed when the user swipes between tabs.
        mVpDetail.setOffscreenPageLimit(3);
        mTabDeail.setUpWithAdapter(new TabAdapter(this, mVpDetail));

        // Items of type "buy" open on the second tab, the buy fragment, without a scroll
        // animation.
        if (marketItem.getPro_type().equals("buy")){
            mTabDeail.setCurrentItem(1,false);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pro_details;
    }

    @OnClick(R.id.imb_back)
    public void onClick() {

        finish();
    }

    /**
     * For a ProEventBean, the activity finishes one second later; posting the delay on a view runs
     * finish on the UI thread.
     */
    public void onEventMainThread(EventBean.ProEventBean ProEventBean) {

        mTvToolbarTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);

    }

    /**
     * For a PayEventBean, the activity finishes at once.
     */
    public void onEventMainThread(EventBean.PayEventBean payEventBean) {

        finish();
    }

}
