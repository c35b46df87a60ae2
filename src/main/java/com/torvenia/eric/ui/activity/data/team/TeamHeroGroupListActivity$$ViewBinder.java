/*
 * Looks up the toolbar back button and title view in a source view, casts them to the activity's
 * field types and assigns them, then sets both fields back to null on unbind; the fields are null
 * until bind runs.
 */
package com.torvenia.eric.ui.activity.data.team;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class TeamHeroGroupListActivity$$ViewBinder<T extends TeamHeroGroupListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description if an id is missing from source, so
   * the layout must contain both ids; castView also fails if a view is not of its field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.toolbar_middle_title, "field 'mTitleView'");
  }

  /**
   * Setting the fields to null stops the activity from holding the views after unbind.
   */
  @Override public void unbind(T target) {
    target.mToolBack = null;
    target.mTitleView = null;
  }
}
