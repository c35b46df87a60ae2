/*
 * Lists leagues in a two-column refreshable grid that loads more items on demand. initData sets up
 * the toolbar and adapter, shows the loading state and asks LeagueListPresenter for leagues with a
 * count of 20. The presenter calls back through three success and three failure methods, one pair
 * each for the first load, pull-to-refresh and the next page. The list widget calls onRefresh2,
 * onLoadMore and onRetry, which issue the matching presenter requests. Each success callback turns
 * load-more support on or off from the flag it receives.
 */
package com.torvenia.eric.ui.activity.data.league;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.league.presenter.LeagueListPresenter;
import com.torvenia.eric.league.presenter.LeagueListView;
import com.torvenia.eric.model.league.LeagueItem;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.adapter.league.LeagueMainListAdapter;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;

import java.util.List;

public class LeagueMainActivity extends BaseActivity implements
        LeagueListView, VPDRefreshRecyclerView.OperationListener {
    @Bind(R.id.status_bar_img)
    ImageView statusBarImg;
    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton toolbarLeftImageBtnBack;
    @Bind(R.id.toolbar_middle_title)
    TextView toolbarMiddleTitle;
    @Bind(R.id.toolbar_right_progress)
    ProgressBar toolbarRightProgress;
    @Bind(R.id.toolbar_right_text_next)
    TextView toolbarRightTextNext;
    @Bind(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.league_list)
    VPDRefreshRecyclerView leagueList;

    private LeagueListPresenter presenter;
    private LeagueMainListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_league_main;
    }

    @Override
    protected void initData() {
        setupToolbar();

        adapter = new LeagueMainListAdapter(this);
        adapter.setOnItemClickListener(new com.torvenia.eric.ui.adapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        leagueList.setRecyclerAdapter(adapter);
        leagueList.setLayoutManager(new GridLayoutManager(this, 2));
        // Registers this activity to receive the list's refresh, load-more and retry callbacks.
        leagueList.setOperationHandler(this);
        leagueList.setEmptyText(R.string.no_data_for_league_rank);

        presenter = new LeagueListPresenter(this);
        setLifecycleCallback(presenter);
        leagueList.showLoading();
        presenter.loadLeagues(20);

    }

    private void setupToolbar() {
        toolbarMiddleTitle.setText(getResources().getString(R.string.label_activity_league_main));
        toolbarLeftImageBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void showLeagues(List<LeagueItem> leagueItems, boolean canLoadMore) {
        // setItems replaces the whole list, unlike showLeaguesPage, which appends.
        adapter.setItems(leagueItems);
        leagueList.finishLoadSuccess(canLoadMore);
        leagueList.setSupportLoadMore(canLoadMore);
    }

    @Override
    public void showLeaguesError(String errorMsg) {
        leagueList.showError();
    }

    @Override
    public void showLeaguesRefresh(List<LeagueItem> leagues, boolean moreAvailable) {
        adapter.setItems(leagues);
        leagueList.finishRefresh(moreAvailable);
        leagueList.setSupportLoadMore(moreAvailable);
    }

    @Override
    public void showLeaguesRefreshError(String errorMsg) {
        // A failed refresh only stops the refresh indicator; the adapter is untouched, so the
        // earlier items stay shown.
        leagueList.completeRefresh();
    }

    @Override
    public void showLeaguesPage(List<LeagueItem> leaguePaging, boolean moreAvailable) {
        // addItems appends, so the adapter count grows and the next onLoadMore asks from the new
        // count.
        adapter.addItems(leaguePaging);
        leagueList.finishLoadMore(moreAvailable);
        leagueList.setSupportLoadMore(moreAvailable);
    }

    @Override
    public void showLeaguesPageError(String errorMsg) {
        leagueList.loadMoreFailed();
    }

    @Override
    public void onRefresh2() {
        presenter.refreshLeagues(20);
    }

    @Override
    public void onLoadMore() {
        // Passes how many items the adapter already holds, together with 20. After the first 20
        // items the call is loadLeaguesPage(20, 20); after 40 items it is loadLeaguesPage(40, 20).
        presenter.loadLeaguesPage(adapter.getDataCount(), 20);
    }

    @Override
    public void onRetry() {
        // Retry repeats the first load from scratch with the loading state, the same way initData
        // does.
        leagueList.showLoading();
        presenter.loadLeagues(20);
    }
}
