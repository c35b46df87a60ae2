/*
 * Connects a MarketBulkSaleActivity to the five views of its layout. bind looks each view up by
 * resource id in the source and stores it in the matching field of the target. unbind clears those
 * same fields. The activity's code reads these fields, so bind must run before that code touches
 * them.
 */
package com.torvenia.eric.ui.activity.marketv2.zs;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class MarketBulkSaleActivity$$ViewBinder<T extends MarketBulkSaleActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the source,
    // so a layout without one of these views stops binding at that point.
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
    view = finder.findRequiredView(source, R.id.market_bulk_sale_container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.market_bulk_sale_container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.bulk_sale_total_price, "field 'mTotalPrice'");
    target.mTotalPrice = finder.castView(view, R.id.bulk_sale_total_price, "field 'mTotalPrice'");
    view = finder.findRequiredView(source, R.id.market_bulk_sale_btn_commit, "field 'mBtnCommit'");
    target.mBtnCommit = finder.castView(view, R.id.market_bulk_sale_btn_commit, "field 'mBtnCommit'");
  }

  @Override public void unbind(T target) {
    target.mToolBack = null;
    target.mToolTitle = null;
    target.mContainer = null;
    target.mTotalPrice = null;
    target.mBtnCommit = null;
  }
}
