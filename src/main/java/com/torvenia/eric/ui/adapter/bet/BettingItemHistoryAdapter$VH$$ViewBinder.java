/*
 * Resolves each of the seven views of a betting-history row by id from the source, casts it to the
 * type of the matching holder field and assigns it there. Unbinding clears those same seven
 * fields. Every lookup is required, so a layout that lacks any of these ids makes bind fail, with
 * the quoted field name in the message.
 */
package com.torvenia.eric.ui.adapter.bet;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torvenia.eric.R;

public class BettingItemHistoryAdapter$VH$$ViewBinder<T extends BettingItemHistoryAdapter.VH> implements ViewBinder<T> {
  /**
   * Called through ButterKnife.bind from the holder's constructor, with the inflated row view as
   * source. Each find is paired with a cast, so a view of the wrong type also fails at this point.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_time, "field 'time'");
    target.time = finder.castView(view, R.id.item_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.item_bet_title, "field 'betTitle'");
    target.betTitle = finder.castView(view, R.id.item_bet_title, "field 'betTitle'");
    view = finder.findRequiredView(source, R.id.item_bet_money, "field 'betMoney'");
    target.betMoney = finder.castView(view, R.id.item_bet_money, "field 'betMoney'");
    view = finder.findRequiredView(source, R.id.item_may_get, "field 'betMayGet'");
    target.betMayGet = finder.castView(view, R.id.item_may_get, "field 'betMayGet'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item2_may_get_top, "field 'topIcon'");
    target.topIcon = finder.castView(view, R.id.spinach_my_bet_item2_may_get_top, "field 'topIcon'");
    view = finder.findRequiredView(source, R.id.item_may_get_tip, "field 'betMayGetTip'");
    target.betMayGetTip = finder.castView(view, R.id.item_may_get_tip, "field 'betMayGetTip'");
    view = finder.findRequiredView(source, R.id.item_grid, "field 'itemGrid'");
    target.itemGrid = finder.castView(view, R.id.item_grid, "field 'itemGrid'");
  }

  /**
   * Nulling the fields lets the holder drop its references to the row's views; they stay null
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    target.time = null;
    target.betTitle = null;
    target.betMoney = null;
    target.betMayGet = null;
    target.topIcon = null;
    target.betMayGetTip = null;
    target.itemGrid = null;
  }
}
