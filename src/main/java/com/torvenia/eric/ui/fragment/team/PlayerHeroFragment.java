/*
 * Shows a player's heroes in a lazily loaded list below a fixed header layout. The player id, logo
 * and name are read from the arguments the first time the fragment becomes visible, and only then
 * does PlayerHeroPresenter.refresh run. Results come back through the ThreeTabView callbacks. The
 * first-tab and third-tab pages both append to the shared heroes list, which is handed to the
 * adapter each time. showEmpty chooses between the empty page and stopping further loading, based
 * on whether any heroes are held.
 */
package com.torvenia.eric.ui.fragment.team;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvenia.eric.R;
import com.torvenia.eric.model.data.PlayerHeroEntity;
import com.torvenia.eric.presenter.data.PlayerHeroPresenter;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.ui.adapter.data.PlayerHeroAdapter;
import com.torvenia.eric.ui.fragment.base.LazyRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlayerHeroFragment extends LazyRecyclerFragment implements View.OnClickListener, ThreeTabView{

    private String playerName = "";
    private String playerLogo = "";
    private long playerId = 0L;
    private PlayerHeroAdapter adapter;
    /**
     * Collects heroes across every page received; nothing in this class clears it, so each page
     * callback adds to what is already there.
     */
    List<PlayerHeroEntity.BodyBean.HeroesBean> heroes = new ArrayList<>();
    /**
     * Built during field initialisation, before the constructor body registers it as the lifecycle
     * callback.
     */
    private PlayerHeroPresenter presenter = new PlayerHeroPresenter(this, getContext());
    public PlayerHeroFragment() {
        setLifecycleCallback(presenter);
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        adapter = new PlayerHeroAdapter(getContext());
        return adapter;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Arguments are read here instead of in onViewCreated, so the request waits until the page
        // is first shown.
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
        // A header layout is set and both paging gestures are turned off, so the presenter is only
        // called from onFirstVisible and onRetry unless the base class enables loading again.
        setHeaderLayout(R.layout.fragment_player_hero_top);
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
        showLoading();
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    protected void onLoadMore() {
        // Load-more repeats refresh for the same player id; no offset is passed.
        presenter.refresh(playerId);

    }

    @Override
    protected void onRetry() {
        showLoading();
        presenter.refresh(playerId);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showFirstTabPage(Object data, boolean hasMoreData) {
        PlayerHeroEntity entity = (PlayerHeroEntity) data;
        List<PlayerHeroEntity.BodyBean.HeroesBean> fiirstPageHeroes = entity.getBody().getHeroes();
        // The new page is appended and the whole accumulated list is given back to the adapter.
        heroes.addAll(fiirstPageHeroes);
        adapter.setHeroes(heroes);
        finishLoad(hasMoreData);
    }

    @Override
    public void showFirstTabError(String errorMsg) {
        showError();
    }

    @Override
    public void showSecondTabPage(Object data, boolean hasMoreData) {

    }

    @Override
    public void showSecondTabError(String errorMsg) {

    }

    @Override
    public void showThirdTabPage(Object data, boolean hasMoreData) {
        PlayerHeroEntity entity = (PlayerHeroEntity) data;
        List<PlayerHeroEntity.BodyBean.HeroesBean> fiirstPageHeroes = entity.getBody().getHeroes();
        heroes.addAll(fiirstPageHeroes);
        adapter.setHeroes(heroes);
        // Same append as the first page, but it finishes a load-more rather than the initial load.
        finishLoadMore(hasMoreData);
    }

    @Override
    public void showThirdTabError(String errorMsg) {
        showError();
    }

    @Override
    public void showEmpty() {
        // With no heroes held, the no-data layout and text are shown. Otherwise load-more is
        // turned off and the refresh state is closed with false.
        if (heroes.size() == 0) {
            setEmptyLayout(R.layout.include_no_data);
            setEmptyText(R.string.no_data);
            showEmptyPage();
        } else {
            setLoadMoreEnabled(false);
            finishRefresh(false);
        }
    }
}
