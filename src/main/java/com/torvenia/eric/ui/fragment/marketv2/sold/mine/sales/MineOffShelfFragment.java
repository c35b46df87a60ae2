/*
 * Shows a refreshable, paged list of the user's own sale listings, using a SoldProductPresenter
 * created with the status string "locked", and lets each row be taken off shelf, put back on shelf
 * or withdrawn from review. The presenter sends the requests and answers through the
 * SoldProductView callbacks here. A first load or a refresh replaces the adapter's items, and a
 * load-more appends to them. pageIndex is the state those callbacks share with onLoadMore. A row
 * tap goes through onItemAction, an optional confirm dialog and performItemAction, which opens a
 * loading dialog that each result callback closes.
 */
package com.torvenia.eric.ui.fragment.marketv2.sold.mine.sales;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.torvenia.eric.market.mine.presenter.SoldProductPresenter;
import com.torvenia.eric.market.mine.presenter.SoldProductView;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.market.mine.MineSellPurchase;
import com.torvenia.eric.ui.adapter.marketv2.zs.mine.MarketMineSoldAdapter;
import com.torvenia.eric.ui.fragment.base.LazyRecyclerFragment;
import com.torvenia.eric.ui.wigdets.SteamDialog;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.ToastUtils;

public class MineOffShelfFragment extends LazyRecyclerFragment implements SoldProductView, MarketMineSoldAdapter.OnSoldItemActionListener {

    /**
     * Bundle key that newInstance writes the app id under and initViews reads it back from.
     */
    private final static String TYPE_APP_ID = "TYPE_APP_ID";
    private SoldProductPresenter presenter;
    private MarketMineSoldAdapter adapter;
    // next page to request when loading more
    private int pageIndex = 1;
    /**
     * initViews replaces this value with the argument, so the fragment must be built through
     * newInstance; without it, getArguments() returns null and initViews throws.
     */
    private String appId = "570";

    public static MineOffShelfFragment newInstance(String appId) {

        Bundle args = new Bundle();
        args.putString(TYPE_APP_ID, appId);
        MineOffShelfFragment fragment = new MineOffShelfFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The presenter is created here, before any load runs, because onFirstVisible, onRefresh,
     * onLoadMore and the row actions all use it. The loading state shown at the end stays up until
     * a load callback replaces it.
     */
    @Override
    protected void initViews() {
        super.initViews();
        setRefreshEnabled(true);
        setLoadMoreEnabled(true);
        setEmptyText("您近期无已下架记录");
        appId = getArguments().getString(TYPE_APP_ID);
        presenter = new SoldProductPresenter(getContext(), this, "locked", appId);
        setLifecycleCallback(presenter);
        showLoading();
    }

    /**
     * Page 1 is fetched only the first time the fragment becomes visible, not when its view is
     * built.
     */
    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        presenter.loadSoldProducts(1);
    }

    /**
     * The adapter is also kept in a field so the callbacks below can set, append and remove items
     * on the same instance the base class displays.
     */
    @Override
    protected LoadMoreAdapter createAdapter() {
        adapter = new MarketMineSoldAdapter(getContext());
        adapter.setOnSoldItemActionListener(this);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onRefresh() {
        presenter.refreshSoldProducts(1);
    }

    /**
     * Requests the page held in pageIndex. For example, a first page with more data sets it to 2,
     * and appending page 2 with more data raises it to 3.
     */
    @Override
    protected void onLoadMore() {
        presenter.loadMoreSoldProducts(pageIndex);
    }

    /**
     * Shows the full loading state again and starts over from page 1.
     */
    @Override
    protected void onRetry() {
        showLoading();
        presenter.loadSoldProducts(1);
    }

    /**
     * Replaces every row. pageIndex changes only when hasMore is true; otherwise it keeps its old
     * value.
     */
    @Override
    public void showSoldProducts(MineSellPurchase list, boolean hasMore) {
        adapter.setItems(list.getBody().getItems());
        finishLoad(hasMore);
        if (hasMore) {
            pageIndex = 2;
        }
    }

    /**
     * The message is ignored; the base class's error state is shown, and onRetry can reload from
     * it.
     */
    @Override
    public void showError(String msg) {
        showError();
    }

    @Override
    public void showRefreshedSoldProducts(MineSellPurchase list, boolean hasMore) {
        adapter.setItems(list.getBody().getItems());
        finishRefresh(hasMore);
        if (hasMore) {
            pageIndex = 2;
        }
    }

    /**
     * Only stops the refresh indicator; the current rows and pageIndex stay as they were.
     */
    @Override
    public void showRefreshError(String errorMsg) {
        completeRefresh();
    }

    /**
     * Appends the page and moves pageIndex one page forward only while the server reports more
     * data.
     */
    @Override
    public void appendSoldProducts(MineSellPurchase list, boolean hasMore) {
        adapter.addItems(list.getBody().getItems());
        finishLoadMore(hasMore);
        if (hasMore) {
            pageIndex++;
        }
    }

    @Override
    public void showLoadMoreError(String errorMsg) {
        loadMoreFailed();
    }

    /**
     * Dispatches on the row's status value, ignoring case. "show" and "wait" ask for confirmation
     * first, "locked" runs at once, and any other value does nothing.
     */
    @Override
    public void onItemAction(final int position, final MineSellPurchase.BodyEntity.ItemsEntity entity) {
        if (entity.getStatusX().getValue().equalsIgnoreCase("show")) {
            showConfirmDialog("您确认下架？", position, entity);
        } else if (entity.getStatusX().getValue().equalsIgnoreCase("locked")) {
            performItemAction(position, entity);
        } else if (entity.getStatusX().getValue().equalsIgnoreCase("wait")) {
            showConfirmDialog("您确认取消发布？", position, entity);
        }
    }

    /**
     * position and entity are final so the dialog listener can use them later; the action runs
     * only when the main button is pressed.
     */
    private void showConfirmDialog(String msg, final int position, final MineSellPurchase.BodyEntity.ItemsEntity entity) {
        DialogUtils.show(getContext(),
                msg,
                "确认", new SteamDialog.MainButtonListener() {
                    @Override
                    public void onMainButtonClicked() {
                        performItemAction(position, entity);
                    }
                });
    }

    /**
     * Each branch opens the loading dialog before sending the request, and the matching success or
     * error callback closes it. The entity's id is sent as a string.
     */
    private void performItemAction(int position, final MineSellPurchase.BodyEntity.ItemsEntity entity) {
        if (entity.getStatusX().getValue().equalsIgnoreCase("show")) {
            DialogUtils.showLoading(getContext());
            presenter.takeOffShelves(position, String.valueOf(entity.getId()));
        } else if (entity.getStatusX().getValue().equalsIgnoreCase("locked")) {
            DialogUtils.showLoading(getContext());
            presenter.putOnShelves(position, String.valueOf(entity.getId()));
        } else if (entity.getStatusX().getValue().equalsIgnoreCase("wait")) {
            DialogUtils.showLoading(getContext());
            presenter.cancelVerification(position, String.valueOf(entity.getId()));
        }
    }

    /**
     * position and model are not used. The whole list is refreshed from page 1 instead of the
     * single row being updated.
     */
    @Override
    public void onShelfStatusChanged(int position, VPModel model) {
        DialogUtils.goneLoading();
        presenter.refreshSoldProducts(1);
    }

    /**
     * Closes the loading dialog and shows the server's message; the list is not changed.
     */
    @Override
    public void showShelfError(String msg) {
        DialogUtils.goneLoading();
        ToastUtils.showToast(getContext(), msg, false);
    }

    /**
     * Removes the row locally. If it was the last row, for example a count going from 1 to 0, page
     * 1 is requested again.
     */
    @Override
    public void onVerifyCancelled(int position, VPModel model) {
        DialogUtils.goneLoading();
        adapter.removeItem(position);
        if (adapter.getDataCount() == 0) {
            presenter.refreshSoldProducts(1);
        }
    }

    /**
     * Closes the loading dialog and shows the message as a toast; the row stays in place.
     */
    @Override
    public void showVerifyCancelError(String msg) {
        DialogUtils.goneLoading();
        ToastUtils.showToast(getContext(), msg, false);
    }
}
