/*
 * Pages a team's hero list through TeamHeroPresenter. initViews asks for offset 0, and the reply
 * lands in showTeamHero, which resets heroCount and the adapter. Reaching the end calls
 * onLoadMore, which asks from offset heroCount and is answered by showMoreTeamHero, which appends
 * rows and adds to heroCount. loadingMore records which request is in flight, because both share
 * showTeamHeroError. Whether another page exists is judged from the page length against PAGE_SIZE.
 */
package com.torvenia.eric.ui.fragment.team.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.torvenia.eric.R;
import com.torvenia.eric.model.team.response.TeamHeroBody;
import com.torvenia.eric.presenter.team.TeamHeroPresenter;
import com.torvenia.eric.presenter.team.TeamHeroView;
import com.torvenia.eric.ui.adapter.team.TeamHeroAdapter;
import com.torvenia.eric.ui.fragment.base.BaseRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

/**
 * Heroes tab of the team detail screen: the team's best hero pairings on top, then one row per
 * hero with picks, bans, KDA and win rate. Heroes load 30 at a time; the offset of the next page
 * is the number of heroes already shown.
 */
public class TeamMatchFragment extends BaseRecyclerFragment implements TeamHeroView {
    private static final String ARG_TEAM_ID = "ARG_TEAM_ID";
    /**
     * The page size TeamHeroPresenter asks for; a shorter page is the last one.
     */
    private static final int PAGE_SIZE = 30;

    private TeamHeroPresenter presenter;
    private TeamHeroAdapter adapter;
    private long teamId;
    /**
     * Heroes shown so far, and the offset of the next page. For example, after two full pages it
     * is 60.
     */
    private int heroCount = 0;
    /**
     * True from onLoadMore until that request succeeds or fails.
     */
    private boolean loadingMore = false;

    public static TeamMatchFragment newInstance(long teamId) {
        Bundle args = new Bundle();
        args.putLong(ARG_TEAM_ID, teamId);
        TeamMatchFragment fragment = new TeamMatchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Only pull refresh is turned off here; showTeamHero sets load more from the first page's
        // length.
        setRefreshEnabled(false);
        if (getArguments() != null) {
            teamId = getArguments().getLong(ARG_TEAM_ID);
        }
        presenter = new TeamHeroPresenter(this);
        setLifecycleCallback(presenter);
        showLoading();
        // The first page always starts at offset 0.
        presenter.loadTeamHero(teamId, 0);
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        adapter = new TeamHeroAdapter(getContext());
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
        loadingMore = true;
        // The next page starts after the heroes already counted.
        presenter.loadMoreTeamHero(teamId, heroCount);
    }

    @Override
    protected void onRetry() {
        showLoading();
        // Retry reloads from offset 0, and showTeamHero then resets the count.
        presenter.loadTeamHero(teamId, 0);
    }

    private int countHeroes(TeamHeroBody body) {
        // A missing body or hero list counts as 0, which ends paging.
        return body.getBody() == null || body.getBody().getHeroes() == null ? 0 : body.getBody().getHeroes().size();
    }

    @Override
    public void showTeamHero(TeamHeroBody teamHeroBody) {
        // A reply without a body shows the empty page, not the error page.
        if (teamHeroBody == null || teamHeroBody.getBody() == null) {
            setEmptyText(R.string.no_data);
            showEmptyPage();
            return;
        }
        int count = countHeroes(teamHeroBody);
        // Replaced, not added, because this is a fresh first page.
        heroCount = count;
        adapter.setData(teamHeroBody, teamId);
        // For example, 30 heroes leave load more on, and 12 mark the only page.
        finishLoad(count >= PAGE_SIZE);
        setLoadMoreEnabled(count >= PAGE_SIZE);
    }

    @Override
    public void showTeamHeroError(String errMsg) {
        // The presenter has one error callback for both loads; a failed next page keeps the rows.
        if (loadingMore) {
            loadingMore = false;
            loadMoreFailed();
        } else {
            showError();
        }
    }

    @Override
    public void showMoreTeamHero(TeamHeroBody teamHeroBody) {
        loadingMore = false;
        int count = countHeroes(teamHeroBody);
        // For example, 30 shown plus a page of 30 gives 60; a page of 8 then gives 68 and turns
        // load more off.
        heroCount += count;
        adapter.appendHeroes(teamHeroBody);
        finishLoadMore(count >= PAGE_SIZE);
        setLoadMoreEnabled(count >= PAGE_SIZE);
    }
}
