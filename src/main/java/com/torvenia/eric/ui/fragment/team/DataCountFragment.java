/*
 * Shows one match's data count in the base list, with refresh and load more turned off. initViews
 * reads the match ID, starts MatchDataCountPresenter's single request and shows the loading panel.
 * The presenter answers through the ThreeTabView first-tab methods or showEmpty. Only on success
 * is the adapter built from the stored body and the list filled; an error shows the error panel,
 * whose reload button reruns the same request.
 */
package com.torvenia.eric.ui.fragment.team;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.torvenia.eric.R;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.model.data.MatchDataCountBody;
import com.torvenia.eric.presenter.data.MatchDataCountPresenter;
import com.torvenia.eric.ui.adapter.data.MatchDataAdapter;
import com.torvenia.eric.ui.fragment.base.BaseRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

/**
 * 数据统计: the data count page of a match, three rows (economy, vision map, gold and experience
 * analysis) built from one request.
 */
public class DataCountFragment extends BaseRecyclerFragment implements ThreeTabView {
    private static final String ARG_MATCH_ID = "ARG_MATCH_ID";

    private MatchDataCountPresenter presenter;
    private MatchDataAdapter adapter;
    /**
     * Null until the first answer arrives; initRecycler uses it as its gate.
     */
    private MatchDataCountBody body;
    /**
     * Stays 0 when the fragment was built without arguments.
     */
    private long matchId;

    public static DataCountFragment newInstance(long matchId) {
        Bundle args = new Bundle();
        args.putLong(ARG_MATCH_ID, matchId);
        DataCountFragment fragment = new DataCountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        // super runs initRecycler, which does nothing yet because body is still null.
        super.initViews();
        // Turned off, so the empty onRefresh and onLoadMore hooks have no work to do.
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
        if (getArguments() != null) {
            matchId = getArguments().getLong(ARG_MATCH_ID);
        }
        presenter = new MatchDataCountPresenter(this);
        setLifecycleCallback(presenter);
        // The loading panel covers the list until the answer leads to finishLoad, showError or
        // showEmpty.
        showLoading();
        presenter.loadMatchDataCount(matchId);
    }

    /**
     * MatchDataAdapter always reports its three rows and binds them from its data, so the list
     * gets the adapter only once the counts have arrived.
     */
    @Override
    protected void initRecycler() {
        if (body != null) {
            super.initRecycler();
        }
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        adapter = new MatchDataAdapter(getContext());
        // The adapter gets the body right away, so it never binds rows before data exists.
        adapter.setData(body);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onRefresh() {
    }

    @Override
    protected void onLoadMore() {
    }

    @Override
    protected void onRetry() {
        // Shows loading again and repeats the first request with the same match ID.
        showLoading();
        presenter.loadMatchDataCount(matchId);
    }

    @Override
    public void showFirstTabPage(Object data, boolean hasMore) {
        // data must be a MatchDataCountBody or the cast throws; after a retry, the new answer
        // replaces the old body.
        body = (MatchDataCountBody) data;
        // Now that body is set, this installs a new adapter built from it.
        initRecycler();
        finishLoad(hasMore);
    }

    @Override
    public void showFirstTabError(String msg) {
        // The message is not shown; the error panel's reload button leads to onRetry.
        showError();
    }

    @Override
    public void showSecondTabPage(Object data, boolean hasMore) {
    }

    @Override
    public void showSecondTabError(String msg) {
    }

    @Override
    public void showThirdTabPage(Object data, boolean hasMore) {
    }

    @Override
    public void showThirdTabError(String msg) {
    }

    @Override
    public void showEmpty() {
        // Sets the text before showing the panel, so it reads no_data.
        setEmptyText(R.string.no_data);
        showEmptyPage();
    }
}
