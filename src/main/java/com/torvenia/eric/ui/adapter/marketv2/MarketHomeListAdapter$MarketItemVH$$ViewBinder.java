/*
 * Connects each view field of a MarketHomeListAdapter.MarketItemVH holder to the child view with
 * the matching resource id inside the given source, and sets all seven fields back to null on
 * unbind.
 */
package com.torvenia.eric.ui.adapter.marketv2;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class MarketHomeListAdapter$MarketItemVH$$ViewBinder<T extends MarketHomeListAdapter.MarketItemVH> implements ButterKnife.ViewBinder<T> {
    /**
     * For each field, findRequiredView looks the id up in source and, as a required lookup, fails
     * with a message naming the quoted field if the layout lacks it; castView then casts the found
     * view to the field's declared type, such as ImageView or RotateTextView.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.llItem = finder.castView((View) finder.findRequiredView(source, R.id.ll_item, "field 'llItem'"), R.id.ll_item, "field 'llItem'");
        target.marketHomeItemIcon = finder.castView((View) finder.findRequiredView(source, R.id.market_home_item_icon, "field 'marketHomeItemIcon'"), R.id.market_home_item_icon, "field 'marketHomeItemIcon'");
        target.marketHomeItemDrawIcon = finder.castView((View) finder.findRequiredView(source, R.id.market_home_item_draw_icon, "field 'marketHomeItemDrawIcon'"), R.id.market_home_item_draw_icon, "field 'marketHomeItemDrawIcon'");
        target.marketHomeItemName = finder.castView((View) finder.findRequiredView(source, R.id.market_home_item_name, "field 'marketHomeItemName'"), R.id.market_home_item_name, "field 'marketHomeItemName'");
        target.marketHomeItemPrice = finder.castView((View) finder.findRequiredView(source, R.id.market_home_item_price, "field 'marketHomeItemPrice'"), R.id.market_home_item_price, "field 'marketHomeItemPrice'");
        target.marketHomeItemOldPrice = finder.castView((View) finder.findRequiredView(source, R.id.market_home_item_old_price, "field 'marketHomeItemOldPrice'"), R.id.market_home_item_old_price, "field 'marketHomeItemOldPrice'");
        target.marketHomeItemNumbers = finder.castView((View) finder.findRequiredView(source, R.id.market_home_item_numbers, "field 'marketHomeItemNumbers'"), R.id.market_home_item_numbers, "field 'marketHomeItemNumbers'");
    }

    /**
     * Clears every field that bind set, so the holder no longer references the row's views after
     * unbinding.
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
