/*
 * Binds the five view fields of a MarketHomeFragment to views looked up by resource id, and clears
 * them again. bind fetches each view through the finder and casts it to the field's type. unbind
 * sets every field back to null, and MarketHomeFragment.onDestroyView reaches it through
 * ButterKnife.unbind.
 */
package com.torvenia.eric.ui.fragment.marketv2.home;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.CustomMarketSearchLayout;
import com.torvenia.eric.ui.wigdets.CustomMarketTabLayout;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;

public class MarketHomeFragment$$ViewBinder<T extends MarketHomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout. The description string
        // names the field in that error message.
        view = (View) finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
        // castView fails when the found view is not a CoordinatorLayout. The same pattern repeats
        // for each field below.
        target.coordinatorLayout = (CoordinatorLayout) finder.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'");
        view = (View) finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
        target.appBarLayout = (AppBarLayout) finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
        view = (View) finder.findRequiredView(source, R.id.searchlayout, "field 'searchlayout'");
        target.searchlayout = (CustomMarketSearchLayout) finder.castView(view, R.id.searchlayout, "field 'searchlayout'");
        view = (View) finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
        target.tablayout = (CustomMarketTabLayout) finder.castView(view, R.id.tablayout, "field 'tablayout'");
        view = (View) finder.findRequiredView(source, R.id.market_home_gridview, "field 'marketHomeGridview'");
        target.marketHomeGridview = (VPDRefreshRecyclerView) finder.castView(view, R.id.market_home_gridview, "field 'marketHomeGridview'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to views of a destroyed view
        // hierarchy.
        target.coordinatorLayout = null;
        target.appBarLayout = null;
        target.searchlayout = null;
        target.tablayout = null;
        target.marketHomeGridview = null;
    }
}
