/*
 * Fills the view fields of one team-rank row, and nulls them on unbind. Each id is found with
 * findRequiredView and cast to the field's type with castView. The rank, name and score fields are
 * TextViews, and the status, logo and country fields are ImageViews.
 */
package com.torvenia.eric.ui.adapter.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class TeamRankListAdapter$VH$$ViewBinder<T extends TeamRankListAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rank, "field 'rank'");
    target.rank = finder.castView(view, R.id.rank, "field 'rank'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    // The view with id team_contry fills the field named contry; the text passed in names that
    // field if the id is missing.
    view = finder.findRequiredView(source, R.id.team_contry, "field 'contry'");
    target.contry = finder.castView(view, R.id.team_contry, "field 'contry'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.score, "field 'score'");
    target.score = finder.castView(view, R.id.score, "field 'score'");
  }

  @Override
  public void unbind(T target) {
    // This clears the same six fields that bind set.
    target.rank = null;
    target.status = null;
    target.logo = null;
    target.contry = null;
    target.name = null;
    target.score = null;
  }
}
