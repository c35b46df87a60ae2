/*
 * Connects a league row holder to its layout: bind looks up each required view by id in the given
 * source and stores it on the holder's fields, and unbind sets the same six fields back to null so
 * the holder stops referencing those views.
 */
package com.torvenia.eric.ui.adapter.league;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class LeagueMainListAdapter$ItemVH$$ViewBinder<T extends LeagueMainListAdapter.ItemVH> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row, putting the quoted field name in
    // the error, and castView then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.league_logo, "field 'leagueLogo'");
    target.leagueLogo = finder.castView(view, R.id.league_logo, "field 'leagueLogo'");
    view = finder.findRequiredView(source, R.id.state_flag, "field 'stateFlag'");
    target.stateFlag = finder.castView(view, R.id.state_flag, "field 'stateFlag'");
    view = finder.findRequiredView(source, R.id.league_name, "field 'leagueName'");
    target.leagueName = finder.castView(view, R.id.league_name, "field 'leagueName'");
    view = finder.findRequiredView(source, R.id.latest_match_time, "field 'latestMatchTime'");
    target.latestMatchTime = finder.castView(view, R.id.latest_match_time, "field 'latestMatchTime'");
    // The two divider views keep the plain View type, so no cast step is needed.
    view = finder.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.line_2, "field 'line2'");
    target.line2 = view;
  }

  @Override public void unbind(T target) {
    target.leagueLogo = null;
    target.stateFlag = null;
    target.leagueName = null;
    target.latestMatchTime = null;
    target.line1 = null;
    target.line2 = null;
  }
}
