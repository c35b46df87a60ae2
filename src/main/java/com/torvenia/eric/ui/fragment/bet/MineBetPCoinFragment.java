/*
 * Shows the user's paged betting history in a lazily loaded list, with BettingHistoryPPresenter
 * doing the loading and answering through the BettingHistoryPView callbacks. onViewCreated creates
 * the presenter and registers it for lifecycle callbacks before tryLazyLoad, because
 * onFirstVisible uses it. A first visit or a refresh resets the page counter to 1 and calls
 * loadPHistory, which answers through showHistory or showError. Load-more calls loadMorePHistory
 * with the next page, which answers through showMoreHistory or showMoreError. The page field is
 * the state these two paths share.
 */
package com.torvenia.eric.ui.fragment.bet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvenia.eric.R;
import com.torvenia.eric.model.bet.BettingHistoryP;
import com.torvenia.eric.betting.BettingHistoryPPresenter;
import com.torvenia.eric.ui.adapter.bet.MineBetPAdapter;
import com.torvenia.eric.ui.fragment.base.LazyRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

public class MineBetPCoinFragment extends LazyRecyclerFragment implements BettingHistoryPPresenter.BettingHistoryPView {
    private MineBetPAdapter adapter;
    private BettingHistoryPPresenter presenter;
    /**
     * The 1-based number of the last page requested, kept in step with the presenter's answers.
     */
    private int page = 1;

    public MineBetPCoinFragment() {
        // Required empty public constructor
    }

    public static MineBetPCoinFragment newInstance() {
        Bundle args = new Bundle();

        MineBetPCoinFragment fragment = new MineBetPCoinFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The text shown when the list has no items.
        setEmptyText(R.string.no_data_for_bet_p_coin);
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        adapter = new MineBetPAdapter(getContext());
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pull-to-refresh stays off, so the first page is loaded only by the lazy first-visible
        // hook or by onRefresh.
        setRefreshEnabled(false);

        // Must be assigned before tryLazyLoad, since onFirstVisible and the load hooks dereference
        // it.
        presenter = new BettingHistoryPPresenter(this);
        setLifecycleCallback(presenter);

        tryLazyLoad();

    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();

        // Resetting to 1 here means the first later load-more asks for page 2.
        page = 1;
        presenter.loadPHistory(page);
    }

    @Override
    protected void onRetry() {

    }

    @Override
    protected void onLoadMore() {
        // The counter is incremented before the call, so after a first load of page 1 this
        // requests page 2, then 3; a failed load-more steps the counter back in showMoreError.
        presenter.loadMorePHistory(++page);
    }

    @Override
    protected void onRefresh() {
        page = 1;
        presenter.loadPHistory(page);
    }

    @Override
    public void showHistory(BettingHistoryP.BodyEntity data, boolean hasMore) {
        // setItems replaces the list, so a refresh drops pages loaded earlier. Load-more is then
        // switched on only while the presenter reports more data.
        adapter.setItems(data.getItem());
        finishRefresh(hasMore);
        setLoadMoreEnabled(hasMore);
        setLoadMoreEnabled(hasMore);
    }

    @Override
    public void showError(String msg) {
        // Only ends the refresh state. The existing items and the page counter stay as they were.
        completeRefresh();
    }

    @Override
    public void showMoreHistory(BettingHistoryP.BodyEntity data, boolean hasMore) {
        // addItems appends the new page after the items already shown. This path does not call
        // finishRefresh.
        adapter.addItems(data.getItem());
        setLoadMoreEnabled(hasMore);
        setLoadMoreEnabled(hasMore);
    }

    @Override
    public void showMoreError(String msg) {
        // Undoes the increment made in onLoadMore: a failed request for page 3 puts the counter
        // back to 2, so the next load-more asks for page 3 again.
        page--;
        loadMoreFailed();
    }
}
