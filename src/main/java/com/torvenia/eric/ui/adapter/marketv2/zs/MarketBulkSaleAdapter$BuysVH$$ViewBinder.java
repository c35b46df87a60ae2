/*
 * Copies each view of the bulk-sale row layout into the matching field of a
 * MarketBulkSaleAdapter.BuysVH holder, and clears those fields again on unbind. Each lookup goes
 * through the ButterKnife Finder, which must find the id in the source and cast the view to the
 * field's widget type. The string argument names the field for the Finder's failure message. bind
 * and unbind touch the same fourteen fields, so every field assigned in one is nulled in the
 * other.
 */
package com.torvenia.eric.ui.adapter.marketv2.zs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.CustomSwitchButton;

/**
 * Typed on BuysVH so it can write the holder's package-private view fields directly.
 */
public class MarketBulkSaleAdapter$BuysVH$$ViewBinder<T extends MarketBulkSaleAdapter.BuysVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView is a required lookup, so the layout must contain every id below.
        // castView then checks that the view really is the field's declared type before it is
        // assigned.
        target.mLogo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_bulk_logo, "field 'mLogo'"), R.id.item_bulk_logo, "field 'mLogo'");
        target.mName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_bulk_name, "field 'mName'"), R.id.item_bulk_name, "field 'mName'");
        target.mIncPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_bulk_inc_prices, "field 'mIncPrice'"), R.id.item_bulk_inc_prices, "field 'mIncPrice'");
        target.mBtnClose = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_bulk_close, "field 'mBtnClose'"), R.id.item_bulk_close, "field 'mBtnClose'");
        target.mEdtPerPrice = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.item_bulk_per_price, "field 'mEdtPerPrice'"), R.id.item_bulk_per_price, "field 'mEdtPerPrice'");
        target.mInvNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_bulk_sale_invNum, "field 'mInvNum'"), R.id.item_bulk_sale_invNum, "field 'mInvNum'");
        target.mEdtSellNum = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.item_bulk_sale_sellNum, "field 'mEdtSellNum'"), R.id.item_bulk_sale_sellNum, "field 'mEdtSellNum'");
        // The id is spelled item_bule_sale_sellNum_reduce here and in BuysVH's @Bind, and it has
        // to match the layout resource as it stands.
        target.mSellNumReduce = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_bule_sale_sellNum_reduce, "field 'mSellNumReduce'"), R.id.item_bule_sale_sellNum_reduce, "field 'mSellNumReduce'");
        target.mSellNumAdd = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_bulk_sale_sellNum_add, "field 'mSellNumAdd'"), R.id.item_bulk_sale_sellNum_add, "field 'mSellNumAdd'");
        // CustomSwitchButton is the app's own widget, cast like the platform views.
        target.mBtnLimit = (CustomSwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.item_bulk_limit_button, "field 'mBtnLimit'"), R.id.item_bulk_limit_button, "field 'mBtnLimit'");
        target.mLimitReduce = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_bulk_limit_num_reduce, "field 'mLimitReduce'"), R.id.item_bulk_limit_num_reduce, "field 'mLimitReduce'");
        target.mLimitAdd = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_bulk_limit_num_add, "field 'mLimitAdd'"), R.id.item_bulk_limit_num_add, "field 'mLimitAdd'");
        target.mLimitEdtNum = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.item_bulk_limit_num, "field 'mLimitEdtNum'"), R.id.item_bulk_limit_num, "field 'mLimitEdtNum'");
        target.mLimitNumLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_bulk_limit_num_layout, "field 'mLimitNumLayout'"), R.id.item_bulk_limit_num_layout, "field 'mLimitNumLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the holder's references to the row's views, so any use of them
        // after unbind sees null.
        target.mLogo = null;
        target.mName = null;
        target.mIncPrice = null;
        target.mBtnClose = null;
        target.mEdtPerPrice = null;
        target.mInvNum = null;
        target.mEdtSellNum = null;
        target.mSellNumReduce = null;
        target.mSellNumAdd = null;
        target.mBtnLimit = null;
        target.mLimitReduce = null;
        target.mLimitAdd = null;
        target.mLimitEdtNum = null;
        target.mLimitNumLayout = null;
    }
}
