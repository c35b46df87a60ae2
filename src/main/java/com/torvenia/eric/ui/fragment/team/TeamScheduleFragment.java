/*
 * Shows a team's schedule as date groups, each a header row followed by its matches, using
 * ScheduleAdapter and TeamScheduleListPresenter, with this fragment as the ThreeTabView.
 * onViewCreated reads the team id and creates the presenter, but the first request is sent only
 * from onFirstVisible, at offset 0. Later pages and retries use the same presenter call, and only
 * the offset changes. That offset is the number of matches held in the matches field.
 * showFirstTabPage puts groups at the top, showThirdTabPage appends them at the bottom, and
 * showEmpty uses the matches count to choose between an empty screen and an ended list.
 */
package com.torvenia.eric.ui.fragment.team;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvenia.eric.R;
import com.torvenia.eric.presenter.data.TeamScheduleListPresenter;
import com.torvenia.eric.model.data.BaseScheduleIndex;
import com.torvenia.eric.model.data.ScheduleIndex;
import com.torvenia.eric.ui.adapter.OnItemClickListener2;
import com.torvenia.eric.ui.adapter.data.ScheduleAdapter;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.ui.fragment.base.BaseRefreshRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class TeamScheduleFragment extends BaseRefreshRecyclerFragment implements View.OnClickListener,
        ThreeTabView, OnItemClickListener2 {
    /**
     * Bundle key for the team id, written by newInstance and read in onViewCreated.
     */
    private static final String ARG_TEAM_ID = "ARG_TEAM_ID";

    private TeamScheduleListPresenter presenter;
    private long teamId;

    private ScheduleAdapter adapter;

    /**
     * All matches received so far; its size is the next page's offset and decides which branch
     * showEmpty takes.
     */
    private ArrayList<ScheduleIndex.BodyBean.ListBean.MatchesBean> matches = new ArrayList<>();

    public static TeamScheduleFragment newInstance(long teamId) {
        Bundle args = new Bundle();
        args.putLong(ARG_TEAM_ID, teamId);
        TeamScheduleFragment fragment = new TeamScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // The first request starts at offset 0 and depends on onViewCreated having already set the
        // presenter and teamId.
        presenter.refreshTeamScheduleList(teamId, 0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRefreshEnabled(false);
        showLoading();
        presenter = new TeamScheduleListPresenter(this, getContext());
        setLifecycleCallback(presenter);
        if (getArguments() != null) {
            // With no arguments, teamId stays 0.
            teamId = getArguments().getLong(ARG_TEAM_ID);
        }
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        adapter = new ScheduleAdapter(false, getContext(), this);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return null;
    }

    @Override
    protected void onRefresh() {
    }

    @Override
    protected void onLoadMore() {
        // Pages are counted in matches, not groups or header rows: after groups of 2 and 4
        // matches, the next request starts at 6.
        presenter.refreshTeamScheduleList(teamId, matches.size());
    }

    @Override
    protected void onRetry() {
        showLoading();
        // Retry shows the loading state and asks again from offset 0.
        presenter.refreshTeamScheduleList(teamId, 0);
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar back button is handled, and it finishes the host activity.
        switch (view.getId()) {
            case R.id.toolbar_left_imagebtn_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onItemClick(View v, int pos) {

    }

    @Override
    public void showFirstTabPage(Object data, boolean hasMoreData) {
        // This unchecked cast needs data to be a ScheduleIndex whose body list is an ArrayList,
        // otherwise a ClassCastException is thrown. The local name hides the field, which is why
        // this.matches is used below.
        ArrayList<ScheduleIndex.BodyBean.ListBean> matches = (ArrayList<ScheduleIndex.BodyBean.ListBean>) ((ScheduleIndex) data).getBody().getList();

        for (ScheduleIndex.BodyBean.ListBean bean : matches) {
            List<BaseScheduleIndex> group = new ArrayList<>();
            ScheduleIndex.BodyBean.ListBean.HeaderEntity header = bean.getHeader();
            group.add(header);

            List<ScheduleIndex.BodyBean.ListBean.MatchesBean> lbMatches = bean.getMatches();
            int matchPositionInList = 0;
            for (ScheduleIndex.BodyBean.ListBean.MatchesBean mt : lbMatches) {
                // Each match gets its group's date and a 1-based position inside the group, so two
                // matches become 1 and 2, and the count restarts for every group.
                mt.setDate(header.getDate());
                matchPositionInList++;
                mt.setInnerPosition(matchPositionInList);   //a date group can hold one or more matches
                group.add(mt);
            }
            // Groups from this callback go to the top of the adapter.
            adapter.addGroupAtTop(header, group);
            // Headers are left out, so the field's size stays equal to the number of matches.
            this.matches.addAll(lbMatches);
        }
        // Ends the first-load state and sets load-more from the server's flag.
        finishLoad(hasMoreData);
        setLoadMoreEnabled(hasMoreData);
    }

    @Override
    public void showFirstTabError(String msg) {
        // A first-tab failure always shows the full error state.
        showError();
    }

    @Override
    public void showSecondTabPage(Object data, boolean hasMoreData) {

    }

    @Override
    public void showSecondTabError(String msg) {
        showError();
    }

    @Override
    public void showThirdTabPage(Object data, boolean hasMoreData) {
        // Builds groups in the same way as showFirstTabPage, but appends them at the bottom and
        // finishes a load-more.
        ArrayList<ScheduleIndex.BodyBean.ListBean> matches = (ArrayList<ScheduleIndex.BodyBean.ListBean>) ((ScheduleIndex) data).getBody().getList();

        for (ScheduleIndex.BodyBean.ListBean bean : matches) {
            List<BaseScheduleIndex> group = new ArrayList<>();
            ScheduleIndex.BodyBean.ListBean.HeaderEntity header = bean.getHeader();
            group.add(header);

            List<ScheduleIndex.BodyBean.ListBean.MatchesBean> lbMatches = bean.getMatches();
            int matchPositionInList = 0;
            for (ScheduleIndex.BodyBean.ListBean.MatchesBean mt : lbMatches) {
                mt.setDate(header.getDate());
                matchPositionInList++;
                mt.setInnerPosition(matchPositionInList);   //a date group can hold one or more matches
                group.add(mt);
            }
            // New groups go below those already shown.
            adapter.addGroupAtBottom(header, group);
            this.matches.addAll(lbMatches);
        }
        finishLoadMore(hasMoreData);
        setLoadMoreEnabled(hasMoreData);
    }

    @Override
    public void showThirdTabError(String msg) {
        // Any third-tab failure replaces the screen with the error state.
        showError();
    }

    @Override
    public void showEmpty() {
        // Nothing has been loaded, so the screen switches to the no-data layout and closes the
        // first load with no more data.
        if (matches.size() == 0) {
            setEmptyLayout(R.layout.include_no_data_inner);
            setEmptyText(R.string.no_data_for_schedule);
            setRefreshEnabled(false);
            finishLoad(false);
        } else {
            // Matches already on screen stay, and load-more is switched off.
            setLoadMoreEnabled(false);
            finishRefresh(false);
        }
    }
}
