/*
 * Binds the tv_more text view of a TopCollapseVH footer row and fails if the layout lacks that id,
 * while unbind clears the field so the holder stops referencing the view.
 */
package com.torvenia.eric.ui.adapter.dynamic;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class DynamicCommentItemAdapter$TopCollapseVH$$ViewBinder<T extends DynamicCommentItemAdapter.TopCollapseVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
  }

  @Override
  public void unbind(T target) {
    target.tvMore = null;
  }
}
