/*
 * Shows purchases for one app id under the "locked" status filter, as a refreshable, paged list.
 * initViews builds the presenter and puts the list in its loading state, and onFirstVisible then
 * asks for page 1. The presenter answers through the PurchaseProductView callbacks, which fill the
 * adapter and move the page counter. A row action passes a confirmation dialog and then reaches
 * one of two presenter cancel requests, picked by the item's status.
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

public class LockedPurchaseFragment extends LazyRecyclerFragment implements PurchaseProductView, MarketMinePurchaseAdapter.OnPurchaseActionListener {

    private MarketMinePurchaseAdapter adapter;
    /**
     * Used only until initViews replaces it with the "TYPE_APP_ID" argument.
     */
    private String appId = "570";
    private PurchaseProductPresenter presenter;

    /**
     * Page to ask for on the next load more. A first load or refresh with more data sets it to 2,
     * and each appended page with more data adds one, so after pages 1, 2 and 3 it is 4. Without
     * more data it is left alone.
     */
    private int page = 1;

    /**
     * Passes the app id through the arguments Bundle so initViews can read it back, including after
     * the fragment is recreated.
     */
    public static LockedPurchaseFragment newInstance(final String appId) {
        Bundle bundle = new Bundle();
        bundle.putString("TYPE_APP_ID", appId);

        LockedPurchaseFragment fragment = new LockedPurchaseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();

        setRefreshEnabled(true);
        setLoadMoreEnabled(true);
        setEmptyText(getContext().getResources().getString(R.string.empty_no_purchase_cancel));

        appId = getArguments().getString("TYPE_APP_ID");

        // "locked" is the status filter sent with this presenter's requests; the same instance
        // serves loading, refreshing and cancelling.
        presenter = new PurchaseProductPresenter(getContext(), this, "locked", appId);
        setLifecycleCallback(presenter);

        // Only the loading state is set here; the request it waits for is made in onFirstVisible.
        showLoading();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();

        // Uses the presenter created in initViews, so initViews has to run first.
        presenter.loadPurchaseProducts(1);
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        // Stored for the callbacks below; the listener routes row actions to onAction.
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
        presenter.refreshPurchaseProducts(page);
    }

    @Override
    protected void onRetry() {
        showLoading();
        presenter.loadPurchaseProducts(1);
    }

    @Override
    public void showPurchaseProducts(MineSellPurchase purchase, boolean hasMore) {
        // Replaces all rows with the first page and passes hasMore to finishLoad.
        adapter.setItems(purchase.getBody().getItems());
        finishLoad(hasMore);
        if (hasMore) {
            page = 2;
        }
    }

    @Override
    public void showError(String errMsg) {
        // Discards the message and shows the base class's error state.
        showError();
    }

    @Override
    public void showRefreshedPurchaseProducts(MineSellPurchase purchase, boolean hasMore) {
        adapter.setItems(purchase.getBody().getItems());
        finishRefresh(hasMore);
        if (hasMore) {
            page = 2;
        }
    }

    @Override
    public void showRefreshError(String errMsg) {
        // Ends the refresh indicator and leaves the current rows in place.
        completeRefresh();
    }

    @Override
    public void appendPurchaseProducts(MineSellPurchase purchase, boolean hasMore) {
        adapter.addItems(purchase.getBody().getItems());
        finishLoadMore(hasMore);
        if (hasMore) {
            // Advances only when the answer reports more data, so a last page leaves page
            // unchanged.
            page++;
        }
    }

    @Override
    public void showLoadMoreError(String errMsg) {
        loadMoreFailed();
    }

    @Override
    public void onAction(int position, MineSellPurchase.BodyEntity.ItemsEntity product) {
        // Matching ignores case. "show" and "wait" get different confirmation texts, and other
        // statuses are ignored.
        if (product.getStatusX().getValue().equalsIgnoreCase("show")) {
            showConfirmDialog(getContext().getResources().getString(R.string.confirm_cancel_purchase), position, product);
        } else if (product.getStatusX().getValue().equalsIgnoreCase("wait")) {
            showConfirmDialog(getContext().getResources().getString(R.string.confirm_cancel_published), position, product);
        }
    }

    private void showConfirmDialog(String message, final int position, final MineSellPurchase.BodyEntity.ItemsEntity product) {
        // The cancel starts from the dialog's main button; the final parameters let the anonymous
        // listener capture them.
        DialogUtils.show(getContext(), message, getContext().getResources().getString(R.string.confirm), new SteamDialog.MainButtonListener() {
            @Override
            public void onMainButtonClicked() {
                cancelPurchase(position, product);
            }
        });
    }

    private void cancelPurchase(int position, MineSellPurchase.BodyEntity.ItemsEntity product) {
        // "show" leads to cancelPurchase and "wait" to cancelPurchaseOrder, each given the item id
        // as a string. The loading dialog opened first is closed by onPurchaseCancelled or
        // showCancelError.
        if (product.getStatusX().getValue().equalsIgnoreCase("show")) {
            DialogUtils.showLoading(getContext());
            presenter.cancelPurchase(position, String.valueOf(product.getId()));
        } else if (product.getStatusX().getValue().equalsIgnoreCase("wait")) {
            DialogUtils.showLoading(getContext());
            presenter.cancelPurchaseOrder(position, String.valueOf(product.getId()));
        }
    }

    @Override
    public void onPurchaseCancelled(int position, VPModel model) {
        DialogUtils.goneLoading();
        // The position came from onAction. If it was the only row, removing it leaves a count of 0
        // and the request below runs.
        adapter.removeItem(position);
        // Reload the first page once the last item is gone
        if (adapter.getDataCount() == 0) {
            presenter.loadMorePurchaseProducts(1);
        }
    }

    @Override
    public void showCancelError(String errMsg) {
        DialogUtils.goneLoading();
        // Closes the loading dialog and toasts the presenter's message without touching the list.
        ToastUtils.showToast(getContext(), errMsg, false);
    }
}
