/*
 * Lists the user's bet items page by page through BettingHistoryDotaPresenter. The first page is
 * requested when the tab first becomes visible. showHistory replaces the list and showMoreHistory
 * appends to it; each sets load more from the presenter's havedMore flag. The page field is shared
 * by onLoadMore, onRetry and the error callback, so it tracks the last page requested.
 */
package com.torvenia.eric.ui.fragment.bet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvenia.eric.R;
import com.torvenia.eric.betting.BettingHistoryDotaPresenter;
import com.torvenia.eric.model.bet.BettingHistoryDOTA2;
import com.torvenia.eric.ui.adapter.bet.MineBetItemAdapter;
import com.torvenia.eric.ui.fragment.base.LazyRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

/*竞猜-我的竞猜》各种物品列表*/
public class MineBetFragment extends LazyRecyclerFragment implements BettingHistoryDotaPresenter.BettingHistoryDotaView{

    private MineBetItemAdapter adapter;
    private BettingHistoryDotaPresenter presenter;
    /**
     * Stays 0 until onFirstVisible sets it to 1 for the first request.
     */
    private int page = 0;

    public static MineBetFragment newInstance() {
        Bundle args = new Bundle();
        MineBetFragment fragment = new MineBetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setEmptyText(R.string.no_data_for_bet_item);
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        adapter = new MineBetItemAdapter(getContext());
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRefreshEnabled(false);
        presenter = new BettingHistoryDotaPresenter(this);
        setLifecycleCallback(presenter);
        showLoading();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        presenter = new BettingHistoryDotaPresenter(this);
        setLifecycleCallback(presenter);
        // Always starts from page 1 on first visibility.
        page = 1;
        presenter.loadDotaHistory(page);
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    protected void onLoadMore() {
        // The page is raised before the request and lowered again on failure, so retrying after an
        // error requests the same page.
        page++;
        presenter.loadMoreDotaHistory(page);
    }

    @Override
    protected void onRetry() {
        // A retry restarts from page 1, discarding the page reached by load more.
        page = 1;
        presenter.loadDotaHistory(page);
    }

    @Override
    public void showHistory(BettingHistoryDOTA2.BodyEntity data, boolean havedMore) {
        // Replaces the items, then ends both the initial load and any load in progress with
        // havedMore. Load more is enabled only while more pages exist.
        adapter.setItems(data.getItem());
        finishLoad(havedMore);
        finishLoadMore(havedMore);
        setLoadMoreEnabled(havedMore);
    }

    @Override
    public void showError(String message) {
        showError();
    }

    @Override
    public void showMoreHistory(BettingHistoryDOTA2.BodyEntity data, boolean havedMore) {
        // Appends the page's items after those already shown.
        adapter.addItems(data.getItem());
        finishLoadMore(havedMore);
        setLoadMoreEnabled(havedMore);
    }

    @Override
    public void showMoreError(String message) {
        // Undoes the increment from onLoadMore. Example: a failed request for page 3 sets the
        // field back to 2, so the next load more asks for 3 again.
        page--;
        loadMoreFailed();
    }
}
