/*
 * Connects DynamicReplyActivity's view fields to its layout. bind looks up each of eleven views by
 * resource id in source, casts it to the field's declared type and stores it on target. unbind
 * sets the same eleven fields back to null. bind must run before the activity touches any of these
 * fields, and after unbind they read as null again.
 */
package com.torvenia.eric.ui.activity.dynamic;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class DynamicReplyActivity$$ViewBinder<T extends com.torvenia.eric.ui.activity.dynamic.DynamicReplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.status_bar_img, "field 'statusBarImg'");
    target.statusBarImg = finder.castView(view, R.id.status_bar_img, "field 'statusBarImg'");
    view = finder.findRequiredView(source, R.id.toolbar_left_tv_back, "field 'toolbarLeftTvBack'");
    target.toolbarLeftTvBack = finder.castView(view, R.id.toolbar_left_tv_back, "field 'toolbarLeftTvBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'toolbarMiddleTitle'");
    target.toolbarMiddleTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'toolbarMiddleTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_progress, "field 'toolbarRightProgress'");
    target.toolbarRightProgress = finder.castView(view, R.id.toolbar_right_progress, "field 'toolbarRightProgress'");
    view = finder.findRequiredView(source, R.id.toolbar_right_text_next, "field 'toolbarRightTextNext'");
    target.toolbarRightTextNext = finder.castView(view, R.id.toolbar_right_text_next, "field 'toolbarRightTextNext'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
    target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    // The field name and the id differ here: edtReply takes the view with id et_chat.
    view = finder.findRequiredView(source, R.id.et_chat, "field 'edtReply'");
    target.edtReply = finder.castView(view, R.id.et_chat, "field 'edtReply'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.view_space, "field 'mSpaceView'");
    // No cast is needed because mSpaceView is declared as a plain View.
    target.mSpaceView = view;
    view = finder.findRequiredView(source, R.id.ek_bar, "field 'ekBar'");
    target.ekBar = finder.castView(view, R.id.ek_bar, "field 'ekBar'");
  }

  @Override
  public void unbind(T target) {
    target.statusBarImg = null;
    target.toolbarLeftTvBack = null;
    target.toolbarMiddleTitle = null;
    target.toolbarRightProgress = null;
    target.toolbarRightTextNext = null;
    target.toolbarLayout = null;
    target.appBarLayout = null;
    target.edtReply = null;
    target.tvNum = null;
    target.mSpaceView = null;
    target.ekBar = null;
  }
}
