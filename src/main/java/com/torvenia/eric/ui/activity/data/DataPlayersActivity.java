/*
 * Shows a ranked list of players in a refreshable, pageable list and opens a player's home page
 * when a row is tapped. initData sets up the toolbar and the list, then asks the presenter to
 * refresh from offset 0. Results come back through three callbacks. showFirstTabPage and
 * showThirdTabPage append to players, and showSecondTabPage replaces its contents. Each callback
 * then hands the whole list to the adapter. players is the one list that the adapter, the click
 * handler and the load-more offset all depend on.
 */
package com.torvenia.eric.ui.activity.data;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.presenter.data.PlayerListPresenter;
import com.torvenia.eric.model.data.PlayerList;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.adapter.OnItemClickListener2;
import com.torvenia.eric.ui.adapter.data.PlayerListAdapter;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选手榜
 */
public class DataPlayersActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener , ThreeTabView, OnItemClickListener2, VPDRefreshRecyclerView.OperationListener{

    PlayerListAdapter listAdapter;
    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;
    @Bind(R.id.activity_players_list)
    VPDRefreshRecyclerView mPlayerListView;

    /**
     * Rows in display order, so a clicked position is an index into this list. Its size is the
     * offset for the next load.
     */
    List<PlayerList.BodyBean.ListBean> players = new ArrayList<>();
    PlayerListPresenter listPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_players;
    }

    @Override
    protected void initData() {
        initToolbar();
        initRecyclerView();
        listPresenter = new PlayerListPresenter(this, this);
        setLifecycleCallback(listPresenter);
        // The presenter must be created and registered before this first request.
        listPresenter.refresh(0);
    }

    private void initRecyclerView() {
        // Passes this activity as the row click listener, so taps arrive in onItemClick.
        listAdapter = new PlayerListAdapter(getBaseContext(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mPlayerListView.setLayoutManager(layoutManager);
        mPlayerListView.setRecyclerAdapter(listAdapter);
        // Makes the list view call onRefresh2, onLoadMore and onRetry on this activity.
        mPlayerListView.setOperationHandler(this);
        mPlayerListView.setEmptyText(R.string.no_data_for_player_rank);
    }

    private void initToolbar() {
        mToolTitle.setText(getResources().getString(R.string.vp_data_player));
        mToolBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {
        // Requests from offset 0 without clearing players here.
        listPresenter.refresh(0);
    }

    /**
     * Puts the id, logo and name under the keys that DataPlayerHomePageActivity reads in initData.
     * A position outside players makes get throw before the null check.
     */
    @Override
    public void onItemClick(View view, int position) {
        PlayerList.BodyBean.ListBean listBean = players.get(position);
        if(listBean != null) {
            Intent intent = new Intent(this, DataPlayerHomePageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putLong("player_id", listBean.getId());
            bundle.putString("player_logo", listBean.getLogo());
            bundle.putString("player_name", listBean.getName());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Appends the page to the existing rows. The more flag both ends the load and decides whether
     * further loading is offered.
     */
    @Override
    public void showFirstTabPage(Object object, boolean more) {
        PlayerList playerList = (PlayerList) object;
        players.addAll(playerList.getBody().getList());
        listAdapter.setPlayers(players);
        mPlayerListView.finishLoadSuccess(more);
        mPlayerListView.setSupportLoadMore(more);
    }

    @Override
    public void showFirstTabError(String error) {
        mPlayerListView.showError();
    }

    @Override
    public void showSecondTabPage(Object object, boolean more) {
        // Clearing first makes this result replace the list instead of extending it.
        players.clear();
        PlayerList playerList = (PlayerList) object;
        players.addAll(playerList.getBody().getList());
        listAdapter.setPlayers(players);
        mPlayerListView.completeRefresh();
        mPlayerListView.setSupportLoadMore(more);
    }

    @Override
    public void showSecondTabError(String error) {
        mPlayerListView.showError();
    }

    @Override
    public void showThirdTabPage(Object object, boolean more) {
        // Appends like showFirstTabPage but ends the load-more step, so the earlier rows stay
        // above the new ones.
        PlayerList playerList = (PlayerList) object;
        players.addAll(playerList.getBody().getList());
        listAdapter.setPlayers(players);
        mPlayerListView.finishLoadMore(more);
        mPlayerListView.setSupportLoadMore(more);
    }

    @Override
    public void showThirdTabError(String error) {
        // Marks only the load-more step as failed and keeps the rows already shown.
        mPlayerListView.loadMoreFailed();
    }

    /**
     * Shows the empty view only when nothing has been loaded yet. Otherwise it keeps the rows,
     * stops further loading and ends the refresh.
     */
    @Override
    public void showEmpty() {
        if(players.size() == 0) {
            mPlayerListView.inflateEmptyView(R.layout.include_no_data);
            mPlayerListView.setEmptyText(R.string.no_data_for_players);
            mPlayerListView.showEmpty();
        } else {
            mPlayerListView.setSupportLoadMore(false);
            mPlayerListView.finishRefresh(false);
        }
    }

    /**
     * Clears both the list and the adapter before requesting, so old rows disappear at once
     * instead of staying until the new page arrives.
     */
    @Override
    public void onRefresh2() {
        players.clear();
        listAdapter.setPlayers(players);
        listPresenter.loadMore(0);
    }

    @Override
    public void onLoadMore() {
        // The offset is the number of rows held. For example, with 20 players loaded the next
        // request starts at 20.
        listPresenter.loadPrevious(players.size());
    }

    /**
     * Shows the loading state and empties players, then restarts from offset 0. The adapter keeps
     * its old rows until a result calls setPlayers.
     */
    @Override
    public void onRetry() {
        mPlayerListView.showLoading();
        players.clear();
        listPresenter.refresh(0);
    }
}
