/*
 * Lists guesses for one category and one status in a paged list with refresh and load more, driven
 * by GuessListPresenter through the BetListView callbacks. Results come back in three callback
 * pairs. showAllBets replaces the items and ends the initial load; showOpenBets replaces them and
 * ends a refresh; showSettledBets appends and ends a load more. Each has an error twin. The page
 * field is shared by these callbacks and onLoadMore and holds the next page to request.
 */
package com.torvenia.eric.ui.fragment.bet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.torvenia.eric.R;
import com.torvenia.eric.model.bet.BaseBet;
import com.torvenia.eric.mvp2.BetListView;
import com.torvenia.eric.mvp2.GuessListPresenter;
import com.torvenia.eric.ui.adapter.bet.BetListAdapter;
import com.torvenia.eric.ui.fragment.base.LazyRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import java.util.List;

public class BetOpenTabFragment extends LazyRecyclerFragment implements BetListView{

    private BetListAdapter adapter;
    private GuessListPresenter presenter;
    /**
     * Overwritten in initViews from the STATUS argument; every callback compares the incoming
     * status with it, ignoring case.
     */
    private String status = "end";
    /**
     * Example: the first load asks for page 1. A reply with page 1 sets this to 2, load more then
     * asks for 2, and a successful append moves it to 3.
     */
    private int page = 1;
    /**
     * Permits one automatic retry: it is cleared on the first showAllBetsError and never set back
     * to true.
     */
    private boolean firstLoad = true;/*第一没有数据，自动刷新*/

    public static BetOpenTabFragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString("STATUS", status);
        BetOpenTabFragment fragment = new BetOpenTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** The game whose guesses this tab lists. */
    protected String category() {
        return "dota";
    }

    @Override
    protected void initViews() {
        super.initViews();
        setLoadMoreEnabled(true);
        setRefreshEnabled(true);
        presenter = new GuessListPresenter(this);
        setLifecycleCallback(presenter);
        // Depends on arguments set by newInstance; without them getArguments() returns null here.
        // The status must be read before the first request below.
        status = getArguments().getString("STATUS");
        showLoading();
        // The first load runs in initViews, not on first visibility, so the request starts even
        // while the tab is hidden.
        presenter.loadFirstTab(category(), status, page);
        setEmptyText(R.string.no_data_for_bet);
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        adapter = new BetListAdapter(getActivity());
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    /*第一次显示*/
    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    /*页面重置了*/
    @Override
    protected void onRefresh() {
        // A refresh always asks for page 1; a non-zero page in showOpenBets then puts the page
        // field back to 2.
        presenter.loadSecondTab(category(), status, 1);
    }

    /*用户加载更多*/
    @Override
    protected void onLoadMore() {
        presenter.loadThirdTab(category(), status, page);
    }

    /*第一次加载没有数据，重置*/
    @Override
    protected void onRetry() {
        showLoading();
        // Passes page 1 explicitly instead of the page field, so a retry restarts from the top.
        presenter.loadFirstTab(category(), status, 1);
    }

    @Override
    public void showAllBets(List<BaseBet> items, int page, String status) {
        adapter.setItems(items);
        if (status.equalsIgnoreCase(this.status)) {
            // finishLoad gets true only when the reply is for this tab's status and its page is
            // above 0. A page of 0 also leaves the page field unchanged.
            finishLoad(page > 0);
        } else {
            finishLoad(false);
        }
        if (page != 0)
            this.page = 2;
    }

    @Override
    public void showAllBetsError(String message) {
        showError();
        // Only the first error re-requests page 1. Later errors just show the error state until
        // the user retries.
        if (firstLoad) {
            firstLoad = false;
            presenter.loadFirstTab(category(), status, 1);
        }
    }

    @Override
    public void showOpenBets(List<BaseBet> items, int page, String status) {
        adapter.setItems(items);
        if (status.equalsIgnoreCase(this.status)) {
            finishRefresh(page>0);
        } else {
            finishRefresh(false);
        }
        if (page != 0)
            this.page = 2;
    }

    @Override
    public void showOpenBetsError(String message) {
        // Only stops the refresh indicator; the items shown before stay in place.
        completeRefresh();
    }

    @Override
    public void showSettledBets(List<BaseBet> items, int page, String status) {
        // Appends rather than replaces, so pages accumulate in the order they arrive.
        adapter.addItems(items);
        if (status.equalsIgnoreCase(this.status)) {
            finishLoadMore(page > 0);
        } else {
            finishLoadMore(false);
        }
        if (page != 0)
            this.page++;
    }

    @Override
    public void showSettledBetsError(String message) {
        // The page field is not advanced on failure, so the next load more asks for the same page
        // again.
        loadMoreFailed();
    }
}
