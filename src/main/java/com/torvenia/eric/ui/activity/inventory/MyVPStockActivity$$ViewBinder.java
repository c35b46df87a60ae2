/*
 * Connects MyVPStockActivity's five view fields to the views in its layout through ButterKnife.
 * bind looks up each id in the source and casts the view to the field's type, and unbind sets the
 * same five fields back to null. bind must run against a source that already holds these views,
 * before any of the fields is used.
 */
package com.torvenia.eric.ui.activity.inventory;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class MyVPStockActivity$$ViewBinder<T extends com.torvenia.eric.ui.activity.inventory.MyVPStockActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required, so a layout without one of these ids makes bind fail, and the
    // quoted field name identifies which one.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_text_next, "field 'mRightText'");
    target.mRightText = finder.castView(view, R.id.toolbar_right_text_next, "field 'mRightText'");
    view = finder.findRequiredView(source, R.id.act_data_player_tab, "field 'recyclerTabLayout'");
    target.recyclerTabLayout = finder.castView(view, R.id.act_data_player_tab, "field 'recyclerTabLayout'");
    view = finder.findRequiredView(source, R.id.act_data_player_viewpager, "field 'contentViewPager'");
    target.contentViewPager = finder.castView(view, R.id.act_data_player_viewpager, "field 'contentViewPager'");
  }

  @Override public void unbind(T target) {
    target.mToolBack = null;
    target.mTitle = null;
    target.mRightText = null;
    target.recyclerTabLayout = null;
    target.contentViewPager = null;
  }
}
