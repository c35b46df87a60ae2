/*
 * Looks up the five views of a market item row, casts each to its holder field type and stores it,
 * then nulls all five on unbind. Every lookup is required, so the row layout must define each id,
 * and a view of the wrong type fails with an error naming the field.
 */
package com.torvenia.eric.ui.adapter.marketv2;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class PublishItemListAdapter$MarketItemVH$$ViewBinder<T extends PublishItemListAdapter.MarketItemVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.market_item_icon, "field 'marketItemIcon'");
    target.marketItemIcon = finder.castView(view, R.id.market_item_icon, "field 'marketItemIcon'");
    // market_item_draw_icon is cast to the holder's RotateTextView field, so the layout must
    // declare that widget type at this id or the cast fails.
    view = finder.findRequiredView(source, R.id.market_item_draw_icon, "field 'marketItemDrawIcon'");
    target.marketItemDrawIcon = finder.castView(view, R.id.market_item_draw_icon, "field 'marketItemDrawIcon'");
    view = finder.findRequiredView(source, R.id.market_item_name, "field 'marketItemName'");
    target.marketItemName = finder.castView(view, R.id.market_item_name, "field 'marketItemName'");
    view = finder.findRequiredView(source, R.id.market_item_price, "field 'marketItemPrice'");
    target.marketItemPrice = finder.castView(view, R.id.market_item_price, "field 'marketItemPrice'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
  }

  @Override public void unbind(T target) {
    target.marketItemIcon = null;
    target.marketItemDrawIcon = null;
    target.marketItemName = null;
    target.marketItemPrice = null;
    target.llItem = null;
  }
}
