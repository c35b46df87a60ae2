/*
 * Connects the recent-trades holder to its row layout, which holds a store link and three
 * identical slots numbered 01 to 03. For each slot, bind looks up the container layout, the
 * buy-or-sell label, the product image, the name and the price, and casts each one to the holder
 * field's type. unbind clears all sixteen fields. TradeRecentVH.bind later fills slots from the
 * first three trade items and makes slots 02 and 03 invisible when there are fewer items, so every
 * slot is bound even when it goes unused.
 */
package com.torvenia.eric.ui.adapter.auth;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class SocialMineAdapter$TradeRecentVH$$ViewBinder<T extends com.torvenia.eric.ui.adapter.auth.SocialMineAdapter.TradeRecentVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // mNextShop is bound first; its text and click target do not depend on how many trade
        // items exist.
        view = finder.findRequiredView(source, R.id.item_mine_trading_next_shop, "field 'mNextShop'");
        target.mNextShop = finder.castView(view, R.id.item_mine_trading_next_shop, "field 'mNextShop'");
        // Slot 01 is bound as layout, type, image, name and price, in that order; slots 02 and 03
        // repeat the same pattern with their own ids.
        view = finder.findRequiredView(source, R.id.item_mine_trading_layout_01, "field 'mItemLayout_01'");
        target.mItemLayout_01 = finder.castView(view, R.id.item_mine_trading_layout_01, "field 'mItemLayout_01'");
        view = finder.findRequiredView(source, R.id.item_mine_trading_type_01, "field 'mItemType_01'");
        target.mItemType_01 = finder.castView(view, R.id.item_mine_trading_type_01, "field 'mItemType_01'");
        // castView casts to the field's type, ImageView for the image and LinearLayout for the
        // container, and fails if the layout declares a different view type.
        view = finder.findRequiredView(source, R.id.item_mine_trading_image_01, "field 'mItemImage_01'");
        target.mItemImage_01 = finder.castView(view, R.id.item_mine_trading_image_01, "field 'mItemImage_01'");
        view = finder.findRequiredView(source, R.id.item_mine_trading_name_01, "field 'mItemName_01'");
        target.mItemName_01 = finder.castView(view, R.id.item_mine_trading_name_01, "field 'mItemName_01'");
        view = finder.findRequiredView(source, R.id.item_mine_trading_price_01, "field 'mItemPrice_01'");
        target.mItemPrice_01 = finder.castView(view, R.id.item_mine_trading_price_01, "field 'mItemPrice_01'");
        // Slot 02 views must exist in the layout even when there is only one trade item, because
        // findRequiredView fails on a missing id and TradeRecentVH.bind only makes the slot
        // invisible.
        view = finder.findRequiredView(source, R.id.item_mine_trading_layout_02, "field 'mItemLayout_02'");
        target.mItemLayout_02 = finder.castView(view, R.id.item_mine_trading_layout_02, "field 'mItemLayout_02'");
        view = finder.findRequiredView(source, R.id.item_mine_trading_type_02, "field 'mItemType_02'");
        target.mItemType_02 = finder.castView(view, R.id.item_mine_trading_type_02, "field 'mItemType_02'");
        view = finder.findRequiredView(source, R.id.item_mine_trading_image_02, "field 'mItemImage_02'");
        target.mItemImage_02 = finder.castView(view, R.id.item_mine_trading_image_02, "field 'mItemImage_02'");
        view = finder.findRequiredView(source, R.id.item_mine_trading_name_02, "field 'mItemName_02'");
        target.mItemName_02 = finder.castView(view, R.id.item_mine_trading_name_02, "field 'mItemName_02'");
        view = finder.findRequiredView(source, R.id.item_mine_trading_price_02, "field 'mItemPrice_02'");
        target.mItemPrice_02 = finder.castView(view, R.id.item_mine_trading_price_02, "field 'mItemPrice_02'");
        view = finder.findRequiredView(source, R.id.item_mine_trading_layout_03, "field 'mItemLayout_03'");
        target.mItemLayout_03 = finder.castView(view, R.id.item_mine_trading_layout_03, "field 'mItemLayout_03'");
        view = finder.findRequiredView(source, R.id.item_mine_trading_type_03, "field 'mItemType_03'");
        target.mItemType_03 = finder.castView(view, R.id.item_mine_trading_type_03, "field 'mItemType_03'");
        view = finder.findRequiredView(source, R.id.item_mine_trading_image_03, "field 'mItemImage_03'");
        target.mItemImage_03 = finder.castView(view, R.id.item_mine_trading_image_03, "field 'mItemImage_03'");
        view = finder.findRequiredView(source, R.id.item_mine_trading_name_03, "field 'mItemName_03'");
        target.mItemName_03 = finder.castView(view, R.id.item_mine_trading_name_03, "field 'mItemName_03'");
        view = finder.findRequiredView(source, R.id.item_mine_trading_price_03, "field 'mItemPrice_03'");
        target.mItemPrice_03 = finder.castView(view, R.id.item_mine_trading_price_03, "field 'mItemPrice_03'");
    }

    @Override
    public void unbind(T target) {
        // Clearing all sixteen fields mirrors bind, so an unbound holder keeps no row views alive.
        target.mNextShop = null;
        target.mItemLayout_01 = null;
        target.mItemType_01 = null;
        target.mItemImage_01 = null;
        target.mItemName_01 = null;
        target.mItemPrice_01 = null;
        target.mItemLayout_02 = null;
        target.mItemType_02 = null;
        target.mItemImage_02 = null;
        target.mItemName_02 = null;
        target.mItemPrice_02 = null;
        target.mItemLayout_03 = null;
        target.mItemType_03 = null;
        target.mItemImage_03 = null;
        target.mItemName_03 = null;
        target.mItemPrice_03 = null;
    }
}
