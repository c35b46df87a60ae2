/*
 * ButterKnife binder that assigns the activity's single RecyclerTabLayout field from the container
 * id, throwing if that id is missing or of another type, and sets the field back to null on
 * unbind.
 */
package com.torvenia.eric.ui.activity.test;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;

public class TestRecyclerHorizontalActivity$$ViewBinder<T extends TestRecyclerHorizontalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mContainer = null;
  }
}
