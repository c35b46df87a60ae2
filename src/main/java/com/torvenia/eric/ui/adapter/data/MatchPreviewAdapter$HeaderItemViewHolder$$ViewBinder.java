/*
 * Binds the two fields of a HeaderItemViewHolder, the row root and the switch, and nulls them on
 * unbind; the holder's constructor attaches its switch listener only after this bind has filled
 * switchbtn.
 */
package com.torvenia.eric.ui.adapter.data;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class MatchPreviewAdapter$HeaderItemViewHolder$$ViewBinder<T extends MatchPreviewAdapter.HeaderItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
    view = finder.findRequiredView(source, R.id.switchbtn, "field 'switchbtn'");
    target.switchbtn = finder.castView(view, R.id.switchbtn, "field 'switchbtn'");
  }

  @Override public void unbind(T target) {
    target.rlItem = null;
    target.switchbtn = null;
  }
}
