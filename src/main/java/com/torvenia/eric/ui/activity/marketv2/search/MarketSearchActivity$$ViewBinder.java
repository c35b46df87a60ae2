/*
 * Binds the market search screen's toolbar, app bar, search box and list views from the inflated
 * layout onto the matching fields of MarketSearchActivity, and clears them again. bind runs the
 * parent binder first and then looks up each view by resource id. unbind likewise lets the parent
 * clear its fields before setting these to null, so the two calls pair up for each target
 * instance.
 */
package com.torvenia.eric.ui.activity.marketv2.search;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.activity.SwipeBackActivity$$ViewBinder;
import com.torvenia.eric.ui.wigdets.CustomMarketSearchLayout;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;

public class MarketSearchActivity$$ViewBinder<T extends MarketSearchActivity> extends SwipeBackActivity$$ViewBinder<T> {
    /**
     * The generic bound T lets subclasses of the activity reuse this binder, and source is the
     * object whose view hierarchy each finder call searches.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // Every lookup here is required. findRequiredView fails with the quoted field description
        // when the id is absent from the layout, and castView reports the same description when
        // the view has another class. A layout change that drops or retypes one of these views
        // therefore stops binding at once instead of leaving a null field.
        target.statusBarImg = (ImageView) finder.castView((View)finder.findRequiredView(source, R.id.status_bar_img, "field 'statusBarImg'"), R.id.status_bar_img, "field 'statusBarImg'");
        target.mToolBack = (ImageButton) finder.castView((View)finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'"), R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
        target.mToolTitle = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'"), R.id.toolbar_middle_title, "field 'mToolTitle'");
        target.toolbarRightProgress = (ProgressBar) finder.castView((View)finder.findRequiredView(source, R.id.toolbar_right_progress, "field 'toolbarRightProgress'"), R.id.toolbar_right_progress, "field 'toolbarRightProgress'");
        target.toolbarRightTextNext = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.toolbar_right_text_next, "field 'toolbarRightTextNext'"), R.id.toolbar_right_text_next, "field 'toolbarRightTextNext'");
        target.toolbarLayout = (RelativeLayout) finder.castView((View)finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'");
        target.mAppBarLayout = (AppBarLayout) finder.castView((View)finder.findRequiredView(source, R.id.app_bar_layout, "field 'mAppBarLayout'"), R.id.app_bar_layout, "field 'mAppBarLayout'");
        target.mSearchLayout = (CustomMarketSearchLayout) finder.castView((View)finder.findRequiredView(source, R.id.search_layout, "field 'mSearchLayout'"), R.id.search_layout, "field 'mSearchLayout'");
        target.rvMarketSearch = (VPDRefreshRecyclerView) finder.castView((View)finder.findRequiredView(source, R.id.rv_market_search, "field 'rvMarketSearch'"), R.id.rv_market_search, "field 'rvMarketSearch'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        // After unbinding, each of these fields reads null, so code that still touches the views
        // afterwards sees null instead of the old view objects.
        target.statusBarImg = null;
        target.mToolBack = null;
        target.mToolTitle = null;
        target.toolbarRightProgress = null;
        target.toolbarRightTextNext = null;
        target.toolbarLayout = null;
        target.mAppBarLayout = null;
        target.mSearchLayout = null;
        target.rvMarketSearch = null;
    }
}
