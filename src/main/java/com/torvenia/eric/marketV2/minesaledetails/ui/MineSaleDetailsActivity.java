/*
 * Shows a single market item taken from the intent: rarity and quality for dota2 items, the
 * counts, the price and the picture. Below that sits a paged deal-history list drawn in the
 * adapter's sale layout. After the header is filled, initHistoryList builds the list and the
 * presenter fetches the first page for the item's id. Presenter replies come back through the
 * SaleDetailsView methods: a first page replaces the rows, and later pages are appended. The page
 * field links those replies to onLoadMore, so each load-more asks for the page after the last one
 * received.
 */
package com.torvenia.eric.marketV2.minesaledetails.ui;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.app.AppApplication;
import com.torvenia.eric.marketV2.adapter.DealHistoryAdapter;
import com.torvenia.eric.marketV2.bean.ProductDealHistoryBean;
import com.torvenia.eric.marketV2.minesaledetails.contract.SaleDetailsContract;
import com.torvenia.eric.marketV2.minesaledetails.contract.SaleDetailsPresenterImpl;
import com.torvenia.eric.model.market.mine.MineSellPurchase;
import com.torvenia.eric.ui.activity.SwipeBackActivity;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.utils.DialogUtils;

import java.util.List;

public class MineSaleDetailsActivity extends SwipeBackActivity implements SaleDetailsContract.SaleDetailsView, VPDRefreshRecyclerView.OperationListener {

    @Bind(R.id.imb_back)
    ImageButton mImgLeft;
    @Bind(R.id.img_pic)
    ImageView mImgPic;
    @Bind(R.id.tv_rarity)
    TextView mTvRarity;
    @Bind(R.id.tv_quality)
    TextView mTvQuality;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    @Bind(R.id.tv_total_num)
    TextView mTvTotalNum;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.rv)
    VPDRefreshRecyclerView mRcl;
    @Bind(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @Bind(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    /**
     * Read from the intent in initData. Its id is the key for every first-page and next-page
     * request.
     */
    MineSellPurchase.BodyEntity.ItemsEntity item;
    private DealHistoryAdapter historyAdapter;
    /**
     * The next page number for onLoadMore. It becomes 2 after a first page arrives and grows by
     * one per appended page.
     */
    private int page = 1;
    private SaleDetailsContract.SaleDetailsPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_sale_details;
    }

    @Override
    protected void initData() {
        super.initData();
        // A serializable extra under this key is required. Without it, item stays null and
        // showItemInfo throws on its first access.
        item = (MineSellPurchase.BodyEntity.ItemsEntity) getIntent().getSerializableExtra("arg_param_item");
        showItemInfo();
        initHistoryList();
    }

    private void showItemInfo() {
        // getGame() has to be non-null for this check. Only dota2 items reveal rarity and quality,
        // each only when it has text; for other items those views keep their layout visibility.
        if (item.getGame().equals("dota2")) {
            if (!TextUtils.isEmpty(item.getRarity())) {
                mTvRarity.setVisibility(View.VISIBLE);
                mTvRarity.setText(item.getRarity());
            }
            if (item.getQuality() != null && !TextUtils.isEmpty(item.getQuality().getName())) {
                mTvQuality.setVisibility(View.VISIBLE);
                mTvQuality.setText(item.getQuality().getName());
            }
        }
        mTvToolbarTitle.setText(item.getName());
        mTvNum.setText(String.valueOf(item.getNum()));
        // Displays getInventory() plus getNum(). For example, inventory 4 and num 1 give "5".
        mTvTotalNum.setText(String.valueOf(item.getInventory() + item.getNum()));
        mTvPrice.setText(String.valueOf(item.getPro_price()));
        //加载图片
        Glide.with(this).load(item.getImg_url()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(mImgPic);
    }

    private void initHistoryList() {
        mRcl.setLayoutManager(new LinearLayoutManager(AppApplication.getAppContext()));
        // 0 selects the sale history layout of the adapter
        historyAdapter = new DealHistoryAdapter(AppApplication.getAppContext(),0);
        mRcl.setRecyclerAdapter(historyAdapter);

        // Refresh by pulling is disabled, so only initData, load-more and retry start loads.
        mRcl.setSupportRefresh(false);
        mRcl.setOperationHandler(this);

        presenter = new SaleDetailsPresenterImpl(this);
        // The presenter is registered with the base activity's lifecycle callback before it sends
        // the first request.
        setLifecycleCallback(presenter);
        // The loading dialog is hidden in showSales, showError or showEmpty.
        DialogUtils.showLoading(this);
        presenter.loadFirstPage(String.valueOf(item.getId()));
    }

    @Override
    public void showSales(List<ProductDealHistoryBean.ItemsBean> items, boolean hasMore) {
        DialogUtils.goneLoading();
        historyAdapter.setItems(items);
        mRcl.finishRefresh(hasMore);
        // Any first-page answer, from initData or from retry, sets the counter to 2, because the
        // page just shown is page 1.
        page = 2;
    }

    @Override
    public void showError(String message) {
        DialogUtils.goneLoading();
        mRcl.showError();
    }

    @Override
    public void showPage(List<ProductDealHistoryBean.ItemsBean> items, boolean hasMore) {
        historyAdapter.addItems(items);
        mRcl.finishLoadMore(hasMore);
        // For example, once page 3 has been appended, page holds 4 for the next load-more.
        page++;
    }

    @Override
    public void showPageError(String message) {
        // Leaving the counter untouched means the following load-more repeats the request for the
        // page that failed.
        mRcl.showError();
    }

    @Override
    public void showEmpty() {
        DialogUtils.goneLoading();
        // The list's loading state is closed before the empty view with the sale-history tip
        // replaces the list.
        mRcl.completeRefresh();
        mRcl.setEmptyText(R.string.tips_no_sale_history);
        mRcl.showEmpty();
    }

    @Override
    public void onRefresh2() {
        presenter.loadFirstPage(String.valueOf(item.getId()));
    }

    @Override
    public void onLoadMore() {
        presenter.loadPage(String.valueOf(item.getId()), page);
    }

    @Override
    public void onRetry() {
        // Retry reloads from page one without showing the loading dialog again; the answer comes
        // through showSales, showError or showEmpty.
        presenter.loadFirstPage(String.valueOf(item.getId()));
    }

    @OnClick(R.id.imb_back)
    public void onClick() {
        finish();
    }

}
