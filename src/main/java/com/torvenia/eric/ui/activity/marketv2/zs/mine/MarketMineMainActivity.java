/*
 * Shows the user's own trading: a header summary and a paged list. Both are loaded through
 * MineTradingPresenter and delivered through the MineTradingView callbacks into
 * MarketMineMainAdapter. Refresh and retry reload the header and page 1, while load more asks for
 * the page held in page. The toolbar's right text opens the store screen for the current user id.
 */
package com.torvenia.eric.ui.activity.marketv2.zs.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.market.mine.presenter.MineTradingPresenter;
import com.torvenia.eric.market.mine.presenter.MineTradingView;
import com.torvenia.eric.model.market.mine.MineTrading;
import com.torvenia.eric.model.market.mine.MineTradingList;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.activity.marketv2.MarketStoreActivity;
import com.torvenia.eric.ui.adapter.marketv2.zs.mine.MarketMineMainAdapter;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.PreferenceUtils;

public class MarketMineMainActivity extends BaseActivity implements View.OnClickListener
        , MineTradingView, VPDRefreshRecyclerView.OperationListener {

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;
    @Bind(R.id.toolbar_right_text_next)
    TextView mToolNext;
    @Bind(R.id.mine_container)
    VPDRefreshRecyclerView mContainer;

    private MineTradingPresenter presenter;
    private MarketMineMainAdapter adapter;
    /**
     * The next page to ask for on load more. It is set to 2 after a first page that has more, and
     * raised by one after each further page that has more.
     */
    private int page = 1;
    /**
     * Read from the "uid" preference in initData and passed on as the "suid" extra when the store
     * is opened.
     */
    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_markt_mine_main;
    }

    @Override
    protected void initData() {
        userId = PreferenceUtils.getPrefString(this, "uid", "");
        mContainer.setSupportRefresh(true);
        mContainer.setSupportLoadMore(true);
        presenter = new MineTradingPresenter(this, this);
        setLifecycleCallback(presenter);
        initToolbar();
        initRecycler();
        mContainer.showDataAfterRefresh();
        // The header and first page are requested separately and come back through separate
        // callbacks: showHeader or showHeaderError, and showMineTradings or showError.
        presenter.loadMineTradingHeader();
        presenter.loadMineTradings(1);
    }

    private void initToolbar() {
        mToolTitle.setText(getResources().getString(R.string.drawer_my_trading));
        mToolNext.setText(getResources().getString(R.string.market_mine_store_title));
        mToolBack.setOnClickListener(this);
        mToolNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_imagebtn_back:
                finish();
                break;
            case R.id.toolbar_right_text_next:
                Intent intent = new Intent(MarketMineMainActivity.this, MarketStoreActivity.class);
                intent.putExtra("suid", userId);
                startActivity(intent);
                break;
        }
    }

    private void initRecycler() {
        adapter = new MarketMineMainAdapter(this);
        mContainer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mContainer.setRecyclerAdapter(adapter);
        mContainer.setSupportLoadMore(true);
        mContainer.setSupportRefresh(true);
        mContainer.inflateEmptyView(R.layout.include_no_data);
        mContainer.setOperationHandler(this);
    }

    @Override
    public void onRefresh2() {
        presenter.loadMineTradingHeader();
        presenter.loadMineTradings(1);
    }

    @Override
    public void onLoadMore() {
        presenter.loadMoreMineTradings(page);
    }

    /**
     * Retry repeats the refresh path: the header plus page 1.
     */
    @Override
    public void onRetry() {
        presenter.loadMineTradingHeader();
        presenter.loadMineTradings(1);
    }

    @Override
    public void showHeader(MineTrading mineTrading) {
        adapter.setTrading(mineTrading);
    }

    /**
     * A header failure is only logged; the list and its refresh state are untouched.
     */
    @Override
    public void showHeaderError(String error) {
        Logger.d("TAG", "---------------onRefreshHeaderError-------------- : " + error);
    }

    @Override
    public void showMineTradings(MineTradingList mineTradingList, boolean hasMore) {
        adapter.setItems(mineTradingList.getBody().getItems());
        mContainer.finishRefresh(hasMore);
        if (hasMore) {
            page = 2;
        }
    }

    @Override
    public void showError(String error) {
        Logger.d("TAG", "---------------onRefreshListFail-------------- : " + error);
        mContainer.finishRefresh(false);
    }

    @Override
    public void appendMineTradings(MineTradingList tradings, boolean hasMore) {
        adapter.addItems(tradings.getBody().getItems());
        mContainer.finishLoadMore(hasMore);
        if (hasMore) {
            page++;
        }
    }

    @Override
    public void showLoadMoreError(String error) {
        Logger.d("TAG", "---------------onLoadMoreListFail-------------- : " + error);
        // Leaves page unchanged, so the next load more asks for the same page again.
        mContainer.loadMoreFailed();
    }
}
