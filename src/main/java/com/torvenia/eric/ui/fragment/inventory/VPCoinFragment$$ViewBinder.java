/*
 * Generated binder that connects the six views of VPCoinFragment's layout to its fields and clears
 * them again. bind looks up each id in source with findRequiredView and casts it to the field's
 * type with castView. The quoted field name is what ButterKnife reports if a view is missing.
 */
package com.torvenia.eric.ui.fragment.inventory;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

// Generated code from Butter Knife. Do not modify!
public class VPCoinFragment$$ViewBinder<T extends VPCoinFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup; all six ids are required, so a layout lacking any of them
    // fails binding.
    View view;
    view = finder.findRequiredView(source, R.id.v_coin_value, "field 'mVCoinValue'");
    target.mVCoinValue = finder.castView(view, R.id.v_coin_value, "field 'mVCoinValue'");
    view = finder.findRequiredView(source, R.id.p_coin_value, "field 'mPCoinValue'");
    target.mPCoinValue = finder.castView(view, R.id.p_coin_value, "field 'mPCoinValue'");
    view = finder.findRequiredView(source, R.id.rechange_v_coin, "field 'mReChangeVCoin'");
    target.mReChangeVCoin = finder.castView(view, R.id.rechange_v_coin, "field 'mReChangeVCoin'");
    view = finder.findRequiredView(source, R.id.exchange_p_coin, "field 'mExchangePCoin'");
    target.mExchangePCoin = finder.castView(view, R.id.exchange_p_coin, "field 'mExchangePCoin'");
    view = finder.findRequiredView(source, R.id.v_coin_detail, "field 'mVCoinDetail'");
    target.mVCoinDetail = finder.castView(view, R.id.v_coin_detail, "field 'mVCoinDetail'");
    view = finder.findRequiredView(source, R.id.p_coin_detail, "field 'mPCoinDetail'");
    target.mPCoinDetail = finder.castView(view, R.id.p_coin_detail, "field 'mPCoinDetail'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the views be released once the fragment's view is gone; the
    // fields stay null until the next bind.
    target.mVCoinValue = null;
    target.mPCoinValue = null;
    target.mReChangeVCoin = null;
    target.mExchangePCoin = null;
    target.mVCoinDetail = null;
    target.mPCoinDetail = null;
  }
}
