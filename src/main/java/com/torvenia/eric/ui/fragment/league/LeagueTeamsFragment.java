/*
 * Shows a league's teams in a paged list, with this fragment as the LeagueTeamView that
 * LeagueTeamPresenter reports to. onCreate reads the league id from the arguments, and
 * onViewCreated builds the presenter and shows the loading state. The first request is sent from
 * onFirstVisible. A first load or a refresh replaces the adapter's body, and a next page is
 * appended through addTeams. Each has its own error callback. Every request asks for 30 teams, and
 * the next page starts at the adapter's list size.
 */
package com.torvenia.eric.ui.fragment.league;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvenia.eric.R;
import com.torvenia.eric.league.presenter.LeagueTeamPresenter;
import com.torvenia.eric.league.presenter.LeagueTeamView;
import com.torvenia.eric.model.league.LeagueTeam;
import com.torvenia.eric.model.league.response.LeagueTeamBody;
import com.torvenia.eric.ui.adapter.league.LeagueTeamsAdapter;
import com.torvenia.eric.ui.fragment.base.BaseRefreshRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import java.util.List;

public class LeagueTeamsFragment extends BaseRefreshRecyclerFragment implements LeagueTeamView {
    /**
     * Bundle key for the league id, used by newInstance and onCreate.
     */
    private static final String ARG_LEAGUE_ID = "ARG_LEAGUE_ID";

    private long leagueId;
    private LeagueTeamPresenter presenter;

    private LeagueTeamsAdapter adapter;

    public static LeagueTeamsFragment newInstance(long leagueId) {
        Bundle args = new Bundle();
        args.putLong(ARG_LEAGUE_ID, leagueId);
        LeagueTeamsFragment fragment = new LeagueTeamsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key gives 0, and so does having no arguments at all.
            leagueId = getArguments().getLong(ARG_LEAGUE_ID, 0L);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRefreshEnabled(false);

        setEmptyText(R.string.no_data_for_league_team);

        presenter = new LeagueTeamPresenter(this);
        setLifecycleCallback(presenter);

        // Only the loading state is shown here; the data is requested in onFirstVisible.
        showLoading();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Depends on the presenter that onViewCreated created.
        presenter.loadTeams(leagueId, 30);
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        adapter = new LeagueTeamsAdapter();
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void onRefresh() {
        presenter.refreshTeams(leagueId, 30);
    }

    @Override
    protected void onLoadMore() {
        // The offset is the adapter's list size: with 30 teams shown, the next request asks for 30
        // starting at 30.
        presenter.loadTeamsPage(leagueId, adapter.getListSize(), 30);
    }

    @Override
    protected void onRetry() {
        showLoading();
        // Retry reloads from the start and shows the full loading state again.
        presenter.loadTeams(leagueId, 30);
    }

    @Override
    public void showTeams(LeagueTeamBody list, boolean hasMoreData) {
        // Replaces all rows with this body, then ends the first-load state.
        adapter.setBody(list);
        finishLoad(hasMoreData);
        setLoadMoreEnabled(hasMoreData);
    }

    @Override
    public void showTeamsError(String msg) {
        // The message is ignored, and the whole screen shows the error state.
        showError();
    }

    @Override
    public void showTeamsRefresh(LeagueTeamBody list, boolean hasMoreData) {
        adapter.setBody(list);
        // This call ends a refresh, unlike showTeams, which ends the first load.
        finishRefresh(hasMoreData);
        setLoadMoreEnabled(hasMoreData);
    }

    @Override
    public void showTeamsRefreshError(String msg) {
        // The earlier rows stay, and only the refresh indicator is stopped.
        completeRefresh();
    }

    @Override
    public void showTeamsPage(LeagueTeamBody list, boolean hasMoreData) {
        List<LeagueTeam> teams = list.getList();
        // The page's teams are added after those already shown.
        adapter.addTeams(teams);
        finishLoadMore(hasMoreData);
        setLoadMoreEnabled(hasMoreData);
    }

    @Override
    public void showTeamsPageError(String msg) {
        // Loaded teams remain, and the load-more footer is marked as failed.
        loadMoreFailed();
    }
}
