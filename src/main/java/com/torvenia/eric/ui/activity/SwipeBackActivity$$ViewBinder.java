/*
 * Binds SwipeBackActivity's SwipeBackLayout from the source by its required id, failing when it is
 * absent or of another type, and sets the field back to null on unbind.
 */
package com.torvenia.eric.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class SwipeBackActivity$$ViewBinder<T extends com.torvenia.eric.ui.activity.SwipeBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'mSwipeBackLayout'");
    target.mSwipeBackLayout = finder.castView(view, R.id.swipBackLayout, "field 'mSwipeBackLayout'");
  }

  @Override public void unbind(T target) {
    target.mSwipeBackLayout = null;
  }
}
