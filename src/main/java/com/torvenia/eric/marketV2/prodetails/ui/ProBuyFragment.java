/*
 * Shows one market item's purchase listings in a refreshable list and drives paging through the
 * buy presenter. The item arrives serialized in the fragment arguments. initViews builds the list,
 * adapter and presenter, then loads page 1 behind a loading dialog. Refresh, load-more and retry
 * from the list call back into the presenter, and the presenter's callbacks fill or extend the
 * adapter and move pageIndex.
 */
package com.torvenia.eric.marketV2.prodetails.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.marketV2.adapter.SaleAdapter;
import com.torvenia.eric.marketV2.bean.ProductTypeBean;
import com.torvenia.eric.marketV2.prodetails.presenter.ProductBuyContract;
import com.torvenia.eric.marketV2.prodetails.presenter.ProductBuyPresenterImpl;
import com.torvenia.eric.model.market.MarketItemInfo;
import com.torvenia.eric.ui.fragment.base.BaseFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.utils.DialogUtils;

/**
 * 求购版块
 */
public class ProBuyFragment extends BaseFragment implements ProductBuyContract.ProductBuyView, VPDRefreshRecyclerView.OperationListener {
    private static final String ARG_PARAM_ITEM = "arg_param_item";


    @Bind(R.id.rcl)
    VPDRefreshRecyclerView mRcl;

    private MarketItemInfo itemInfo;//市场商品
    private SaleAdapter adapter;
    private ProductBuyContract.ProductBuyPresenter  presenter ;
    /**
     * The next page to request. It is set to 2 after page 1 is shown and goes up by one after each
     * later page, so after page 1 and one load-more it is 3.
     */
    private int pageIndex = 1 ;

    public ProBuyFragment() {
        // Required empty public constructor
    }

    /**
     * @return A new instance of fragment ProBuyFragment.
     */
    public static ProBuyFragment newInstance(MarketItemInfo itemInfo) {
        // The item is stored as Serializable so it survives fragment re-creation through the
        // arguments Bundle.
        ProBuyFragment fragment = new ProBuyFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM_ITEM, itemInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // itemInfo stays null when there are no arguments, and initViews then dereferences it.
            // Create the fragment through newInstance.
            itemInfo = (MarketItemInfo) getArguments().getSerializable(ARG_PARAM_ITEM);
        }
    }

    /**
     * The order matters here: the adapter and presenter must exist before loadFirstPage, because
     * its callbacks write to both.
     */
    @Override
    protected void initViews() {
        mRcl.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcl.setOperationHandler(this);
        adapter = new SaleAdapter(getContext() , itemInfo);
        mRcl.setRecyclerAdapter(adapter);
        presenter = new ProductBuyPresenterImpl(this);
        mRcl.setSupportRefresh(true);
        setLifecycleCallback(presenter);
        DialogUtils.showLoading(getActivity());
        presenter.loadFirstPage(itemInfo.getItem_id());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pro_buy;
    }




    @Override
    public void onRefresh2() {
        presenter.loadFirstPage(itemInfo.getItem_id());
    }

    /**
     * Requests pageIndex without changing it. The counter moves only in showNextPage, so a failed
     * load-more asks for the same page again.
     */
    @Override
    public void onLoadMore() {
        presenter.loadPage(itemInfo.getItem_id() , pageIndex);
    }

    /**
     * Retry always restarts from page 1 rather than from the page that failed.
     */
    @Override
    public void onRetry() {
        presenter.loadFirstPage(itemInfo.getItem_id());
    }


    @Override
    public void showFirstPage(ProductTypeBean productTypeBean, boolean isMorePage) {
        DialogUtils.goneLoading();
        // setItems is used here and addItems in showNextPage, so a first-page result replaces
        // whatever the list held.
        adapter.setItems(productTypeBean.getItems());
        mRcl.finishRefresh(isMorePage);
        // Reset after every first-page load, including a refresh, so paging restarts after the new
        // list.
        pageIndex = 2 ;
    }

    @Override
    public void showFirstPageError(String msg) {
        DialogUtils.goneLoading();
        mRcl.completeRefresh();
        mRcl.showError();
    }

    @Override
    public void showNextPage(ProductTypeBean productTypeBean, boolean isMorePage) {
        adapter.addItems(productTypeBean.getItems());
        mRcl.finishLoadMore(isMorePage);
        pageIndex++ ;

    }

    /**
     * Load-more shows no loading dialog, so none is hidden here. Refresh is completed and
     * re-enabled before the error state is shown.
     */
    @Override
    public void showNextPageError(String msg) {
        mRcl.completeRefresh();
        mRcl.setSupportRefresh(true);
        mRcl.showError();
    }

    /**
     * Reached from both first-page and next-page loads when no items come back. The loading dialog
     * is hidden either way.
     */
    @Override
    public void showEmpty() {
        DialogUtils.goneLoading();
        mRcl.completeRefresh();
        adapter.showTips(getString(R.string.tips_no_purchase_infomation));
    }

    /**
     * The null check covers calls made before initViews has bound mRcl or after unbind has cleared
     * it.
     */
    public void setRefreshEnabled(boolean isEnabled){
        if(null != mRcl){
            mRcl.setSupportRefresh(isEnabled);
        }
    }
}
