/*
 * Shows a bet-detail event's body as a one-row list under a betting-history header. The view
 * starts in the loading state with refresh and load more both off. The list changes only when
 * onEventMainThread receives a BetDetailResult.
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
import com.torvenia.eric.ui.fragment.base.BaseRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class BetHistoryDetailFragment extends BaseRecyclerFragment {

    private BettingItemHistoryAdapter adapter;

    public static BetHistoryDetailFragment newInstance() {
        Bundle args = new Bundle();
        BetHistoryDetailFragment fragment = new BetHistoryDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        // Passes true to the adapter; BetHistoryFragment builds the same adapter class with false.
        adapter = new BettingItemHistoryAdapter(getContext(), true);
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
        // With refresh and load more switched off, onRefresh and onLoadMore are left with nothing
        // to do.
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
        showLoading();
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
     * The body is shown only when its dota part exists and has a non-null id. It is wrapped in a
     * new one-element list, so setItems gets exactly that body. Both branches call
     * finishLoad(false), which ends the loading state and reports no further pages. On the failing
     * branch no items are set, so any row shown earlier stays.
     */
    public void onEventMainThread(BetDetailResult result) {
        if (result != null && result.bodyEntity != null && result.bodyEntity.getDota() != null && result.bodyEntity.getDota().getId() != null) {
            List<BetDetailMyBet.BodyEntity> items = new ArrayList<>();
            items.add(result.bodyEntity);
            adapter.setItems(items);
            finishLoad(false);
        } else {
            finishLoad(false);
        }
    }

}
