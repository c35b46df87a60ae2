/*
 * Binds the ten views of the team picker dialog onto the fragment's fields: the team grid, the
 * loading bar, the logo, name and remove icon of each of the two team slots, the compare button
 * and the close icon. Unbind clears them all again. ButterKnife.bind in the fragment's
 * onCreateView and ButterKnife.unbind in its onDestroyView reach these two methods.
 */
package com.torvenia.eric.ui.activity.data.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreRecyclerView;

public class TeamVsPickFragment$$ViewBinder<T extends TeamVsPickFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in source, or findRequiredView fails with the quoted field description.
   * castView then assigns the view at its field's declared type, so a layout whose view type does
   * not match also fails here, before the fragment uses any field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.team_grid, "field 'teamGrid'");
    target.teamGrid = finder.castView(view, R.id.team_grid, "field 'teamGrid'");
    view = finder.findRequiredView(source, R.id.team_loading, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.team_loading, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.left_logo, "field 'leftLogo'");
    target.leftLogo = finder.castView(view, R.id.left_logo, "field 'leftLogo'");
    view = finder.findRequiredView(source, R.id.left_name, "field 'leftName'");
    target.leftName = finder.castView(view, R.id.left_name, "field 'leftName'");
    view = finder.findRequiredView(source, R.id.right_logo, "field 'rightLogo'");
    target.rightLogo = finder.castView(view, R.id.right_logo, "field 'rightLogo'");
    view = finder.findRequiredView(source, R.id.right_name, "field 'rightName'");
    target.rightName = finder.castView(view, R.id.right_name, "field 'rightName'");
    view = finder.findRequiredView(source, R.id.compareBtn, "field 'compareBtn'");
    target.compareBtn = finder.castView(view, R.id.compareBtn, "field 'compareBtn'");
    view = finder.findRequiredView(source, R.id.close, "field 'mClose'");
    target.mClose = finder.castView(view, R.id.close, "field 'mClose'");
    view = finder.findRequiredView(source, R.id.left_remove, "field 'leftRemove'");
    target.leftRemove = finder.castView(view, R.id.left_remove, "field 'leftRemove'");
    view = finder.findRequiredView(source, R.id.right_remove, "field 'rightRemove'");
    target.rightRemove = finder.castView(view, R.id.right_remove, "field 'rightRemove'");
  }

  /**
   * Every bound field is set to null so that the fragment, which can outlive its view, stops
   * holding the old view tree; code that touches these fields after this sees null.
   */
  @Override public void unbind(T target) {
    target.teamGrid = null;
    target.progressBar = null;
    target.leftLogo = null;
    target.leftName = null;
    target.rightLogo = null;
    target.rightName = null;
    target.compareBtn = null;
    target.mClose = null;
    target.leftRemove = null;
    target.rightRemove = null;
  }
}
