/*
 * Finds the five toolbar and layout views of a RegisterActivity by id in the given source and
 * stores each one in the matching target field, then clears those fields again on unbind.
 */
package com.torvenia.eric.ui.activity.mine.auth;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is missing and names the quoted field in its message, so
    // every id here must exist in the inflated layout; castView then converts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_text_next, "field 'mToolNext'");
    target.mToolNext = finder.castView(view, R.id.toolbar_right_text_next, "field 'mToolNext'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'mToolbarLayout'");
    target.mToolbarLayout = finder.castView(view, R.id.app_bar_layout, "field 'mToolbarLayout'");
    view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'");
    target.mCoordinatorLayout = finder.castView(view, R.id.coordinatorLayout, "field 'mCoordinatorLayout'");
  }

  /**
   * Nulls each field that bind set, so the target no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.mToolBack = null;
    target.mToolTitle = null;
    target.mToolNext = null;
    target.mToolbarLayout = null;
    target.mCoordinatorLayout = null;
  }
}
