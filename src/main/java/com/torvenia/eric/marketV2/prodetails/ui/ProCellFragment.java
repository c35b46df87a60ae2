/*
 * Shows one market item's sale listings in a refreshable list and drives paging through the sell
 * presenter. The item arrives serialized in the arguments. initViews builds the list and adapter,
 * registers the list listener and presenter, then loads page 1 behind a loading dialog. Refresh,
 * load-more and retry call into the presenter, and the view callbacks fill or extend the adapter
 * and keep pageIndex pointing at the next page to fetch.
 */
package com.torvenia.eric.marketV2.prodetails.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.marketV2.adapter.ProductDetailAdapter;
import com.torvenia.eric.marketV2.bean.ProductTypeBean;
import com.torvenia.eric.marketV2.prodetails.presenter.ProductSellContract;
import com.torvenia.eric.marketV2.prodetails.presenter.ProductSellPresenterImpl;
import com.torvenia.eric.model.market.MarketItemInfo;
import com.torvenia.eric.ui.fragment.base.BaseFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.utils.DialogUtils;

/**
 * 转让版块
 */
public class ProCellFragment extends BaseFragment implements ProductSellContract.ProductSellView, VPDRefreshRecyclerView.OperationListener {
    private static final String ARG_PARAM_ITEM = "arg_param_item";


    @Bind(R.id.rcl)
    VPDRefreshRecyclerView mRcl;
    private MarketItemInfo itemInfo;//市场商品

    private ProductDetailAdapter adapter;
    private ProductSellContract.ProductSellPresenter  presenter ;
    /**
     * The next page number. It becomes 2 once page 1 is shown and goes up by one per appended
     * page, so after two load-mores it is 4.
     */
    private int pageIndex = 1 ;

    public ProCellFragment() {
        // Required empty public constructor
    }

    /**
     * @return A new instance of fragment ProCellFragment.
     */
    public static ProCellFragment newInstance(MarketItemInfo itemInfo) {
        // The item is passed in the arguments Bundle so onCreate can read it back after
        // re-creation.
        ProCellFragment fragment = new ProCellFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM_ITEM, itemInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments itemInfo stays null and initViews dereferences it, so this
            // fragment depends on newInstance.
            itemInfo = (MarketItemInfo) getArguments().getSerializable(ARG_PARAM_ITEM);
        }
    }

    /**
     * The adapter and presenter are created before loadFirstPage because its callbacks use both.
     */
    @Override
    protected void initViews() {
        mRcl.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ProductDetailAdapter(getContext() , itemInfo);
        mRcl.setRecyclerAdapter(adapter);
        mRcl.setSupportRefresh(true);
        mRcl.setOperationHandler(this);
        presenter = new ProductSellPresenterImpl(this);
        setLifecycleCallback(presenter);
        DialogUtils.showLoading(getActivity());
        presenter.loadFirstPage(itemInfo.getItem_id());
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pro_cell;
    }


    @Override
    public void onRefresh2() {
        // Refresh goes back to page 1, and showFirstPage resets pageIndex on success.
        presenter.loadFirstPage(itemInfo.getItem_id());
    }

    @Override
    public void onLoadMore() {
        // pageIndex is left unchanged until showNextPage succeeds, so a failed load-more requests
        // the same page next time.
        presenter.loadPage(itemInfo.getItem_id() , pageIndex);
    }

    @Override
    public void onRetry() {
        // Retry always reloads from page 1.
        presenter.loadFirstPage(itemInfo.getItem_id());
    }


    @Override
    public void showFirstPage(ProductTypeBean productTypeBean, boolean isMorePage) {
        DialogUtils.goneLoading();
        // Replaces the list contents, whereas showNextPage appends with appendItems.
        adapter.setItems(productTypeBean.getItems());
        mRcl.finishRefresh(isMorePage);
        // Reset on every first-page result, including refreshes, so load-more continues from page
        // 2.
        pageIndex = 2 ;

    }

    @Override
    public void showFirstPageError(String msg) {
        // Hides the loading dialog shown in initViews; as in the buy tab, the refresh indicator
        // is completed here.
        DialogUtils.goneLoading();
        mRcl.completeRefresh();
        mRcl.showError();
    }

    @Override
    public void showNextPage(ProductTypeBean productTypeBean, boolean isMorePage) {
        adapter.appendItems(productTypeBean.getItems());
        mRcl.finishLoadMore(isMorePage);
        pageIndex++ ;

    }

    /**
     * This only switches the list to its error state; unlike the buy tab, it neither completes the
     * refresh nor re-enables it.
     */
    @Override
    public void showNextPageError(String msg) {
        mRcl.showError();
    }

    /**
     * Also reached when a later page comes back empty. The loading dialog is hidden and the
     * refresh indicator completed in both cases.
     */
    @Override
    public void showEmpty() {
        DialogUtils.goneLoading();
        mRcl.completeRefresh();
        adapter.showEmptyTips(getString(R.string.tips_no_sale_infomation));
    }

    /**
     * The null check covers calls that arrive before mRcl is bound or after unbind has cleared it.
     */
    public void setRefreshEnabled(boolean isEnabled){
        if(null != mRcl){
            mRcl.setSupportRefresh(isEnabled);
        }
    }
}
