/*
 * Connects ExchangePCoinActivity's six view fields to its layout. bind finds each view by resource
 * id in source, casts it to the field's type and assigns it to target, and unbind sets all six
 * back to null.
 */
package com.torvenia.eric.ui.activity.inventory;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class ExchangePCoinActivity$$ViewBinder<T extends com.torvenia.eric.ui.activity.inventory.ExchangePCoinActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.total_vcoin_txt, "field 'totalVCoinTxt'");
    target.totalVCoinTxt = finder.castView(view, R.id.total_vcoin_txt, "field 'totalVCoinTxt'");
    view = finder.findRequiredView(source, R.id.exchange_pcoin_txt, "field 'exchangePCoinTxt'");
    target.exchangePCoinTxt = finder.castView(view, R.id.exchange_pcoin_txt, "field 'exchangePCoinTxt'");
    // rechangeBtn is filled from id rechange_confirm_btn and is declared as a TextView in the
    // activity.
    view = finder.findRequiredView(source, R.id.rechange_confirm_btn, "field 'rechangeBtn'");
    target.rechangeBtn = finder.castView(view, R.id.rechange_confirm_btn, "field 'rechangeBtn'");
    view = finder.findRequiredView(source, R.id.exchange_pcoin_compatseekbar, "field 'appCompatSeekBar'");
    target.appCompatSeekBar = finder.castView(view, R.id.exchange_pcoin_compatseekbar, "field 'appCompatSeekBar'");
  }

  @Override
  public void unbind(T target) {
    target.mToolBack = null;
    target.mTitle = null;
    target.totalVCoinTxt = null;
    target.exchangePCoinTxt = null;
    target.rechangeBtn = null;
    target.appCompatSeekBar = null;
  }
}
