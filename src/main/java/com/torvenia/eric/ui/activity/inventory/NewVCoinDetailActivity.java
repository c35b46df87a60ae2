/*
 * Shows a paged, pull-to-refresh list of coin history entries that are loaded through
 * CoinHistoryPresenter and drawn by CoinHistoryAdapter. initData sets up the toolbar and the list,
 * creates the presenter with the argument 0, registers it for lifecycle callbacks and requests
 * page 1. The list calls back through OperationListener for refresh, load-more and retry, and each
 * of these asks the presenter for a page. The presenter answers through the CoinHistoryView
 * methods, which update dataList, the adapter and the list's loading state.
 */
package com.torvenia.eric.ui.activity.inventory;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.presenter.coin.CoinHistoryPresenter;
import com.torvenia.eric.presenter.coin.CoinHistoryView;
import com.torvenia.eric.model.mine.VCoinHistory;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.adapter.inventory.CoinHistoryAdapter;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NewVCoinDetailActivity extends BaseActivity implements View.OnClickListener, CoinHistoryView
        , VPDRefreshRecyclerView.OperationListener {

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;

    @Bind(R.id.toolbar_middle_title)
    TextView mTitle;

    @Bind(R.id.v_coin_detail_list)
    VPDRefreshRecyclerView detailList;

    CoinHistoryPresenter presenter;

    CoinHistoryAdapter adapter;

    /**
     * Starts at 1. It moves up on load-more, down again if that load fails, and back to 1 on retry
     * or when showMoreCoinHistory replaces the list.
     */
    private int pageIndex = 1;
    private List<VCoinHistory.BodyEntity> dataList = new ArrayList<>();

    @Override
    protected void initData() {
        initToolbar();
        initRecyclerView();
        presenter = new CoinHistoryPresenter(this, 0, this);
        setLifecycleCallback(presenter);
        presenter.loadCoinHistory(pageIndex);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        detailList.setLayoutManager(layoutManager);
        adapter = new CoinHistoryAdapter();
        adapter.setMode(0);
        detailList.setRecyclerAdapter(adapter);
        detailList.setOperationHandler(this);
    }

    private void initToolbar() {
        mToolBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle.setText(getString(R.string.v_coin_detail));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vcoin_detail;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh2() {
        // Asks for page 1 without changing pageIndex here; showMoreCoinHistory sets it to 1 when
        // its result replaces the list.
        presenter.loadMoreCoinHistory(1);
    }

    @Override
    public void onLoadMore() {
        // Worked example: after the first page pageIndex is 1, so this requests page 2. If that
        // load fails, showPreviousError lowers it back to 1, and the next load-more asks for page
        // 2 again.
        pageIndex++;
        presenter.loadPreviousCoinHistory(pageIndex);
    }

    @Override
    public void onRetry() {
        detailList.showLoading();
        pageIndex = 1;
        presenter.loadCoinHistory(pageIndex);
    }

    @Override
    public void showRefreshedCoinHistory(List<VCoinHistory.BodyEntity> list, boolean canLoadMore) {
        // Appends to dataList and gives the adapter the whole list, then passes canLoadMore to the
        // list so it knows whether to offer more pages.
        dataList.addAll(list);
        adapter.setEntries(dataList);
        adapter.notifyDataSetChanged();
        detailList.finishLoadSuccess(canLoadMore);
        detailList.finishLoadMore(canLoadMore);
        detailList.setSupportLoadMore(canLoadMore);
        detailList.completeRefresh();
    }

    @Override
    public void showRefreshError(String msg) {
        detailList.showError();
    }

    @Override
    public void showMoreCoinHistory(List<VCoinHistory.BodyEntity> list, boolean canLoadMore) {
        // Replaces the shown entries with the new list and resets paging to the first page, so a
        // later load-more asks for page 2.
        pageIndex = 1;
        dataList.clear();
        dataList.addAll(list);
        adapter.setEntries(dataList);
        adapter.notifyDataSetChanged();
        detailList.completeRefresh();
        detailList.setSupportLoadMore(canLoadMore);
    }

    @Override
    public void showMoreError(String msg) {
        detailList.completeRefresh();
        Toast.makeText(this, getString(R.string.refresh_failed_tip), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPreviousCoinHistory(List<VCoinHistory.BodyEntity> list, boolean canLoadMore) {
        dataList.addAll(list);
        adapter.setEntries(dataList);
        adapter.notifyDataSetChanged();
        detailList.finishLoadMore(canLoadMore);
        detailList.setSupportLoadMore(canLoadMore);
    }

    @Override
    public void showPreviousError(String msg) {
        pageIndex--;
        detailList.loadMoreFailed();
    }

    @Override
    public void showEmpty() {
        // If nothing is shown yet, the empty view is displayed with its coin-specific text. If
        // entries are already shown, they stay, and only load-more is switched off and the refresh
        // ended.
        if (dataList.size() == 0) {
            detailList.inflateEmptyView(R.layout.include_no_data);
            detailList.setEmptyText(R.string.no_data_for_v_coin);
            detailList.showEmpty();
        } else {
            detailList.setSupportLoadMore(false);
            detailList.finishRefresh(false);
        }
    }
}
