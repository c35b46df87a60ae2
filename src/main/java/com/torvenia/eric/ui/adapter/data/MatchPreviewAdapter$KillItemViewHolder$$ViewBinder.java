/*
 * Attaches the six view fields of a KillItemViewHolder to views found in its row and clears them
 * on unbind. bind finds each id in source, casts the view to the field's type and stores it on
 * target. bindKillItem later fills llRediant and llDire with hero icons and writes the time and
 * the kill label into the two text views.
 */
package com.torvenia.eric.ui.adapter.data;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class MatchPreviewAdapter$KillItemViewHolder$$ViewBinder<T extends MatchPreviewAdapter.KillItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a wrongly typed view fails here with an error that names the field in
    // quotes.
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
    view = finder.findRequiredView(source, R.id.ll_rediant, "field 'llRediant'");
    target.llRediant = finder.castView(view, R.id.ll_rediant, "field 'llRediant'");
    view = finder.findRequiredView(source, R.id.ll_timeline1, "field 'llTimeline1'");
    target.llTimeline1 = finder.castView(view, R.id.ll_timeline1, "field 'llTimeline1'");
    view = finder.findRequiredView(source, R.id.ll_dire, "field 'llDire'");
    target.llDire = finder.castView(view, R.id.ll_dire, "field 'llDire'");
    view = finder.findRequiredView(source, R.id.tv_timeline, "field 'tvTimeline'");
    target.tvTimeline = finder.castView(view, R.id.tv_timeline, "field 'tvTimeline'");
    view = finder.findRequiredView(source, R.id.tv_timelineName, "field 'tvTimelineName'");
    target.tvTimelineName = finder.castView(view, R.id.tv_timelineName, "field 'tvTimelineName'");
  }

  @Override public void unbind(T target) {
    target.rlItem = null;
    target.llRediant = null;
    target.llTimeline1 = null;
    target.llDire = null;
    target.tvTimeline = null;
    target.tvTimelineName = null;
  }
}
