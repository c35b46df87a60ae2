/*
 * Shows a paged team ranking in a refreshable list, opens a team's detail page when a row is
 * tapped, and opens a picker dialog for comparing two teams from a floating button. The activity
 * is itself the presenter's view and the list's operation handler. The first load shows a loading
 * state, pull-to-refresh reloads, and load more continues from the current item count, each with a
 * page size of 30. showFirstTabPage appends and ends the initial load, showSecondTabPage replaces
 * the items and ends a refresh, and showThirdTabPage appends and ends a load-more; each one passes
 * next on to decide whether further pages may be requested.
 */
package com.torvenia.eric.ui.activity.data.team;

import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.presenter.team.TeamRankPresenter;
import com.torvenia.eric.model.team.response.TeamRankResponse;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.adapter.team.TeamRankListAdapter;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

public class TeamRankListActivity extends BaseActivity implements ThreeTabView, VPDRefreshRecyclerView.OperationListener, com.torvenia.eric.ui.adapter.OnItemClickListener2 {
    VPDRefreshRecyclerView recyclerView;
    FloatingActionButton vsButton;
    private TeamRankListAdapter adapter;
    private TextView titleView;
    private TeamRankPresenter presenter;

    @Override
    protected void initData() {
        // The presenter must exist before refreshList, at the end of this method, sends the first
        // request.
        presenter = new TeamRankPresenter(this);
        setLifecycleCallback(presenter);
        vsButton = (FloatingActionButton) findViewById(R.id.vs);
        titleView = (TextView) findViewById(R.id.toolbar_middle_title);
        // The toolbar starts with the activity title; onTitleChanged keeps it in step after later
        // setTitle calls.
        titleView.setText(getTitle());
        findViewById(R.id.toolbar_left_imagebtn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        vsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVsPicker();
            }
        });
        recyclerView = (VPDRefreshRecyclerView) findViewById(R.id.recycler_view);
        adapter = new TeamRankListAdapter(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setRecyclerAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setOperationHandler(this);
        recyclerView.setEmptyText(R.string.no_data_for_team_rank);
        // The first request is sent only after the adapter, layout manager and handler are set,
        // because the answer goes into the adapter.
        refreshList();
    }

    private void showVsPicker() {
        TeamVsPickFragment dialog = new TeamVsPickFragment();
        dialog.show(getSupportFragmentManager(), TeamRankListActivity.class.getSimpleName());
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // This relies on titleView having been assigned in initData.
        titleView.setText(title);
    }

    private void refreshList() {
        recyclerView.showLoading();
        requestTeamRank();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_rank_list;
    }

    private void requestTeamRank() {
        presenter.refreshTeamRank(30);
    }

    @Override
    public void onRefresh2() {
        presenter.loadTeamRank(30);
    }

    @Override
    public void onLoadMore() {
        // The offset is the number of rows already shown, so with 30 rows loaded the request is
        // (30, 30).
        presenter.loadMoreTeamRank(adapter.getDataCount(),30);
    }

    @Override
    public void onRetry() {
        // A retry repeats the full initial load, loading view included.
        refreshList();
    }

    @Override
    public void showFirstTabPage(Object av,boolean next) {
        // Items are appended rather than replaced, so the initial load expects an empty adapter;
        // the floating button appears only after this first successful page.
        adapter.addItems(((TeamRankResponse) av).getBody().getList());
        recyclerView.finishLoadSuccess(next);
        vsButton.setVisibility(View.VISIBLE);
        recyclerView.setSupportLoadMore(next);
    }

    @Override
    public void showFirstTabError(String reason) {
        recyclerView.showError();
    }

    @Override
    public void showSecondTabPage(Object av, boolean next) {
        adapter.setItems(((TeamRankResponse) av).getBody().getList());
        recyclerView.finishRefresh(next);
        recyclerView.setSupportLoadMore(next);
    }

    @Override
    public void showSecondTabError(String reason) {
        recyclerView.showError();
    }

    @Override
    public void showThirdTabPage(Object av, boolean next) {
        adapter.addItems(((TeamRankResponse) av).getBody().getList());
        recyclerView.finishLoadMore(next);
        recyclerView.setSupportLoadMore(next);
    }

    @Override
    public void showThirdTabError(String reason) {
        // A failed load more marks only the footer as failed; rows already shown are kept.
        recyclerView.loadMoreFailed();
    }

    @Override
    public void showEmpty() {
        // With no rows at all, the empty view is inflated and shown; otherwise an empty page just
        // ends the refresh and turns off load more, keeping the current rows.
        if (adapter.getItems().size() == 0) {
            recyclerView.inflateEmptyView(R.layout.include_no_data);
            recyclerView.setEmptyText(R.string.no_data_for_players);
            recyclerView.showEmpty();
        } else {
            recyclerView.setSupportLoadMore(false);
            recyclerView.finishRefresh(false);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Name, id and logo of the tapped row go out as the title, team_id and logo extras;
        // position must be a valid index into the adapter's items.
        Intent intent = new Intent(TeamRankListActivity.this, TeamDetailActivity.class);
        intent.putExtra("title", ((TeamRankResponse.BodyBean.ListBean) adapter.getItems().get(position)).getName());
        intent.putExtra("team_id", ((TeamRankResponse.BodyBean.ListBean) adapter.getItems().get(position)).getId());
        intent.putExtra("logo", ((TeamRankResponse.BodyBean.ListBean) adapter.getItems().get(position)).getLogo());
        TeamRankListActivity.this.startActivity(intent);
    }
}
