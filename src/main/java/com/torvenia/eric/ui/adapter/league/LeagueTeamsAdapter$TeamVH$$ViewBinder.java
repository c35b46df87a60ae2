/*
 * Wires the seven views of one team row into a TeamVH: bind finds each view by its resource id
 * inside source, casts it to the field's type and stores it, and unbind clears the same fields.
 * TeamVH's constructor reaches bind through ButterKnife.bind(this, itemView), so the fields are
 * set before bindTeam reads them.
 */
package com.torvenia.eric.ui.adapter.league;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class LeagueTeamsAdapter$TeamVH$$ViewBinder<T extends LeagueTeamsAdapter.TeamVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.rank, "field 'rank'");
    target.rank = finder.castView(view, R.id.rank, "field 'rank'");
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.gpm, "field 'gpm'");
    target.gpm = finder.castView(view, R.id.gpm, "field 'gpm'");
    view = finder.findRequiredView(source, R.id.kda, "field 'kda'");
    target.kda = finder.castView(view, R.id.kda, "field 'kda'");
    view = finder.findRequiredView(source, R.id.win_rate, "field 'winRate'");
    target.winRate = finder.castView(view, R.id.win_rate, "field 'winRate'");
    view = finder.findRequiredView(source, R.id.win_ladder_progress, "field 'ladderProView'");
    target.ladderProView = finder.castView(view, R.id.win_ladder_progress, "field 'ladderProView'");
  }

  /**
   * Clears every field bind set, so the holder no longer references the row's views until bind
   * runs again.
   */
  @Override public void unbind(T target) {
    target.rank = null;
    target.logo = null;
    target.name = null;
    target.gpm = null;
    target.kda = null;
    target.winRate = null;
    target.ladderProView = null;
  }
}
