/*
 * Shows a paged list of bets with one status for the "csgo" game, loading on first visibility, on
 * pull-to-refresh and on load-more through the presenter. The show callbacks either replace the
 * adapter's items or append to them, and they keep pageIndex pointing at the next page to fetch. A
 * result counts as successful only when its type matches this fragment's status, ignoring case,
 * and its total count is positive. That same flag decides whether load-more stays enabled.
 */
package com.torvenia.eric.ui.fragment.bet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvenia.eric.R;
import com.torvenia.eric.model.bet.BaseBet;
import com.torvenia.eric.mvp2.BetListView;
import com.torvenia.eric.mvp2.GuessListPresenter;
import com.torvenia.eric.ui.adapter.bet.BetListAdapter;
import com.torvenia.eric.ui.fragment.base.LazyRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import java.util.List;

public class BetListFragment extends LazyRecyclerFragment implements BetListView {

    public static BetListFragment newInstance(String status) {

        Bundle bundle = new Bundle();

        bundle.putString("STATUS", status);

        BetListFragment fragment = new BetListFragment();

        fragment.setArguments(bundle);

        return fragment;
    }

    private GuessListPresenter presenter;

    private BetListAdapter adapter;

    /**
     * Next page for load-more. It starts at 1, becomes 2 after a replacing result with a nonzero
     * total, and then grows by one with each appended page that has a nonzero total.
     */
    private int pageIndex = 1;

    /**
     * Overwritten in onViewCreated by the "STATUS" argument.
     */
    private String status = "end";

    @Override
    protected void initViews() {

        super.initViews();

        setEmptyText(R.string.no_data_for_bet);
    }

    @Override
    protected LoadMoreAdapter createAdapter() {

        adapter = new BetListAdapter(this.getActivity());

        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {

        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        presenter = new GuessListPresenter(this);

        setLifecycleCallback(presenter);

        this.status = getArguments().getString("STATUS");

        showLoading();
    }

    @Override
    protected void onFirstVisible() {

        super.onFirstVisible();

        // pageIndex is still 1 on the first appearance.
        presenter.loadFirstTab("csgo", status, pageIndex);
    }

    @Override
    protected void onRefresh() {

        presenter.loadSecondTab("csgo", status, 1);
    }

    @Override
    protected void onLoadMore() {

        presenter.loadThirdTab("csgo", status, pageIndex);
    }

    /**
     * Retry asks for page 1 again rather than the current pageIndex.
     */
    @Override
    protected void onRetry() {

        showLoading();

        presenter.loadFirstTab("csgo", status, 1);
    }

    /**
     * For example, with status "end", a result of type "END" and totalCount 40 finishes with true
     * and keeps load-more on. A different type or a zero count finishes with false and turns
     * load-more off, yet the given rows are still shown.
     */
    @Override
    public void showAllBets(List<BaseBet> bets, int totalCount, String type) {

        adapter.setItems(bets);

        finishLoad(type.equalsIgnoreCase(status) && totalCount > 0);

        setLoadMoreEnabled(type.equalsIgnoreCase(status) && totalCount > 0);

        if (totalCount != 0) {

            pageIndex = 2;
        }
    }

    @Override
    public void showAllBetsError(String errorMessage) {

        showError();
    }

    @Override
    public void showOpenBets(List<BaseBet> bets, int totalCount, String type) {

        adapter.setItems(bets);

        finishRefresh(type.equalsIgnoreCase(status) && totalCount > 0);

        setLoadMoreEnabled(type.equalsIgnoreCase(status) && totalCount > 0);

        if (totalCount != 0) {

            pageIndex = 2;
        }
    }

    /**
     * A failed refresh only stops the refresh indicator and keeps the current rows.
     */
    @Override
    public void showOpenBetsError(String errorMessage) {

        completeRefresh();
    }

    /**
     * Appends the page. pageIndex moves on only when totalCount is nonzero, so after a zero total
     * the same index is requested again.
     */
    @Override
    public void showSettledBets(List<BaseBet> bets, int totalCount, String type) {

        adapter.addItems(bets);

        finishLoadMore(type.equalsIgnoreCase(status) && totalCount > 0);

        setLoadMoreEnabled(type.equalsIgnoreCase(status) && totalCount > 0);

        if (totalCount != 0) {

            pageIndex++;
        }
    }

    /**
     * pageIndex is left unchanged, so a later load-more asks for the same page.
     */
    @Override
    public void showSettledBetsError(String errorMessage) {

        loadMoreFailed();
    }
}
