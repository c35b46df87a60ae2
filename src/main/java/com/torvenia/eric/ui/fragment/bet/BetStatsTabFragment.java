/*
 * Lists sports guesses for one status, driven by GuessListPresenter through the BetListView
 * callbacks. The first request waits until the tab first becomes visible. Replies follow three
 * paths: showAllBets replaces the items after the first load, showOpenBets replaces them after a
 * refresh, and showSettledBets appends after a load more. Each reply path also turns load more on
 * or off, so paging stops as soon as a reply reports page 0 or a different status.
 */
package com.torvenia.eric.ui.fragment.bet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvenia.eric.R;
import com.torvenia.eric.model.bet.BaseBet;
import com.torvenia.eric.mvp2.BetListView;
import com.torvenia.eric.mvp2.GuessListPresenter;
import com.torvenia.eric.ui.adapter.bet.BetListAdapter;
import com.torvenia.eric.ui.fragment.base.LazyRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import java.util.List;

public class BetStatsTabFragment extends LazyRecyclerFragment implements BetListView{

    private BetListAdapter adapter;
    private GuessListPresenter presenter;
    /**
     * Replaced in onViewCreated by the STATUS argument; replies whose status differs from it,
     * ignoring case, end paging.
     */
    private String status = "end";
    /**
     * Next page to request: set to 2 after a first or refreshed page with a non-zero page, then
     * incremented after each appended page.
     */
    private int page = 1;

    public static BetStatsTabFragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString("STATUS", status);
        BetStatsTabFragment fragment = new BetStatsTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        adapter = new BetListAdapter(getActivity());
        return adapter;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setEmptyText(R.string.no_data_for_bet);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter and status must be set here, before onFirstVisible runs, because that
        // method uses both.
        presenter = new GuessListPresenter(this);
        setLifecycleCallback(presenter);
        status = getArguments().getString("STATUS");
        showLoading();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // The page field is still 1 here unless a reply has already arrived.
        presenter.loadFirstTab("sports", status, page);
    }

    /*页面重置了*/
    @Override
    protected void onRefresh() {
        presenter.loadSecondTab("sports", status, 1);
    }

    /*用户加载更多*/
    @Override
    protected void onLoadMore() {
        presenter.loadThirdTab("sports", status, page);
    }

    @Override
    protected void onRetry() {
        showLoading();
        // A retry reissues the load-more request with the current page field rather than the
        // first-page request.
        presenter.loadThirdTab("sports", status, page);
    }

    @Override
    public void showAllBets(List<BaseBet> items, int page, String status) {
        adapter.setItems(items);
        if (status.equalsIgnoreCase(this.status)) {
            finishLoad(page > 0);
            // Load more stays enabled only while replies match this status and carry a page above
            // 0. A page of 0 stops further onLoadMore calls.
            setLoadMoreEnabled(page > 0);
        } else {
            finishLoad(false);
            setLoadMoreEnabled(false);
        }
        if (page != 0)
            this.page = 2;
    }

    @Override
    public void showAllBetsError(String message) {
        // Calls the base class's no-argument showError, not this method, so there is no recursion.
        showError();
    }

    @Override
    public void showOpenBets(List<BaseBet> items, int page, String status) {
        adapter.setItems(items);
        if (status.equalsIgnoreCase(this.status)) {
            finishRefresh(page > 0);
            setLoadMoreEnabled(page > 0);
        } else {
            finishRefresh(false);
            setLoadMoreEnabled(false);
        }
        if (page != 0)
            this.page = 2;
    }

    @Override
    public void showOpenBetsError(String message) {
        // Only ends the refresh; the items and the page field stay as they were.
        completeRefresh();
    }

    @Override
    public void showSettledBets(List<BaseBet> items, int page, String status) {
        adapter.addItems(items);
        if (status.equalsIgnoreCase(this.status)) {
            finishLoadMore(page > 0);
            setLoadMoreEnabled(page > 0);
        } else {
            finishLoadMore(false);
            setLoadMoreEnabled(false);
        }
        // Example: after a first page the field is 2. A successful append with a non-zero page
        // makes it 3 for the next load more.
        if (page != 0)
            this.page++;
    }

    @Override
    public void showSettledBetsError(String message) {
        // The page field is not advanced, so the next load more repeats the same page.
        loadMoreFailed();
    }
}
