/*
 * Shows a refreshable, paged list of the user's sale listings, using a SoldProductPresenter
 * created with the status string "wait", together with the row actions of the other sale tabs. The
 * presenter calls back through SoldProductView: first-page and refresh results replace the adapter
 * items, and load-more results are appended. pageIndex, shared between those callbacks and
 * onLoadMore, tracks the next page to request. Tapping a row leads through onItemAction, a confirm
 * dialog where one is needed, and performItemAction, which opens a loading dialog until a success
 * or error callback closes it. The empty text and dialog text come from string resources.
 */
package com.torvenia.eric.ui.fragment.marketv2.sold.mine.sales;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.torvenia.eric.R;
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

public class MineReviewingFragment extends LazyRecyclerFragment implements SoldProductView, MarketMineSoldAdapter.OnSoldItemActionListener {

    /**
     * Key for the app id inside the arguments Bundle, written by newInstance and read by
     * initViews.
     */
    private final static String TYPE_APP_ID = "TYPE_APP_ID";
    private SoldProductPresenter presenter;
    private MarketMineSoldAdapter adapter;
    // next page to request when loading more
    private int pageIndex = 1;
    /**
     * Replaced in initViews by the argument value, so the fragment has to come from newInstance,
     * or getArguments() is null there.
     */
    private String appId = "570";

    public static MineReviewingFragment newInstance(String appId) {

        Bundle args = new Bundle();
        args.putString(TYPE_APP_ID, appId);
        MineReviewingFragment fragment = new MineReviewingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the presenter before anything can call it; loading, refreshing, paging and row
     * actions all depend on it. The loading state set last stays up until a load result or error
     * arrives.
     */
    @Override
    protected void initViews() {
        super.initViews();
        setRefreshEnabled(true);
        setLoadMoreEnabled(true);
        setEmptyText(getContext().getResources().getString(R.string.empty_no_reviewing));
        appId = getArguments().getString(TYPE_APP_ID);
        presenter = new SoldProductPresenter(getContext(), this, "wait", appId);
        setLifecycleCallback(presenter);
        showLoading();
    }

    /**
     * The first page loads lazily, on first visibility only.
     */
    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        presenter.loadSoldProducts(1);
    }

    /**
     * The field reference lets the callbacks set, append and remove rows on the adapter the base
     * class shows.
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
     * Requests the page stored in pageIndex, for example 2 right after a first page that reports
     * more data.
     */
    @Override
    protected void onLoadMore() {
        presenter.loadMoreSoldProducts(pageIndex);
    }

    /**
     * Shows the loading state again and restarts from page 1.
     */
    @Override
    protected void onRetry() {
        showLoading();
        presenter.loadSoldProducts(1);
    }

    /**
     * Replaces all items. pageIndex becomes 2 only if more data exists.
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
     * The message is unused; the base error state is shown, and onRetry handles reloading from it.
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
     * Stops the refresh indicator and keeps the old rows and pageIndex.
     */
    @Override
    public void showRefreshError(String errorMsg) {
        completeRefresh();
    }

    /**
     * Appends items, then increments pageIndex only while hasMore is true; for example, 2 becomes
     * 3.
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
     * Status values are compared ignoring case. "show" and "wait" open a confirm dialog, "locked"
     * acts directly, and other values are ignored.
     */
    @Override
    public void onItemAction(final int position, final MineSellPurchase.BodyEntity.ItemsEntity entity) {
        if (entity.getStatusX().getValue().equalsIgnoreCase("show")) {
            showConfirmDialog(getContext().getResources().getString(R.string.confirm_offshelf), position, entity);
        } else if (entity.getStatusX().getValue().equalsIgnoreCase("locked")) {
            performItemAction(position, entity);
        } else if (entity.getStatusX().getValue().equalsIgnoreCase("wait")) {
            showConfirmDialog(getContext().getResources().getString(R.string.confirm_cancel_published), position, entity);
        }
    }

    /**
     * The dialog's main button is the only path to performItemAction; position and entity are
     * final so the listener can read them.
     */
    private void showConfirmDialog(String msg, final int position, final MineSellPurchase.BodyEntity.ItemsEntity entity) {
        DialogUtils.show(getContext(),
                msg,
                getContext().getResources().getString(R.string.confirm), new SteamDialog.MainButtonListener() {
                    @Override
                    public void onMainButtonClicked() {
                        performItemAction(position, entity);
                    }
                });
    }

    /**
     * Opens the loading dialog before each request so the matching callback can close it. The id
     * is converted to a string for the presenter.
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
     * Reloads the list from page 1 instead of editing one row; position and model are not read.
     */
    @Override
    public void onShelfStatusChanged(int position, VPModel model) {
        DialogUtils.goneLoading();
        presenter.refreshSoldProducts(1);
    }

    /**
     * Hides the loading dialog and shows the message in a toast.
     */
    @Override
    public void showShelfError(String msg) {
        DialogUtils.goneLoading();
        ToastUtils.showToast(getContext(), msg, false);
    }

    /**
     * Removes the row at position. If the adapter is then empty, page 1 is requested again, for
     * example when one row goes to zero.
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
     * Hides the loading dialog and shows the message; the row remains.
     */
    @Override
    public void showVerifyCancelError(String msg) {
        DialogUtils.goneLoading();
        ToastUtils.showToast(getContext(), msg, false);
    }
}
