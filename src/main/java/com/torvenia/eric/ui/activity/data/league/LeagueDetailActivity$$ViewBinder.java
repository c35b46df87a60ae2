/*
 * Binds the eleven views that LeagueDetailActivity declares with @Bind onto its fields and clears
 * them again. bind looks each id up in the source through the Butter Knife Finder, casts the view
 * to the field's declared type and stores it. unbind sets the same eleven fields back to null, so
 * the views are not held after the owner is done with them. bind must run before the activity
 * touches any of these fields.
 */
package com.torvenia.eric.ui.activity.data.league;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

// Generated code from Butter Knife. Do not modify!
public class LeagueDetailActivity$$ViewBinder<T extends com.torvenia.eric.ui.activity.data.league.LeagueDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required: findRequiredView throws when the id is absent from the source,
   * and castView throws when the view is not of the field's type. Both errors name the field
   * through the quoted description string, so a layout lacking any of the eleven ids fails at bind
   * time rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_deail, "field 'mLeagueDetailTab'");
    target.mLeagueDetailTab = finder.castView(view, R.id.tab_deail, "field 'mLeagueDetailTab'");
    view = finder.findRequiredView(source, R.id.vp_detail, "field 'mLeagueDetailViewPager'");
    target.mLeagueDetailViewPager = finder.castView(view, R.id.vp_detail, "field 'mLeagueDetailViewPager'");
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'toolbarLeftImagebtnBack'");
    target.toolbarLeftImagebtnBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'toolbarLeftImagebtnBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'");
    target.mCollapsingToolbarLayout = finder.castView(view, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'");
    view = finder.findRequiredView(source, R.id.league_logo, "field 'mLeagueLogo'");
    target.mLeagueLogo = finder.castView(view, R.id.league_logo, "field 'mLeagueLogo'");
    view = finder.findRequiredView(source, R.id.league_title, "field 'mLeagueTitle'");
    target.mLeagueTitle = finder.castView(view, R.id.league_title, "field 'mLeagueTitle'");
    view = finder.findRequiredView(source, R.id.league_subtitle, "field 'mLeagueSubTitle'");
    target.mLeagueSubTitle = finder.castView(view, R.id.league_subtitle, "field 'mLeagueSubTitle'");
    view = finder.findRequiredView(source, R.id.league_date, "field 'mLeagueDate'");
    target.mLeagueDate = finder.castView(view, R.id.league_date, "field 'mLeagueDate'");
  }

  /**
   * Clears exactly the fields that bind set, so code that runs after this must not use any of the
   * activity's bound views.
   */
  @Override public void unbind(T target) {
    target.mLeagueDetailTab = null;
    target.mLeagueDetailViewPager = null;
    target.toolbarLeftImagebtnBack = null;
    target.mToolbarTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.mLeagueLogo = null;
    target.mLeagueTitle = null;
    target.mLeagueSubTitle = null;
    target.mLeagueDate = null;
  }
}
