/*
 * Connects a MineBetItemAdapter.VH to the views of its inflated row through ButterKnife's Finder.
 * bind looks up each of twenty view ids in the source, casts each result to the type of the
 * matching holder field and stores it. unbind clears the same twenty fields. The ids and field
 * names here mirror the @Bind annotations on VH, so adding, renaming or retyping a holder field
 * means changing both places together.
 */
package com.torvenia.eric.ui.adapter.bet;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class MineBetItemAdapter$VH$$ViewBinder<T extends MineBetItemAdapter.VH> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls does the same two steps. findRequiredView looks up the id inside source and
   * fails with the quoted field description if the layout lacks that view. castView then converts
   * the View to the field's declared type: LinearLayout, TextView, ImageView or RecyclerView. The
   * local view is reused from one pair to the next.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The first ten lookups fill the first bet section, whose ids start with item_, plus its
    // top-icon id.
    view = finder.findRequiredView(source, R.id.item_base_layout, "field 'mBaseLayout'");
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
    // The last ten lookups fill the second bet section, the item_2_ counterparts of the ten above.
    // They are required too, so the layout must contain both sections even when the adapter hides
    // the second.
    view = finder.findRequiredView(source, R.id.item_2_base_layout, "field 'mBase2Layout'");
    target.mBase2Layout = finder.castView(view, R.id.item_2_base_layout, "field 'mBase2Layout'");
    view = finder.findRequiredView(source, R.id.item_2_time, "field 'time2'");
    target.time2 = finder.castView(view, R.id.item_2_time, "field 'time2'");
    view = finder.findRequiredView(source, R.id.item_2_bet_title, "field 'betTitle2'");
    target.betTitle2 = finder.castView(view, R.id.item_2_bet_title, "field 'betTitle2'");
    view = finder.findRequiredView(source, R.id.item_2_bet_money, "field 'betMoney2'");
    target.betMoney2 = finder.castView(view, R.id.item_2_bet_money, "field 'betMoney2'");
    view = finder.findRequiredView(source, R.id.item_2_may_get_tip, "field 'betMayGetTip2'");
    target.betMayGetTip2 = finder.castView(view, R.id.item_2_may_get_tip, "field 'betMayGetTip2'");
    view = finder.findRequiredView(source, R.id.item_2_may_get, "field 'betMayGet2'");
    target.betMayGet2 = finder.castView(view, R.id.item_2_may_get, "field 'betMayGet2'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item2_may_get_top_2, "field 'topIcon2'");
    target.topIcon2 = finder.castView(view, R.id.spinach_my_bet_item2_may_get_top_2, "field 'topIcon2'");
    view = finder.findRequiredView(source, R.id.item_2_grid, "field 'itemGrid2'");
    target.itemGrid2 = finder.castView(view, R.id.item_2_grid, "field 'itemGrid2'");
    view = finder.findRequiredView(source, R.id.item_2_open, "field 'open2'");
    target.open2 = finder.castView(view, R.id.item_2_open, "field 'open2'");
    view = finder.findRequiredView(source, R.id.item_2_name, "field 'name2'");
    target.name2 = finder.castView(view, R.id.item_2_name, "field 'name2'");
  }

  /**
   * Sets every field that bind assigns back to null, so the holder no longer keeps references to
   * the row's views. This list must stay in step with the fields assigned in bind.
   */
  @Override public void unbind(T target) {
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
    target.mBase2Layout = null;
    target.time2 = null;
    target.betTitle2 = null;
    target.betMoney2 = null;
    target.betMayGetTip2 = null;
    target.betMayGet2 = null;
    target.topIcon2 = null;
    target.itemGrid2 = null;
    target.open2 = null;
    target.name2 = null;
  }
}
