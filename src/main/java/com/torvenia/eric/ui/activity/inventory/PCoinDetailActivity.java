/*
 * Shows a paged, pull-to-refresh list of coin history entries, like NewVCoinDetailActivity, but it
 * passes 1 instead of 0 to CoinHistoryPresenter and to the adapter's mode, and it uses its own
 * title, layout and empty text. initData sets up the toolbar and the list, registers the presenter
 * for lifecycle callbacks and requests page 1. List gestures call back through OperationListener.
 * The presenter answers through the CoinHistoryView methods, which update dataList, the adapter
 * and the list's state.
 */
package com.torvenia.eric.ui.activity.inventory;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.presenter.coin.CoinHistoryPresenter;
import com.torvenia.eric.presenter.coin.CoinHistoryView;
import com.torvenia.eric.model.mine.VCoinHistory;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.adapter.inventory.CoinHistoryAdapter;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class PCoinDetailActivity extends BaseActivity implements View.OnClickListener, CoinHistoryView
        , VPDRefreshRecyclerView.OperationListener {

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;

    @Bind(R.id.toolbar_middle_title)
    TextView mTitle;

    @Bind(R.id.p_coin_detail_list)
    VPDRefreshRecyclerView detailList;

    CoinHistoryPresenter presenter;

    CoinHistoryAdapter adapter;

    private int pageIndex = 1;
    private final int pageSize = 15;
    private List<VCoinHistory.BodyEntity> dataList = new ArrayList<>();

    @Override
    protected void initData() {
        initToolbar();
        initRecyclerView();
        presenter = new CoinHistoryPresenter(this,1, this);
        setLifecycleCallback(presenter);
        presenter.loadCoinHistory(pageIndex);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        detailList.setLayoutManager(layoutManager);
        adapter = new CoinHistoryAdapter();
        adapter.setMode(1);
        detailList.setRecyclerAdapter(adapter);
        detailList.setOperationHandler(this);
        // Load-more is offered from the start and the empty view is inflated up front. Later
        // callbacks switch load-more on or off according to canLoadMore.
        detailList.setSupportLoadMore(true);
        detailList.inflateEmptyView(R.layout.include_no_data);
    }

    private void initToolbar() {
        mToolBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle.setText(getString(R.string.p_coin_detail));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pcoin_detail;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh2() {
        // Pull-to-refresh resets paging to page 1 before asking, so the next load-more requests
        // page 2.
        pageIndex = 1;
        presenter.loadMoreCoinHistory(pageIndex);
    }

    @Override
    public void onLoadMore() {
        // Worked example: with pageIndex at 1, this advances it to 2 and requests page 2.
        pageIndex++;
        presenter.loadPreviousCoinHistory(pageIndex);
    }

    @Override
    public void onRetry() {
        // Retry shows the loading state and restarts from page 1 with the same request that
        // initData makes.
        detailList.showLoading();
        pageIndex = 1;
        presenter.loadCoinHistory(pageIndex);
    }

    @Override
    public void showRefreshedCoinHistory(List<VCoinHistory.BodyEntity> list, boolean canLoadMore) {
        // Adds the entries to dataList, gives the adapter the received list, and passes
        // canLoadMore to the list's load-success and load-more state.
        dataList.addAll(list);
        adapter.setEntries(list);
        adapter.notifyDataSetChanged();
        detailList.finishLoadSuccess(canLoadMore);
        detailList.finishLoadMore(canLoadMore);
        detailList.setSupportLoadMore(canLoadMore);
    }

    @Override
    public void showRefreshError(String msg) {
        detailList.showError();
    }

    @Override
    public void showMoreCoinHistory(List<VCoinHistory.BodyEntity> list, boolean canLoadMore) {
        // Clears and refills dataList so the refreshed page replaces earlier ones, then ends the
        // refresh with canLoadMore and marks the load as successful.
        dataList.clear();
        dataList.addAll(list);
        adapter.setEntries(dataList);
        adapter.notifyDataSetChanged();
        detailList.finishRefresh(canLoadMore);
        detailList.setSupportLoadMore(canLoadMore);
        detailList.finishLoadSuccess(true);
    }

    @Override
    public void showMoreError(String msg) {
        detailList.completeRefresh();
    }

    @Override
    public void showPreviousCoinHistory(List<VCoinHistory.BodyEntity> list, boolean canLoadMore) {
        Logger.d("TAG", "111111111111111 : " + dataList.size() + adapter.getDataCount(), new Object[0]);
        // Appends the next page to dataList and rebinds the adapter to the whole list. The log
        // lines before and after record dataList's size followed by the adapter's data count.
        dataList.addAll(list);
        adapter.setEntries(dataList);
        adapter.notifyDataSetChanged();
        detailList.finishLoadMore(canLoadMore);
        detailList.setSupportLoadMore(canLoadMore);
        Logger.d("TAG", "222222222222222 : " + dataList.size() + adapter.getDataCount(), new Object[0]);
    }

    @Override
    public void showPreviousError(String msg) {
        // A failed page load ends the list's load-more state with false.
        detailList.finishLoadMore(false);
    }

    @Override
    public void showEmpty() {
        // If dataList has no entries, the empty view gets its coin-specific text and is shown.
        // Otherwise the existing entries stay, and only load-more and the refresh are turned off.
        if (dataList.size() == 0) {
            detailList.inflateEmptyView(R.layout.include_no_data);
            detailList.setEmptyText(R.string.no_data_for_p_coin);
            detailList.showEmpty();
        } else {
            detailList.setSupportLoadMore(false);
            detailList.finishRefresh(false);
        }
    }
}
