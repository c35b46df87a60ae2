/*
 * Binds AddressManagerActivity's back button, title and add row into its fields by id. The lookup
 * is required, so a missing id fails at binding time. unbind sets the same three fields back to
 * null.
 */
package com.torvenia.eric.ui.activity.mine.social;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class AddressManagerActivity$$ViewBinder<T extends com.torvenia.eric.ui.activity.mine.social.AddressManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'toolbarBack'");
    target.toolbarBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'toolbarBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.item_add, "field 'mAddLayout'");
    target.mAddLayout = finder.castView(view, R.id.item_add, "field 'mAddLayout'");
  }

  /**
   * After this the activity's click handlers would see null views, so it must follow the last use
   * of those fields.
   */
  @Override
  public void unbind(T target) {
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.mAddLayout = null;
  }
}
