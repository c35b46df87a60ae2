/*
 * Shows a single player profile through PlayerProfileAdapter2 in one non-paged load. The player
 * id, logo and name come from the arguments when the fragment first becomes visible, and
 * PlayerProfilePresenter.refresh is called with that id. Of the ThreeTabView callbacks, only
 * showFirstTabPage acts. It hands the profile entity to the adapter and sets the load state, while
 * the other callbacks and the paging hooks are empty.
 */
package com.torvenia.eric.ui.fragment.team;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvenia.eric.model.data.PlayerProfileEntity;
import com.torvenia.eric.presenter.data.PlayerProfilePresenter;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.ui.adapter.OnItemClickListener2;
import com.torvenia.eric.ui.adapter.data.PlayerProfileAdapter2;
import com.torvenia.eric.ui.fragment.base.LazyRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

public class PlayerProfileFragment extends LazyRecyclerFragment implements View.OnClickListener, ThreeTabView, OnItemClickListener2 {

    private String playerName = "";
    private String playerLogo = "";
    private long playerId = 0L;
    private PlayerProfileAdapter2 adapter;
    private PlayerProfilePresenter presenter;
    /**
     * The presenter is created in each constructor, so an instance built with the no-argument
     * constructor also has a presenter in onFirstVisible.
     */
    public PlayerProfileFragment(long playerId) {
        // This value does not last: onFirstVisible overwrites playerId from the "player_id"
        // argument, so arguments are needed with either constructor.
        this.playerId = playerId;
        presenter = new PlayerProfilePresenter(this, getContext());
        setLifecycleCallback(presenter);
    }

    public PlayerProfileFragment() {
        presenter = new PlayerProfilePresenter(this, getContext());
        setLifecycleCallback(presenter);
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        // The fragment itself is passed as the adapter's item click listener.
        adapter = new PlayerProfileAdapter2(getContext(), PlayerProfileFragment.this);
        return adapter;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Reading the arguments here puts off the network request until the page is first shown.
        playerId =  getArguments().getLong("player_id");
        playerLogo = getArguments().getString("player_logo");
        playerName = getArguments().getString("player_name");
        presenter.refresh(playerId);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading view stays up until showFirstTabPage finishes the load; refresh is turned
        // off.
        showLoading();
        setRefreshEnabled(false);
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected void onRetry() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(View view, int position) {
        view.getId();
    }

    @Override
    public void showFirstTabPage(Object data, boolean hasMoreData) {
        // The data must be a PlayerProfileEntity, or the cast throws. The adapter is redrawn in
        // full after the profile is set.
        adapter.setProfile((PlayerProfileEntity) data);
        adapter.notifyDataSetChanged();
        finishLoad(hasMoreData);
        // Load-more is enabled only when the presenter reports more data.
        setLoadMoreEnabled(hasMoreData);
    }

    @Override
    public void showFirstTabError(String errorMsg) {

    }

    @Override
    public void showSecondTabPage(Object data, boolean hasMoreData) {

    }

    @Override
    public void showSecondTabError(String errorMsg) {

    }

    @Override
    public void showThirdTabPage(Object data, boolean hasMoreData) {

    }

    @Override
    public void showThirdTabError(String errorMsg) {

    }

    @Override
    public void showEmpty() {

    }
}
