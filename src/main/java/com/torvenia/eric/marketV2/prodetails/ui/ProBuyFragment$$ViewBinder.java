/*
 * Binds the purchase fragment's mRcl field to the view with id rcl and sets it back to null on
 * unbind.
 */
package com.torvenia.eric.marketV2.prodetails.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;

public class ProBuyFragment$$ViewBinder<T extends ProBuyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the field name in its message when the layout has no rcl view.
    view = finder.findRequiredView(source, R.id.rcl, "field 'mRcl'");
    target.mRcl = finder.castView(view, R.id.rcl, "field 'mRcl'");
  }

  @Override
  public void unbind(T target) {
    target.mRcl = null;
  }
}
