/*
 * Connects NewVCoinDetailActivity's list, back-button and title fields to its layout through
 * ButterKnife. bind requires each id to exist and casts the found view to the field's type, and
 * unbind sets all three fields to null.
 */
package com.torvenia.eric.ui.activity.inventory;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class NewVCoinDetailActivity$$ViewBinder<T extends com.torvenia.eric.ui.activity.inventory.NewVCoinDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list is found by its own id, v_coin_detail_list, while the two toolbar ids are the same
    // ones used by the other inventory screens.
    view = finder.findRequiredView(source, R.id.v_coin_detail_list, "field 'detailList'");
    target.detailList = finder.castView(view, R.id.v_coin_detail_list, "field 'detailList'");
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mTitle'");
  }

  @Override public void unbind(T target) {
    target.detailList = null;
    target.mToolBack = null;
    target.mTitle = null;
  }
}
