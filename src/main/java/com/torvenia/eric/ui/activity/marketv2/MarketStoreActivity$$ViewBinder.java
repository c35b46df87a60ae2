/*
 * Connects fourteen view fields of MarketStoreActivity to views in its layout, and later clears
 * them. bind looks up each resource id in source, casts the view it finds to the field's declared
 * type and assigns it to target. unbind sets the same fields back to null, so it belongs after
 * bind, and both methods must list the same fields whenever one is added or removed.
 */
package com.torvenia.eric.ui.activity.marketv2;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MarketStoreActivity$$ViewBinder<T extends com.torvenia.eric.ui.activity.marketv2.MarketStoreActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id goes through findRequiredView, which fails when the view is absent from source, so
   * every one of these ids must exist in the activity's layout. The quoted field name is used only
   * in that error message and in castView's message when the view's type does not match the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; its value matters only between a find and
    // the cast that follows it.
    View view;
    view = finder.findRequiredView(source, R.id.status_bar_img, "field 'statusBarImg'");
    target.statusBarImg = finder.castView(view, R.id.status_bar_img, "field 'statusBarImg'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
    target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'");
    target.mCollapsingToolbarLayout = finder.castView(view, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'");
    view = finder.findRequiredView(source, R.id.act_data_store_tab, "field 'recyclerTabLayout'");
    target.recyclerTabLayout = finder.castView(view, R.id.act_data_store_tab, "field 'recyclerTabLayout'");
    view = finder.findRequiredView(source, R.id.act_data_store_viewpager, "field 'contentViewPager'");
    target.contentViewPager = finder.castView(view, R.id.act_data_store_viewpager, "field 'contentViewPager'");
    view = finder.findRequiredView(source, R.id.store_logo, "field 'mLogo'");
    target.mLogo = finder.castView(view, R.id.store_logo, "field 'mLogo'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'mTvLevel'");
    target.mTvLevel = finder.castView(view, R.id.tv_level, "field 'mTvLevel'");
    view = finder.findRequiredView(source, R.id.store_name, "field 'mNickName'");
    target.mNickName = finder.castView(view, R.id.store_name, "field 'mNickName'");
    view = finder.findRequiredView(source, R.id.sell_num, "field 'mSellNum'");
    target.mSellNum = finder.castView(view, R.id.sell_num, "field 'mSellNum'");
    view = finder.findRequiredView(source, R.id.buy_num, "field 'mBuyNum'");
    target.mBuyNum = finder.castView(view, R.id.buy_num, "field 'mBuyNum'");
    // The drawer is bound like the other views, but the activity later reads the drawer's first
    // child to animate the main content, so the child order inside this layout matters.
    view = finder.findRequiredView(source, R.id.main_drawer, "field 'mRightDrawer'");
    target.mRightDrawer = finder.castView(view, R.id.main_drawer, "field 'mRightDrawer'");
  }

  /**
   * Drops every reference that bind set, so the views are no longer held through the activity;
   * after this call each field is null and any use of it fails.
   */
  @Override public void unbind(T target) {
    target.statusBarImg = null;
    target.mToolTitle = null;
    target.mToolBack = null;
    target.toolbarLayout = null;
    target.mAppBarLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.recyclerTabLayout = null;
    target.contentViewPager = null;
    target.mLogo = null;
    target.mTvLevel = null;
    target.mNickName = null;
    target.mSellNum = null;
    target.mBuyNum = null;
    target.mRightDrawer = null;
  }
}
