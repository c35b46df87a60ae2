/*
 * Binds the tv_packup text view of a TopExpandVH footer row and fails if the layout lacks that id,
 * while unbind clears the field so the holder stops referencing the view.
 */
package com.torvenia.eric.ui.adapter.dynamic;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class DynamicCommentItemAdapter$TopExpandVH$$ViewBinder<T extends DynamicCommentItemAdapter.TopExpandVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_packup, "field 'tvPackup'");
    target.tvPackup = finder.castView(view, R.id.tv_packup, "field 'tvPackup'");
  }

  @Override
  public void unbind(T target) {
    target.tvPackup = null;
  }
}
