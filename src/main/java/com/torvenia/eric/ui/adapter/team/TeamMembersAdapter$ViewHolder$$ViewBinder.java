/*
 * Fills the view fields of one team-member row holder, and nulls them on unbind. Each id is
 * located with findRequiredView, where the text passed in names the field if the id is missing.
 * castView then converts the view to the field's type: RoundedImageView for the logo, TextView for
 * the name, position and three stats, and LinearLayout for the container.
 */
package com.torvenia.eric.ui.adapter.team;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torvenia.eric.R;

public class TeamMembersAdapter$ViewHolder$$ViewBinder<T extends TeamMembersAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    // logo is cast to RoundedImageView, the type declared in TeamMembersAdapter.ViewHolder.
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.position, "field 'position'");
    target.position = finder.castView(view, R.id.position, "field 'position'");
    view = finder.findRequiredView(source, R.id.kda, "field 'kda'");
    target.kda = finder.castView(view, R.id.kda, "field 'kda'");
    view = finder.findRequiredView(source, R.id.gpm, "field 'gpm'");
    target.gpm = finder.castView(view, R.id.gpm, "field 'gpm'");
    view = finder.findRequiredView(source, R.id.xpm, "field 'xpm'");
    target.xpm = finder.castView(view, R.id.xpm, "field 'xpm'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    // layout is cast to LinearLayout, the row container.
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  @Override
  public void unbind(T target) {
    // This clears the same seven fields that bind assigned.
    target.logo = null;
    target.name = null;
    target.position = null;
    target.kda = null;
    target.gpm = null;
    target.xpm = null;
    target.layout = null;
  }
}
