/*
 * Generated binder that assigns the required coin_detail_list view of VPCoinStockFragment's layout
 * to detailList on bind and sets it back to null on unbind.
 */
package com.torvenia.eric.ui.fragment.inventory;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;

// Generated code from Butter Knife. Do not modify!
public class VPCoinStockFragment$$ViewBinder<T extends VPCoinStockFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coin_detail_list, "field 'detailList'");
    target.detailList = finder.castView(view, R.id.coin_detail_list, "field 'detailList'");
  }

  @Override
  public void unbind(T target) {
    target.detailList = null;
  }
}
