/*
 * Shows a paged history of coin entries, with pageType from the arguments choosing the adapter
 * mode and, for 0 or 1, the empty-list text. The presenter is built on first visibility and loads
 * page 1, and list gestures reach it through OperationListener. Its callbacks either replace
 * histories (showRefreshedCoinHistory, showMoreCoinHistory) or append to it
 * (showPreviousCoinHistory). histories is the same list the adapter holds; it is changed in place
 * and followed by notifyDataSetChanged, while page holds the next page that onLoadMore requests.
 */
package com.torvenia.eric.ui.fragment.inventory;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.event.BaseResult;
import com.torvenia.eric.model.mine.VCoinHistory;
import com.torvenia.eric.presenter.coin.CoinHistoryPresenter;
import com.torvenia.eric.presenter.coin.CoinHistoryView;
import com.torvenia.eric.ui.adapter.inventory.CoinHistoryAdapter;
import com.torvenia.eric.ui.fragment.base.LazyLoadFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VPCoinStockFragment extends LazyLoadFragment
        implements CoinHistoryView, VPDRefreshRecyclerView.OperationListener {
    @Bind(R.id.coin_detail_list)
    VPDRefreshRecyclerView detailList;

    CoinHistoryPresenter presenter;
    CoinHistoryAdapter adapter;

    private int pageType;

    /**
     * Next page for onLoadMore: set to 2 after a replacing load that reports more, then raised by
     * one for each appended page that reports more. Example: page 1 loads with more, so page
     * becomes 2; loading page 2 with more makes it 3.
     */
    private int page = 1;

    private List<VCoinHistory.BodyEntity> histories = new ArrayList<>();

    public static VPCoinStockFragment newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt("PageType", pageType);
        VPCoinStockFragment fragment = new VPCoinStockFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        initList();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        presenter = new CoinHistoryPresenter(this, pageType, getContext());
        setLifecycleCallback(presenter);
        presenter.loadCoinHistory(page);
    }

    private void initList() {
        // Assumes the fragment was created through newInstance, which always sets these arguments.
        pageType = getArguments().getInt("PageType");
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        detailList.setLayoutManager(manager);
        adapter = new CoinHistoryAdapter();
        adapter.setMode(pageType);
        adapter.setEntries(histories);
        detailList.setRecyclerAdapter(adapter);

        detailList.setOperationHandler(this);
        // Load-more starts enabled; each later response sets it from its hasMore flag.
        detailList.setSupportLoadMore(true);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vp_stock_detail;
    }

    public void onEventMainThread(BaseResult e) {

    }

    @Override
    public void onRefresh2() {
        page = 1;
        // Pull-to-refresh restarts paging from page 1.
        presenter.loadMoreCoinHistory(page);
    }

    @Override
    public void onLoadMore() {
        // Requests page as it stands, which has already been advanced past the last loaded page.
        presenter.loadPreviousCoinHistory(page);
    }

    @Override
    public void onRetry() {
        // Retry also restarts from page 1, showing the loading state until a callback arrives.
        detailList.showLoading();
        page = 1;
        presenter.loadCoinHistory(page);
    }

    @Override
    public void showRefreshedCoinHistory(List<VCoinHistory.BodyEntity> list, boolean hasMore) {
        // Clearing first makes this a replace; the same list object stays with the adapter.
        histories.clear();
        histories.addAll(list);
        adapter.setEntries(histories);
        adapter.notifyDataSetChanged();
        detailList.finishLoadSuccess(hasMore);
        detailList.setSupportLoadMore(hasMore);
        // When no more pages exist, page is left unchanged, since load-more has just been switched
        // off.
        if (hasMore) {
            page = 2;
        }
    }

    @Override
    public void showRefreshError(String errorMessage) {
        detailList.showError();
    }

    @Override
    public void showMoreCoinHistory(List<VCoinHistory.BodyEntity> list, boolean hasMore) {
        histories.clear();
        histories.addAll(list);
        adapter.setEntries(histories);
        adapter.notifyDataSetChanged();
        detailList.setSupportLoadMore(hasMore);
        detailList.finishRefresh(hasMore);
        if (hasMore) {
            page = 2;
        }
    }

    @Override
    public void showMoreError(String errorMessage) {
        // Only ends the refresh indicator; entries already shown are kept.
        detailList.completeRefresh();
    }

    @Override
    public void showPreviousCoinHistory(List<VCoinHistory.BodyEntity> list, boolean hasMore) {
        // Appends to the existing entries instead of replacing them.
        histories.addAll(list);
        adapter.setEntries(histories);
        adapter.notifyDataSetChanged();
        detailList.finishLoadMore(hasMore);
        detailList.setSupportLoadMore(hasMore);
        if (hasMore) {
            page++;
        }
    }

    @Override
    public void showPreviousError(String errorMessage) {
        detailList.loadMoreFailed();
    }

    @Override
    public void showEmpty() {
        // With no entries, the empty view is shown, and pageType values other than 0 and 1 get no
        // empty text. With entries already listed, an empty response instead ends paging by
        // disabling load-more and finishing the refresh.
        if (histories.size() == 0) {
            detailList.inflateEmptyView(R.layout.include_no_data);
            if (pageType == 0) {
                detailList.setEmptyText(R.string.no_data_for_v_coin);
            } else if (pageType == 1) {
                detailList.setEmptyText(R.string.no_data_for_p_coin);
            }
            detailList.showEmpty();
        } else {
            detailList.setSupportLoadMore(false);
            detailList.finishRefresh(false);
        }
    }
}
