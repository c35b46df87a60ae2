/*
 * Copies views found by id in a layout into the fields of TeamCompareDetailActivity and clears
 * them again. bind handles each of nine fields in two steps: findRequiredView looks the id up in
 * source, then castView casts the result to the field's declared type. The quoted text names the
 * field for the error raised when either step fails. unbind sets the same nine fields back to
 * null, after which the activity must not use them until bind runs again.
 */
package com.torvenia.eric.ui.activity.data.team;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class TeamCompareDetailActivity$$ViewBinder<T extends TeamCompareDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when source has no view with this id, so
    // a layout without tab_layout fails here and not later inside the activity.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'");
    target.collapsingToolbarLayout = finder.castView(view, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'");
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'toolbarLeftImagebtnBack'");
    target.toolbarLeftImagebtnBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'toolbarLeftImagebtnBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'toolbarMiddleTitle'");
    target.toolbarMiddleTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'toolbarMiddleTitle'");
    view = finder.findRequiredView(source, R.id.left_name, "field 'leftName'");
    target.leftName = finder.castView(view, R.id.left_name, "field 'leftName'");
    view = finder.findRequiredView(source, R.id.right_name, "field 'rightName'");
    target.rightName = finder.castView(view, R.id.right_name, "field 'rightName'");
    view = finder.findRequiredView(source, R.id.left_logo, "field 'leftLogo'");
    target.leftLogo = finder.castView(view, R.id.left_logo, "field 'leftLogo'");
    view = finder.findRequiredView(source, R.id.right_logo, "field 'rightLogo'");
    target.rightLogo = finder.castView(view, R.id.right_logo, "field 'rightLogo'");
  }

  /**
   * Must clear exactly the fields bind assigned; a field added to bind but left out here keeps its
   * view reference after unbinding.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.collapsingToolbarLayout = null;
    target.toolbarLeftImagebtnBack = null;
    target.toolbarMiddleTitle = null;
    target.leftName = null;
    target.rightName = null;
    target.leftLogo = null;
    target.rightLogo = null;
  }
}
