/*
 * Shows the user's purchase records for app id "570" as a list that can be refreshed and paged,
 * driven by MineBuyPresenter through the MineBuyView callbacks. The first page is requested at the
 * end of initViews, so data loads when the view is set up, even before the page becomes visible.
 * The callbacks fill the adapter, close the matching loading state and keep page pointing at the
 * next page for load-more.
 */
package com.torvenia.eric.ui.fragment.marketv2.zs.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.torvenia.eric.market.mine.presenter.MineBuyPresenter;
import com.torvenia.eric.market.mine.presenter.MineBuyView;
import com.torvenia.eric.model.market.mine.MineBuy;
import com.torvenia.eric.ui.adapter.marketv2.zs.mine.MarketMineBuysAdapter;
import com.torvenia.eric.ui.fragment.base.LazyRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

/**
 * 个人购买的Fragment，对应DOTA2
 *
 */

public class MineBuysDota2Fragment extends LazyRecyclerFragment implements MineBuyView{

    private MineBuyPresenter presenter;
    /**
     * Next page for load-more. It starts at 1, becomes 2 after a first load or refresh that has
     * more data, then goes up by one for each load-more that has more (2 to 3 to 4). It is left
     * unchanged when hasMore is false.
     */
    private int page = 1;

    /**
     * Kept from createAdapter so the callbacks can replace or append the shown data.
     */
    private MarketMineBuysAdapter adapter;

    /**
     * Passed to the presenter once, in initViews.
     */
    private String appId = "570";

    public static MineBuysDota2Fragment newInstance() {

        Bundle args = new Bundle();

        MineBuysDota2Fragment fragment = new MineBuysDota2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();

        setRefreshEnabled(true);
        setLoadMoreEnabled(true);
        setEmptyText("您近期暂无交易记录，快去商城转转吧");

        // Must be built before the request at the end of this method, which calls it.
        presenter = new MineBuyPresenter(getContext(), this, appId);
        setLifecycleCallback(presenter);

        showLoading();

        // The first page is requested here during setup, not in onFirstVisible.
        presenter.loadMineBuys(1);
    }

    /**
     * Adds nothing to the base behaviour, because the first request already ran in initViews.
     */
    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();

    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        return adapter = new MarketMineBuysAdapter(getContext());
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onRefresh() {
        // Always restarts from page 1. The reply goes to refreshMineBuyList or showRefreshError.
        presenter.refreshMineBuys(1);
    }

    @Override
    protected void onLoadMore() {
        // The reply goes to appendMineBuys or showLoadMoreError.
        presenter.loadMoreMineBuys(page);
    }

    @Override
    protected void onRetry() {
        // Shows the full loading state again and repeats the first-page request.
        showLoading();
        presenter.loadMineBuys(1);
    }

    @Override
    public void showMineBuys(MineBuy mineBuys, boolean hasMore) {
        // Replaces the list. page is set to 2 only if more data exists.
        adapter.setMineBuy(mineBuys);
        finishLoad(hasMore);
        if (hasMore) {
            page = 2;
        }
    }

    @Override
    public void showError(String msg) {
        // The message is not used. The base error state is shown.
        showError();
    }

    @Override
    public void refreshMineBuyList(MineBuy mineBuy, boolean hasMore) {
        // Replaces the data like a first load, but closes the pull-to-refresh state.
        adapter.setMineBuy(mineBuy);
        finishRefresh(hasMore);
        if (hasMore) {
            page = 2;
        }
    }

    @Override
    public void showRefreshError(String msg) {
        // Stops the refresh indicator and leaves the current list in place.
        completeRefresh();
    }

    @Override
    public void appendMineBuys(MineBuy mineBuys, boolean hasMore) {
        // Appends after the existing items. page moves forward only while more pages remain.
        adapter.appendMineBuy(mineBuys);
        finishLoadMore(hasMore);
        if (hasMore) {
            page += 1;
        }
    }

    @Override
    public void showLoadMoreError(String msg) {
        // page stays the same, so a later load-more retries the same page.
        loadMoreFailed();
    }
}
