/*
 * Loads and shows a comparison of two teams. newInstance packs both ids, both names and the mode
 * flag into the arguments. initViews unpacks them before the base setup, then calls loadData,
 * which picks the presenter call by mode. Either reply arrives as TeamVSData through
 * showFirstTabPage and is handed to TeamVsAdapter in one piece. Refresh and load more are off, and
 * retry repeats the load for the same mode.
 */
package com.torvenia.eric.ui.fragment.team.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.torvenia.eric.R;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.model.data.TeamVSData;
import com.torvenia.eric.presenter.data.TeamVsPresenter;
import com.torvenia.eric.ui.adapter.team.TeamVsAdapter;
import com.torvenia.eric.ui.fragment.base.BaseRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

/**
 * One page of the team comparison: the rank or head-to-head bar, the ability radar and the stat
 * summary of the left and right team. In world rank mode the page loads the overall comparison
 * (vsData), otherwise the head-to-head record of the two teams (vsWar).
 */
public class TeamCompareFragment extends BaseRecyclerFragment implements ThreeTabView {
    /**
     * Bundle keys shared by newInstance and initViews; each value must be read back under the key
     * it was stored with.
     */
    private static final String ARG_TEAM_ID_LEFT = "ARG_TEAM_ID_LEFT";
    private static final String ARG_TEAM_ID_RIGHT = "ARG_TEAM_ID_RIGHT";
    private static final String ARG_TEAM_NAME_LEFT = "ARG_TEAM_NAME_LEFT";
    private static final String ARG_TEAM_NAME_RIGHT = "ARG_TEAM_NAME_RIGHT";
    private static final String ARG_WORLD_RANK_MODE = "ARG_WORLD_RANK_MODE";

    private TeamVsPresenter presenter;
    private TeamVsAdapter adapter;
    private long teamIdLeft;
    private long teamIdRight;
    private String teamNameLeft;
    private String teamNameRight;
    /**
     * Chooses both the request and the adapter's form, and stays fixed for the fragment's life
     * because it comes only from the arguments.
     */
    private boolean worldRankMode;

    public static TeamCompareFragment newInstance(long teamIdLeft, long teamIdRight, String teamNameLeft,
                                                  String teamNameRight, boolean worldRankMode) {
        Bundle args = new Bundle();
        args.putLong(ARG_TEAM_ID_LEFT, teamIdLeft);
        args.putLong(ARG_TEAM_ID_RIGHT, teamIdRight);
        args.putString(ARG_TEAM_NAME_LEFT, teamNameLeft);
        args.putString(ARG_TEAM_NAME_RIGHT, teamNameRight);
        args.putBoolean(ARG_WORLD_RANK_MODE, worldRankMode);
        TeamCompareFragment fragment = new TeamCompareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        // The mode is read before super.initViews, which builds the adapter with it.
        if (getArguments() != null) {
            // With no arguments, every field keeps its default: ids 0, names null and the mode
            // false.
            teamIdLeft = getArguments().getLong(ARG_TEAM_ID_LEFT);
            teamIdRight = getArguments().getLong(ARG_TEAM_ID_RIGHT);
            teamNameLeft = getArguments().getString(ARG_TEAM_NAME_LEFT);
            teamNameRight = getArguments().getString(ARG_TEAM_NAME_RIGHT);
            worldRankMode = getArguments().getBoolean(ARG_WORLD_RANK_MODE);
        }
        super.initViews();
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
        // The presenter is created after the base setup, and only then is a load started.
        presenter = new TeamVsPresenter(this, getContext());
        setLifecycleCallback(presenter);
        showLoading();
        // loadData is shared with onRetry, so the first load and every retry take the same branch.
        loadData();
    }

    private void loadData() {
        // For example, with worldRankMode true the page asks loadVsData for the two ids; with
        // false it asks loadWarData.
        if (worldRankMode) {
            presenter.loadVsData(teamIdLeft, teamIdRight);
        } else {
            presenter.loadWarData(teamIdLeft, teamIdRight);
        }
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        // worldRankMode must already hold its argument value here, which is why initViews reads
        // the arguments before calling the base setup.
        adapter = new TeamVsAdapter(getContext(), worldRankMode);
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
        loadData();
    }

    @Override
    public void showFirstTabPage(Object data, boolean hasMore) {
        // The adapter receives the whole comparison at once; no rows are built here.
        adapter.setTeamVs((TeamVSData) data);
        // hasMore is passed on, though load more stays disabled on this page.
        finishLoad(hasMore);
    }

    @Override
    public void showFirstTabError(String msg) {
        // The error page's retry leads to onRetry, which repeats loadData.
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
