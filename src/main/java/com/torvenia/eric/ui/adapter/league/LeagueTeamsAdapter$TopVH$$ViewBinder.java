/*
 * Connects a TopVH to the nine views of the leading-teams row, grouped as win rate, kill and gpm,
 * each with a logo image, a name and a value. bind finds each view by id in source, casts it to
 * the field's declared type and assigns it; unbind resets all nine fields to null. TopVH's
 * constructor reaches bind through ButterKnife.bind(this, itemView), so the fields exist before
 * bindTop uses them.
 */
package com.torvenia.eric.ui.adapter.league;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class LeagueTeamsAdapter$TopVH$$ViewBinder<T extends LeagueTeamsAdapter.TopVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field name rather than leave a null
    // field behind.
    view = finder.findRequiredView(source, R.id.win_rate_logo, "field 'winRateLogo'");
    target.winRateLogo = finder.castView(view, R.id.win_rate_logo, "field 'winRateLogo'");
    view = finder.findRequiredView(source, R.id.win_rate_name, "field 'winRateName'");
    target.winRateName = finder.castView(view, R.id.win_rate_name, "field 'winRateName'");
    view = finder.findRequiredView(source, R.id.win_rate_val, "field 'winRateVal'");
    target.winRateVal = finder.castView(view, R.id.win_rate_val, "field 'winRateVal'");
    view = finder.findRequiredView(source, R.id.kill_logo, "field 'killLogo'");
    target.killLogo = finder.castView(view, R.id.kill_logo, "field 'killLogo'");
    view = finder.findRequiredView(source, R.id.kill_name, "field 'killName'");
    target.killName = finder.castView(view, R.id.kill_name, "field 'killName'");
    view = finder.findRequiredView(source, R.id.kill_val, "field 'killVal'");
    target.killVal = finder.castView(view, R.id.kill_val, "field 'killVal'");
    view = finder.findRequiredView(source, R.id.gpm_logo, "field 'gpmLogo'");
    target.gpmLogo = finder.castView(view, R.id.gpm_logo, "field 'gpmLogo'");
    view = finder.findRequiredView(source, R.id.gpm_name, "field 'gpmName'");
    target.gpmName = finder.castView(view, R.id.gpm_name, "field 'gpmName'");
    view = finder.findRequiredView(source, R.id.gpm_val, "field 'gpmVal'");
    target.gpmVal = finder.castView(view, R.id.gpm_val, "field 'gpmVal'");
  }

  /**
   * After this the holder's views are null, so bindTop must not run until bind has been called
   * again.
   */
  @Override public void unbind(T target) {
    target.winRateLogo = null;
    target.winRateName = null;
    target.winRateVal = null;
    target.killLogo = null;
    target.killName = null;
    target.killVal = null;
    target.gpmLogo = null;
    target.gpmName = null;
    target.gpmVal = null;
  }
}
