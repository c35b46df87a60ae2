/*
 * Shows the match schedule as one list made of date groups, fed from two directions: "lately" and
 * "history". onCreate sends the first lately request with firstLoad set. showFirstTabPage fills
 * groups from both parts of that response and scrolls past the history rows. Pull-to-refresh
 * fetches more history, which arrives in showSecondTabPage and is inserted after its header.
 * Load-more fetches more lately rows, which arrive in showThirdTabPage and are appended to its
 * header. The sizes of historyMatches and latelyMatches act as the paging offsets, and showEmpty
 * uses them and firstLoad to decide what to show or request next.
 */
package com.torvenia.eric.ui.fragment.team;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvenia.eric.R;
import com.torvenia.eric.model.data.BaseScheduleIndex;
import com.torvenia.eric.model.data.ScheduleHomeIndex;
import com.torvenia.eric.model.data.ScheduleHomeItem;
import com.torvenia.eric.presenter.data.ScheduleHomePresenter;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.ui.adapter.OnItemClickListener2;
import com.torvenia.eric.ui.adapter.data.ScheduleAdapter2;
import com.torvenia.eric.ui.fragment.base.BaseRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class ScheduleFragment extends BaseRecyclerFragment implements View.OnClickListener, ThreeTabView, OnItemClickListener2 {

    private ScheduleAdapter2 adapter = null;
    /**
     * Holds only match rows, never headers, so its size is the offset for the next history
     * request.
     */
    private ArrayList<ScheduleHomeItem.MatchesBean> historyMatches = new ArrayList<>();
    /**
     * Match rows from the lately side; its size is the offset for the next load-more request.
     */
    private ArrayList<ScheduleHomeItem.MatchesBean> latelyMatches = new ArrayList<>();
    private ScheduleHomePresenter presenter;
    /**
     * Set true just before the first request. onRefresh, onLoadMore and showEmpty clear it, so
     * showEmpty treats only the first empty result as a cue to try history.
     */
    private boolean firstLoad = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ScheduleHomePresenter(this, getContext());
        setLifecycleCallback(presenter);
        firstLoad = true;
        // The first request is sent in onCreate, before the view exists; onViewCreated then shows
        // the loading state.
        presenter.refresh("lately", 0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setLoadMoreEnabled(false);
        setListBackgroundColor(getResources().getColor(R.color.color_e5e7e6));
        showLoading();
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        // The fragment is passed as the adapter's item click listener.
        adapter = new ScheduleAdapter2(getContext(), true, this);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onRefresh() {
        // Pull-to-refresh loads older history, starting after the history matches already held.
        firstLoad = false;
        presenter.loadMore("history", historyMatches.size());
    }

    @Override
    protected void onLoadMore() {
        firstLoad = false;
        // Load-more continues the lately list from the number of lately matches already held.
        presenter.loadPrevious("lately", latelyMatches.size());
    }

    @Override
    protected void onRetry() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the toolbar back button is handled, and it closes the host activity.
            case R.id.toolbar_left_imagebtn_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void showFirstTabPage(Object data, boolean hasMoreData) {
        ScheduleHomeIndex entity = (ScheduleHomeIndex) data;
        int historyCount = 0;

        if (entity.getBody().getList() != null) {
            ArrayList<ScheduleHomeItem> itemList = new ArrayList<>();
            itemList.addAll(entity.getBody().getList());
            for (ScheduleHomeItem item : itemList) {
                List<BaseScheduleIndex> tempDataList = new ArrayList<BaseScheduleIndex>();
                ScheduleHomeItem.HeaderEntity headerEntity = item.getHeader();
                tempDataList.add(headerEntity);
                List<ScheduleHomeItem.MatchesBean> matchesBeanList = item.getMatches();
                // Inner positions are 1-based within each group; a group of three matches gets 1,
                // 2 and 3.
                int nearlyInnerPosition = 0;
                for (ScheduleHomeItem.MatchesBean matchesBean : matchesBeanList) {
                    // Every match is stamped with its group header's date.
                    matchesBean.setDate(headerEntity.getDate());
                    nearlyInnerPosition = nearlyInnerPosition + 1;
                    matchesBean.setInnerPosition(nearlyInnerPosition);
                    tempDataList.add(matchesBean);
                }
                // Each group is passed as one list that starts with its header, followed by its
                // matches.
                adapter.insertItemsAfterHeader(headerEntity, tempDataList);
                latelyMatches.addAll(matchesBeanList);
            }
        }

        // historyCount ends up as the number of history rows (headers plus matches)
        if (entity.getBody().getHistory() != null) {
            ArrayList<ScheduleHomeItem> itemList = new ArrayList<>();
            itemList.addAll(entity.getBody().getHistory());
            for (ScheduleHomeItem item : itemList) {
                List<BaseScheduleIndex> tempDataList = new ArrayList<BaseScheduleIndex>();
                ScheduleHomeItem.HeaderEntity headerEntity = item.getHeader();
                tempDataList.add(headerEntity);
                List<ScheduleHomeItem.MatchesBean> matchesBeanList = item.getMatches();
                // The header is counted along with each match in the loop below.
                historyCount++;
                int currentInnerPosition = 0;
                for (ScheduleHomeItem.MatchesBean matchesBean : matchesBeanList) {
                    matchesBean.setDate(headerEntity.getDate());
                    currentInnerPosition = currentInnerPosition + 1;
                    matchesBean.setInnerPosition(currentInnerPosition);
                    tempDataList.add(matchesBean);
                    historyCount++;
                }
                adapter.insertItemsAfterHeader(headerEntity, tempDataList);
                historyMatches.addAll(matchesBeanList);
            }
        }


        finishLoad(hasMoreData);
        adapter.notifyDataSetChanged();
        Logger.d("TAG", "11111111111111111111");
        // Example: two history groups with 3 and 2 matches give historyCount = 2 + 5 = 7, so the
        // list scrolls to position 7. No scroll happens when there is no history.
        if (entity.getBody().getHistory() != null && entity.getBody().getHistory().size() > 0 && historyCount != 0) {
            scrollToPosition(historyCount);
        }
    }

    @Override
    public void showFirstTabError(String errorMsg) {
        showError();
    }

    @Override
    public void showSecondTabPage(Object data, boolean hasMoreData) {
        ScheduleHomeIndex indexEntity = (ScheduleHomeIndex) data;
        // The cast needs the body's list to be an ArrayList at runtime.
        ArrayList<ScheduleHomeItem> itemList = (ArrayList<ScheduleHomeItem>) indexEntity.getBody().getList();
        // A null or empty page ends the refresh with false instead of touching the adapter.
        if (itemList != null && itemList.size() != 0) {
            for (ScheduleHomeItem item : itemList) {
                List<BaseScheduleIndex> tempDataList = new ArrayList<BaseScheduleIndex>();
                ScheduleHomeItem.HeaderEntity headerEntity = item.getHeader();
                tempDataList.add(headerEntity);
                List<ScheduleHomeItem.MatchesBean> matchesBeanList = item.getMatches();
                int innerPosition = 0;
                for (ScheduleHomeItem.MatchesBean matchesBean : matchesBeanList) {
                    matchesBean.setDate(headerEntity.getDate());
                    innerPosition = innerPosition + 1;
                    matchesBean.setInnerPosition(innerPosition);
                    tempDataList.add(matchesBean);
                }
                adapter.insertItemsAfterHeader(headerEntity, tempDataList);
                historyMatches.addAll(matchesBeanList);
            }
            finishRefresh(hasMoreData);
            adapter.notifyDataSetChanged();
        } else {
            finishRefresh(false);
        }
    }

    @Override
    public void showSecondTabError(String errorMsg) {
        // A failed history request only closes the refresh state; the rows already shown stay.
        finishRefresh(false);
        adapter.notifyDataSetChanged();
        Logger.d("TAG", "2222222222222222222222");
    }

    @Override
    public void showThirdTabPage(Object data, boolean hasMoreData) {
        ScheduleHomeIndex indexEntity = (ScheduleHomeIndex) data;
        ArrayList<ScheduleHomeItem> itemList = (ArrayList<ScheduleHomeItem>) indexEntity.getBody().getList();

        for (ScheduleHomeItem item : itemList) {
            List<BaseScheduleIndex> tempDataList = new ArrayList<BaseScheduleIndex>();
            ScheduleHomeItem.HeaderEntity headerEntity = item.getHeader();
            tempDataList.add(headerEntity);
            List<ScheduleHomeItem.MatchesBean> matchesBeanList = item.getMatches();
            int innerPosition = 0;
            for (ScheduleHomeItem.MatchesBean matchesBean : matchesBeanList) {
                matchesBean.setDate(headerEntity.getDate());
                innerPosition = innerPosition + 1;
                matchesBean.setInnerPosition(innerPosition);
                tempDataList.add(matchesBean);
            }
            finishLoad(hasMoreData);
            // Lately groups are appended after their header, unlike history groups, which are
            // inserted after it.
            adapter.appendItemsToHeader(headerEntity, tempDataList);
            latelyMatches.addAll(matchesBeanList);
        }

        // Load-more is closed after all groups are added, passing on the presenter's more-data
        // flag.
        finishLoadMore(hasMoreData);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showThirdTabError(String errorMsg) {
        // A failed load-more closes that state with no further data.
        finishLoadMore(false);
    }

    @Override
    public void showEmpty() {
        // The first empty answer, from the initial lately request, starts a history request at the
        // current history size instead of showing anything.
        if (firstLoad) {
            firstLoad = false;
            presenter.loadMore("history", historyMatches.size());
        } else {
            // Both lists empty gives the no-data page; an empty lately list stops load-more; an
            // empty history list stops refresh; when both hold matches, refresh is completed and
            // load-more is closed.
            if (historyMatches.size() == 0 && latelyMatches.size() == 0) {
                setEmptyLayout(R.layout.include_no_data);
                setEmptyText(R.string.no_data_for_schedule);
                showEmptyPage();
            } else if (latelyMatches.size() == 0) {
                finishLoadMore(false);
            } else if (historyMatches.size() == 0) {
                finishRefresh(false);
            } else {
                completeRefresh();
                finishLoadMore(false);
            }
        }
    }
}
