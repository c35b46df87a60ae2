/*
 * Shows a bet's gold entry in a lazily loaded list, filled from BetDetailResult objects handed to
 * onEventMainThread rather than by requests of its own. onViewCreated adds a header layout, turns
 * off pull-to-refresh and load-more, and then calls tryLazyLoad. The retry, load-more and refresh
 * hooks do nothing. Each event with a non-empty gold list replaces the adapter's items with a
 * one-item list holding the event's body; every event ends the refresh state.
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
import com.torvenia.eric.ui.adapter.bet.BettingPHistoryAdapter;
import com.torvenia.eric.ui.fragment.base.LazyRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class BettingPHistoryFragment extends LazyRecyclerFragment{
    /**
     * Created in createAdapter and written only by onEventMainThread, so it must exist before the
     * first event is handled.
     */
    private BettingPHistoryAdapter adapter;

    public BettingPHistoryFragment() {
        // Required empty public constructor
    }

    public static BettingPHistoryFragment newInstance() {
        Bundle args = new Bundle();

        BettingPHistoryFragment fragment = new BettingPHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        adapter = new BettingPHistoryAdapter(getContext());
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

        // Both are off because this list gets data only from events, so a pull or scroll-to-end
        // would reach the empty hooks below.
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);

        tryLazyLoad();

    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();

    }

    @Override
    protected void onRetry() {

    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected void onRefresh() {

    }


    /**
     * The adapter receives the whole body entity as its single item, not one item per gold entry:
     * a body with three gold entries still becomes a one-element list. Both branches call
     * finishRefresh(false), passing false where MineBetPCoinFragment passes its hasMore flag. An
     * event with a null or empty gold list leaves the items as they were.
     */
    public void onEventMainThread(BetDetailResult event) {
        if (event != null
                && event.bodyEntity != null
                && event.bodyEntity.getGold() != null
                && event.bodyEntity.getGold().size() > 0) {
            List<BetDetailMyBet.BodyEntity> goldList = new ArrayList<>();
            goldList.add(event.bodyEntity);
            adapter.setItems(goldList);
            finishRefresh(false);
        } else {
            finishRefresh(false);
        }
    }
}
