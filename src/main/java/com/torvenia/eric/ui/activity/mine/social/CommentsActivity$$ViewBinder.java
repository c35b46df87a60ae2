/*
 * Connects the back button and title view of CommentsActivity to their fields by view id, and
 * nulls them on unbind. findRequiredView fails with the quoted field description if an id is
 * missing, and castView casts each view to its field's type.
 */
package com.torvenia.eric.ui.activity.mine.social;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class CommentsActivity$$ViewBinder<T extends CommentsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'toolbarBack'");
    target.toolbarBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'toolbarBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'toolbarTitle'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarBack = null;
    target.toolbarTitle = null;
  }
}
