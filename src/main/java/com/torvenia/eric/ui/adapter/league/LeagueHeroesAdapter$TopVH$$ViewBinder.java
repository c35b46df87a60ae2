/*
 * Connects the nine views of the top summary row to TopVH's fields: a logo, a name and a value for
 * each of pick, ban and win rate. bind resolves every id as required in source and casts the view
 * to the field type, throwing on the first missing or mismatched view. unbind nulls the same nine
 * fields.
 */
package com.torvenia.eric.ui.adapter.league;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class LeagueHeroesAdapter$TopVH$$ViewBinder<T extends LeagueHeroesAdapter.TopVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Logos are cast to RoundedImageView, the type TopVH declares, so the layout must use that
    // widget for these ids.
    view = finder.findRequiredView(source, R.id.pick_logo, "field 'pickLogo'");
    target.pickLogo = finder.castView(view, R.id.pick_logo, "field 'pickLogo'");
    view = finder.findRequiredView(source, R.id.pick_name, "field 'pickName'");
    target.pickName = finder.castView(view, R.id.pick_name, "field 'pickName'");
    view = finder.findRequiredView(source, R.id.pick_val, "field 'pickVal'");
    target.pickVal = finder.castView(view, R.id.pick_val, "field 'pickVal'");
    view = finder.findRequiredView(source, R.id.ban_logo, "field 'banLogo'");
    target.banLogo = finder.castView(view, R.id.ban_logo, "field 'banLogo'");
    view = finder.findRequiredView(source, R.id.ban_name, "field 'banName'");
    target.banName = finder.castView(view, R.id.ban_name, "field 'banName'");
    view = finder.findRequiredView(source, R.id.ban_val, "field 'banVal'");
    target.banVal = finder.castView(view, R.id.ban_val, "field 'banVal'");
    view = finder.findRequiredView(source, R.id.win_rate_logo, "field 'winRateLogo'");
    target.winRateLogo = finder.castView(view, R.id.win_rate_logo, "field 'winRateLogo'");
    view = finder.findRequiredView(source, R.id.win_rate_name, "field 'winRateName'");
    target.winRateName = finder.castView(view, R.id.win_rate_name, "field 'winRateName'");
    view = finder.findRequiredView(source, R.id.win_rate_val, "field 'winRateVal'");
    target.winRateVal = finder.castView(view, R.id.win_rate_val, "field 'winRateVal'");
  }

  /**
   * Keep this list in step with bind, because a field left out here keeps its view after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.pickLogo = null;
    target.pickName = null;
    target.pickVal = null;
    target.banLogo = null;
    target.banName = null;
    target.banVal = null;
    target.winRateLogo = null;
    target.winRateName = null;
    target.winRateVal = null;
  }
}
