/*
 * Wires the star home screen's views into its fields for ButterKnife: bind looks up each of 28
 * view ids in source, casts each found view to the type of the field it fills and assigns it on
 * target, and unbind sets the same 28 fields back to null. ButterKnife.bind in the activity's
 * onCreate is what reaches bind, so none of these fields can be used before that call. Each
 * description string, such as "field 'toolbarBack'", only serves to name the field when a lookup
 * or cast fails.
 */
package com.torvenia.eric.ui.activity.mine.social;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.indicator.PagerSlidingTabStrip;
import com.torvenia.eric.ui.wigdets.stickynavlayout.StickyNavLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets one binder fill the activity or any subclass of it, because it only
 * writes fields declared on SocialStarHomeActivity.
 */
public class SocialStarHomeActivity$$ViewBinder<T extends com.torvenia.eric.ui.activity.mine.social.SocialStarHomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if an id is missing from source's view tree, findRequiredView fails
   * with an error naming the field, and castView fails the same way when the view found is not the
   * field's type, so a layout edit that drops or retypes one of these ids breaks binding at once
   * instead of leaving a null field behind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each statement passes the id twice, once to find the view and once to cast it, so a renamed
    // id must change in both places and in the matching @Bind on the activity.
    target.toolbarBack = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'toolbarBack'"), R.id.toolbar_left_imagebtn_back, "field 'toolbarBack'");
    target.toolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'toolbarTitle'"), R.id.toolbar_middle_title, "field 'toolbarTitle'");
    target.pstTab = finder.castView((View) finder.findRequiredView(source, R.id.id_stickynavlayout_indicator, "field 'pstTab'"), R.id.id_stickynavlayout_indicator, "field 'pstTab'");
    target.mViewPager = finder.castView((View) finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'mViewPager'"), R.id.id_stickynavlayout_viewpager, "field 'mViewPager'");
    target.idStick = finder.castView((View) finder.findRequiredView(source, R.id.id_stick, "field 'idStick'"), R.id.id_stick, "field 'idStick'");
    target.statusBarImg = finder.castView((View) finder.findRequiredView(source, R.id.status_bar_img, "field 'statusBarImg'"), R.id.status_bar_img, "field 'statusBarImg'");
    target.toolbarRightProgress = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_progress, "field 'toolbarRightProgress'"), R.id.toolbar_right_progress, "field 'toolbarRightProgress'");
    target.toolbarRightTvNext = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_text_next, "field 'toolbarRightTvNext'"), R.id.toolbar_right_text_next, "field 'toolbarRightTvNext'");
    target.toolbarRightImgNext = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_img_next, "field 'toolbarRightImgNext'"), R.id.toolbar_right_img_next, "field 'toolbarRightImgNext'");
    target.toolbarLayout = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'");
    target.appBarLayout = finder.castView((View) finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
    target.llItem = finder.castView((View) finder.findRequiredView(source, R.id.ll_item, "field 'llItem'"), R.id.ll_item, "field 'llItem'");
    target.idStickynavlayoutTopview = finder.castView((View) finder.findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'"), R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'");
    // From here the fields cover the star's header: avatar, name, level, the follow toggle and the
    // counter rows that bindStarInfo fills once the social info has loaded.
    target.mAvatar = finder.castView((View) finder.findRequiredView(source, R.id.item_social_mine_head_logo, "field 'mAvatar'"), R.id.item_social_mine_head_logo, "field 'mAvatar'");
    target.mName = finder.castView((View) finder.findRequiredView(source, R.id.item_soical_mine_head_name, "field 'mName'"), R.id.item_soical_mine_head_name, "field 'mName'");
    target.mLevel = finder.castView((View) finder.findRequiredView(source, R.id.item_social_mine_head_level, "field 'mLevel'"), R.id.item_social_mine_head_level, "field 'mLevel'");
    target.tvFollow = finder.castView((View) finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'"), R.id.tv_follow, "field 'tvFollow'");
    target.ivFollowed = finder.castView((View) finder.findRequiredView(source, R.id.iv_followed, "field 'ivFollowed'"), R.id.iv_followed, "field 'ivFollowed'");
    target.rlFollow = finder.castView((View) finder.findRequiredView(source, R.id.rl_follow, "field 'rlFollow'"), R.id.rl_follow, "field 'rlFollow'");
    target.mApprove = finder.castView((View) finder.findRequiredView(source, R.id.item_social_mine_head_support, "field 'mApprove'"), R.id.item_social_mine_head_support, "field 'mApprove'");
    target.mApproveTitle = finder.castView((View) finder.findRequiredView(source, R.id.item_social_mine_head_support_title, "field 'mApproveTitle'"), R.id.item_social_mine_head_support_title, "field 'mApproveTitle'");
    target.mApproveLayout = finder.castView((View) finder.findRequiredView(source, R.id.main_drawer_menu_approve_layout, "field 'mApproveLayout'"), R.id.main_drawer_menu_approve_layout, "field 'mApproveLayout'");
    target.mFollower = finder.castView((View) finder.findRequiredView(source, R.id.main_drawer_menu_follower_tx, "field 'mFollower'"), R.id.main_drawer_menu_follower_tx, "field 'mFollower'");
    target.mFollowLayout = finder.castView((View) finder.findRequiredView(source, R.id.main_drawer_menu_follow_layout, "field 'mFollowLayout'"), R.id.main_drawer_menu_follow_layout, "field 'mFollowLayout'");
    target.mFollow = finder.castView((View) finder.findRequiredView(source, R.id.main_drawer_menu_follow_tx, "field 'mFollow'"), R.id.main_drawer_menu_follow_tx, "field 'mFollow'");
    target.mFollowerLayout = finder.castView((View) finder.findRequiredView(source, R.id.main_drawer_menu_follower_layout, "field 'mFollowerLayout'"), R.id.main_drawer_menu_follower_layout, "field 'mFollowerLayout'");
    target.mPointTx = finder.castView((View) finder.findRequiredView(source, R.id.main_drawer_menu_point_tx, "field 'mPointTx'"), R.id.main_drawer_menu_point_tx, "field 'mPointTx'");
    target.mPointLayout = finder.castView((View) finder.findRequiredView(source, R.id.main_drawer_menu_point_layout, "field 'mPointLayout'"), R.id.main_drawer_menu_point_layout, "field 'mPointLayout'");
  }

  /**
   * Clears the same 28 fields in the same order as bind so the activity no longer holds its view
   * tree; any field added to bind needs a matching line here, or that view stays referenced from
   * the activity.
   */
  @Override
  public void unbind(T target) {
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.pstTab = null;
    target.mViewPager = null;
    target.idStick = null;
    target.statusBarImg = null;
    target.toolbarRightProgress = null;
    target.toolbarRightTvNext = null;
    target.toolbarRightImgNext = null;
    target.toolbarLayout = null;
    target.appBarLayout = null;
    target.llItem = null;
    target.idStickynavlayoutTopview = null;
    target.mAvatar = null;
    target.mName = null;
    target.mLevel = null;
    target.tvFollow = null;
    target.ivFollowed = null;
    target.rlFollow = null;
    target.mApprove = null;
    target.mApproveTitle = null;
    target.mApproveLayout = null;
    target.mFollower = null;
    target.mFollowLayout = null;
    target.mFollow = null;
    target.mFollowerLayout = null;
    target.mPointTx = null;
    target.mPointLayout = null;
  }
}
