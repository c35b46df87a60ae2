/*
 * Connects MyVPStockDetailActivity's four view fields to its layout through ButterKnife. bind
 * finds each id as a required view, so a missing id makes binding fail with the quoted field name,
 * and it casts each view to the field's type. unbind sets all four fields back to null.
 */
package com.torvenia.eric.ui.activity.inventory;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class MyVPStockDetailActivity$$ViewBinder<T extends com.torvenia.eric.ui.activity.inventory.MyVPStockDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.act_data_player_tab, "field 'recyclerTabLayout'");
    target.recyclerTabLayout = finder.castView(view, R.id.act_data_player_tab, "field 'recyclerTabLayout'");
    view = finder.findRequiredView(source, R.id.act_data_player_viewpager, "field 'contentViewPager'");
    target.contentViewPager = finder.castView(view, R.id.act_data_player_viewpager, "field 'contentViewPager'");
  }

  /**
   * Clears the same fields that bind set, so the target no longer holds references to the views.
   */
  @Override public void unbind(T target) {
    target.mToolBack = null;
    target.mTitle = null;
    target.recyclerTabLayout = null;
    target.contentViewPager = null;
  }
}
