/*
 * Binds the four toolbar and type-selector views of MissionsCenterActivity from the layout into
 * its fields, and clears them again on unbind.
 */
package com.torvenia.eric.ui.activity.mine.missions;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class MissionsCenterActivity$$ViewBinder<T extends com.torvenia.eric.ui.activity.mine.missions.MissionsCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each view is looked up as required, so a missing ID fails here with the quoted field name,
    // and is then cast to the field's type.
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'toolbarBack'");
    target.toolbarBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'toolbarBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.item_select_type_ll, "field 'mTitleLl'");
    target.mTitleLl = finder.castView(view, R.id.item_select_type_ll, "field 'mTitleLl'");
    view = finder.findRequiredView(source, R.id.item_select_type_tx, "field 'mTypeName'");
    target.mTypeName = finder.castView(view, R.id.item_select_type_tx, "field 'mTypeName'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views once they are no longer
    // used.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.mTitleLl = null;
    target.mTypeName = null;
  }
}
