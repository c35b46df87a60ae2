/*
 * Binds CreatPurchaseActivity's product header, toolbar, pager and indicator views into its fields
 * and routes back-button clicks to the activity's no-argument onClick. Binding and unbinding both
 * call the superclass binder first, so fields declared by SwipeBackActivity are handled as well.
 */
package com.torvenia.eric.marketV2.purchaseinformation.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.activity.SwipeBackActivity$$ViewBinder;

public class CreatPurchaseActivity$$ViewBinder<T extends CreatPurchaseActivity> extends SwipeBackActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the base activity's bindings are in place before this class's own fields.
    // Every lookup here is required, so a missing id fails with the quoted field description.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_slot, "field 'mTvSlot'");
    target.mTvSlot = finder.castView(view, R.id.tv_slot, "field 'mTvSlot'");
    view = finder.findRequiredView(source, R.id.tv_hero, "field 'mTvHero'");
    target.mTvHero = finder.castView(view, R.id.tv_hero, "field 'mTvHero'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.img_pic, "field 'mImgPic'");
    target.mImgPic = finder.castView(view, R.id.img_pic, "field 'mImgPic'");
    view = finder.findRequiredView(source, R.id.tv_rarity, "field 'mTvRarity'");
    target.mTvRarity = finder.castView(view, R.id.tv_rarity, "field 'mTvRarity'");
    view = finder.findRequiredView(source, R.id.tv_quality, "field 'mTvQuality'");
    target.mTvQuality = finder.castView(view, R.id.tv_quality, "field 'mTvQuality'");
    // The back button is the only view here that gets a click listener. Its description names both
    // the field and the method.
    view = finder.findRequiredView(source, R.id.imb_back, "field 'mImbBack' and method 'onClick'");
    target.mImbBack = finder.castView(view, R.id.imb_back, "field 'mImbBack'");
    // The debounced listener drops repeated taps that arrive before the first is handled.
    // target.onClick takes no view argument, so p0 is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'");
    target.mTvToolbarTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'mAppBarLayout'");
    // mVp is cast to the field's declared type, so the layout's view at this id must be compatible
    // with it.
    view = finder.findRequiredView(source, R.id.vp, "field 'mVp'");
    target.mVp = finder.castView(view, R.id.vp, "field 'mVp'");
    view = finder.findRequiredView(source, R.id.pageIndicatorView, "field 'mPageIndicatorView'");
    target.mPageIndicatorView = finder.castView(view, R.id.pageIndicatorView, "field 'mPageIndicatorView'");
    view = finder.findRequiredView(source, R.id.img_status, "field 'mImgStatus'");
    target.mImgStatus = finder.castView(view, R.id.img_status, "field 'mImgStatus'");
  }

  @Override
  public void unbind(T target) {
    // Base fields are cleared before this class's own, mirroring the order in bind. Only field
    // references are nulled; the back-button listener stays on its view.
    super.unbind(target);

    target.mTvSlot = null;
    target.mTvHero = null;
    target.mTvStatus = null;
    target.mImgPic = null;
    target.mTvRarity = null;
    target.mTvQuality = null;
    target.mImbBack = null;
    target.mTvToolbarTitle = null;
    target.mAppBarLayout = null;
    target.mVp = null;
    target.mPageIndicatorView = null;
    target.mImgStatus = null;
  }
}
