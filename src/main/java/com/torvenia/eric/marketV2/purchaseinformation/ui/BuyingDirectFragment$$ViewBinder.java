/*
 * Connects the fragment's mRcl field to the view with id rcl when bound, and clears it on unbind
 * so the fragment keeps no reference to the old view.
 */
package com.torvenia.eric.marketV2.purchaseinformation.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class BuyingDirectFragment$$ViewBinder<T extends com.torvenia.eric.marketV2.purchaseinformation.ui.BuyingDirectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcl, "field 'mRcl'");
    target.mRcl = finder.castView(view, R.id.rcl, "field 'mRcl'");
  }

  @Override
  public void unbind(T target) {
    target.mRcl = null;
  }
}
