/*
 * Connects a MarketMineMainActivity to its toolbar back button, title, right-hand text and list
 * container. bind looks each view up by id and stores it in the target, and unbind nulls the four
 * fields again.
 */
package com.torvenia.eric.ui.activity.marketv2.zs.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class MarketMineMainActivity$$ViewBinder<T extends MarketMineMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
    // mToolNext is the toolbar's right text view. Like the others it is required, so a layout
    // without it makes binding fail.
    view = finder.findRequiredView(source, R.id.toolbar_right_text_next, "field 'mToolNext'");
    target.mToolNext = finder.castView(view, R.id.toolbar_right_text_next, "field 'mToolNext'");
    view = finder.findRequiredView(source, R.id.mine_container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.mine_container, "field 'mContainer'");
  }

  @Override public void unbind(T target) {
    target.mToolBack = null;
    target.mToolTitle = null;
    target.mToolNext = null;
    target.mContainer = null;
  }
}
