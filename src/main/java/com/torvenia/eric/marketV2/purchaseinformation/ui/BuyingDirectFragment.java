/*
 * Shows a refreshable, paged list of entries for the product passed in its arguments, acting as
 * the list view for ProductListPresenterImpl. initViews builds the list, the adapter and the
 * presenter, and the first load waits until the fragment is first visible. Pull-to-refresh and
 * retry reload page 1, load-more requests the page held in page, and the presenter's callbacks
 * replace or append rows and advance that counter.
 */
package com.torvenia.eric.marketV2.purchaseinformation.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.marketV2.adapter.ProductAdapter;
import com.torvenia.eric.marketV2.bean.ProductBean;
import com.torvenia.eric.marketV2.bean.ProductTypeBean;
import com.torvenia.eric.marketV2.purchaseinformation.contract.PurchaseContract;
import com.torvenia.eric.marketV2.purchaseinformation.presenter.ProductListPresenterImpl;
import com.torvenia.eric.ui.fragment.base.LazyLoadFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class BuyingDirectFragment extends LazyLoadFragment implements  PurchaseContract.ProductListView
        ,VPDRefreshRecyclerView.OperationListener{
    @Bind(R.id.rcl)
    VPDRefreshRecyclerView mRcl;

    private ProductAdapter adapter;
    private PurchaseContract.ProductListPresenter presenter;
    private ProductBean product;
    /**
     * Next page to request; set to 2 after a first page loads and incremented after each appended
     * page.
     */
    private int page = 1;
    private List<String> itemIds = new ArrayList<>();

    private static final String ARG_PARAM_ITEM = "arg_param_item";

    public BuyingDirectFragment() {
        // Required empty public constructor
    }

    /**
     * The product travels as a Serializable argument so it survives with the fragment's arguments,
     * and onCreate reads it back.
     */
    public static BuyingDirectFragment newInstance(ProductBean item) {
        BuyingDirectFragment fragment = new BuyingDirectFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM_ITEM, item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            product = (ProductBean) getArguments().getSerializable(ARG_PARAM_ITEM);
        }
    }


    @Override
    protected void initViews() {
        mRcl.setSupportRefresh(true);
        mRcl.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcl.setOperationHandler(this);
        adapter = new ProductAdapter(getContext(), product);
        mRcl.setRecyclerAdapter(adapter);
        presenter = new ProductListPresenterImpl(this);
        setLifecycleCallback(presenter);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        DialogUtils.showLoading(getActivity());
        // product must be non-null here, which holds only when the fragment was created through
        // newInstance with a product.
        presenter.loadProductTypes(String.valueOf(product.getItem_id()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buying_direct;
    }

    @Override public void onRefresh2() {
        presenter.loadProductTypes(String.valueOf(product.getItem_id()));
    }

    @Override public void onLoadMore() {
        // Uses page as the next page number; before any first page has loaded it is still 1.
        presenter.loadProductTypesPage(String.valueOf(product.getItem_id()), page);
    }

    @Override public void onRetry() {
        presenter.loadProductTypes(String.valueOf(product.getItem_id()));
    }

    @Override public void showProductTypes(ProductTypeBean result, boolean need) {
        DialogUtils.goneLoading();
        adapter.setItems(result.getItems());
        mRcl.finishRefresh(need);
        // Page 1 is now shown, so the next load-more asks for page 2; for example, a refresh after
        // four pages were loaded drops page back to 2.
        page = 2;
    }

    @Override public void showError(String error) {
        DialogUtils.goneLoading();
        mRcl.completeRefresh();
        mRcl.showError();
    }

    @Override public void appendProductTypes(ProductTypeBean result, boolean need) {
        adapter.addItems(result.getItems());
        // need passes on the full-page flag so the list can decide whether to offer more loading.
        mRcl.finishLoadMore(need);
        // Advanced only on success, so a failed load-more asks for the same page again.
        page++;
    }

    @Override public void appendError(String error) {
        mRcl.showError();
    }

    /**
     * Reached when either the first page or a later page comes back with no rows.
     */
    @Override public void showEmpty() {
        DialogUtils.goneLoading();
        mRcl.completeRefresh();
        mRcl.showEmpty();
    }

    public void setRefreshEnabled(boolean enabled) {
        // mRcl is null before binding and after unbind, so the call is ignored then.
        if (mRcl != null) {
            mRcl.setSupportRefresh(enabled);
        }
    }
}
