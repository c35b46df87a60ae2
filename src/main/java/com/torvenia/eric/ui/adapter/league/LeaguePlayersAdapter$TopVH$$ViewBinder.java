/*
 * Connects the top-stats row holder to its layout. bind finds nine views by id, a logo, name and
 * value view for each of the kda, gpm and hurt groups, casts each to the holder field's type and
 * assigns it. unbind sets those nine fields back to null.
 */
package com.torvenia.eric.ui.adapter.league;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torvenia.eric.R;

public class LeaguePlayersAdapter$TopVH$$ViewBinder<T extends LeaguePlayersAdapter.TopVH> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if the id is absent, and castView throws if the view cannot
    // become a RoundedImageView or TextView; both errors cite the quoted field name.
    view = finder.findRequiredView(source, R.id.kda_logo, "field 'kdaLogo'");
    target.kdaLogo = finder.castView(view, R.id.kda_logo, "field 'kdaLogo'");
    view = finder.findRequiredView(source, R.id.kda_name, "field 'kdaName'");
    target.kdaName = finder.castView(view, R.id.kda_name, "field 'kdaName'");
    view = finder.findRequiredView(source, R.id.kda_kda, "field 'kdaKda'");
    target.kdaKda = finder.castView(view, R.id.kda_kda, "field 'kdaKda'");
    view = finder.findRequiredView(source, R.id.gpm_logo, "field 'gpmLogo'");
    target.gpmLogo = finder.castView(view, R.id.gpm_logo, "field 'gpmLogo'");
    view = finder.findRequiredView(source, R.id.gpm_name, "field 'gpmName'");
    target.gpmName = finder.castView(view, R.id.gpm_name, "field 'gpmName'");
    view = finder.findRequiredView(source, R.id.gpm_gpm, "field 'gpmGpm'");
    target.gpmGpm = finder.castView(view, R.id.gpm_gpm, "field 'gpmGpm'");
    view = finder.findRequiredView(source, R.id.hurt_logo, "field 'hurtLogo'");
    target.hurtLogo = finder.castView(view, R.id.hurt_logo, "field 'hurtLogo'");
    view = finder.findRequiredView(source, R.id.hurt_name, "field 'hurtName'");
    target.hurtName = finder.castView(view, R.id.hurt_name, "field 'hurtName'");
    view = finder.findRequiredView(source, R.id.hurt_hurt, "field 'hurtHurt'");
    target.hurtHurt = finder.castView(view, R.id.hurt_hurt, "field 'hurtHurt'");
  }

  /**
   * Nulling the fields once the row is released stops the holder from keeping the old views alive.
   */
  @Override public void unbind(T target) {
    target.kdaLogo = null;
    target.kdaName = null;
    target.kdaKda = null;
    target.gpmLogo = null;
    target.gpmName = null;
    target.gpmGpm = null;
    target.hurtLogo = null;
    target.hurtName = null;
    target.hurtHurt = null;
  }
}
