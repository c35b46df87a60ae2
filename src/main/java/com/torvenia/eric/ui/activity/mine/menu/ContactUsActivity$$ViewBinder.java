/*
 * Binds the toolbar back button and title of ContactUsActivity, after the SwipeBackActivity binder
 * has bound its own fields. unbind also calls the parent first and then nulls these two fields.
 */
package com.torvenia.eric.ui.activity.mine.menu;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.activity.SwipeBackActivity$$ViewBinder;

public class ContactUsActivity$$ViewBinder<T extends com.torvenia.eric.ui.activity.mine.menu.ContactUsActivity> extends SwipeBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first so that inherited fields are set before this class's fields.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mToolBack = null;
    target.mToolTitle = null;
  }
}
