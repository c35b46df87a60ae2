/*
 * Copies the fragment's layout views into its bound fields and clears them again. bind looks up
 * each required view by id in source and casts it to the field's type, so a missing id or a view
 * of another class fails during bind with the quoted field name in the message; unbind sets the
 * same four fields back to null, and the fragment reaches it through ButterKnife.unbind when its
 * view is destroyed.
 */
package com.torvenia.eric.ui.fragment.marketv2.store;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.CustomMarketSearchLayout;
import com.torvenia.eric.ui.wigdets.CustomMarketSortLayout;
import com.torvenia.eric.ui.wigdets.FlowLayout;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;

public class MarketStoreFragment$$ViewBinder<T extends com.torvenia.eric.ui.fragment.marketv2.store.MarketStoreFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.searchlayout, "field 'searchlayout'");
        target.searchlayout = finder.<CustomMarketSearchLayout>castView(view, R.id.searchlayout, "field 'searchlayout'");
        view = finder.findRequiredView(source, R.id.sortlayout, "field 'sortlayout'");
        target.sortlayout = finder.<CustomMarketSortLayout>castView(view, R.id.sortlayout, "field 'sortlayout'");
        // The list field is bound from the market_home_gridview id, not from an id named after the
        // field.
        view = finder.findRequiredView(source, R.id.market_home_gridview, "field 'mRvStoreListview'");
        target.mRvStoreListview = finder.<VPDRefreshRecyclerView>castView(view, R.id.market_home_gridview, "field 'mRvStoreListview'");
        view = finder.findRequiredView(source, R.id.fl_search_tag, "field 'flSearchTag'");
        target.flSearchTag = finder.<FlowLayout>castView(view, R.id.fl_search_tag, "field 'flSearchTag'");
    }

    @Override public void unbind(T target) {
        target.searchlayout = null;
        target.sortlayout = null;
        target.mRvStoreListview = null;
        target.flSearchTag = null;
    }
}
