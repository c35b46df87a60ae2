/*
 * Shows a player's match history as a paged list under a header layout, loaded lazily when the
 * fragment first becomes visible. The first page is requested with offset 0 and replaces the
 * matches list. Later pages are requested with the current list size as the offset and are
 * appended. The adapter always receives the full matches list, and the item click handler indexes
 * into that same list to open DataMatchHomePageActivity with the match id and league name.
 * showEmpty separates "no matches at all" from "no further pages".
 */
package com.torvenia.eric.ui.fragment.team;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvenia.eric.R;
import com.torvenia.eric.model.data.PlayerMatchEntity;
import com.torvenia.eric.presenter.data.PlayerMatchPresenter;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.ui.activity.data.DataMatchHomePageActivity;
import com.torvenia.eric.ui.adapter.OnItemClickListener2;
import com.torvenia.eric.ui.adapter.data.PlayerMatchAdapter;
import com.torvenia.eric.ui.fragment.base.LazyRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlayerMatchFragment extends LazyRecyclerFragment implements View.OnClickListener, ThreeTabView{

    private String playerName = "";
    private String playerLogo = "";
    private long playerId = 0L;
    private PlayerMatchAdapter adapter;
    /**
     * The backing list for both the adapter and the click handler, so positions in the adapter
     * must match indexes here.
     */
    private  List<PlayerMatchEntity.BodyBean.MatchesBean> matches = new ArrayList<>();
    private PlayerMatchPresenter presenter = new PlayerMatchPresenter(this, getContext());
    public PlayerMatchFragment() {
        setLifecycleCallback(presenter);
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        OnItemClickListener2 itemClickListener = new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position is used directly as the list index.
                PlayerMatchEntity.BodyBean.MatchesBean matchesBean = matches.get(position);
                Intent intent = new Intent(view.getContext(), DataMatchHomePageActivity.class);
                Bundle bundle = new Bundle();
                // The opened activity receives the match under "match_id" and its league name
                // under "title".
                bundle.putLong("match_id", matchesBean.getId());
                bundle.putString("title", matchesBean.getLeague_name());
                intent.putExtras(bundle);
                PlayerMatchFragment.this.getContext().startActivity(intent);
            }
        };
        adapter = new PlayerMatchAdapter(getContext(), itemClickListener);
        return adapter;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        playerId =  getArguments().getLong("player_id");
        playerLogo = getArguments().getString("player_logo");
        playerName = getArguments().getString("player_name");
        // The first page always starts at offset 0.
        presenter.refresh(playerId, 0);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHeaderLayout(R.layout.fragment_player_match_header);
        // Only pull-to-refresh is turned off here; load-more is left as the base class set it and
        // is later switched by showThirdTabPage.
        setRefreshEnabled(false);
        showLoading();
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    protected void onLoadMore() {
        // The offset is the number of matches already held. For example, after 20 matches the next
        // request starts at 20.
        presenter.loadPrevious(playerId, matches.size());

    }

    @Override
    protected void onRetry() {
        showLoading();
        presenter.refresh(playerId, 0);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showFirstTabPage(Object data, boolean hasMoreData) {
        PlayerMatchEntity teamManagerEntity = (PlayerMatchEntity) data;
        // Clearing first means a retry replaces the list instead of doubling it.
        matches.clear();
        matches.addAll(teamManagerEntity.getBody().getMatches());
        adapter.setMatches(matches);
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
        PlayerMatchEntity teamManagerEntity = (PlayerMatchEntity) data;
        matches.addAll(teamManagerEntity.getBody().getMatches());
        adapter.setMatches(matches);
        // Load-more is finished and then enabled only while the presenter reports more data, so
        // the last page stops further requests.
        finishLoadMore(hasMoreData);
        setLoadMoreEnabled(hasMoreData);
    }

    @Override
    public void showThirdTabError(String errorMsg) {
        showError();
    }

    @Override
    public void showEmpty() {
        // An empty list shows the no-data page. Otherwise the list is kept as it is and further
        // loading is stopped.
        if (matches.size() == 0) {
            setEmptyLayout(R.layout.include_no_data);
            setEmptyText(R.string.no_data);
            showEmptyPage();
        } else {
            setLoadMoreEnabled(false);
            finishRefresh(false);
        }
    }
}
