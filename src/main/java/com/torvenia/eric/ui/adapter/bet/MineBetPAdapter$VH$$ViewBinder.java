/*
 * Connects the ten view fields of MineBetPAdapter.VH to the views of a row through ButterKnife.
 * bind finds each view by id inside the source and casts it to the field's type, and unbind sets
 * every field back to null. The ids and field names here must match the @Bind annotations on VH.
 */
package com.torvenia.eric.ui.adapter.bet;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class MineBetPAdapter$VH$$ViewBinder<T extends MineBetPAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing, so every
    // listed view must exist in the inflated row layout.
    view = finder.findRequiredView(source, R.id.item_base_layout, "field 'mBaseLayout'");
    // castView casts the found view to the type of the target field, a LinearLayout for
    // mBaseLayout.
    target.mBaseLayout = finder.castView(view, R.id.item_base_layout, "field 'mBaseLayout'");
    view = finder.findRequiredView(source, R.id.item_time, "field 'time'");
    target.time = finder.castView(view, R.id.item_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.item_bet_title, "field 'betTitle'");
    target.betTitle = finder.castView(view, R.id.item_bet_title, "field 'betTitle'");
    view = finder.findRequiredView(source, R.id.item_bet_money, "field 'betMoney'");
    target.betMoney = finder.castView(view, R.id.item_bet_money, "field 'betMoney'");
    view = finder.findRequiredView(source, R.id.item_may_get_tip, "field 'betMayGetTip'");
    target.betMayGetTip = finder.castView(view, R.id.item_may_get_tip, "field 'betMayGetTip'");
    view = finder.findRequiredView(source, R.id.item_may_get, "field 'betMayGet'");
    target.betMayGet = finder.castView(view, R.id.item_may_get, "field 'betMayGet'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item2_may_get_top, "field 'topIcon'");
    target.topIcon = finder.castView(view, R.id.spinach_my_bet_item2_may_get_top, "field 'topIcon'");
    view = finder.findRequiredView(source, R.id.item_grid, "field 'itemGrid'");
    target.itemGrid = finder.castView(view, R.id.item_grid, "field 'itemGrid'");
    view = finder.findRequiredView(source, R.id.item_open, "field 'open'");
    target.open = finder.castView(view, R.id.item_open, "field 'open'");
    view = finder.findRequiredView(source, R.id.item_name, "field 'name'");
    target.name = finder.castView(view, R.id.item_name, "field 'name'");
  }

  @Override public void unbind(T target) {
    // Clearing each field drops the holder's references to the row's views.
    target.mBaseLayout = null;
    target.time = null;
    target.betTitle = null;
    target.betMoney = null;
    target.betMayGetTip = null;
    target.betMayGet = null;
    target.topIcon = null;
    target.itemGrid = null;
    target.open = null;
    target.name = null;
  }
}
