/*
 * Copies seventeen views from a layout into TeamDetailActivity's fields and clears them again. For
 * each field, bind finds the view with findRequiredView, which throws when the id is absent from
 * source, then castView casts it to the field's declared type. The quoted string names the field
 * for either error. unbind nulls the same seventeen fields, so the two lists must stay in step.
 */
package com.torvenia.eric.ui.activity.data.team;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class TeamDetailActivity$$ViewBinder<T extends TeamDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field name teaRunWin is used as declared; the error text repeats it, so a failure points
    // at that field.
    view = finder.findRequiredView(source, R.id.team_runwin, "field 'teaRunWin'");
    target.teaRunWin = finder.castView(view, R.id.team_runwin, "field 'teaRunWin'");
    view = finder.findRequiredView(source, R.id.team_logo, "field 'teamLogo'");
    target.teamLogo = finder.castView(view, R.id.team_logo, "field 'teamLogo'");
    view = finder.findRequiredView(source, R.id.team_name_label, "field 'teamNameLabel'");
    target.teamNameLabel = finder.castView(view, R.id.team_name_label, "field 'teamNameLabel'");
    view = finder.findRequiredView(source, R.id.team_winrate_label, "field 'teamWinrateLabel'");
    target.teamWinrateLabel = finder.castView(view, R.id.team_winrate_label, "field 'teamWinrateLabel'");
    // The five stat views kda, gpm, xpm, eyes and smoke are looked up one after another; each must
    // exist in the layout or bind stops with an error at that id.
    view = finder.findRequiredView(source, R.id.kda, "field 'kda'");
    target.kda = finder.castView(view, R.id.kda, "field 'kda'");
    view = finder.findRequiredView(source, R.id.gpm, "field 'gpm'");
    target.gpm = finder.castView(view, R.id.gpm, "field 'gpm'");
    view = finder.findRequiredView(source, R.id.xpm, "field 'xpm'");
    target.xpm = finder.castView(view, R.id.xpm, "field 'xpm'");
    view = finder.findRequiredView(source, R.id.eyes, "field 'eyes'");
    target.eyes = finder.castView(view, R.id.eyes, "field 'eyes'");
    view = finder.findRequiredView(source, R.id.smoke, "field 'smoke'");
    target.smoke = finder.castView(view, R.id.smoke, "field 'smoke'");
    view = finder.findRequiredView(source, R.id.team_detail_tab, "field 'teamDetailTab'");
    target.teamDetailTab = finder.castView(view, R.id.team_detail_tab, "field 'teamDetailTab'");
    view = finder.findRequiredView(source, R.id.team_detail_viewPager, "field 'mTeamDetailViewPager'");
    target.mTeamDetailViewPager = finder.castView(view, R.id.team_detail_viewPager, "field 'mTeamDetailViewPager'");
    // The back button and collapsing layout ids are the same ones TeamCompareDetailActivity's
    // binder uses; each lookup is limited to source, so the two screens don't clash.
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title_logo, "field 'mToolLogo'");
    target.mToolLogo = finder.castView(view, R.id.toolbar_middle_title_logo, "field 'mToolLogo'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'");
    target.mCollapsingToolbarLayout = finder.castView(view, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'");
    // castView fails here if team_title_layout is not a LinearLayout, because mTitleContainer is
    // declared with that type.
    view = finder.findRequiredView(source, R.id.team_title_layout, "field 'mTitleContainer'");
    target.mTitleContainer = finder.castView(view, R.id.team_title_layout, "field 'mTitleContainer'");
  }

  /**
   * Clears every field bind set, in the same order; afterwards any call through these fields
   * throws NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.teaRunWin = null;
    target.teamLogo = null;
    target.teamNameLabel = null;
    target.teamWinrateLabel = null;
    target.kda = null;
    target.gpm = null;
    target.xpm = null;
    target.eyes = null;
    target.smoke = null;
    target.teamDetailTab = null;
    target.mTeamDetailViewPager = null;
    target.mToolBack = null;
    target.mToolLogo = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.mTitleContainer = null;
  }
}
