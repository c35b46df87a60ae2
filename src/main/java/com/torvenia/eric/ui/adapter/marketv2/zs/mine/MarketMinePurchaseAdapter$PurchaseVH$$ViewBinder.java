/*
 * Connects the ten view fields of MarketMinePurchaseAdapter.PurchaseVH to views in a purchase row.
 * bind finds each required id in source, casts the view to the field's declared type (image views,
 * text views, a button and a relative layout) and assigns it. unbind clears all ten fields.
 * PurchaseVH calls ButterKnife.bind in its constructor, so its fields are set before its own bind
 * method shows an item.
 */
package com.torvenia.eric.ui.adapter.marketv2.zs.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class MarketMinePurchaseAdapter$PurchaseVH$$ViewBinder<T extends MarketMinePurchaseAdapter.PurchaseVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.purchase_logo, "field 'mLogo'");
    target.mLogo = finder.castView(view, R.id.purchase_logo, "field 'mLogo'");
    view = finder.findRequiredView(source, R.id.purchase_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.purchase_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.purchase_per_price, "field 'mPerPrice'");
    target.mPerPrice = finder.castView(view, R.id.purchase_per_price, "field 'mPerPrice'");
    view = finder.findRequiredView(source, R.id.purchase_status, "field 'mStatus'");
    target.mStatus = finder.castView(view, R.id.purchase_status, "field 'mStatus'");
    view = finder.findRequiredView(source, R.id.purchase_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.purchase_time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.purchase_sells_number_left, "field 'mSellNumberLeft'");
    target.mSellNumberLeft = finder.castView(view, R.id.purchase_sells_number_left, "field 'mSellNumberLeft'");
    view = finder.findRequiredView(source, R.id.purchase_sells_number_right, "field 'mSellNumberRight'");
    target.mSellNumberRight = finder.castView(view, R.id.purchase_sells_number_right, "field 'mSellNumberRight'");
    view = finder.findRequiredView(source, R.id.purchase_action_button, "field 'mBtnAction'");
    target.mBtnAction = finder.castView(view, R.id.purchase_action_button, "field 'mBtnAction'");
    view = finder.findRequiredView(source, R.id.purchase_action_layout, "field 'mActionLayout'");
    target.mActionLayout = finder.castView(view, R.id.purchase_action_layout, "field 'mActionLayout'");
    view = finder.findRequiredView(source, R.id.purchase_complete_logo, "field 'mCompleteLogo'");
    target.mCompleteLogo = finder.castView(view, R.id.purchase_complete_logo, "field 'mCompleteLogo'");
  }

  /**
   * Releases all ten view references so the holder stops pointing at the old views.
   */
  @Override public void unbind(T target) {
    target.mLogo = null;
    target.mName = null;
    target.mPerPrice = null;
    target.mStatus = null;
    target.mTime = null;
    target.mSellNumberLeft = null;
    target.mSellNumberRight = null;
    target.mBtnAction = null;
    target.mActionLayout = null;
    target.mCompleteLogo = null;
  }
}
