/*
 * Binds the eleven views of one sold-item row to the fields of a PurchaseVH holder by resource id,
 * and clears them again. ButterKnife calls bind with the row's root view as the source. Each id is
 * looked up as a required view and cast to the type of its field, and the quoted string names that
 * field in any failure message. unbind nulls the same fields so the holder no longer keeps its
 * views.
 */
package com.torvenia.eric.ui.adapter.marketv2.zs.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class MarketMineSoldAdapter$PurchaseVH$$ViewBinder<T extends com.torvenia.eric.ui.adapter.marketv2.zs.mine.MarketMineSoldAdapter.PurchaseVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are assigned directly rather than through setters, which is why the holder's fields
   * must stay visible to this class in the same package. The local view is reused for every
   * lookup, and a missing id stops binding at that field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sell_logo, "field 'mLogo'");
    target.mLogo = finder.castView(view, R.id.sell_logo, "field 'mLogo'");
    view = finder.findRequiredView(source, R.id.sell_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.sell_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.sell_per_price, "field 'mPerPrice'");
    target.mPerPrice = finder.castView(view, R.id.sell_per_price, "field 'mPerPrice'");
    view = finder.findRequiredView(source, R.id.sell_status, "field 'mStatus'");
    target.mStatus = finder.castView(view, R.id.sell_status, "field 'mStatus'");
    view = finder.findRequiredView(source, R.id.sell_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.sell_time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.sell_sells_number_left, "field 'mSellNumberLeft'");
    target.mSellNumberLeft = finder.castView(view, R.id.sell_sells_number_left, "field 'mSellNumberLeft'");
    view = finder.findRequiredView(source, R.id.sell_sells_number_right, "field 'mSellNumberRight'");
    target.mSellNumberRight = finder.castView(view, R.id.sell_sells_number_right, "field 'mSellNumberRight'");
    view = finder.findRequiredView(source, R.id.sell_action_button_left, "field 'mBtnActionLeft'");
    target.mBtnActionLeft = finder.castView(view, R.id.sell_action_button_left, "field 'mBtnActionLeft'");
    view = finder.findRequiredView(source, R.id.sell_action_button_right, "field 'mBtnActionRight'");
    target.mBtnActionRight = finder.castView(view, R.id.sell_action_button_right, "field 'mBtnActionRight'");
    // The action area is cast to RelativeLayout to match the field type, so changing the layout
    // element's type means changing the field too.
    view = finder.findRequiredView(source, R.id.sell_action_layout, "field 'mActionLayout'");
    target.mActionLayout = finder.castView(view, R.id.sell_action_layout, "field 'mActionLayout'");
    view = finder.findRequiredView(source, R.id.sell_complete_logo, "field 'mCompleteLogo'");
    target.mCompleteLogo = finder.castView(view, R.id.sell_complete_logo, "field 'mCompleteLogo'");
  }

  /**
   * Clears every field assigned in bind, so a field added to bind must also be nulled here or the
   * holder keeps a reference to its old view.
   */
  @Override public void unbind(T target) {
    target.mLogo = null;
    target.mName = null;
    target.mPerPrice = null;
    target.mStatus = null;
    target.mTime = null;
    target.mSellNumberLeft = null;
    target.mSellNumberRight = null;
    target.mBtnActionLeft = null;
    target.mBtnActionRight = null;
    target.mActionLayout = null;
    target.mCompleteLogo = null;
  }
}
