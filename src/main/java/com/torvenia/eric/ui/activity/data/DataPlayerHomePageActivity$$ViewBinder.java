/*
 * Looks up every view the player home page needs, by resource id, from the given source and stores
 * each one in the matching field of the activity. unbind sets those fields back to null. bind must
 * run after the layout has been inflated. Each lookup is required, so a view missing from the
 * layout makes bind fail instead of leaving a field null. A view of the wrong type fails the cast
 * in the same way.
 */
package com.torvenia.eric.ui.activity.data;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

/**
 * The type bound T ties this binder to DataPlayerHomePageActivity and its subclasses, whose
 * package-visible fields it writes directly.
 */
public class DataPlayerHomePageActivity$$ViewBinder<T extends DataPlayerHomePageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds one view in source and then casts it to the field's declared type.
   * The quoted description names that field in any failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title_logo, "field 'mToolLogo'");
    target.mToolLogo = finder.castView(view, R.id.toolbar_middle_title_logo, "field 'mToolLogo'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'");
    target.mCollapsingToolbarLayout = finder.castView(view, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'");
    view = finder.findRequiredView(source, R.id.act_data_player_tab, "field 'recyclerTabLayout'");
    target.recyclerTabLayout = finder.castView(view, R.id.act_data_player_tab, "field 'recyclerTabLayout'");
    view = finder.findRequiredView(source, R.id.act_data_player_viewpager, "field 'contentViewPager'");
    target.contentViewPager = finder.castView(view, R.id.act_data_player_viewpager, "field 'contentViewPager'");
    view = finder.findRequiredView(source, R.id.player_logo, "field 'mPlayerLogo'");
    target.mPlayerLogo = finder.castView(view, R.id.player_logo, "field 'mPlayerLogo'");
    view = finder.findRequiredView(source, R.id.player_name, "field 'name'");
    target.name = finder.castView(view, R.id.player_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.player_detail, "field 'detail'");
    target.detail = finder.castView(view, R.id.player_detail, "field 'detail'");
    view = finder.findRequiredView(source, R.id.player_ladder, "field 'ladder'");
    target.ladder = finder.castView(view, R.id.player_ladder, "field 'ladder'");
    view = finder.findRequiredView(source, R.id.player_kda, "field 'kda'");
    target.kda = finder.castView(view, R.id.player_kda, "field 'kda'");
    view = finder.findRequiredView(source, R.id.player_gpm, "field 'gpm'");
    target.gpm = finder.castView(view, R.id.player_gpm, "field 'gpm'");
    view = finder.findRequiredView(source, R.id.player_xpm, "field 'xpm'");
    target.xpm = finder.castView(view, R.id.player_xpm, "field 'xpm'");
    view = finder.findRequiredView(source, R.id.player_success_rate, "field 'successRate'");
    target.successRate = finder.castView(view, R.id.player_success_rate, "field 'successRate'");
  }

  /**
   * Drops every view reference that bind set, so the activity stops holding views after unbinding.
   * Each field assigned in bind is cleared here, and a new bound field needs a matching line in
   * both methods.
   */
  @Override public void unbind(T target) {
    target.mToolBack = null;
    target.mToolLogo = null;
    target.mAppBarLayout = null;
    target.mToolbar = null;
    target.mCollapsingToolbarLayout = null;
    target.recyclerTabLayout = null;
    target.contentViewPager = null;
    target.mPlayerLogo = null;
    target.name = null;
    target.detail = null;
    target.ladder = null;
    target.kda = null;
    target.gpm = null;
    target.xpm = null;
    target.successRate = null;
  }
}
