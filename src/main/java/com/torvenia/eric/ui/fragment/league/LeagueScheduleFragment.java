/*
 * Shows a schedule as date groups, each made of a header row followed by its matches, drawn by
 * ScheduleAdapter and fed by LeagueSchedulePresenter through the ThreeTabView callbacks. The id is
 * read in onViewCreated, and the first request is sent right there at offset 0, so onFirstVisible
 * adds nothing. The same presenter.refresh call serves the first load, later pages and retries,
 * and only the offset changes. That offset is the number of matches collected in the matches
 * field. showFirstTabPage inserts groups at the top, showThirdTabPage adds them at the bottom, and
 * showEmpty and showFirstTabError use the matches count to choose between an empty screen and an
 * ended list.
 */
package com.torvenia.eric.ui.fragment.league;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvenia.eric.R;
import com.torvenia.eric.presenter.data.LeagueSchedulePresenter;
import com.torvenia.eric.model.data.BaseScheduleIndex;
import com.torvenia.eric.model.data.ScheduleIndex;
import com.torvenia.eric.ui.adapter.OnItemClickListener2;
import com.torvenia.eric.ui.adapter.data.ScheduleAdapter;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.ui.fragment.base.BaseRefreshRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class LeagueScheduleFragment extends BaseRefreshRecyclerFragment implements View.OnClickListener,
        ThreeTabView, OnItemClickListener2 {

    /**
     * Bundle key for the id, written by newInstance and read in onViewCreated.
     */
    private static final String ARG_TEAM_ID = "ARG_TEAM_ID";
    private LeagueSchedulePresenter presenter;
    private long teamId;

    private ScheduleAdapter adapter;

    /**
     * Every match received so far, in arrival order. Its size is the offset for the next page and
     * chooses the branch in showEmpty and showFirstTabError.
     */
    private ArrayList<ScheduleIndex.BodyBean.ListBean.MatchesBean> matches = new ArrayList<>();


    public static LeagueScheduleFragment newInstance(long teamId) {
        Bundle args = new Bundle();
        args.putLong(ARG_TEAM_ID, teamId);
        LeagueScheduleFragment fragment = new LeagueScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRefreshEnabled(false);
        // Load-more is switched on before any data arrives; the page callbacks later set it from
        // hasMoreData.
        setLoadMoreEnabled(true);
        showLoading();
        presenter = new LeagueSchedulePresenter(this, getContext());
        setLifecycleCallback(presenter);
        if (getArguments() != null) {
            // Without arguments teamId stays 0, and the request below is sent for id 0.
            teamId = getArguments().getLong(ARG_TEAM_ID);
        }

        // The presenter and teamId must both be set before this first request, which starts at
        // offset 0.
        presenter.refresh(teamId, 0);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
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
        // The offset counts matches, not groups or header rows: after groups holding 3 and 2
        // matches, the next request starts at 5.
        presenter.refresh(teamId, matches.size());
    }

    @Override
    protected void onRetry() {
        showLoading();
        // Retry shows the loading state and asks again from offset 0.
        presenter.refresh(teamId, 0);
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar back button is handled, and it finishes the host activity; other ids do
        // nothing.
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
        // These are unchecked casts: data must be a ScheduleIndex whose body list is an ArrayList,
        // otherwise a ClassCastException is thrown. The local name hides the field, so the field
        // is reached below as this.matches.
        ArrayList<ScheduleIndex.BodyBean.ListBean> matches = (ArrayList<ScheduleIndex.BodyBean.ListBean>) ((ScheduleIndex) data).getBody().getList();

        for (ScheduleIndex.BodyBean.ListBean bean : matches) {
            List<BaseScheduleIndex> group = new ArrayList<>();
            ScheduleIndex.BodyBean.ListBean.HeaderEntity header = bean.getHeader();
            group.add(header);

            List<ScheduleIndex.BodyBean.ListBean.MatchesBean> lbMatches = bean.getMatches();
            int matchPositionInList = 0;
            for (ScheduleIndex.BodyBean.ListBean.MatchesBean mt : lbMatches) {
                // Each match takes its group's date and a 1-based position inside the group, so a
                // group with three matches numbers them 1, 2 and 3, and the count starts over for
                // the next group.
                mt.setDate(header.getDate());
                matchPositionInList++;
                mt.setInnerPosition(matchPositionInList);   //a date group can hold one or more matches
                group.add(mt);
            }
            // Groups from this callback are placed at the top of the adapter.
            adapter.addGroupAtTop(header, group);
            // Only matches are counted in the field, not headers, which keeps the next offset
            // equal to the number of matches.
            this.matches.addAll(lbMatches);
        }
        // Ends the first-load state, then lets hasMoreData decide whether load-more stays on.
        finishLoad(hasMoreData);
        setLoadMoreEnabled(hasMoreData);
    }

    @Override
    public void showFirstTabError(String msg) {
        // Later pages also come through refresh, so a failed later page keeps the shown rows and
        // offers a retry in the footer.
        if (matches.size() > 0) {
            loadMoreFailed();
        } else {
            showError();
        }
    }

    @Override
    public void showSecondTabPage(Object data, boolean hasMoreData) {
    }

    @Override
    public void showSecondTabError(String msg) {
        // A second-tab failure always shows the full error state, whatever has already loaded.
        showError();
    }

    @Override
    public void showThirdTabPage(Object data, boolean hasMoreData) {
        // Groups are built the same way as in showFirstTabPage, but here they are appended at the
        // bottom, and the call ends a load-more instead of the first load.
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
            // Appending keeps earlier groups above the new ones.
            adapter.addGroupAtBottom(header, group);
            this.matches.addAll(lbMatches);
        }
        finishLoadMore(hasMoreData);
        setLoadMoreEnabled(hasMoreData);
    }

    @Override
    public void showThirdTabError(String msg) {
        // Even with rows already on screen, this failure replaces them with the error state.
        showError();
    }

    @Override
    public void showEmpty() {
        // Nothing has been collected yet, so the screen switches to the no-data layout and text
        // and closes the first load with no more data.
        if (matches.size() == 0) {
            setEmptyLayout(R.layout.include_no_data_inner);
            setEmptyText(R.string.no_data_for_schedule);
            setRefreshEnabled(false);
            finishLoad(false);
        } else {
            // Matches are already shown, so they stay, and load-more is turned off because there
            // is nothing further.
            setLoadMoreEnabled(false);
            finishRefresh(false);
        }
    }
}
