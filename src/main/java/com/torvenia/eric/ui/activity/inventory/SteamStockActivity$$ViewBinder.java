/*
 * Looks up the four views that SteamStockActivity marks with @Bind, by resource id, and casts each
 * one into the matching field of that activity. The quoted field names are the descriptions
 * ButterKnife uses when a view is missing or has the wrong type. unbind clears the same four
 * fields.
 */
package com.torvenia.eric.ui.activity.inventory;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class SteamStockActivity$$ViewBinder<T extends SteamStockActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found in the given source and then cast to the field's declared type, so the
   * activity's fields are set before its initData uses them.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
    view = finder.findRequiredView(source, R.id.steam_stock_inventory_content, "field 'mContentList'");
    target.mContentList = finder.castView(view, R.id.steam_stock_inventory_content, "field 'mContentList'");
    view = finder.findRequiredView(source, R.id.steam_stock_btn_commit, "field 'mBtnCommit'");
    target.mBtnCommit = finder.castView(view, R.id.steam_stock_btn_commit, "field 'mBtnCommit'");
  }

  /**
   * Nulling the fields releases the activity's references to the bound views.
   */
  @Override public void unbind(T target) {
    target.mToolBack = null;
    target.mToolTitle = null;
    target.mContentList = null;
    target.mBtnCommit = null;
  }
}
