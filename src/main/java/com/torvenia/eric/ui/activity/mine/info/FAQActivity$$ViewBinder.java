/*
 * Looks up the three views FAQActivity needs by resource id and stores them in its fields, then
 * clears those fields on unbind. Each lookup is required, so a layout missing any of these ids
 * makes bind fail instead of leaving a field null.
 */
package com.torvenia.eric.ui.activity.mine.info;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class FAQActivity$$ViewBinder<T extends FAQActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.item_grid, "field 'itemGrid'");
    target.itemGrid = finder.castView(view, R.id.item_grid, "field 'itemGrid'");
  }

  /**
   * Nulls the same three fields so the activity no longer references its views once unbound.
   */
  @Override public void unbind(T target) {
    target.mBack = null;
    target.mToolbarTitle = null;
    target.itemGrid = null;
  }
}
