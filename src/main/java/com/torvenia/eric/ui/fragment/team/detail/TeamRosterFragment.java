/*
 * Lists a team's players from one request. initViews reads the team id and asks
 * PlayerHeroPresenter.TeamMemberPresenter for the members, whose TeamMemberDetail reply reaches
 * showFirstTabPage. There a reply without players is routed to showEmpty, and any other reply
 * replaces the adapter's rows. Refresh and load more stay off, and onRetry repeats the same
 * request.
 */
package com.torvenia.eric.ui.fragment.team.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.torvenia.eric.R;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.model.team.TeamMemberDetail;
import com.torvenia.eric.presenter.data.PlayerHeroPresenter;
import com.torvenia.eric.ui.adapter.team.TeamMembersAdapter;
import com.torvenia.eric.ui.fragment.base.BaseRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

/**
 * Roster tab of the team detail screen: one row per player, each opening that player's page. The
 * members come in one request of up to 30 through the first tab callback.
 */
public class TeamRosterFragment extends BaseRecyclerFragment implements ThreeTabView {
    private static final String ARG_TEAM_ID = "ARG_TEAM_ID";

    /**
     * A presenter class nested inside PlayerHeroPresenter, not a separate top-level class.
     */
    private PlayerHeroPresenter.TeamMemberPresenter presenter;
    private TeamMembersAdapter adapter;
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private long teamId;

    public static TeamRosterFragment newInstance(long teamId) {
        Bundle args = new Bundle();
        args.putLong(ARG_TEAM_ID, teamId);
        TeamRosterFragment fragment = new TeamRosterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
        if (getArguments() != null) {
            teamId = getArguments().getLong(ARG_TEAM_ID);
        }
        presenter = new PlayerHeroPresenter.TeamMemberPresenter(this, getContext());
        setLifecycleCallback(presenter);
        showLoading();
        // The reply reaches showFirstTabPage, showFirstTabError or showEmpty.
        presenter.refresh(teamId);
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        adapter = new TeamMembersAdapter(getContext());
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
        showLoading();
        // Retry shows the loading state again and repeats the same request.
        presenter.refresh(teamId);
    }

    @Override
    public void showFirstTabPage(Object data, boolean hasMore) {
        TeamMemberDetail detail = (TeamMemberDetail) data;
        // A reply without a body or players counts as no data.
        if (detail.getBody() == null || detail.getBody().getPlayers() == null || detail.getBody().getPlayers().size() == 0) {
            // Uses the same empty page as the presenter's own showEmpty. For example, a body with
            // a players list of size 0 shows no-data text instead of a blank list.
            showEmpty();
            return;
        }
        // The player list replaces the adapter's rows in one step.
        adapter.setItems(detail.getBody().getPlayers());
        // hasMore is passed on, though load more stays disabled on this page.
        finishLoad(hasMore);
    }

    @Override
    public void showFirstTabError(String msg) {
        // The error page's retry leads to onRetry.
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
        setEmptyText(R.string.no_data);
        showEmptyPage();
    }
}
