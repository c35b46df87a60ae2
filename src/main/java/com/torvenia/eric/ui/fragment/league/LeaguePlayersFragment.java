/*
 * Shows a league's players in a paged list, with this fragment acting as the view that
 * LeaguePlayerPresenter calls back. The league id is taken from the arguments in onCreate. The
 * presenter is created in onViewCreated, and the first request is held back until onFirstVisible.
 * First load, refresh and next page each have their own success and error callback: the first two
 * replace the adapter's body through setPlayerBody, and a page is appended through addPlayers. All
 * requests use a page size of 30, and each next page starts at the player count the adapter
 * already holds.
 */
package com.torvenia.eric.ui.fragment.league;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvenia.eric.R;
import com.torvenia.eric.league.presenter.LeaguePlayerPresenter;
import com.torvenia.eric.league.presenter.LeaguePlayerView;
import com.torvenia.eric.model.league.LeaguePlayer;
import com.torvenia.eric.model.league.response.LeaguePlayerBody;
import com.torvenia.eric.ui.adapter.league.LeaguePlayersAdapter;
import com.torvenia.eric.ui.fragment.base.BaseRefreshRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import java.util.List;

public class LeaguePlayersFragment extends BaseRefreshRecyclerFragment implements LeaguePlayerView {
    /**
     * Bundle key for the league id, shared by newInstance and onCreate.
     */
    private static final String ARG_LEAGUE_ID = "ARG_LEAGUE_ID";

    private long leagueId;
    private LeaguePlayerPresenter presenter;

    private LeaguePlayersAdapter adapter;

    public static LeaguePlayersFragment newInstance(long leagueId) {
        Bundle args = new Bundle();
        args.putLong(ARG_LEAGUE_ID, leagueId);
        LeaguePlayersFragment fragment = new LeaguePlayersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to 0 when the key is missing, and stays 0 when there are no arguments.
            leagueId = getArguments().getLong(ARG_LEAGUE_ID, 0L);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRefreshEnabled(false);

        setEmptyText(R.string.no_data_for_league_player);

        presenter = new LeaguePlayerPresenter(this);
        setLifecycleCallback(presenter);

        // The loading state is shown now, but the request is not sent until onFirstVisible.
        showLoading();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // The presenter used here must already exist, and it is created in onViewCreated.
        presenter.loadPlayers(leagueId, 30);
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        adapter = new LeaguePlayersAdapter();
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void onRefresh() {
        presenter.refreshPlayers(leagueId, 30);
    }

    @Override
    protected void onLoadMore() {
        // Next page offset is the player count in the adapter: with 45 players loaded, the request
        // asks for 30 starting at 45.
        presenter.loadPlayersPage(leagueId, adapter.getPlayerCount(), 30);
    }

    @Override
    protected void onRetry() {
        // Retry goes back to the full loading state and reloads from the start, not only the
        // failed page.
        showLoading();
        presenter.loadPlayers(leagueId, 30);
    }

    @Override
    public void showPlayers(LeaguePlayerBody list, boolean hasMoreData) {
        // The whole body replaces whatever the adapter held, and finishLoad ends the first-load
        // state.
        adapter.setPlayerBody(list);
        finishLoad(hasMoreData);
        // The load-more footer is kept on only while the server reports more data.
        setLoadMoreEnabled(hasMoreData);
    }

    @Override
    public void showPlayersError(String msg) {
        // The error text is not used, and the whole screen switches to the error state.
        showError();
    }

    @Override
    public void showPlayersRefresh(LeaguePlayerBody list, boolean hasMoreData) {
        adapter.setPlayerBody(list);
        // A refresh resets the bottom indicator, while the first load uses finishLoad instead.
        finishRefresh(hasMoreData);
        setLoadMoreEnabled(hasMoreData);
    }

    @Override
    public void showPlayersRefreshError(String msg) {
        // On a failed refresh the previous rows stay, and only the refresh indicator stops.
        completeRefresh();
    }

    @Override
    public void showPlayersPage(LeaguePlayerBody list, boolean hasMoreData) {
        // Only the body's list is taken and added after the players already shown.
        List<LeaguePlayer> players = list.getList();
        adapter.addPlayers(players);
        finishLoadMore(hasMoreData);
        setLoadMoreEnabled(hasMoreData);
    }

    @Override
    public void showPlayersPageError(String msg) {
        // Already loaded players stay, and only the footer shows the failure.
        loadMoreFailed();
    }
}
