/*
 * Finds the back button, title text and player list view by resource id and stores them in the
 * fields of the players activity. Each lookup is required, so bind fails if the layout lacks one
 * of these views. unbind clears the same three fields.
 */
package com.torvenia.eric.ui.activity.data;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class DataPlayersActivity$$ViewBinder<T extends DataPlayersActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
    view = finder.findRequiredView(source, R.id.activity_players_list, "field 'mPlayerListView'");
    target.mPlayerListView = finder.castView(view, R.id.activity_players_list, "field 'mPlayerListView'");
  }

  /**
   * Clears every field that bind set. A new bound field needs a matching line in both methods.
   */
  @Override public void unbind(T target) {
    target.mToolBack = null;
    target.mToolTitle = null;
    target.mPlayerListView = null;
  }
}
