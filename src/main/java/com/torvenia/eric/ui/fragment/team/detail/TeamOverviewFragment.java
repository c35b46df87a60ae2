/*
 * Shows a team's profile page from one TeamDetailPresenter request. initViews reads the team id
 * from the arguments and calls refreshTeamDetail, whose TeamIndexResponse reaches showFirstTabPage
 * and is handed whole to TeamProfileAdapter. Refresh and load more stay off, so the only reload is
 * onRetry from the error page, which repeats the same request.
 */
package com.torvenia.eric.ui.fragment.team.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.torvenia.eric.R;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.model.team.response.TeamIndexResponse;
import com.torvenia.eric.presenter.data.TeamDetailPresenter;
import com.torvenia.eric.ui.adapter.team.TeamProfileAdapter;
import com.torvenia.eric.ui.fragment.base.BaseRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

/**
 * Overview tab of the team detail screen: members, latest matches, ability, hero picks and bans,
 * all from one unpaged request that arrives through the first tab callback.
 */
public class TeamOverviewFragment extends BaseRecyclerFragment implements ThreeTabView {
    private static final String ARG_TEAM_ID = "ARG_TEAM_ID";

    private TeamDetailPresenter presenter;
    private TeamProfileAdapter adapter;
    /**
     * Stays 0 when the fragment has no arguments, and 0 is then requested.
     */
    private long teamId;

    public static TeamOverviewFragment newInstance(long teamId) {
        Bundle args = new Bundle();
        args.putLong(ARG_TEAM_ID, teamId);
        TeamOverviewFragment fragment = new TeamOverviewFragment();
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
        presenter = new TeamDetailPresenter(this, getContext());
        setLifecycleCallback(presenter);
        showLoading();
        // The reply reaches showFirstTabPage on success, showFirstTabError on failure, or
        // showEmpty.
        presenter.refreshTeamDetail(teamId);
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        // The adapter is built without a context, unlike the other detail tabs.
        adapter = new TeamProfileAdapter();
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
        presenter.refreshTeamDetail(teamId);
    }

    @Override
    public void showFirstTabPage(Object data, boolean hasMore) {
        // The whole body goes to the adapter at once; no rows are built here.
        adapter.setBody(((TeamIndexResponse) data).getBody());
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
        // The empty text is set before the empty page is shown.
        setEmptyText(R.string.no_data);
        showEmptyPage();
    }
}
