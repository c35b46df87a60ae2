/*
 * Connects the ten view fields of MarketMineMainAdapter.TitleVH to views in a header row, and
 * later lets them go. bind looks up each id in source through the finder, casts the view to the
 * field's declared type and assigns it. TitleVH calls ButterKnife.bind(this, v) in its
 * constructor, so the three counters, the four amounts and the three clickable layouts are all set
 * before it adds click listeners or writes text. unbind undoes every assignment.
 */
package com.torvenia.eric.ui.adapter.marketv2.zs.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class MarketMineMainAdapter$TitleVH$$ViewBinder<T extends MarketMineMainAdapter.TitleVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair first requires the view to exist in source and then casts it. The quoted field name
   * is the label the finder puts in its error text when the id is absent or the view has another
   * type, so a layout lacking one of these ids fails here and not later.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_p_number, "field 'mineP'");
    target.mineP = finder.castView(view, R.id.mine_p_number, "field 'mineP'");
    view = finder.findRequiredView(source, R.id.mine_cumulative_cost_p, "field 'costP'");
    target.costP = finder.castView(view, R.id.mine_cumulative_cost_p, "field 'costP'");
    view = finder.findRequiredView(source, R.id.mine_cumulative_earning_p, "field 'earningP'");
    target.earningP = finder.castView(view, R.id.mine_cumulative_earning_p, "field 'earningP'");
    view = finder.findRequiredView(source, R.id.main_tab_sells_on_sell, "field 'onSellNum'");
    target.onSellNum = finder.castView(view, R.id.main_tab_sells_on_sell, "field 'onSellNum'");
    view = finder.findRequiredView(source, R.id.main_tab_sells_sold, "field 'soldNum'");
    target.soldNum = finder.castView(view, R.id.main_tab_sells_sold, "field 'soldNum'");
    view = finder.findRequiredView(source, R.id.main_tab_sells_bought, "field 'boughtNum'");
    target.boughtNum = finder.castView(view, R.id.main_tab_sells_bought, "field 'boughtNum'");
    view = finder.findRequiredView(source, R.id.main_tab_sells_purchase, "field 'purchaseNum'");
    target.purchaseNum = finder.castView(view, R.id.main_tab_sells_purchase, "field 'purchaseNum'");
    view = finder.findRequiredView(source, R.id.main_tab_nav_sell_layout, "field 'mSellLayout'");
    target.mSellLayout = finder.castView(view, R.id.main_tab_nav_sell_layout, "field 'mSellLayout'");
    view = finder.findRequiredView(source, R.id.main_tab_nav_buy_layout, "field 'mBuyLayout'");
    target.mBuyLayout = finder.castView(view, R.id.main_tab_nav_buy_layout, "field 'mBuyLayout'");
    view = finder.findRequiredView(source, R.id.main_tab_nav_purchase_layout, "field 'mPurchaseLayout'");
    target.mPurchaseLayout = finder.castView(view, R.id.main_tab_nav_purchase_layout, "field 'mPurchaseLayout'");
  }

  /**
   * Nulls the same ten fields so the holder no longer refers to the unbound views.
   */
  @Override public void unbind(T target) {
    target.mineP = null;
    target.costP = null;
    target.earningP = null;
    target.onSellNum = null;
    target.soldNum = null;
    target.boughtNum = null;
    target.purchaseNum = null;
    target.mSellLayout = null;
    target.mBuyLayout = null;
    target.mPurchaseLayout = null;
  }
}
