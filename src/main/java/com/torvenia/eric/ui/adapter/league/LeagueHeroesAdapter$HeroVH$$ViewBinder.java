/*
 * Connects the eight views of a hero ranking row to HeroVH's fields. bind finds each required id
 * in source and casts the view to the field's declared type. A missing view, or one whose type
 * does not match the field, stops binding with an exception at the first such field. unbind sets
 * all eight back to null.
 */
package com.torvenia.eric.ui.adapter.league;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class LeagueHeroesAdapter$HeroVH$$ViewBinder<T extends LeagueHeroesAdapter.HeroVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each pair looks the view up and then casts it. The quoted field name appears in the error if
    // either step fails.
    view = finder.findRequiredView(source, R.id.rank, "field 'rank'");
    target.rank = finder.castView(view, R.id.rank, "field 'rank'");
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.bp_rate, "field 'bpRate'");
    target.bpRate = finder.castView(view, R.id.bp_rate, "field 'bpRate'");
    view = finder.findRequiredView(source, R.id.pick, "field 'pick'");
    target.pick = finder.castView(view, R.id.pick, "field 'pick'");
    view = finder.findRequiredView(source, R.id.ban, "field 'ban'");
    target.ban = finder.castView(view, R.id.ban, "field 'ban'");
    view = finder.findRequiredView(source, R.id.win_rate, "field 'winRate'");
    target.winRate = finder.castView(view, R.id.win_rate, "field 'winRate'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  @Override public void unbind(T target) {
    target.rank = null;
    target.logo = null;
    target.name = null;
    target.bpRate = null;
    target.pick = null;
    target.ban = null;
    target.winRate = null;
    target.layout = null;
  }
}
