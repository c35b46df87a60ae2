/*
 * Binds the eight views that LeagueMainActivity declares with @Bind, from the status bar image
 * through the toolbar parts to the league list, and nulls them again in unbind. bind locates each
 * id through the Finder and casts it to the field's type; unbind reverses exactly that set.
 */
package com.torvenia.eric.ui.activity.data.league;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

// Generated code from Butter Knife. Do not modify!
public class LeagueMainActivity$$ViewBinder<T extends com.torvenia.eric.ui.activity.data.league.LeagueMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing, and castView throws on a type mismatch, each
   * naming the field from the description string. The layout must therefore hold all eight ids
   * with matching view types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.status_bar_img, "field 'statusBarImg'");
    target.statusBarImg = finder.castView(view, R.id.status_bar_img, "field 'statusBarImg'");
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'toolbarLeftImageBtnBack'");
    target.toolbarLeftImageBtnBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'toolbarLeftImageBtnBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'toolbarMiddleTitle'");
    target.toolbarMiddleTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'toolbarMiddleTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_progress, "field 'toolbarRightProgress'");
    target.toolbarRightProgress = finder.castView(view, R.id.toolbar_right_progress, "field 'toolbarRightProgress'");
    view = finder.findRequiredView(source, R.id.toolbar_right_text_next, "field 'toolbarRightTextNext'");
    target.toolbarRightTextNext = finder.castView(view, R.id.toolbar_right_text_next, "field 'toolbarRightTextNext'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
    target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.league_list, "field 'leagueList'");
    target.leagueList = finder.castView(view, R.id.league_list, "field 'leagueList'");
  }

  /**
   * Sets every field assigned in bind back to null, so the activity must not reach its views after
   * this.
   */
  @Override public void unbind(T target) {
    target.statusBarImg = null;
    target.toolbarLeftImageBtnBack = null;
    target.toolbarMiddleTitle = null;
    target.toolbarRightProgress = null;
    target.toolbarRightTextNext = null;
    target.toolbarLayout = null;
    target.appBarLayout = null;
    target.leagueList = null;
  }
}
