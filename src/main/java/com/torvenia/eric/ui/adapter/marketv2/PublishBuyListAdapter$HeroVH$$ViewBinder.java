/*
 * Looks up the eight views of a HeroVH row by resource id and stores each in the matching holder
 * field, then clears those fields again on unbind. Each lookup is required and carries a field
 * description that ButterKnife puts into its error if the id is missing, so the inflated hero row
 * must contain every listed id.
 */
package com.torvenia.eric.ui.adapter.marketv2;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class PublishBuyListAdapter$HeroVH$$ViewBinder<T extends PublishBuyListAdapter.HeroVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_badge_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_badge_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.line_strength, "field 'lineStrength'");
    // The line_* views fill plain View fields, so they are stored as found; the other views go
    // through castView to reach their declared widget types, and a type mismatch fails with the
    // field name.
    target.lineStrength = view;
    view = finder.findRequiredView(source, R.id.rl_strength, "field 'rlStrength'");
    target.rlStrength = finder.castView(view, R.id.rl_strength, "field 'rlStrength'");
    view = finder.findRequiredView(source, R.id.line_agile, "field 'lineAgile'");
    target.lineAgile = view;
    view = finder.findRequiredView(source, R.id.rl_agile, "field 'rlAgile'");
    target.rlAgile = finder.castView(view, R.id.rl_agile, "field 'rlAgile'");
    view = finder.findRequiredView(source, R.id.line_intelligence, "field 'lineIntelligence'");
    target.lineIntelligence = view;
    view = finder.findRequiredView(source, R.id.rl_intelligence, "field 'rlIntelligence'");
    target.rlIntelligence = finder.castView(view, R.id.rl_intelligence, "field 'rlIntelligence'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  /**
   * Dropping the references lets the row's views be released while the holder object itself may
   * live on.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.lineStrength = null;
    target.rlStrength = null;
    target.lineAgile = null;
    target.rlAgile = null;
    target.lineIntelligence = null;
    target.rlIntelligence = null;
    target.container = null;
  }
}
