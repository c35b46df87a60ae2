/*
 * Attaches the views of the product details screen to the activity's fields and detaches them
 * again. bind looks up each view by its id in source, casts it to the field's type and stores it
 * on the target. It also gives the back button a click listener that calls the activity's onClick.
 * unbind sets the same fields back to null.
 */
package com.torvenia.eric.marketV2.prodetails.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvenia.eric.R;

public class ProDetailsActivity$$ViewBinder<T extends ProDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView throws if the id is not found, and castView throws if the view
   * is not of the field's type. The quoted description names the field in that error. A layout
   * without any of these ids therefore fails as soon as it is bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_slot, "field 'mTvSlot'");
    target.mTvSlot = finder.castView(view, R.id.tv_slot, "field 'mTvSlot'");
    view = finder.findRequiredView(source, R.id.tv_hero, "field 'mTvHero'");
    target.mTvHero = finder.castView(view, R.id.tv_hero, "field 'mTvHero'");
    view = finder.findRequiredView(source, R.id.img_status, "field 'mImgStatus'");
    target.mImgStatus = finder.castView(view, R.id.img_status, "field 'mImgStatus'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.img_pic, "field 'mImgPic'");
    target.mImgPic = finder.castView(view, R.id.img_pic, "field 'mImgPic'");
    view = finder.findRequiredView(source, R.id.tv_rarity, "field 'mTvRarity'");
    target.mTvRarity = finder.castView(view, R.id.tv_rarity, "field 'mTvRarity'");
    view = finder.findRequiredView(source, R.id.tv_quality, "field 'mTvQuality'");
    target.mTvQuality = finder.castView(view, R.id.tv_quality, "field 'mTvQuality'");
    // This description names both the field and the method because this one view is also given the
    // click listener below.
    view = finder.findRequiredView(source, R.id.imb_back, "field 'mImbBack' and method 'onClick'");
    target.mImbBack = finder.castView(view, R.id.imb_back, "field 'mImbBack'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself
    // after the current one. A quick double tap therefore calls finish through onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'");
    target.mTvToolbarTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'");
    view = finder.findRequiredView(source, R.id.tab_deail, "field 'mTabDeail'");
    target.mTabDeail = finder.castView(view, R.id.tab_deail, "field 'mTabDeail'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.vp_detail, "field 'mVpDetail'");
    target.mVpDetail = finder.castView(view, R.id.vp_detail, "field 'mVpDetail'");
    view = finder.findRequiredView(source, R.id.txt_slot, "field 'mTxtSlot'");
    target.mTxtSlot = finder.castView(view, R.id.txt_slot, "field 'mTxtSlot'");
    view = finder.findRequiredView(source, R.id.txt_hero, "field 'mTxtHero'");
    target.mTxtHero = finder.castView(view, R.id.txt_hero, "field 'mTxtHero'");
  }

  /**
   * Clears all fourteen fields that bind set, so the target no longer holds the views once they
   * are unbound.
   */
  @Override public void unbind(T target) {
    target.mTvSlot = null;
    target.mTvHero = null;
    target.mImgStatus = null;
    target.mTvStatus = null;
    target.mImgPic = null;
    target.mTvRarity = null;
    target.mTvQuality = null;
    target.mImbBack = null;
    target.mTvToolbarTitle = null;
    target.mTabDeail = null;
    target.mAppBarLayout = null;
    target.mVpDetail = null;
    target.mTxtSlot = null;
    target.mTxtHero = null;
  }
}
