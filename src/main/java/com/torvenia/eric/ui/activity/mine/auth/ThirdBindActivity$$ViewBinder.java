/*
 * Binds the nine views that ThirdBindActivity marks with @Bind (toolbar, tabs, pager, avatar, name
 * and two layouts) from the given source into its fields, and nulls all of them on unbind.
 */
package com.torvenia.eric.ui.activity.mine.auth;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class ThirdBindActivity$$ViewBinder<T extends ThirdBindActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if its id is absent and names the field in the message. castView checks
    // the view against the field's type, so bind_tab_layout must be a RecyclerTabLayout and
    // bind_avatar a CircleImageView.
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'mToolbarLayout'");
    target.mToolbarLayout = finder.castView(view, R.id.app_bar_layout, "field 'mToolbarLayout'");
    view = finder.findRequiredView(source, R.id.bind_tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.bind_tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.bind_content_viewpager, "field 'mContentViewPager'");
    target.mContentViewPager = finder.castView(view, R.id.bind_content_viewpager, "field 'mContentViewPager'");
    view = finder.findRequiredView(source, R.id.bind_avatar, "field 'mThirdAvatar'");
    target.mThirdAvatar = finder.castView(view, R.id.bind_avatar, "field 'mThirdAvatar'");
    view = finder.findRequiredView(source, R.id.bind_name, "field 'mThirdName'");
    target.mThirdName = finder.castView(view, R.id.bind_name, "field 'mThirdName'");
    view = finder.findRequiredView(source, R.id.bind_avatar_layout, "field 'mAvatarLayout'");
    target.mAvatarLayout = finder.castView(view, R.id.bind_avatar_layout, "field 'mAvatarLayout'");
    // root_layout is the view whose global layout changes the activity watches.
    view = finder.findRequiredView(source, R.id.root_layout, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, R.id.root_layout, "field 'mRootLayout'");
  }

  /**
   * Clears each of the nine fields that bind set, dropping the target's references to the views.
   */
  @Override public void unbind(T target) {
    target.mToolBack = null;
    target.mToolTitle = null;
    target.mToolbarLayout = null;
    target.mTabLayout = null;
    target.mContentViewPager = null;
    target.mThirdAvatar = null;
    target.mThirdName = null;
    target.mAvatarLayout = null;
    target.mRootLayout = null;
  }
}
