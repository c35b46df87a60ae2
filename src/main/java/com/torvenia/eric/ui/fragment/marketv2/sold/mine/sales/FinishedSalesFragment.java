/*
 * Shows the user's sold-out sale listings in a lazily loaded list with pull-to-refresh and paging,
 * and lets each row be taken off the shelf, put back on, or withdrawn from review. A
 * SoldProductPresenter built with the status "finish" and the app id from the arguments does all
 * the requests. It answers through the SoldProductView callbacks, which fill the
 * MarketMineSoldAdapter and report the outcome to the LazyRecyclerFragment base. A tap on a row
 * reaches onItemAction through the adapter listener and may pass a confirmation dialog before it
 * goes to the presenter. A shelf change reloads page 1, while a cancelled review removes the row
 * locally.
 */
package com.torvenia.eric.ui.fragment.marketv2.sold.mine.sales;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.market.mine.MineSellPurchase;
import com.torvenia.eric.market.mine.presenter.SoldProductPresenter;
import com.torvenia.eric.market.mine.presenter.SoldProductView;
import com.torvenia.eric.ui.adapter.marketv2.zs.mine.MarketMineSoldAdapter;
import com.torvenia.eric.ui.fragment.base.LazyRecyclerFragment;
import com.torvenia.eric.ui.wigdets.SteamDialog;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.ToastUtils;

@SuppressWarnings("all")
public class FinishedSalesFragment extends LazyRecyclerFragment
        implements SoldProductView, MarketMineSoldAdapter.OnSoldItemActionListener {

    private MarketMineSoldAdapter adapter;

    private SoldProductPresenter presenter;
    /**
     * Next page that load more asks for. It is set to 2 after a first load or refresh that reports
     * more data, and goes up by one after each append that reports more data.
     */
    private int page=1;
    /**
     * Only a default. initViews overwrites it with the value that newInstance stored in the
     * arguments.
     */
    private String appId = "570";

    private static final String TYPE_APP_ID = "TYPE_APP_ID";

    /**
     * Keeping the app id in the arguments Bundle means it is still there when the system recreates
     * the fragment.
     */
    public static FinishedSalesFragment newInstance(String appId){
        Bundle args=new Bundle();
        args.putString(TYPE_APP_ID,appId);
        FinishedSalesFragment fragment = new FinishedSalesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(){
        super.initViews();
        setRefreshEnabled(true);
        setLoadMoreEnabled(true);
        setEmptyText("您近期暂无售罄记录");
        // This must be read before the presenter is built, because the constructor takes the app
        // id.
        appId=getArguments().getString(TYPE_APP_ID);

        presenter = new SoldProductPresenter(getContext(), this,"finish",appId);
        setLifecycleCallback(presenter);

        // Only the loading state is shown here. The first request waits for onFirstVisible.
        showLoading();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Lazy start: page 1 is fetched when the fragment first becomes visible, not when its
        // views are created.
        presenter.loadSoldProducts(1);
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        adapter = new MarketMineSoldAdapter(getContext());
        adapter.setOnSoldItemActionListener(this); // listen item actions

        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onRefresh() {
        // A refresh always asks for page 1. The page counter is reset in
        // showRefreshedSoldProducts.
        presenter.refreshSoldProducts(1);
    }

    @Override
    protected void onLoadMore() {
        // load more data
        presenter.loadMoreSoldProducts(page);
    }

    @Override
    protected void onRetry() {
        // The loading state comes back before page 1 is asked for again.
        showLoading();
        presenter.loadSoldProducts(1);
    }

    /*
     * View Callback
     */

    @Override
    public void showSoldProducts(MineSellPurchase mineSoldInfo, boolean hasMore) {
        // Replaces all rows with the first page. Example: page 1 arrives with hasMore true, so
        // page becomes 2 and the next load more asks for page 2.
        adapter.setItems(mineSoldInfo.getBody().getItems());
        finishLoad(hasMore);
        if (hasMore) {
            page = 2;
        }
    }

    @Override
    public void showError(String error) {
        // The message is dropped and the base class's no-argument error state is shown.
        showError();
    }

    @Override
    public void showRefreshedSoldProducts(MineSellPurchase info, boolean hasMore) {
        adapter.setItems(info.getBody().getItems());
        finishRefresh(hasMore);
        if (hasMore) {
            page = 2;
        }
    }

    @Override
    public void showRefreshError(String error) {
        // Only the refresh indicator stops. The rows already shown stay.
        completeRefresh();
    }

    @Override
    public void appendSoldProducts(MineSellPurchase info, boolean hasMore) {
        // Appends instead of replacing. Example: page is 2 and the response has hasMore true, so
        // the rows are added and page becomes 3. With hasMore false, page stays at 2.
        adapter.addItems(info.getBody().getItems());
        finishLoadMore(hasMore);
        if (hasMore) {
            page ++;
        }
    }

    @Override
    public void showLoadMoreError(String error) {
        loadMoreFailed();
    }

    @Override
    public void onItemAction(int position, MineSellPurchase.BodyEntity.ItemsEntity item) {
        // Case-insensitive dispatch on the row status. "show" and "wait" ask for confirmation
        // first, "locked" acts at once, and any other status does nothing.
        if (item.getStatusX().getValue().equalsIgnoreCase("show")) {
            confirmItemAction("您确认下架？",position, item);

        } else if (item.getStatusX().getValue().equalsIgnoreCase("locked")) {
            performItemAction(position, item);
        }else if (item.getStatusX().getValue().equalsIgnoreCase("wait")) {
            confirmItemAction("您确认取消发布？",position, item);
        }
    }

    // 点击了下架或取消发布后 弹窗让用户确认
    private void confirmItemAction(String message, final int position,
                                   final MineSellPurchase.BodyEntity.ItemsEntity item) {
        DialogUtils.show(getContext(), message, "确认",
                new SteamDialog.MainButtonListener() {
            @Override
            public void onMainButtonClicked() {
                // Runs only when the dialog's main button is pressed, using the position and item
                // captured at tap time.
                performItemAction(position, item);
            }
        });
    }

    // 根据 item 状态 来判断 点击了下架/上架/取消发布
    private void performItemAction(int position, MineSellPurchase.BodyEntity.ItemsEntity item) {
        // The status is read again here, so the action follows the item's status at confirm time.
        // Each branch opens a loading dialog that the matching success or error callback hides,
        // and each sends the item id as a string.
        if (item.getStatusX().getValue().equalsIgnoreCase("show")) {
            DialogUtils.showLoading(getContext());
            presenter.takeOffShelves(position,
                    String.valueOf(item.getId()));
        } else if (item.getStatusX().getValue().equalsIgnoreCase("locked")) {
            DialogUtils.showLoading(getContext());
            presenter.putOnShelves(position,
                    String.valueOf(item.getId()));
        } else if (item.getStatusX().getValue().equalsIgnoreCase("wait")) {
            DialogUtils.showLoading(getContext());
            presenter.cancelVerification(position,
                    String.valueOf(item.getId()));
        }
    }

    @Override
    public void onShelfStatusChanged(int position, VPModel model) {
        DialogUtils.goneLoading();
        // The row is not edited in place. The list is reloaded from page 1, so every row shows
        // what the server now returns.
        presenter.refreshSoldProducts(1);
    }

    // 展示 上下架请求失败的 错误信息
    @Override
    public void showShelfError(String error) {
        DialogUtils.goneLoading();
        // Closes the loading dialog opened in performItemAction before the toast.
        ToastUtils.showToast(getContext(), error, false);
    }

    // 在完成取消发布的网络请求后，需要移除 item 对应视图
    @Override
    public void onVerifyCancelled(int position, VPModel model) {
        DialogUtils.goneLoading();
        // Removes the row at the position sent with the request. If that was the last row, page 1
        // is fetched again so the list reflects the server's state.
        adapter.removeItem(position);
        if (adapter.getDataCount()==0)
            presenter.refreshSoldProducts(1);
    }

    @Override
    public void showVerifyCancelError(String error) {
        // Closes the loading dialog from performItemAction and keeps the row unchanged.
        DialogUtils.goneLoading();
        ToastUtils.showToast(getContext(), error, false);
    }
}
