/*
 * Shows a refreshable, paged list of the user's sale listings, using a SoldProductPresenter
 * created with the status string "no", and offers the same row actions as the other sale tabs.
 * Presenter results arrive through the SoldProductView callbacks: first loads and refreshes
 * replace the adapter items, and load-more appends to them. pageIndex is shared between those
 * callbacks and onLoadMore, which requests the next page. Row taps pass through onItemAction and
 * an optional confirm dialog to performItemAction, which opens a loading dialog that the success
 * and error callbacks close. Text shown to the user comes from string resources.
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

public class MineRefusedFragment extends LazyRecyclerFragment implements SoldProductView, MarketMineSoldAdapter.OnSoldItemActionListener {

    /**
     * Bundle key shared by newInstance, which writes the app id, and initViews, which reads it.
     */
    private final static String TYPE_APP_ID = "TYPE_APP_ID";
    private SoldProductPresenter presenter;
    private MarketMineSoldAdapter adapter;
    // next page to request when loading more
    private int pageIndex = 1;
    /**
     * initViews overwrites this with the argument value, which requires the fragment to be created
     * through newInstance so that getArguments() is not null.
     */
    private String appId = "570";

    public static MineRefusedFragment newInstance(String appId) {

        Bundle args = new Bundle();
        args.putString(TYPE_APP_ID, appId);
        MineRefusedFragment fragment = new MineRefusedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The presenter must exist before any load, refresh or row action, since each of them calls
     * it. The empty text is read through getContext(), so this runs only while the fragment is
     * attached.
     */
    @Override
    protected void initViews() {
        super.initViews();
        setRefreshEnabled(true);
        setLoadMoreEnabled(true);
        setEmptyText(getContext().getResources().getString(R.string.empty_no_refused));
        appId = getArguments().getString(TYPE_APP_ID);
        presenter = new SoldProductPresenter(getContext(), this, "no", appId);
        setLifecycleCallback(presenter);
        showLoading();
    }

    /**
     * Page 1 is requested only when the fragment first becomes visible.
     */
    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        presenter.loadSoldProducts(1);
    }

    /**
     * The adapter is kept in a field so the callbacks can change the instance that the base class
     * displays.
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
     * Asks for pageIndex. It is 2 after a first page that reports more data, and it grows by one
     * with each append that reports more.
     */
    @Override
    protected void onLoadMore() {
        presenter.loadMoreSoldProducts(pageIndex);
    }

    /**
     * Goes back to the full loading state and reloads from page 1.
     */
    @Override
    protected void onRetry() {
        showLoading();
        presenter.loadSoldProducts(1);
    }

    /**
     * Replaces all rows. When hasMore is false, pageIndex is left unchanged.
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
     * Drops the message and shows the base class's error state, from which onRetry reloads.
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
     * Only ends the refresh animation; rows and pageIndex keep their old values.
     */
    @Override
    public void showRefreshError(String errorMsg) {
        completeRefresh();
    }

    /**
     * Adds the page after the existing rows and advances pageIndex only when more data remains.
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
     * Chooses by status value, ignoring case. "show" and "wait" need confirmation, "locked" runs
     * without it, and an unknown status is ignored.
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
     * The final parameters are captured by the listener, so the action runs later, only if the
     * main button is pressed.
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
     * Repeats the status check to pick the request. Each branch opens the loading dialog first,
     * and the result callback for that request closes it.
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
     * Ignores the position and model and refreshes the list from page 1.
     */
    @Override
    public void onShelfStatusChanged(int position, VPModel model) {
        DialogUtils.goneLoading();
        presenter.refreshSoldProducts(1);
    }

    /**
     * Closes the loading dialog and shows the message; no rows change.
     */
    @Override
    public void showShelfError(String msg) {
        DialogUtils.goneLoading();
        ToastUtils.showToast(getContext(), msg, false);
    }

    /**
     * Deletes the row at position locally. When none are left, page 1 is requested again, for
     * example when the count drops from 1 to 0.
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
     * Closes the loading dialog and shows the error text as a toast.
     */
    @Override
    public void showVerifyCancelError(String msg) {
        DialogUtils.goneLoading();
        ToastUtils.showToast(getContext(), msg, false);
    }
}
