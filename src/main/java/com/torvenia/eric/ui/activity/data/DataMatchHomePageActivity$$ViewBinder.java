/*
 * Connects an activity's annotated view fields to the views in its layout, and releases them
 * again. bind looks up each view by resource id through the supplied finder, casts it to the
 * field's declared type and stores it on the target. unbind clears the same fields. bind must run
 * while source holds the layout, and unbind pairs with it to drop the view references once the
 * screen is gone.
 */
package com.torvenia.eric.ui.activity.data;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

/**
 * The type bound T lets bind write the package-visible fields of DataMatchHomePageActivity, or of
 * any subclass, by direct assignment rather than reflection.
 */
public class DataMatchHomePageActivity$$ViewBinder<T extends com.torvenia.eric.ui.activity.data.DataMatchHomePageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field goes through the same two steps: findRequiredView fails with an error naming the
   * quoted field when the id is absent from source, and castView converts the view to the field
   * type. A failure part-way leaves the fields bound before it already set on the target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is used only in error messages, so it should track the field name if that
    // field is renamed.
    view = finder.findRequiredView(source, R.id.act_data_match_tab, "field 'recyclerTabLayout'");
    target.recyclerTabLayout = finder.castView(view, R.id.act_data_match_tab, "field 'recyclerTabLayout'");
    view = finder.findRequiredView(source, R.id.act_data_match_viewpager, "field 'contentViewPager'");
    target.contentViewPager = finder.castView(view, R.id.act_data_match_viewpager, "field 'contentViewPager'");
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'toolbarLeftImagebtnBack'");
    target.toolbarLeftImagebtnBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'toolbarLeftImagebtnBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.left_corps_log, "field 'mTeamLeftLogo'");
    target.mTeamLeftLogo = finder.castView(view, R.id.left_corps_log, "field 'mTeamLeftLogo'");
    view = finder.findRequiredView(source, R.id.left_corps_name, "field 'mTeamLeftName'");
    target.mTeamLeftName = finder.castView(view, R.id.left_corps_name, "field 'mTeamLeftName'");
    view = finder.findRequiredView(source, R.id.left_status, "field 'mTeamLeftStatus'");
    target.mTeamLeftStatus = finder.castView(view, R.id.left_status, "field 'mTeamLeftStatus'");
    view = finder.findRequiredView(source, R.id.right_corps_log, "field 'mTeamRightLogo'");
    target.mTeamRightLogo = finder.castView(view, R.id.right_corps_log, "field 'mTeamRightLogo'");
    view = finder.findRequiredView(source, R.id.right_corps_name, "field 'mTeamRightName'");
    target.mTeamRightName = finder.castView(view, R.id.right_corps_name, "field 'mTeamRightName'");
    view = finder.findRequiredView(source, R.id.right_status, "field 'mTeamRightStatus'");
    target.mTeamRightStatus = finder.castView(view, R.id.right_status, "field 'mTeamRightStatus'");
    view = finder.findRequiredView(source, R.id.left_kills, "field 'mTeamLeftKills'");
    target.mTeamLeftKills = finder.castView(view, R.id.left_kills, "field 'mTeamLeftKills'");
    view = finder.findRequiredView(source, R.id.right_kills, "field 'mTeamRightKills'");
    target.mTeamRightKills = finder.castView(view, R.id.right_kills, "field 'mTeamRightKills'");
    view = finder.findRequiredView(source, R.id.iv_open, "field 'ivOpen'");
    target.ivOpen = finder.castView(view, R.id.iv_open, "field 'ivOpen'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.rl_screening, "field 'rlScreening'");
    target.rlScreening = finder.castView(view, R.id.rl_screening, "field 'rlScreening'");
    // bgPop is declared as a plain View, so the found view is stored as is with no cast.
    view = finder.findRequiredView(source, R.id.bg_pop, "field 'bgPop'");
    target.bgPop = view;
    view = finder.findRequiredView(source, R.id.tv_rediant, "field 'tvRediant'");
    target.tvRediant = finder.castView(view, R.id.tv_rediant, "field 'tvRediant'");
    view = finder.findRequiredView(source, R.id.ll_rediant, "field 'llRediant'");
    target.llRediant = finder.castView(view, R.id.ll_rediant, "field 'llRediant'");
    view = finder.findRequiredView(source, R.id.tv_dire, "field 'tvDire'");
    target.tvDire = finder.castView(view, R.id.tv_dire, "field 'tvDire'");
    view = finder.findRequiredView(source, R.id.ll_dire, "field 'llDire'");
    target.llDire = finder.castView(view, R.id.ll_dire, "field 'llDire'");
    // rl_team is bound like every other view even though the activity hides and shows it; binding
    // only needs it to exist in the layout, not to be visible.
    view = finder.findRequiredView(source, R.id.rl_team, "field 'rlTeam'");
    target.rlTeam = finder.castView(view, R.id.rl_team, "field 'rlTeam'");
  }

  /**
   * Sets every field bound above back to null so the target no longer holds views; any use of
   * these fields after this dereferences null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.recyclerTabLayout = null;
    target.contentViewPager = null;
    target.toolbarLeftImagebtnBack = null;
    target.mToolbarTitle = null;
    target.mAppBarLayout = null;
    target.mTeamLeftLogo = null;
    target.mTeamLeftName = null;
    target.mTeamLeftStatus = null;
    target.mTeamRightLogo = null;
    target.mTeamRightName = null;
    target.mTeamRightStatus = null;
    target.mTeamLeftKills = null;
    target.mTeamRightKills = null;
    target.ivOpen = null;
    target.ivClose = null;
    target.rlScreening = null;
    target.bgPop = null;
    target.tvRediant = null;
    target.llRediant = null;
    target.tvDire = null;
    target.llDire = null;
    target.rlTeam = null;
  }
}
