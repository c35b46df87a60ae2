/*
 * Builds the data home list from HomepageEntity replies. initViews creates the presenter, shows
 * the loading state and asks for the first load, whose reply reaches showFirstTabPage; a pull
 * refresh asks the presenter's loadMore, whose reply reaches showSecondTabPage. Both callbacks
 * rebuild the whole row list with buildItems and hand it to the adapter, so a refresh replaces
 * rows instead of appending them. Load more stays off, and the third tab callbacks do nothing.
 */
package com.torvenia.eric.ui.fragment.team;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.torvenia.eric.R;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.model.data.HomepageEntity;
import com.torvenia.eric.presenter.data.HomepagePresenter;
import com.torvenia.eric.ui.adapter.data.HomepageAdapter;
import com.torvenia.eric.ui.fragment.base.BaseRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Data home page of the data tab: the best teams, the latest leagues and the recommended matches,
 * all from one unpaged request. The first load arrives through the first tab callback and a pull
 * refresh through the second.
 */
public class DataHomeFragment extends BaseRecyclerFragment implements ThreeTabView {

    /**
     * Set in createAdapter; both page callbacks replace all of its rows.
     */
    private HomepageAdapter adapter;
    private HomepagePresenter presenter;

    @Override
    protected void initViews() {
        super.initViews();
        // Paging is off because the whole page comes in one reply.
        setLoadMoreEnabled(false);
        setRefreshEnabled(true);
        presenter = new HomepagePresenter(this, getContext());
        setLifecycleCallback(presenter);
        showLoading();
        // The first load goes through refresh, so its reply ends with finishLoad in
        // showFirstTabPage.
        presenter.refresh();
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        adapter = new HomepageAdapter(getContext());
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onRefresh() {
        // A pull refresh calls the presenter's loadMore, not refresh, so the reply comes through
        // showSecondTabPage and ends the refresh with finishRefresh.
        presenter.loadMore();
    }

    @Override
    protected void onLoadMore() {
    }

    @Override
    protected void onRetry() {
        // Retry repeats the first-load path from the error page.
        showLoading();
        presenter.refresh();
    }

    /**
     * Rows in display order: the team list and the league list each as one row (an ArrayList, which
     * is how HomepageAdapter tells them apart), then the recommended-match title and one row per
     * match. An empty list gets no row, since the adapter reads the first element of each list.
     */
    private List<Object> buildItems(HomepageEntity.BodyBean body) {
        List<Object> items = new ArrayList<>();
        // A null list and an empty list are both skipped.
        if (body.getTeams() != null && body.getTeams().size() > 0) {
            // The copy makes the row an ArrayList whatever list type the body returns, which the
            // adapter relies on to recognise it.
            items.add(new ArrayList<>(body.getTeams()));
        }
        if (body.getLeagues() != null && body.getLeagues().size() > 0) {
            items.add(new ArrayList<>(body.getLeagues()));
        }
        if (body.getMatches() != null && body.getMatches().size() > 0) {
            // The title marker row is added only when at least one match follows it.
            items.add(new HomepageEntity.BodyBean.MatchesTitleBean());
            // Matches go in one row each. For example, 2 teams, no leagues and 3 matches give 5
            // rows: the team list, the title and the three matches.
            items.addAll(body.getMatches());
        }
        return items;
    }

    @Override
    public void showFirstTabPage(Object data, boolean hasMore) {
        adapter.setItems(buildItems(((HomepageEntity) data).getBody()));
        finishLoad(hasMore);
    }

    @Override
    public void showFirstTabError(String msg) {
        showError();
    }

    @Override
    public void showSecondTabPage(Object data, boolean hasMore) {
        adapter.setItems(buildItems(((HomepageEntity) data).getBody()));
        finishRefresh(hasMore);
    }

    @Override
    public void showSecondTabError(String msg) {
        // A failed refresh leaves the adapter untouched and only ends the refresh, unlike a failed
        // first load, which shows the error page.
        completeRefresh();
    }

    @Override
    public void showThirdTabPage(Object data, boolean hasMore) {
    }

    @Override
    public void showThirdTabError(String msg) {
    }

    @Override
    public void showEmpty() {
        // The empty text is set before the empty page is shown.
        setEmptyText(R.string.no_data);
        showEmptyPage();
    }
}
