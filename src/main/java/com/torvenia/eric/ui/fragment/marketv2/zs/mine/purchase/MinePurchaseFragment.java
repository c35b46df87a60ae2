/*
 * Shows a refreshable, paged list of the user's purchase entries, using a PurchaseProductPresenter
 * created with the status string "finish", and lets rows be cancelled. Presenter results come back
 * through the PurchaseProductView callbacks: first-page and refreshed results replace the adapter
 * items, and appended results extend them. pageIndex is shared by those callbacks and is passed to
 * the presenter from onLoadMore. A tap on a row with status "show" or "wait" opens a confirm
 * dialog and then performItemAction, which opens a loading dialog that onPurchaseCancelled or
 * showCancelError closes.
 */
package com.torvenia.eric.ui.fragment.marketv2.zs.mine.purchase;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.torvenia.eric.R;
import com.torvenia.eric.market.mine.presenter.PurchaseProductPresenter;
import com.torvenia.eric.market.mine.presenter.PurchaseProductView;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.market.mine.MineSellPurchase;
import com.torvenia.eric.ui.adapter.marketv2.zs.mine.MarketMinePurchaseAdapter;
import com.torvenia.eric.ui.fragment.base.LazyRecyclerFragment;
import com.torvenia.eric.ui.wigdets.SteamDialog;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.ToastUtils;

public class MinePurchaseFragment extends LazyRecyclerFragment implements PurchaseProductView, MarketMinePurchaseAdapter.OnPurchaseActionListener {

    /**
     * Bundle key under which the app id is stored by newInstance and read by initViews.
     */
    private final static String TYPE_APP_ID = "TYPE_APP_ID";
    private PurchaseProductPresenter presenter;
    private MarketMinePurchaseAdapter adapter;
    // next page to request when loading more
    private int pageIndex = 1;
    /**
     * Replaced by the argument value in initViews; creating the fragment without newInstance
     * leaves getArguments() null there.
     */
    private String appId = "570";

    /**
     * The app id travels in the arguments Bundle so that it survives the fragment being recreated.
     * initViews reads it back.
     */
    public static MinePurchaseFragment newInstance(String appId) {

        Bundle args = new Bundle();
        args.putString(TYPE_APP_ID, appId);
        MinePurchaseFragment fragment = new MinePurchaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The presenter is built before any request can run, since every load, paging step and cancel
     * goes through it.
     */
    @Override
    protected void initViews() {
        super.initViews();
        setRefreshEnabled(true);
        setLoadMoreEnabled(true);
        setEmptyText(getContext().getResources().getString(R.string.empty_no_purchase_success));
        appId = getArguments().getString(TYPE_APP_ID);
        presenter = new PurchaseProductPresenter(getContext(), this, "finish", appId);
        setLifecycleCallback(presenter);
        showLoading();
    }

    /**
     * Requests page 1 only on first visibility, so tabs that are never opened send no request.
     */
    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        presenter.loadPurchaseProducts(1);
    }

    /**
     * The adapter is held in a field so the callbacks can set, append and remove rows on it, and
     * this fragment receives its row actions.
     */
    @Override
    protected LoadMoreAdapter createAdapter() {
        adapter = new MarketMinePurchaseAdapter(getContext());
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onRefresh() {
        presenter.loadMorePurchaseProducts(1);
    }

    @Override
    protected void onLoadMore() {
        presenter.refreshPurchaseProducts(pageIndex);
    }

    /**
     * Shows the loading state again and reloads page 1.
     */
    @Override
    protected void onRetry() {
        showLoading();
        presenter.loadPurchaseProducts(1);
    }

    /**
     * Replaces all rows. pageIndex becomes 2 only when more data is reported.
     */
    @Override
    public void showPurchaseProducts(MineSellPurchase list, boolean hasMore) {
        adapter.setItems(list.getBody().getItems());
        finishLoad(hasMore);
        if (hasMore) {
            pageIndex = 2;
        }
    }

    /**
     * Shows the base error state without the message; onRetry reloads from there.
     */
    @Override
    public void showError(String msg) {
        showError();
    }

    @Override
    public void showRefreshedPurchaseProducts(MineSellPurchase list, boolean hasMore) {
        adapter.setItems(list.getBody().getItems());
        finishRefresh(hasMore);
        if (hasMore) {
            pageIndex = 2;
        }
    }

    /**
     * Stops the refresh indicator and leaves the rows and pageIndex as they were.
     */
    @Override
    public void showRefreshError(String errorMsg) {
        completeRefresh();
    }

    /**
     * Appends rows and raises pageIndex by one while more pages remain; for example, 2 becomes 3.
     */
    @Override
    public void appendPurchaseProducts(MineSellPurchase list, boolean hasMore) {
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
     * Both handled statuses, "show" and "wait", compared ignoring case, ask for confirmation with
     * different text; any other status does nothing.
     */
    @Override
    public void onAction(final int position, final MineSellPurchase.BodyEntity.ItemsEntity entity) {
        if (entity.getStatusX().getValue().equalsIgnoreCase("show")) {
            showConfirmDialog(getContext().getResources().getString(R.string.confirm_cancel_purchase), position, entity);
        } else if (entity.getStatusX().getValue().equalsIgnoreCase("wait")) {
            showConfirmDialog(getContext().getResources().getString(R.string.confirm_cancel_published), position, entity);
        }
    }

    /**
     * The captured final position and entity reach performItemAction only if the main button is
     * pressed.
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
     * The status picks the presenter call, cancelPurchase for "show" and cancelPurchaseOrder for
     * "wait"; each opens the loading dialog first so the result callback can close it.
     */
    private void performItemAction(int position, final MineSellPurchase.BodyEntity.ItemsEntity entity) {
        if (entity.getStatusX().getValue().equalsIgnoreCase("show")) {
            DialogUtils.showLoading(getContext());
            presenter.cancelPurchase(position, String.valueOf(entity.getId()));
        } else if (entity.getStatusX().getValue().equalsIgnoreCase("wait")) {
            DialogUtils.showLoading(getContext());
            presenter.cancelPurchaseOrder(position, String.valueOf(entity.getId()));
        }
    }

    /**
     * Removes the cancelled row locally. If no rows remain, for example after cancelling the only
     * one, the presenter is asked for page 1 again.
     */
    @Override
    public void onPurchaseCancelled(int position, VPModel model) {
        DialogUtils.goneLoading();
        adapter.removeItem(position);
        if (adapter.getDataCount() == 0) {
            presenter.loadMorePurchaseProducts(1);
        }
    }

    /**
     * Closes the loading dialog and shows the message as a toast; the row is kept.
     */
    @Override
    public void showCancelError(String msg) {
        DialogUtils.goneLoading();
        ToastUtils.showToast(getContext(), msg, false);
    }
}
