/*
 * Shows a league's heroes in a paged list, with this fragment acting as the view that
 * LeagueHeroPresenter reports back to. The league id comes in the argument bundle and is read in
 * onCreate. The presenter is built in onViewCreated, but no request is sent until onFirstVisible.
 * Each of the three request kinds has its own success and error callback: the first load and a
 * refresh replace the adapter's body, while a page appends to it. Every request asks for 30 items,
 * and the offset for the next page is the number of heroes the adapter already holds.
 */
package com.torvenia.eric.ui.fragment.league;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvenia.eric.R;
import com.torvenia.eric.league.presenter.LeagueHeroPresenter;
import com.torvenia.eric.league.presenter.LeagueHeroView;
import com.torvenia.eric.model.league.LeagueHero;
import com.torvenia.eric.model.league.response.LeagueHeroBody;
import com.torvenia.eric.ui.adapter.league.LeagueHeroesAdapter;
import com.torvenia.eric.ui.fragment.base.BaseRefreshRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import java.util.List;

public class LeagueHeroesFragment extends BaseRefreshRecyclerFragment implements LeagueHeroView {
    /**
     * Bundle key for the league id; newInstance writes it and onCreate reads it.
     */
    private static final String ARG_LEAGUE_ID = "ARG_LEAGUE_ID";

    private long leagueId;
    private LeagueHeroPresenter presenter;

    private LeagueHeroesAdapter adapter;

    public static LeagueHeroesFragment newInstance(long leagueId) {
        Bundle args = new Bundle();
        args.putLong(ARG_LEAGUE_ID, leagueId);
        LeagueHeroesFragment fragment = new LeagueHeroesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key falls back to 0, and with no arguments at all the field also stays 0.
            leagueId = getArguments().getLong(ARG_LEAGUE_ID, 0L);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRefreshEnabled(false);

        setEmptyText(R.string.no_data_for_league_hero);

        presenter = new LeagueHeroPresenter(this);
        setLifecycleCallback(presenter);

        // Only the loading state is shown here; the request waits for onFirstVisible.
        showLoading();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Depends on onViewCreated having already built the presenter.
        presenter.loadHeroes(leagueId, 30);
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        adapter = new LeagueHeroesAdapter();
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void onRefresh() {
        presenter.refreshHeroes(leagueId, 30);
    }

    @Override
    protected void onLoadMore() {
        // The offset is the number of heroes already in the adapter: after a first load of 30 and
        // one page of 30, the next request starts at 60.
        presenter.loadHeroesPage(leagueId, adapter.getHeroCount(), 30);
    }

    @Override
    protected void onRetry() {
        // Retry starts again from the first load, not the failed page, and goes back to the full
        // loading state.
        showLoading();
        presenter.loadHeroes(leagueId, 30);
    }

    @Override
    public void showHeroes(LeagueHeroBody body, boolean hasMoreData) {
        // Replaces everything the adapter held with this body, then finishLoad ends the initial
        // loading state.
        adapter.setBody(body);
        finishLoad(hasMoreData);
        // Load-more follows the server's flag, so the footer stops asking once the last page has
        // arrived.
        setLoadMoreEnabled(hasMoreData);
    }

    @Override
    public void showHeroesError(String msg) {
        // The message is dropped, and any first-load failure switches the whole screen to the
        // error state.
        showError();
    }

    @Override
    public void showHeroesRefresh(LeagueHeroBody body, boolean hasMoreData) {
        adapter.setBody(body);
        // A refresh resets the bottom indicator, while the first load uses finishLoad instead.
        finishRefresh(hasMoreData);
        setLoadMoreEnabled(hasMoreData);
    }

    @Override
    public void showHeroesRefreshError(String msg) {
        // A failed refresh only stops the refresh indicator, and the rows shown before stay in
        // place.
        completeRefresh();
    }

    @Override
    public void showHeroesPage(LeagueHeroBody body, boolean hasMoreData) {
        // Only the list inside the body is used, and it is appended after the heroes already
        // shown.
        List<LeagueHero> heroes = body.getList();
        adapter.appendHeroes(heroes);
        finishLoadMore(hasMoreData);
        setLoadMoreEnabled(hasMoreData);
    }

    @Override
    public void showHeroesPageError(String msg) {
        // Rows already loaded stay visible, and only the load-more footer is marked as failed.
        loadMoreFailed();
    }

}
