/*
 * Looks up each view the fragment's bound fields need inside an inflated source and stores it on
 * the target, then clears those same fields on unbind. bind handles each field in two steps:
 * findRequiredView locates the view, then castView converts it, in a fixed order. unbind nulls the
 * same fields so the fragment keeps no view references between bindings. Every field named here
 * must exist on the fragment with a type the cast can produce, or this class will not compile.
 */
package com.torvenia.eric.ui.fragment.inventory;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

/**
 * The type bound on T lets bind and unbind assign the fragment's package-private view fields
 * directly, which only works because this class sits in the fragment's package.
 */
public class Dota2AccessoryFragment$$ViewBinder<T extends com.torvenia.eric.ui.fragment.inventory.Dota2AccessoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reusable local: each lookup overwrites it, and the cast that follows reads it.
    View view;
    // findRequiredView fails with an error that includes the description string when the id is
    // absent from source, so a layout missing any of these ids stops binding at that point.
    // castView then converts the view to the field's declared type, RelativeLayout here, and
    // reports the same description if the view is of another type.
    view = finder.findRequiredView(source, R.id.vp_stock_screen_quality, "field 'mScreenQualityLayout'");
    target.mScreenQualityLayout = finder.castView(view, R.id.vp_stock_screen_quality, "field 'mScreenQualityLayout'");
    view = finder.findRequiredView(source, R.id.vp_stock_screen_quality_image, "field 'mScreenQualityArrow'");
    target.mScreenQualityArrow = finder.castView(view, R.id.vp_stock_screen_quality_image, "field 'mScreenQualityArrow'");
    view = finder.findRequiredView(source, R.id.vp_stock_screen_quality_tx, "field 'mScreenQualityTx'");
    target.mScreenQualityTx = finder.castView(view, R.id.vp_stock_screen_quality_tx, "field 'mScreenQualityTx'");
    view = finder.findRequiredView(source, R.id.vp_stock_screen_rarity, "field 'mScreenRarityLayout'");
    target.mScreenRarityLayout = finder.castView(view, R.id.vp_stock_screen_rarity, "field 'mScreenRarityLayout'");
    view = finder.findRequiredView(source, R.id.vp_stock_screen_rarity_image, "field 'mScreenRarityArrow'");
    target.mScreenRarityArrow = finder.castView(view, R.id.vp_stock_screen_rarity_image, "field 'mScreenRarityArrow'");
    view = finder.findRequiredView(source, R.id.vp_stock_screen_rarity_tx, "field 'mScreenRarityTx'");
    target.mScreenRarityTx = finder.castView(view, R.id.vp_stock_screen_rarity_tx, "field 'mScreenRarityTx'");
    view = finder.findRequiredView(source, R.id.vp_stock_screen_time, "field 'mScreenTimeLayout'");
    target.mScreenTimeLayout = finder.castView(view, R.id.vp_stock_screen_time, "field 'mScreenTimeLayout'");
    view = finder.findRequiredView(source, R.id.vp_stock_screen_time_image, "field 'mScreenTimeArrow'");
    target.mScreenTimeArrow = finder.castView(view, R.id.vp_stock_screen_time_image, "field 'mScreenTimeArrow'");
    view = finder.findRequiredView(source, R.id.vp_stock_screen_time_tx, "field 'mScreenTimeTx'");
    target.mScreenTimeTx = finder.castView(view, R.id.vp_stock_screen_time_tx, "field 'mScreenTimeTx'");
    view = finder.findRequiredView(source, R.id.vp_stock_screen_price, "field 'mScreenPriceLayout'");
    target.mScreenPriceLayout = finder.castView(view, R.id.vp_stock_screen_price, "field 'mScreenPriceLayout'");
    view = finder.findRequiredView(source, R.id.vp_stock_screen_price_image, "field 'mScreenPriceArrow'");
    target.mScreenPriceArrow = finder.castView(view, R.id.vp_stock_screen_price_image, "field 'mScreenPriceArrow'");
    view = finder.findRequiredView(source, R.id.vp_stock_screen_price_tx, "field 'mScreenPriceTx'");
    target.mScreenPriceTx = finder.castView(view, R.id.vp_stock_screen_price_tx, "field 'mScreenPriceTx'");
    // The title view is stored as mStockTopLimit; the fragment writes its "count/limit" text
    // through that field name.
    view = finder.findRequiredView(source, R.id.vp_stock_items_title, "field 'mStockTopLimit'");
    target.mStockTopLimit = finder.castView(view, R.id.vp_stock_items_title, "field 'mStockTopLimit'");
    // The cast target is the fragment's refresh-list widget type, so the view with this id in the
    // layout must be that widget.
    view = finder.findRequiredView(source, R.id.vp_stock_inventory_content, "field 'mContentList'");
    target.mContentList = finder.castView(view, R.id.vp_stock_inventory_content, "field 'mContentList'");
    view = finder.findRequiredView(source, R.id.vp_stock_go_exchange_layout, "field 'mGoExchangeLayout'");
    target.mGoExchangeLayout = finder.castView(view, R.id.vp_stock_go_exchange_layout, "field 'mGoExchangeLayout'");
    view = finder.findRequiredView(source, R.id.vp_stock_deposit_layout, "field 'mDepositLayout'");
    target.mDepositLayout = finder.castView(view, R.id.vp_stock_deposit_layout, "field 'mDepositLayout'");
    view = finder.findRequiredView(source, R.id.vp_stock_retrieve_layout, "field 'mRetrieveLayout'");
    target.mRetrieveLayout = finder.castView(view, R.id.vp_stock_retrieve_layout, "field 'mRetrieveLayout'");
    view = finder.findRequiredView(source, R.id.vp_stock_sell_layout, "field 'mSellLayout'");
    target.mSellLayout = finder.castView(view, R.id.vp_stock_sell_layout, "field 'mSellLayout'");
    // Last binding. Fields assigned before a failure anywhere in this method stay assigned,
    // because nothing resets them.
    view = finder.findRequiredView(source, R.id.remind_stock_tracker_layout, "field 'mTrackerRemindLayout'");
    target.mTrackerRemindLayout = finder.castView(view, R.id.remind_stock_tracker_layout, "field 'mTrackerRemindLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulls all 19 fields bound above. After this call the fragment must not use them until bind
    // runs again.
    target.mScreenQualityLayout = null;
    target.mScreenQualityArrow = null;
    target.mScreenQualityTx = null;
    target.mScreenRarityLayout = null;
    target.mScreenRarityArrow = null;
    target.mScreenRarityTx = null;
    target.mScreenTimeLayout = null;
    target.mScreenTimeArrow = null;
    target.mScreenTimeTx = null;
    target.mScreenPriceLayout = null;
    target.mScreenPriceArrow = null;
    target.mScreenPriceTx = null;
    target.mStockTopLimit = null;
    target.mContentList = null;
    target.mGoExchangeLayout = null;
    target.mDepositLayout = null;
    target.mRetrieveLayout = null;
    target.mSellLayout = null;
    target.mTrackerRemindLayout = null;
  }
}
