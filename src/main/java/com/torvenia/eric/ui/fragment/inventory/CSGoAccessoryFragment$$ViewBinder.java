/*
 * Binds every view that CSGoAccessoryFragment declares with @Bind, and releases those views again.
 * bind looks each view up by its resource id in the source object it is given and stores it in the
 * matching field of the target. unbind sets the same fields back to null. A field added with @Bind
 * in the fragment needs a matching line in both methods, or it stays null or keeps its view after
 * unbinding.
 */
package com.torvenia.eric.ui.fragment.inventory;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;

/**
 * T is bounded to CSGoAccessoryFragment so that the statements below can write its package-private
 * fields directly. That access only compiles because this binder sits in the same package as the
 * fragment.
 */
public class CSGoAccessoryFragment$$ViewBinder<T extends CSGoAccessoryFragment>
    implements ButterKnife.ViewBinder<T>
{

    /**
     * Each statement asks finder for the view with the given id in obj. If the id is missing,
     * findRequiredView fails with an error that names the field. castView then converts the view
     * to the field's type and again names the field if the view has a different type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object obj)
    {
        // The quality, rarity, time and price filter headers each come as three views: a container
        // layout, an arrow image and a text label. They are bound in that order.
        target.mScreenQualityLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(obj, R.id.vp_stock_screen_quality, "field 'mScreenQualityLayout'"), R.id.vp_stock_screen_quality, "field 'mScreenQualityLayout'");
        target.mScreenQualityArrow = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.vp_stock_screen_quality_image, "field 'mScreenQualityArrow'"), R.id.vp_stock_screen_quality_image, "field 'mScreenQualityArrow'");
        target.mScreenQualityTx = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.vp_stock_screen_quality_tx, "field 'mScreenQualityTx'"), R.id.vp_stock_screen_quality_tx, "field 'mScreenQualityTx'");
        target.mScreenRarityLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(obj, R.id.vp_stock_screen_rarity, "field 'mScreenRarityLayout'"), R.id.vp_stock_screen_rarity, "field 'mScreenRarityLayout'");
        target.mScreenRarityArrow = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.vp_stock_screen_rarity_image, "field 'mScreenRarityArrow'"), R.id.vp_stock_screen_rarity_image, "field 'mScreenRarityArrow'");
        target.mScreenRarityTx = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.vp_stock_screen_rarity_tx, "field 'mScreenRarityTx'"), R.id.vp_stock_screen_rarity_tx, "field 'mScreenRarityTx'");
        target.mScreenTimeLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(obj, R.id.vp_stock_screen_time, "field 'mScreenTimeLayout'"), R.id.vp_stock_screen_time, "field 'mScreenTimeLayout'");
        target.mScreenTimeArrow = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.vp_stock_screen_time_image, "field 'mScreenTimeArrow'"), R.id.vp_stock_screen_time_image, "field 'mScreenTimeArrow'");
        target.mScreenTimeTx = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.vp_stock_screen_time_tx, "field 'mScreenTimeTx'"), R.id.vp_stock_screen_time_tx, "field 'mScreenTimeTx'");
        target.mScreenPriceLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(obj, R.id.vp_stock_screen_price, "field 'mScreenPriceLayout'"), R.id.vp_stock_screen_price, "field 'mScreenPriceLayout'");
        target.mScreenPriceArrow = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.vp_stock_screen_price_image, "field 'mScreenPriceArrow'"), R.id.vp_stock_screen_price_image, "field 'mScreenPriceArrow'");
        target.mScreenPriceTx = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.vp_stock_screen_price_tx, "field 'mScreenPriceTx'"), R.id.vp_stock_screen_price_tx, "field 'mScreenPriceTx'");
        target.mStockTopLimit = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.vp_stock_items_title, "field 'mStockTopLimit'"), R.id.vp_stock_items_title, "field 'mStockTopLimit'");
        // The content list is the app's own refreshable recycler widget, so the layout must
        // declare that exact class, or a subclass, at this id.
        target.mContentList = (VPDRefreshRecyclerView)finder.castView((View)finder.findRequiredView(obj, R.id.vp_stock_inventory_content, "field 'mContentList'"), R.id.vp_stock_inventory_content, "field 'mContentList'");
        target.mGoExchangeLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(obj, R.id.vp_stock_go_exchange_layout, "field 'mGoExchangeLayout'"), R.id.vp_stock_go_exchange_layout, "field 'mGoExchangeLayout'");
        // These three ids are bound as Button, so the layout has to declare Button views there or
        // castView rejects them.
        target.mDepositLayout = (Button)finder.castView((View)finder.findRequiredView(obj, R.id.vp_stock_deposit_layout, "field 'mDepositLayout'"), R.id.vp_stock_deposit_layout, "field 'mDepositLayout'");
        target.mRetrieveLayout = (Button)finder.castView((View)finder.findRequiredView(obj, R.id.vp_stock_retrieve_layout, "field 'mRetrieveLayout'"), R.id.vp_stock_retrieve_layout, "field 'mRetrieveLayout'");
        target.mSellLayout = (Button)finder.castView((View)finder.findRequiredView(obj, R.id.vp_stock_sell_layout, "field 'mSellLayout'"), R.id.vp_stock_sell_layout, "field 'mSellLayout'");
        target.mTrackerRemindLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(obj, R.id.remind_stock_tracker_layout, "field 'mTrackerRemindLayout'"), R.id.remind_stock_tracker_layout, "field 'mTrackerRemindLayout'");
    }

    /**
     * Clears the same 19 fields that bind fills. After this, the fragment holds no view from the
     * torn-down layout, and any code that touches these fields must not run.
     */
    @Override
    public void unbind(T csgoaccessoryfragment)
    {
        csgoaccessoryfragment.mScreenQualityLayout = null;
        csgoaccessoryfragment.mScreenQualityArrow = null;
        csgoaccessoryfragment.mScreenQualityTx = null;
        csgoaccessoryfragment.mScreenRarityLayout = null;
        csgoaccessoryfragment.mScreenRarityArrow = null;
        csgoaccessoryfragment.mScreenRarityTx = null;
        csgoaccessoryfragment.mScreenTimeLayout = null;
        csgoaccessoryfragment.mScreenTimeArrow = null;
        csgoaccessoryfragment.mScreenTimeTx = null;
        csgoaccessoryfragment.mScreenPriceLayout = null;
        csgoaccessoryfragment.mScreenPriceArrow = null;
        csgoaccessoryfragment.mScreenPriceTx = null;
        csgoaccessoryfragment.mStockTopLimit = null;
        csgoaccessoryfragment.mContentList = null;
        csgoaccessoryfragment.mGoExchangeLayout = null;
        csgoaccessoryfragment.mDepositLayout = null;
        csgoaccessoryfragment.mRetrieveLayout = null;
        csgoaccessoryfragment.mSellLayout = null;
        csgoaccessoryfragment.mTrackerRemindLayout = null;
    }
}
