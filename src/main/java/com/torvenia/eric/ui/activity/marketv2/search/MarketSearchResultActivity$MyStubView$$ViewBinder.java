/*
 * Binds the single ll_pop view of a MyStubView from the inflated stub layout into mLlPop, and
 * unbind clears that field again. ll_pop is required, so a layout without it fails at bind.
 */
package com.torvenia.eric.ui.activity.marketv2.search;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class MarketSearchResultActivity$MyStubView$$ViewBinder<T extends MarketSearchResultActivity.MyStubView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_pop, "field 'mLlPop'");
    target.mLlPop = finder.castView(view, R.id.ll_pop, "field 'mLlPop'");
  }

  @Override
  public void unbind(T target) {
    target.mLlPop = null;
  }
}
