/*
 * Connects the pay-detail screen's item, seller, quantity, cost, pay and toolbar views to the
 * activity's fields. bind resolves thirteen ids from the source in turn, each required, and casts
 * them to the declared field types, including the custom quantity stepper and the round avatar
 * image. unbind releases all thirteen. The activity's handlers read these fields directly, so the
 * fields hold views only between the two calls.
 */
package com.torvenia.eric.ui.activity.marketv2.rechange;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.AddAndSubView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PayDetailActivity$$ViewBinder<T extends PayDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id, or a view whose class does not match the field, stops binding with an error
    // that names the field, such as itemLogo here.
    view = finder.findRequiredView(source, R.id.item_image, "field 'itemLogo'");
    target.itemLogo = finder.castView(view, R.id.item_image, "field 'itemLogo'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.item_detail, "field 'itemDetail'");
    target.itemDetail = finder.castView(view, R.id.item_detail, "field 'itemDetail'");
    view = finder.findRequiredView(source, R.id.item_pcoin, "field 'itemPcoin'");
    target.itemPcoin = finder.castView(view, R.id.item_pcoin, "field 'itemPcoin'");
    // The quantity stepper is bound like the other views; the activity later sets its limits,
    // background and listener on this instance.
    view = finder.findRequiredView(source, R.id.addandsubview, "field 'addAndSubView'");
    target.addAndSubView = finder.castView(view, R.id.addandsubview, "field 'addAndSubView'");
    view = finder.findRequiredView(source, R.id.item_user_name, "field 'itemUserName'");
    target.itemUserName = finder.castView(view, R.id.item_user_name, "field 'itemUserName'");
    view = finder.findRequiredView(source, R.id.item_user_avater, "field 'itemUserAvater'");
    target.itemUserAvater = finder.castView(view, R.id.item_user_avater, "field 'itemUserAvater'");
    view = finder.findRequiredView(source, R.id.item_cost, "field 'itemCost'");
    target.itemCost = finder.castView(view, R.id.item_cost, "field 'itemCost'");
    // payBtn is held as a TextView; the activity swaps its background, text and enabled state to
    // show whether payment is possible.
    view = finder.findRequiredView(source, R.id.pay_btn, "field 'payBtn'");
    target.payBtn = finder.castView(view, R.id.pay_btn, "field 'payBtn'");
    view = finder.findRequiredView(source, R.id.buy_count, "field 'buyCount'");
    target.buyCount = finder.castView(view, R.id.buy_count, "field 'buyCount'");
    view = finder.findRequiredView(source, R.id.rechange_warn_text, "field 'rechangeWarnText'");
    target.rechangeWarnText = finder.castView(view, R.id.rechange_warn_text, "field 'rechangeWarnText'");
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here in the same order, so a callback that runs after
    // unbind, such as a delayed task, would find null views.
    target.itemLogo = null;
    target.itemTitle = null;
    target.itemDetail = null;
    target.itemPcoin = null;
    target.addAndSubView = null;
    target.itemUserName = null;
    target.itemUserAvater = null;
    target.itemCost = null;
    target.payBtn = null;
    target.buyCount = null;
    target.rechangeWarnText = null;
    target.mToolBack = null;
    target.mToolTitle = null;
  }
}
