/*
 * Lists the user's sale items that are currently on sale, in a lazily loaded list with
 * pull-to-refresh and paging. Each row can be taken down, put back on the shelf, or withdrawn from
 * review. A SoldProductPresenter created with the status "show" and the app id from the arguments
 * makes every request. It reports back through the SoldProductView methods, which update the
 * MarketMineSoldAdapter and tell the LazyRecyclerFragment base whether more pages exist. Row taps
 * arrive through the adapter listener, may need confirmation, and then go to the presenter. Shelf
 * changes reload from page 1, and a cancelled review drops the row locally. The confirmation and
 * empty texts come from string resources.
 */
package com.torvenia.eric.ui.fragment.marketv2.sold.mine.sales;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.torvenia.eric.R;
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
public class OnShelfSalesFragment extends LazyRecyclerFragment
        implements SoldProductView, MarketMineSoldAdapter.OnSoldItemActionListener {

    private MarketMineSoldAdapter adapter;

    private SoldProductPresenter presenter;
    /**
     * Page number for the next load more. It becomes 2 after a first load or refresh with more
     * data, then goes up by one after each successful append that still has more.
     */
    private int page=1;
    /**
     * A placeholder that initViews replaces with the argument stored by newInstance.
     */
    private String appId = "570";

    private static final String TYPE_APP_ID = "TYPE_APP_ID";

    /**
     * Passing the app id through the arguments Bundle lets the value survive the system recreating
     * the fragment.
     */
    public static OnShelfSalesFragment newInstance(String appId){
        Bundle args=new Bundle();
        args.putString(TYPE_APP_ID,appId);
        OnShelfSalesFragment fragment = new OnShelfSalesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(){
        super.initViews();
        setRefreshEnabled(true);
        setLoadMoreEnabled(true);
        // The empty-list message is read from resources, so getContext() must be available at this
        // point.
        setEmptyText(getContext().getResources().getString(R.string.empty_no_selling));
        // Read before the presenter is constructed, because the presenter needs the app id.
        appId=getArguments().getString(TYPE_APP_ID);

        presenter = new SoldProductPresenter(getContext(), this,"show",appId);
        setLifecycleCallback(presenter);

        // The loading state appears now, but nothing is fetched until onFirstVisible.
        showLoading();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // The first request is delayed until the fragment is first shown.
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
        // Every refresh restarts at page 1. showRefreshedSoldProducts then resets the counter.
        presenter.refreshSoldProducts(1);
    }

    @Override
    protected void onLoadMore() {
        // load more data
        presenter.loadMoreSoldProducts(page);
    }

    @Override
    protected void onRetry() {
        // Restores the loading state before asking for page 1 again.
        showLoading();
        presenter.loadSoldProducts(1);
    }

    /*
     * View Callback
     */

    @Override
    public void showSoldProducts(MineSellPurchase mineSoldInfo, boolean hasMore) {
        // The first page replaces the rows. Example: page 1 with hasMore true sets page to 2, so a
        // later load more requests page 2.
        adapter.setItems(mineSoldInfo.getBody().getItems());
        finishLoad(hasMore);
        if (hasMore) {
            page = 2;
        }
    }

    @Override
    public void showError(String error) {
        // The error text is ignored and the base error state without arguments is shown.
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
        // Only the refresh spinner is stopped. The current rows remain.
        completeRefresh();
    }

    @Override
    public void appendSoldProducts(MineSellPurchase info, boolean hasMore) {
        // Adds rows to the end. Example: with page at 2, a response with hasMore true appends its
        // rows and sets page to 3. A response with hasMore false leaves page at 2.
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
        // Status matching ignores case. "show" and "wait" go through a confirmation dialog,
        // "locked" acts immediately, and other statuses are ignored.
        if (item.getStatusX().getValue().equalsIgnoreCase("show")) {
            confirmItemAction(getContext().getResources().getString(R.string.confirm_offshelf),position, item);

        } else if (item.getStatusX().getValue().equalsIgnoreCase("locked")) {
            performItemAction(position, item);
        }else if (item.getStatusX().getValue().equalsIgnoreCase("wait")) {
            confirmItemAction(getContext().getResources().getString(R.string.confirm_cancel_published),position, item);
        }
    }

    // 点击了下架或取消发布后 弹窗让用户确认
    private void confirmItemAction(String message, final int position,
                                   final MineSellPurchase.BodyEntity.ItemsEntity item) {
        DialogUtils.show(getContext(), message,
                getContext().getResources().getString(R.string.confirm),
                new SteamDialog.MainButtonListener() {
            @Override
            public void onMainButtonClicked() {
                // Only the dialog's main button triggers the action, with the position and item
                // captured when the row was tapped.
                performItemAction(position, item);
            }
        });
    }

    // 根据 item 状态 来判断 点击了下架/上架/取消发布
    private void performItemAction(int position, MineSellPurchase.BodyEntity.ItemsEntity item) {
        // Re-checks the status when the action is confirmed. Each branch shows a loading dialog,
        // closed by the matching success or error callback, and passes the id as a string.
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
        // Instead of updating one row, the whole list is fetched again from page 1 to match the
        // server.
        presenter.refreshSoldProducts(1);
    }

    // 展示 上下架请求失败的 错误信息
    @Override
    public void showShelfError(String error) {
        DialogUtils.goneLoading();
        // Hides the loading dialog opened in performItemAction before the toast.
        ToastUtils.showToast(getContext(), error, false);
    }

    // 在完成取消发布的网络请求后，需要移除 item 对应视图
    @Override
    public void onVerifyCancelled(int position, VPModel model) {
        DialogUtils.goneLoading();
        // Drops the row at the position that was sent with the request. When no rows remain, page
        // 1 is fetched again.
        adapter.removeItem(position);
        if (adapter.getDataCount()==0)
        presenter.refreshSoldProducts(1);
    }

    @Override
    public void showVerifyCancelError(String error) {
        // Closes the loading dialog and shows the error. The row stays in the list.
        DialogUtils.goneLoading();
        ToastUtils.showToast(getContext(), error, false);
    }
}
