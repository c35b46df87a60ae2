/*
 * Finds the searchlayout view in the header row and casts it into the holder's field on bind,
 * clearing it on unbind; the header holder's constructor relies on this having run before it
 * touches the search layout.
 */
package com.torvenia.eric.ui.adapter.marketv2;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class PublishBuyListAdapter$MarketHeaderVH$$ViewBinder<T extends PublishBuyListAdapter.MarketHeaderVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchlayout, "field 'searchlayout'");
    target.searchlayout = finder.castView(view, R.id.searchlayout, "field 'searchlayout'");
  }

  @Override public void unbind(T target) {
    target.searchlayout = null;
  }
}
