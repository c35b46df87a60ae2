/*
 * Lists accessories for one app id in a lazily loaded recycler, fetched 20 at a time through
 * AccessoryPresenter. The id goes from newInstance through the fragment arguments into appId and
 * gameId in onCreate. gameId picks the empty-list text, and appId configures the adapter and the
 * presenter. The presenter is built on first visibility and asks for page 1. Its callbacks either
 * replace the adapter items and reset page to 1, or append them and advance page, which onLoadMore
 * uses to request the following page.
 */
package com.torvenia.eric.ui.fragment.inventory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvenia.eric.R;
import com.torvenia.eric.model.accessory.AccessoryBody;
import com.torvenia.eric.presenter.accessory.AccessoryPresenter;
import com.torvenia.eric.ui.adapter.inventory.AccessoryListAdapter;
import com.torvenia.eric.ui.fragment.base.LazyRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import java.util.Collection;

public class AccessoryListFragment extends LazyRecyclerFragment implements AccessoryPresenter.AccessoryView {
    public static AccessoryListFragment newInstance(String appId) {
        Bundle args = new Bundle();
        args.putString("ARG_APPID", appId);
        // gameId is set through this constructor and read back from the arguments in onCreate,
        // so a fragment recreated by the system keeps it.
        AccessoryListFragment fragment = new AccessoryListFragment(appId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // gameId must be non-null here, set either by the constructor or by onCreate; for any
        // other id this method sets no empty text.
        if (gameId.equals("570"))
            setEmptyText(R.string.no_data_for_dota2_item);
        else if (gameId.equals("730"))
            setEmptyText(R.string.no_data_for_csgo_item);
    }

    /**
     * Needed when the system recreates the fragment; gameId and appId then come only from the
     * arguments read in onCreate.
     */
    public AccessoryListFragment() {
    }

    public AccessoryListFragment(String appId) {
        this.gameId = appId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, appId keeps its default of "570" and gameId keeps whatever the
        // constructor set.
        if (getArguments() != null) {
            appId = getArguments().getString("ARG_APPID");
            gameId = appId;
        }
    }

    private AccessoryPresenter presenter;

    private AccessoryListAdapter adapter;
    private String appId = "570";
    private String gameId;
    /**
     * Number of the last page shown: 1 after a full load, plus one for each appended page.
     */
    private int page;

    @Override
    protected LoadMoreAdapter createAdapter() {
        adapter = new AccessoryListAdapter(getContext(), "570".equals(appId));
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHeaderLayout(R.layout.header_inventory_detail);
        // Pull-to-refresh is off, so onRefresh is reached only through the base class's own
        // calls.
        setRefreshEnabled(false);
        // The loading state stays until a presenter callback reports data or an error.
        showLoading();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        presenter = new AccessoryPresenter(appId, this);
        setLifecycleCallback(presenter);
        // Requests the first page with a page size of 20; onRefresh repeats this same request.
        presenter.loadAccessories(1, 20);
    }

    @Override
    protected void onRetry() {

    }

    @Override
    protected void onLoadMore() {
        // Example: after page 1 and one successful load-more, page is 2, so this requests page 3.
        presenter.loadMoreAccessories(page + 1, 20);
    }

    @Override
    protected void onRefresh() {
        presenter.loadAccessories(1, 20);
    }

    @Override
    public void showAccessories(AccessoryBody body, boolean hasMore) {
        page = 1;
        adapter.setItems(body.getList());
        finishRefresh(hasMore);
    }

    @Override
    public void showError(String errorMessage) {
        // The message is dropped and the base class's generic error state is shown instead.
        showError();
    }

    @Override
    public void showMoreAccessories(AccessoryBody body, boolean hasMore) {
        page++;
        // Appends rather than replaces; the raw Collection cast hands the list to addItems without
        // a type check.
        adapter.addItems((Collection) body.getList());
        finishLoadMore(hasMore);
    }

    @Override
    public void showLoadMoreError(String errorMessage) {
        loadMoreFailed();
    }
}
