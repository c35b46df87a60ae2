/*
 * Connects the six fields of MarketMineMainAdapter.TradingVH (time, action, logo, number, p and
 * status) to views in a list row. bind finds each required id in source, casts the view to the
 * field type and assigns it, and unbind sets the same fields back to null.
 */
package com.torvenia.eric.ui.adapter.marketv2.zs.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class MarketMineMainAdapter$TradingVH$$ViewBinder<T extends MarketMineMainAdapter.TradingVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs from the TradingVH constructor, so every field is set before TradingVH.bind writes text
   * or loads the logo.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.action, "field 'action'");
    target.action = finder.castView(view, R.id.action, "field 'action'");
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.castView(view, R.id.number, "field 'number'");
    view = finder.findRequiredView(source, R.id.p, "field 'p'");
    target.p = finder.castView(view, R.id.p, "field 'p'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
  }

  @Override public void unbind(T target) {
    target.time = null;
    target.action = null;
    target.logo = null;
    target.number = null;
    target.p = null;
    target.status = null;
  }
}
