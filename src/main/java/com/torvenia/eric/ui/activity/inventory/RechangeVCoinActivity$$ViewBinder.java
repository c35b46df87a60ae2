/*
 * Fills RechangeVCoinActivity's @Bind fields from its view tree and clears them again, with bind
 * and unbind being the two halves. bind looks up each ID, casts the view to the field's declared
 * type and stores it. The quoted field name in each call only serves the error message when a
 * lookup or cast fails.
 */
package com.torvenia.eric.ui.activity.inventory;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

/**
 * Binds each view by ID into the activity's fields. A missing ID throws at bind time.
 */
public class RechangeVCoinActivity$$ViewBinder<T extends com.torvenia.eric.ui.activity.inventory.RechangeVCoinActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local serves every lookup, since each view is needed only until it is cast into its
    // field.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    // castView fails when the view at this ID is not an ImageButton, so layout and field types
    // must match; the same holds for each pair below.
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.total_vcoin_txt, "field 'totalVCoinTxt'");
    target.totalVCoinTxt = finder.castView(view, R.id.total_vcoin_txt, "field 'totalVCoinTxt'");
    view = finder.findRequiredView(source, R.id.rechange_vcoin_amount, "field 'rechangeAmountTxt'");
    target.rechangeAmountTxt = finder.castView(view, R.id.rechange_vcoin_amount, "field 'rechangeAmountTxt'");
    view = finder.findRequiredView(source, R.id.rechange_pay_alipay, "field 'payAlipay'");
    target.payAlipay = finder.castView(view, R.id.rechange_pay_alipay, "field 'payAlipay'");
    view = finder.findRequiredView(source, R.id.rechange_pay_wechat, "field 'payWechat'");
    target.payWechat = finder.castView(view, R.id.rechange_pay_wechat, "field 'payWechat'");
    view = finder.findRequiredView(source, R.id.rechange_confirm_btn, "field 'rechangeBtn'");
    target.rechangeBtn = finder.castView(view, R.id.rechange_confirm_btn, "field 'rechangeBtn'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the references to the old views; any use of them after unbind
    // sees null.
    target.mToolBack = null;
    target.mTitle = null;
    target.totalVCoinTxt = null;
    target.rechangeAmountTxt = null;
    target.payAlipay = null;
    target.payWechat = null;
    target.rechangeBtn = null;
  }
}
