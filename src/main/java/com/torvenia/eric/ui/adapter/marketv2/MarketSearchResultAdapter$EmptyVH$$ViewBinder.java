/*
 * Connects an EmptyVH to its row view: bind finds tv_buy in source, casts it and stores it in
 * tvBuy, and unbind clears that field again.
 */
package com.torvenia.eric.ui.adapter.marketv2;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class MarketSearchResultAdapter$EmptyVH$$ViewBinder<T extends MarketSearchResultAdapter.EmptyVH> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
        target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    }

    @Override public void unbind(T target) {
        target.tvBuy = null;
    }
}
