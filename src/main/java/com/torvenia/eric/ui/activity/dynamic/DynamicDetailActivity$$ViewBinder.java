/*
 * Connects each view field of DynamicDetailActivity to the view with the matching id in the layout
 * source, and clears those fields again. bind looks up each of its 28 ids with findRequiredView,
 * then casts the result to the field's declared type with castView and stores it straight into the
 * target's package-visible field. The quoted field description passed with each call appears only
 * in the message raised when a view is missing or has the wrong type. unbind sets the same 28
 * fields back to null, so the activity must not touch them again until bind runs.
 */
package com.torvenia.eric.ui.activity.dynamic;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

/**
 * T is bounded by DynamicDetailActivity so bind can assign the activity's fields directly; that
 * only compiles because those fields are not private and this class sits in the same package.
 */
public class DynamicDetailActivity$$ViewBinder<T extends com.torvenia.eric.ui.activity.dynamic.DynamicDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in declaration order. If an id is absent from source, findRequiredView throws
   * and every later field stays unset, so a layout change that drops one of these ids fails at
   * bind time instead of surfacing later as a null view.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup and only carries the found view from findRequiredView to the
    // castView that follows it.
    View view;
    view = finder.findRequiredView(source, R.id.status_bar_img, "field 'statusBarImg'");
    target.statusBarImg = finder.castView(view, R.id.status_bar_img, "field 'statusBarImg'");
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'toolbarLeftImagebtnBack'");
    target.toolbarLeftImagebtnBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'toolbarLeftImagebtnBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'toolbarMiddleTitle'");
    target.toolbarMiddleTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'toolbarMiddleTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_progress, "field 'toolbarRightProgress'");
    target.toolbarRightProgress = finder.castView(view, R.id.toolbar_right_progress, "field 'toolbarRightProgress'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img_next, "field 'toolbarRightIvNext'");
    target.toolbarRightIvNext = finder.castView(view, R.id.toolbar_right_img_next, "field 'toolbarRightIvNext'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
    target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    // The field tvName is bound to tv_badge_name, and the activity's onClick matches on
    // R.id.tv_badge_name for the same view.
    view = finder.findRequiredView(source, R.id.tv_badge_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_badge_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.lv_pics, "field 'lvPics'");
    target.lvPics = finder.castView(view, R.id.lv_pics, "field 'lvPics'");
    view = finder.findRequiredView(source, R.id.tv_source, "field 'tvSource'");
    target.tvSource = finder.castView(view, R.id.tv_source, "field 'tvSource'");
    view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'");
    target.tvLike = finder.castView(view, R.id.tv_like, "field 'tvLike'");
    view = finder.findRequiredView(source, R.id.iv_liked, "field 'ivLiked'");
    target.ivLiked = finder.castView(view, R.id.iv_liked, "field 'ivLiked'");
    view = finder.findRequiredView(source, R.id.rl_like, "field 'rlLike'");
    target.rlLike = finder.castView(view, R.id.rl_like, "field 'rlLike'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'");
    target.idStickynavlayoutTopview = finder.castView(view, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'");
    // mIndicator, vpDynamic and idStick are the indicator, pager and container of the sticky tab
    // area. The activity links the indicator to the pager in setupViewPager and calls reset on
    // idStick after a delay.
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.id_stickynavlayout_indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'vpDynamic'");
    target.vpDynamic = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'vpDynamic'");
    view = finder.findRequiredView(source, R.id.id_stick, "field 'idStick'");
    target.idStick = finder.castView(view, R.id.id_stick, "field 'idStick'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.rl_reply, "field 'rlReply'");
    target.rlReply = finder.castView(view, R.id.rl_reply, "field 'rlReply'");
    view = finder.findRequiredView(source, R.id.rl_dynamic_error, "field 'rlDynamicError'");
    target.rlDynamicError = finder.castView(view, R.id.rl_dynamic_error, "field 'rlDynamicError'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    view = finder.findRequiredView(source, R.id.iv_followed, "field 'ivFollowed'");
    target.ivFollowed = finder.castView(view, R.id.iv_followed, "field 'ivFollowed'");
    view = finder.findRequiredView(source, R.id.iv_report, "field 'ivReport'");
    target.ivReport = finder.castView(view, R.id.iv_report, "field 'ivReport'");
    view = finder.findRequiredView(source, R.id.rl_follow, "field 'rlFollow'");
    target.rlFollow = finder.castView(view, R.id.rl_follow, "field 'rlFollow'");
  }

  /**
   * Nulls exactly the fields that bind set, in the same order. When a binding is added or removed,
   * both methods must change together so no view reference outlives unbind.
   */
  @Override
  public void unbind(T target) {
    target.statusBarImg = null;
    target.toolbarLeftImagebtnBack = null;
    target.toolbarMiddleTitle = null;
    target.toolbarRightProgress = null;
    target.toolbarRightIvNext = null;
    target.toolbarLayout = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvTime = null;
    target.tvContent = null;
    target.lvPics = null;
    target.tvSource = null;
    target.tvLike = null;
    target.ivLiked = null;
    target.rlLike = null;
    target.llItem = null;
    target.idStickynavlayoutTopview = null;
    target.mIndicator = null;
    target.vpDynamic = null;
    target.idStick = null;
    target.tvComment = null;
    target.rlReply = null;
    target.rlDynamicError = null;
    target.tvFollow = null;
    target.ivFollowed = null;
    target.ivReport = null;
    target.rlFollow = null;
  }
}
