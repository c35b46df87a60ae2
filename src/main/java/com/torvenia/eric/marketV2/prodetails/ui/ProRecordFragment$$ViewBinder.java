/*
 * Looks up the view with id rcl, stores it in mRcl (throwing if it is missing or of the wrong
 * type), and sets it back to null on unbind.
 */
package com.torvenia.eric.marketV2.prodetails.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class ProRecordFragment$$ViewBinder<T extends ProRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcl, "field 'mRcl'");
    target.mRcl = finder.castView(view, R.id.rcl, "field 'mRcl'");
  }

  @Override public void unbind(T target) {
    target.mRcl = null;
  }
}
