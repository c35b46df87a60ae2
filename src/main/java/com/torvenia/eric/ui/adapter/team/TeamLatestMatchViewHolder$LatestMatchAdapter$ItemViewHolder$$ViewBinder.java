/*
 * Fills the view fields of one latest-match row holder from its inflated layout, and clears them
 * again. bind looks up each id in source with findRequiredView. The text passed to it names the
 * field in the failure message if the id is missing. castView then converts the found view to the
 * field's declared type. unbind sets the same eight fields back to null, so the holder stops
 * referring to the row's views.
 */
package com.torvenia.eric.ui.adapter.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.ExpandListView;

public class TeamLatestMatchViewHolder$LatestMatchAdapter$ItemViewHolder$$ViewBinder<T extends TeamLatestMatchViewHolder.LatestMatchAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.result_layout, "field 'resultLayout'");
    // resultLayout is declared as a plain View, so it takes the found view without a cast.
    target.resultLayout = view;
    view = finder.findRequiredView(source, R.id.left_logo, "field 'leftLogo'");
    target.leftLogo = finder.castView(view, R.id.left_logo, "field 'leftLogo'");
    view = finder.findRequiredView(source, R.id.left_name, "field 'leftName'");
    target.leftName = finder.castView(view, R.id.left_name, "field 'leftName'");
    view = finder.findRequiredView(source, R.id.left_score, "field 'leftScore'");
    target.leftScore = finder.castView(view, R.id.left_score, "field 'leftScore'");
    view = finder.findRequiredView(source, R.id.right_score, "field 'rightScore'");
    target.rightScore = finder.castView(view, R.id.right_score, "field 'rightScore'");
    view = finder.findRequiredView(source, R.id.right_logo, "field 'rightLogo'");
    target.rightLogo = finder.castView(view, R.id.right_logo, "field 'rightLogo'");
    view = finder.findRequiredView(source, R.id.right_name, "field 'rightName'");
    target.rightName = finder.castView(view, R.id.right_name, "field 'rightName'");
    view = finder.findRequiredView(source, R.id.game_items, "field 'gameItems'");
    // gameItems is cast to ExpandListView, the list that ItemViewHolder fills with its round
    // adapter.
    target.gameItems = finder.castView(view, R.id.game_items, "field 'gameItems'");
  }

  @Override
  public void unbind(T target) {
    // This clears exactly the eight fields that bind assigned.
    target.resultLayout = null;
    target.leftLogo = null;
    target.leftName = null;
    target.leftScore = null;
    target.rightScore = null;
    target.rightLogo = null;
    target.rightName = null;
    target.gameItems = null;
  }
}
