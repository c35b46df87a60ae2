/*
 * Fills the three fields of a TimeItemViewHolder and clears them on unbind. bindTimeItem writes
 * only tvTimeline, and direLine is typed as a plain View, so it is stored without a cast. A
 * missing id makes holder creation fail with an error naming the field.
 */
package com.torvenia.eric.ui.adapter.data;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class MatchPreviewAdapter$TimeItemViewHolder$$ViewBinder<T extends MatchPreviewAdapter.TimeItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
    view = finder.findRequiredView(source, R.id.tv_timeline, "field 'tvTimeline'");
    target.tvTimeline = finder.castView(view, R.id.tv_timeline, "field 'tvTimeline'");
    view = finder.findRequiredView(source, R.id.dire_line, "field 'direLine'");
    target.direLine = view;
  }

  @Override public void unbind(T target) {
    target.rlItem = null;
    target.tvTimeline = null;
    target.direLine = null;
  }
}
