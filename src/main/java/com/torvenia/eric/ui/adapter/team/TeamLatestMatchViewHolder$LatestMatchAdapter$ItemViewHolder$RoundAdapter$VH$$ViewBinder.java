/*
 * Fills the five text fields of one round row (both team names, both scores and the round label)
 * for RoundAdapter's VH, and nulls them on unbind. Each id goes through findRequiredView and then
 * castView. A layout without one of these ids therefore fails here, during binding, and not later
 * in setText.
 */
package com.torvenia.eric.ui.adapter.team;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class TeamLatestMatchViewHolder$LatestMatchAdapter$ItemViewHolder$RoundAdapter$VH$$ViewBinder<T extends TeamLatestMatchViewHolder.LatestMatchAdapter.ItemViewHolder.RoundAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_name, "field 'leftName'");
    target.leftName = finder.castView(view, R.id.left_name, "field 'leftName'");
    view = finder.findRequiredView(source, R.id.right_name, "field 'rightName'");
    target.rightName = finder.castView(view, R.id.right_name, "field 'rightName'");
    // seqLabel receives the round label that VH.bind picks from the row's position.
    view = finder.findRequiredView(source, R.id.seq_label, "field 'seqLabel'");
    target.seqLabel = finder.castView(view, R.id.seq_label, "field 'seqLabel'");
    view = finder.findRequiredView(source, R.id.left_score, "field 'leftScore'");
    target.leftScore = finder.castView(view, R.id.left_score, "field 'leftScore'");
    view = finder.findRequiredView(source, R.id.right_score, "field 'rightScore'");
    target.rightScore = finder.castView(view, R.id.right_score, "field 'rightScore'");
  }

  @Override
  public void unbind(T target) {
    // This resets the same five fields that bind set.
    target.leftName = null;
    target.rightName = null;
    target.seqLabel = null;
    target.leftScore = null;
    target.rightScore = null;
  }
}
