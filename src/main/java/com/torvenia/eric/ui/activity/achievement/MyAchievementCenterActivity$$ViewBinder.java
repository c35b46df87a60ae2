/*
 * Binds the toolbar back button, title and refreshable list of a MyAchievementCenterActivity to
 * views found by resource id, and clears them on unbind.
 */
package com.torvenia.eric.ui.activity.achievement;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class MyAchievementCenterActivity$$ViewBinder<T extends MyAchievementCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with the quoted field name when an id is absent, so a
    // mismatched layout fails here rather than later.
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'toolbarBack'");
    target.toolbarBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'toolbarBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRvList'");
    target.mRvList = finder.castView(view, R.id.rv, "field 'mRvList'");
  }

  /**
   * Drops all three view references.
   */
  @Override public void unbind(T target) {
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.mRvList = null;
  }
}
