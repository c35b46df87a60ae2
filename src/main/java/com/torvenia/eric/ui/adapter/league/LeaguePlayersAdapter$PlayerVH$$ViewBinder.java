/*
 * Connects a player-ranking row holder to its layout: bind fetches each of the eight views by id
 * from the source, casts it to the matching holder field's type and assigns it, and unbind resets
 * those fields to null so the holder releases its views.
 */
package com.torvenia.eric.ui.adapter.league;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torvenia.eric.R;

public class LeaguePlayersAdapter$PlayerVH$$ViewBinder<T extends LeaguePlayersAdapter.PlayerVH> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type makes bind throw, with the quoted field name in the
    // error, so the layout and the holder fields must change together.
    view = finder.findRequiredView(source, R.id.rank, "field 'rank'");
    target.rank = finder.castView(view, R.id.rank, "field 'rank'");
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.team_logo, "field 'teamLogo'");
    target.teamLogo = finder.castView(view, R.id.team_logo, "field 'teamLogo'");
    view = finder.findRequiredView(source, R.id.kda, "field 'kda'");
    target.kda = finder.castView(view, R.id.kda, "field 'kda'");
    view = finder.findRequiredView(source, R.id.gpm, "field 'gpm'");
    target.gpm = finder.castView(view, R.id.gpm, "field 'gpm'");
    view = finder.findRequiredView(source, R.id.xpm, "field 'xpm'");
    target.xpm = finder.castView(view, R.id.xpm, "field 'xpm'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  /**
   * Clears exactly the eight fields set in bind.
   */
  @Override public void unbind(T target) {
    target.rank = null;
    target.logo = null;
    target.name = null;
    target.teamLogo = null;
    target.kda = null;
    target.gpm = null;
    target.xpm = null;
    target.layout = null;
  }
}
