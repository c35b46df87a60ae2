/*
 * Lazily loaded twin of the detail fragment. It shows the bet-detail event's body as a one-row
 * list under the betting-history header, with refresh and load more off. Rows appear only when
 * onEventMainThread receives a BetDetailResult; onFirstVisible adds nothing to the base behaviour
 * and starts no request.
 */
package com.torvenia.eric.ui.fragment.bet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvenia.eric.R;
import com.torvenia.eric.event.bet.BetDetailResult;
import com.torvenia.eric.model.bet.BetDetailMyBet;
import com.torvenia.eric.ui.adapter.bet.BettingItemHistoryAdapter;
import com.torvenia.eric.ui.fragment.base.LazyRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class BetHistoryFragment extends LazyRecyclerFragment {

    private BettingItemHistoryAdapter adapter;

    public static BetHistoryFragment newInstance() {
        Bundle args = new Bundle();
        BetHistoryFragment fragment = new BetHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        // Passes false to the adapter, where BetHistoryDetailFragment passes true to the same
        // class.
        adapter = new BettingItemHistoryAdapter(getContext(), false);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHeaderLayout(R.layout.header_betting_history);
        // Refresh and load more are disabled, so the empty onRefresh and onLoadMore are never the
        // path to new data here.
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
        showLoading();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected void onRetry() {

    }

    /**
     * Accepts the body only when its csgo part exists and has a non-null id, and hands setItems a
     * new list holding just that body. Either way finishLoad(false) clears the loading state. On
     * the failing branch no items are set, so earlier content stays.
     */
    public void onEventMainThread(BetDetailResult result) {
        if (result != null && result.bodyEntity != null && result.bodyEntity.getCsgo() != null && result.bodyEntity.getCsgo().getId() != null) {
            List<BetDetailMyBet.BodyEntity> items = new ArrayList<>();
            items.add(result.bodyEntity);
            adapter.setItems(items);
            finishLoad(false);
        } else {
            finishLoad(false);
        }
    }
}
