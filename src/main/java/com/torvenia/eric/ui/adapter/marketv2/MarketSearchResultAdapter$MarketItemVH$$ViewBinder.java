/*
 * Fills the seven view fields of a MarketItemVH from its row layout and clears them again. bind
 * resolves each id through the finder against source and casts the view to the field's type.
 * unbind sets every field back to null so the holder stops referencing the views. The label passed
 * with each id names the field in the error raised when a required view is missing or has the
 * wrong type.
 */
package com.torvenia.eric.ui.adapter.marketv2;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class MarketSearchResultAdapter$MarketItemVH$$ViewBinder<T extends MarketSearchResultAdapter.MarketItemVH> implements ButterKnife.ViewBinder<T> {
    /**
     * The local view only hands each found view to castView, so the lookup order does not matter.
     * Every id must exist in the inflated row, or binding fails as soon as the MarketItemVH
     * constructor calls ButterKnife.bind.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
        target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
        view = finder.findRequiredView(source, R.id.market_home_item_icon, "field 'marketHomeItemIcon'");
        target.marketHomeItemIcon = finder.castView(view, R.id.market_home_item_icon, "field 'marketHomeItemIcon'");
        view = finder.findRequiredView(source, R.id.market_home_item_draw_icon, "field 'marketHomeItemDrawIcon'");
        target.marketHomeItemDrawIcon = finder.castView(view, R.id.market_home_item_draw_icon, "field 'marketHomeItemDrawIcon'");
        view = finder.findRequiredView(source, R.id.market_home_item_name, "field 'marketHomeItemName'");
        target.marketHomeItemName = finder.castView(view, R.id.market_home_item_name, "field 'marketHomeItemName'");
        view = finder.findRequiredView(source, R.id.market_home_item_price, "field 'marketHomeItemPrice'");
        target.marketHomeItemPrice = finder.castView(view, R.id.market_home_item_price, "field 'marketHomeItemPrice'");
        view = finder.findRequiredView(source, R.id.market_home_item_old_price, "field 'marketHomeItemOldPrice'");
        target.marketHomeItemOldPrice = finder.castView(view, R.id.market_home_item_old_price, "field 'marketHomeItemOldPrice'");
        view = finder.findRequiredView(source, R.id.market_home_item_numbers, "field 'marketHomeItemNumbers'");
        target.marketHomeItemNumbers = finder.castView(view, R.id.market_home_item_numbers, "field 'marketHomeItemNumbers'");
    }

    /**
     * Must cover the same fields that bind assigns; a field left out here would keep its view
     * referenced after unbinding.
     */
    @Override public void unbind(T target) {
        target.llItem = null;
        target.marketHomeItemIcon = null;
        target.marketHomeItemDrawIcon = null;
        target.marketHomeItemName = null;
        target.marketHomeItemPrice = null;
        target.marketHomeItemOldPrice = null;
        target.marketHomeItemNumbers = null;
    }
}
