/*
 * Binds the single pop-up layout of MainActivity.MyStubView from the inflated stub view, failing
 * if the ll_pop view is missing, and clears that field again on unbind.
 */
package com.torvenia.eric.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class MainActivity$MyStubView$$ViewBinder<T extends com.torvenia.eric.ui.activity.MainActivity.MyStubView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_pop, "field 'mLlPop'");
    target.mLlPop = finder.castView(view, R.id.ll_pop, "field 'mLlPop'");
  }

  @Override public void unbind(T target) {
    target.mLlPop = null;
  }
}
