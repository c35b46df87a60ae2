/*
 * Lists the trade records of one item in a recycler view that can neither refresh nor load more.
 * newInstance stores the item id and the two prices as arguments, and onCreate reads them back.
 * initViews sets up the adapter and the presenter. The first load waits until the fragment is
 * first visible, and the presenter then reports back through showFirstPage, showFirstPageError or
 * showEmpty.
 */
package com.torvenia.eric.marketV2.prodetails.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.marketV2.adapter.ProductRecordAdapter;
import com.torvenia.eric.marketV2.bean.ProductHistoryBean;
import com.torvenia.eric.marketV2.prodetails.presenter.ProductHistoryContract;
import com.torvenia.eric.marketV2.prodetails.presenter.ProductHistoryPresenterImpl;
import com.torvenia.eric.ui.fragment.base.LazyLoadFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.utils.DialogUtils;

import java.util.List;

public class ProRecordFragment extends LazyLoadFragment implements
        ProductHistoryContract.ProductHistoryView, VPDRefreshRecyclerView.OperationListener {

    @Bind(R.id.rcl) VPDRefreshRecyclerView mRcl;

    private String itemId;
    private double price;
    private long marketPrice;

    private ProductHistoryContract.ProductHistoryPresenter presenter;
    private ProductRecordAdapter adapter;

    /**
     * These keys must match the ones read in onCreate. Keeping the values in the arguments Bundle
     * lets them survive when the fragment is recreated.
     */
    public static ProRecordFragment newInstance(String itemId, double price, long marketPrice){

        ProRecordFragment fragment = new ProRecordFragment();
        Bundle args = new Bundle();
        args.putString("item_id", itemId);
        args.putDouble("price", price);
        args.putLong("market_price", marketPrice);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Without arguments, itemId stays null and both prices stay 0.
        if (getArguments() != null) {
            itemId = getArguments().getString("item_id");
            price = getArguments().getDouble("price");
            marketPrice = getArguments().getLong("market_price");
        }
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_pro_record;
    }

    @Override protected void initViews() {
        mRcl.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcl.setOperationHandler(this);

        // The adapter receives price and marketPrice here, so onCreate must already have read
        // them.
        adapter = new ProductRecordAdapter(getContext(), price, marketPrice);
        mRcl.setRecyclerAdapter(adapter);

        presenter = new ProductHistoryPresenterImpl(this);
        setLifecycleCallback(presenter);

        // Because refresh and load-more are turned off, onRefresh2 and onLoadMore are left empty,
        // and onRetry is the only way to reload.
        mRcl.setSupportLoadMore(false);
        mRcl.setSupportRefresh(false);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();

        // The loading dialog shown here is hidden by each of the three result callbacks below.
        DialogUtils.showLoading(getActivity());
        presenter.loadFirstPage(itemId);
    }

    @Override
    public void onRefresh2() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRetry() {
        // A retry reloads the first page without showing the loading dialog again.
        presenter.loadFirstPage(itemId);
    }

    @Override
    public void showFirstPage(List<ProductHistoryBean> pageBeen, boolean hasMore) {
        DialogUtils.goneLoading();
        adapter.setRecords(pageBeen);
        mRcl.showDataAfterRefresh();
    }

    @Override
    public void showFirstPageError(String errorMsg) {
        DialogUtils.goneLoading();
        mRcl.showError();
    }

    @Override
    public void showEmpty() {

        DialogUtils.goneLoading();
        // An empty result puts a tip in the adapter instead of changing mRcl's state.
        adapter.showEmptyTips(getString(R.string.tips_no_deal_infomation));
    }
}
