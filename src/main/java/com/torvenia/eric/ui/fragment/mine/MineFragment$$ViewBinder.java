/*
 * Connects thirty view fields of MineFragment to views found by id in a given source object, and
 * later clears them. bind looks up each id through the ButterKnife finder and then casts the view
 * to the field's declared type. If an id is missing or the type does not match, the finder fails
 * with an error naming the field, and the fields after it stay unset. unbind sets the same thirty
 * fields back to null, so the fragment keeps no view references once it is called. Both methods
 * must match the @Bind fields in MineFragment, one lookup and one null assignment per field.
 */
package com.torvenia.eric.ui.fragment.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

/**
 * The type parameter lets this binder serve MineFragment or any subclass of it, since it only
 * touches fields declared on MineFragment.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for each id. The lookups run in field order, so the
   * first failing id stops the method and leaves every later field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent. The quoted text
    // appears only in that error, so it should name the field being set.
    view = finder.findRequiredView(source, R.id.main_drawer_menu_avatar_img, "field 'mAvatar'");
    // castView narrows the View to the field's type, here CircleImageView. If the layout uses
    // another widget class for this id, it fails with the same field description.
    target.mAvatar = finder.castView(view, R.id.main_drawer_menu_avatar_img, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.main_drawer_menu_level_tx, "field 'mLevelTx'");
    target.mLevelTx = finder.castView(view, R.id.main_drawer_menu_level_tx, "field 'mLevelTx'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.bean_cnt_label, "field 'beanCntLabel'");
    target.beanCntLabel = finder.castView(view, R.id.bean_cnt_label, "field 'beanCntLabel'");
    view = finder.findRequiredView(source, R.id.inventory_flag, "field 'mInventoryTipImage'");
    target.mInventoryTipImage = finder.castView(view, R.id.inventory_flag, "field 'mInventoryTipImage'");
    view = finder.findRequiredView(source, R.id.inventory_layout, "field 'inventoryLayout'");
    target.inventoryLayout = finder.castView(view, R.id.inventory_layout, "field 'inventoryLayout'");
    view = finder.findRequiredView(source, R.id.msg_flag, "field 'mPushMsgFlagTx'");
    target.mPushMsgFlagTx = finder.castView(view, R.id.msg_flag, "field 'mPushMsgFlagTx'");
    view = finder.findRequiredView(source, R.id.msg_layout, "field 'msgLayout'");
    target.msgLayout = finder.castView(view, R.id.msg_layout, "field 'msgLayout'");
    view = finder.findRequiredView(source, R.id.market_layout, "field 'marketLayout'");
    target.marketLayout = finder.castView(view, R.id.market_layout, "field 'marketLayout'");
    view = finder.findRequiredView(source, R.id.cache_size, "field 'cacheSize'");
    target.cacheSize = finder.castView(view, R.id.cache_size, "field 'cacheSize'");
    view = finder.findRequiredView(source, R.id.cache_layout, "field 'cacheLayout'");
    target.cacheLayout = finder.castView(view, R.id.cache_layout, "field 'cacheLayout'");
    view = finder.findRequiredView(source, R.id.faq_layout, "field 'faqLayout'");
    target.faqLayout = finder.castView(view, R.id.faq_layout, "field 'faqLayout'");
    view = finder.findRequiredView(source, R.id.feedback_layout, "field 'feedbackLayout'");
    target.feedbackLayout = finder.castView(view, R.id.feedback_layout, "field 'feedbackLayout'");
    view = finder.findRequiredView(source, R.id.about_vp_layout, "field 'aboutVpLayout'");
    target.aboutVpLayout = finder.castView(view, R.id.about_vp_layout, "field 'aboutVpLayout'");
    // Every id in this method must exist in the layout the fragment inflates. Removing a view from
    // that layout without removing its binding pair makes bind fail on every run.
    view = finder.findRequiredView(source, R.id.main_drawer_left, "field 'mainDrawerLeft'");
    target.mainDrawerLeft = finder.castView(view, R.id.main_drawer_left, "field 'mainDrawerLeft'");
    // The order of these pairs does not matter for correctness. It only decides which field is
    // reported first when several ids are missing.
    view = finder.findRequiredView(source, R.id.settings, "field 'mSettings'");
    target.mSettings = finder.castView(view, R.id.settings, "field 'mSettings'");
    view = finder.findRequiredView(source, R.id.main_drawer_menu_social_ll, "field 'mSocialLl'");
    target.mSocialLl = finder.castView(view, R.id.main_drawer_menu_social_ll, "field 'mSocialLl'");
    view = finder.findRequiredView(source, R.id.main_drawer_menu_comments_tx, "field 'mCommentsTx'");
    target.mCommentsTx = finder.castView(view, R.id.main_drawer_menu_comments_tx, "field 'mCommentsTx'");
    view = finder.findRequiredView(source, R.id.main_drawer_menu_follow_tx, "field 'mFollowTx'");
    target.mFollowTx = finder.castView(view, R.id.main_drawer_menu_follow_tx, "field 'mFollowTx'");
    view = finder.findRequiredView(source, R.id.main_drawer_menu_follower_tx, "field 'mFollowerTx'");
    target.mFollowerTx = finder.castView(view, R.id.main_drawer_menu_follower_tx, "field 'mFollowerTx'");
    view = finder.findRequiredView(source, R.id.main_drawer_menu_point_tx, "field 'mPointTx'");
    target.mPointTx = finder.castView(view, R.id.main_drawer_menu_point_tx, "field 'mPointTx'");
    view = finder.findRequiredView(source, R.id.main_drawer_menu_comments_layout, "field 'mCommentLayout'");
    target.mCommentLayout = finder.castView(view, R.id.main_drawer_menu_comments_layout, "field 'mCommentLayout'");
    view = finder.findRequiredView(source, R.id.main_drawer_menu_follow_layout, "field 'mFollowLayout'");
    target.mFollowLayout = finder.castView(view, R.id.main_drawer_menu_follow_layout, "field 'mFollowLayout'");
    view = finder.findRequiredView(source, R.id.main_drawer_menu_follower_layout, "field 'mFollowerLayout'");
    target.mFollowerLayout = finder.castView(view, R.id.main_drawer_menu_follower_layout, "field 'mFollowerLayout'");
    view = finder.findRequiredView(source, R.id.main_drawer_menu_point_layout, "field 'mPointLayout'");
    target.mPointLayout = finder.castView(view, R.id.main_drawer_menu_point_layout, "field 'mPointLayout'");
    view = finder.findRequiredView(source, R.id.point_layout, "field 'mMinePointLayout'");
    target.mMinePointLayout = finder.castView(view, R.id.point_layout, "field 'mMinePointLayout'");
    view = finder.findRequiredView(source, R.id.mission_layout, "field 'mMissionLayout'");
    target.mMissionLayout = finder.castView(view, R.id.mission_layout, "field 'mMissionLayout'");
    view = finder.findRequiredView(source, R.id.mission_flag, "field 'mMissionFlag'");
    target.mMissionFlag = finder.castView(view, R.id.mission_flag, "field 'mMissionFlag'");
    view = finder.findRequiredView(source, R.id.achieve_layout, "field 'mAchieveLayout'");
    target.mAchieveLayout = finder.castView(view, R.id.achieve_layout, "field 'mAchieveLayout'");
    view = finder.findRequiredView(source, R.id.achieve_flag, "field 'mAchieveFlag'");
    target.mAchieveFlag = finder.castView(view, R.id.achieve_flag, "field 'mAchieveFlag'");
  }

  /**
   * Nulls the fields in the same order bind sets them. Any field added to bind needs a matching
   * line here, or the fragment keeps that view after unbinding.
   */
  @Override public void unbind(T target) {
    target.mAvatar = null;
    target.mLevelTx = null;
    target.nickname = null;
    target.beanCntLabel = null;
    target.mInventoryTipImage = null;
    target.inventoryLayout = null;
    target.mPushMsgFlagTx = null;
    target.msgLayout = null;
    target.marketLayout = null;
    target.cacheSize = null;
    target.cacheLayout = null;
    target.faqLayout = null;
    target.feedbackLayout = null;
    target.aboutVpLayout = null;
    target.mainDrawerLeft = null;
    target.mSettings = null;
    target.mSocialLl = null;
    target.mCommentsTx = null;
    target.mFollowTx = null;
    target.mFollowerTx = null;
    target.mPointTx = null;
    target.mCommentLayout = null;
    target.mFollowLayout = null;
    target.mFollowerLayout = null;
    target.mPointLayout = null;
    target.mMinePointLayout = null;
    target.mMissionLayout = null;
    target.mMissionFlag = null;
    target.mAchieveLayout = null;
    target.mAchieveFlag = null;
  }
}
