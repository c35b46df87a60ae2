/*
 * Lets the user put several inventory items up for sale in one request. The item list arrives
 * through the intent, and its ids go to BulkSalePresenter. The results come back through the
 * BulkSaleView callbacks into MarketBulkSaleAdapter, which reports edits and removed rows back so
 * the net total stays on screen. On commit, the adapter's results are turned into JSON and sent
 * with a trade password, taken either from preferences or from a dialog. The server status then
 * decides whether the password is kept, which event is posted and whether the screen closes.
 */
package com.torvenia.eric.ui.activity.marketv2.zs;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.event.state.LoadingState;
import com.torvenia.eric.event.state.PendingState;
import com.torvenia.eric.market.mine.presenter.BulkSalePresenter;
import com.torvenia.eric.market.mine.presenter.BulkSaleView;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.inventory.Inventorys;
import com.torvenia.eric.model.market.mine.BulkSale;
import com.torvenia.eric.model.market.mine.BulkSaleResult;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.adapter.marketv2.zs.MarketBulkSaleAdapter;
import com.torvenia.eric.ui.wigdets.SteamDialog;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.StringUtils;
import com.torvenia.eric.utils.ToastUtils;

import java.util.List;

public class MarketBulkSaleActivity extends BaseActivity implements View.OnClickListener, BulkSaleView,
        MarketBulkSaleAdapter.OnItemCloseListener, MarketBulkSaleAdapter.OnDataChangeListener,
        VPDRefreshRecyclerView.OperationListener {

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;
    @Bind(R.id.market_bulk_sale_container)
    VPDRefreshRecyclerView mContainer;
    @Bind(R.id.bulk_sale_total_price)
    TextView mTotalPrice;
    @Bind(R.id.market_bulk_sale_btn_commit)
    Button mBtnCommit;

    private MarketBulkSaleAdapter adapter;
    private BulkSalePresenter presenter;
    /**
     * Holds the items passed in the intent. Its order must match the adapter's rows, since
     * onItemClose removes the same position from both.
     */
    private List<Inventorys.BodyEntity.ListEntity> inventoryList;
    /**
     * Overwritten by the intent extra in readIntentData. showReleaseSuccess compares it with "570"
     * and "730" to choose which event to post.
     */
    private String saleType = "570";
    /**
     * The last total shown in mTotalPrice. onDataChanged rewrites the label only when a fresh sum
     * differs from this value.
     */
    private long totalPrice = 0;
    /**
     * The password of the current commit attempt, shared by onClick, the dialog and
     * showReleaseSuccess, which saves it to preferences on success.
     */
    private String tradePassword = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_markt_bulk_sale;
    }

    @Override
    protected void initData() {
        initToolbar();
        initRecycler();
        readIntentData();
        mBtnCommit.setOnClickListener(this);
        presenter = new BulkSalePresenter(this, this);
        setLifecycleCallback(presenter);
        // The recycler and presenter must exist before the first request. When the intent carried
        // no list, no request is made.
        mContainer.showLoading();
        if (inventoryList != null) {
            presenter.loadBulkSales(buildItemIds(inventoryList));
        }
    }

    private void initToolbar() {
        mToolTitle.setText(getResources().getString(R.string.market_mine_bulk_sale_title));
        mToolBack.setOnClickListener(this);
    }

    private void readIntentData() {
        inventoryList = (List<Inventorys.BodyEntity.ListEntity>)
                getIntent().getSerializableExtra("MarketInventoryList");
        saleType = getIntent().getStringExtra("MARKET_SALE_TYPE");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_imagebtn_back:
                finish();
                break;
            case R.id.market_bulk_sale_btn_commit:
                // Nothing happens while the intent list is null. A stored password skips the
                // dialog and submits at once; otherwise the dialog collects one.
                if (inventoryList != null) {
                    tradePassword =  PreferenceUtils.getPrefString(this, "MarketTradePassword", "");
                    if (TextUtils.isEmpty(tradePassword)) {
                        showPasswordDialog();
                    } else {
                        DialogUtils.showLoading(this);
                        submitSale(tradePassword);
                    }
                }
                break;
        }
    }

    private void initRecycler() {
        adapter = new MarketBulkSaleAdapter(this);
        adapter.setItemCloseListener(this);
        adapter.setDataChangeListener(this);
        mContainer.setLayoutManager(new LinearLayoutManager(MarketBulkSaleActivity.this, LinearLayoutManager.VERTICAL, false));
        mContainer.setRecyclerAdapter(adapter);
        // Load more is off and onLoadMore only closes the footer. Pull to refresh reloads the same
        // ids through onRefresh2.
        mContainer.setSupportLoadMore(false);
        mContainer.setSupportRefresh(true);
        mContainer.inflateEmptyView(R.layout.include_no_data);
        mContainer.setOperationHandler(this);
    }

    @Override
    public void onRefresh2() {
        if (inventoryList != null) {
            presenter.reloadBulkSales(buildItemIds(inventoryList));
        }
    }

    @Override
    public void onLoadMore() {
        mContainer.finishLoadMore(false);
    }

    /**
     * Called from the error view: it shows loading again and repeats the first load, or only ends
     * the refresh when there is no list.
     */
    @Override
    public void onRetry() {
        if (inventoryList != null) {
            mContainer.showLoading();
            presenter.loadBulkSales(buildItemIds(inventoryList));
        } else {
            mContainer.finishRefresh(false);
        }
    }

    /**
     * Both this method and appendBulkSale replace the adapter's data with setBulkSale. This one
     * leaves the loading state with showDataAfterRefresh, while appendBulkSale ends a pull refresh
     * with completeRefresh.
     */
    @Override
    public void showBulkSale(BulkSale result) {
        adapter.setBulkSale(result);
        mContainer.showDataAfterRefresh();
    }

    @Override
    public void showError(String error) {
        mContainer.showError();
    }

    @Override
    public void appendBulkSale(BulkSale bulkSale) {
        adapter.setBulkSale(bulkSale);
        mContainer.completeRefresh();
    }

    @Override
    public void showListError(String error) {
        mContainer.finishRefresh(false);
    }

    /**
     * Runs for any server reply: the loading dialog is hidden and the message is always shown,
     * then the status decides the rest.
     */
    @Override
    public void showReleaseSuccess(VPModel model) {
        DialogUtils.goneLoading();
        ToastUtils.showToast(this, model.getMessage(), false);
        // On status "200", the entered password is kept so the next commit skips the dialog. An
        // event chosen by saleType is then posted, and the screen closes after 1000 ms.
        if (model.getStatus().equalsIgnoreCase("200")) {
            if (!TextUtils.isEmpty(tradePassword)) {
                PreferenceUtils.setPrefString(this, "MarketTradePassword", tradePassword);
            }
            if (saleType.equalsIgnoreCase("570")) {
                ApiManager.getEventBus().post(new LoadingState());
            } else if (saleType.equalsIgnoreCase("730")) {
                ApiManager.getEventBus().post(new PendingState());
            }
            // Delay finish activity
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        } else if (model.getStatus().equalsIgnoreCase("402")) {
            // Status "402" clears the stored password, so the next commit opens the dialog again.
            PreferenceUtils.setPrefString(this, "MarketTradePassword", "");
        }
    }

    @Override
    public void showReleaseError(String error) {
        DialogUtils.goneLoading();
        ToastUtils.showToast(this, error, false);
    }

    @Override
    public void onItemClose(int position, BulkSale.BodyEntity.ItemsEntity item) {
        Logger.d("TAG", " -------------------------  position: " + position);
        if (inventoryList != null) {
            inventoryList.remove(position);
        }
        adapter.removeItem(position);
        if (inventoryList != null && inventoryList.size() == 0) {
            mBtnCommit.setEnabled(false);
            mBtnCommit.setBackgroundResource(R.drawable.oval_button_commit_eeefef);
        }
    }

    @Override
    public void onDataChanged() {
        // The sum is computed once for the comparison and again for the field. Since totalPrice
        // starts at 0, a first total of 0 leaves the label as the layout set it.
        if (totalPrice != calculateTotalPrice(adapter.saleResults)) {
            totalPrice = calculateTotalPrice(adapter.saleResults);
            mTotalPrice.setText(StringUtils.formatNumber("" + totalPrice) + getResources().getString(R.string.p_coin));
        }
    }

    /**
     * Joins the item ids with commas and no trailing comma, so ids 11, 12, 13 give "11,12,13".
     */
    private String buildItemIds(List<Inventorys.BodyEntity.ListEntity> inventoryList) {
        String ids = "";
        for (int i = 0; i < inventoryList.size(); i++ ) {
            if (i == inventoryList.size() - 1) {
                ids = ids +  inventoryList.get(i).getItem().getId();
            } else {
                ids = ids +  inventoryList.get(i).getItem().getId() + ",";
            }
        }
        return ids;
    }

    /**
     * Serializes the adapter's results with Gson into the JSON payload that submitSale sends; the
     * string is also logged.
     */
    private String toJson(List<BulkSaleResult> results) {
        Gson gson = new Gson();
        String resultJson = gson.toJson(results);
        Logger.d("TAG", "resultJson : " + resultJson);
        return resultJson;
    }

    /**
     * Adds net unit price times inventory for each result. Example: price 1000 with inventory 2
     * plus price 200000 with inventory 1 gives 950 x 2 + 195000 = 196900.
     */
    private long calculateTotalPrice(List<BulkSaleResult> saleResults) {
        Logger.d("TAG", "list : " + saleResults.size());
        long totalPrice = 0;
        for (BulkSaleResult bulkSaleResult : saleResults) {
            Logger.d("TAG", "getPrice : " + bulkSaleResult.getPrice());
            long itemPrice = calculateNetPrice(bulkSaleResult);
            long temp = itemPrice * bulkSaleResult.getInventory();
            totalPrice = totalPrice + temp;
        }
        Logger.d("TAG", "totalPrice : " + totalPrice);
        return totalPrice;
    }

    // Price minus a 5% fee, the fee capped at 5000
    private long calculateNetPrice(BulkSaleResult bulkSaleResult) {
        // Price 1000: fee 1000 x 0.05 = 50, net 950. Price 200000: 5% is 10000, capped to 5000,
        // net 195000. The price passes through float, and the result is truncated to long.
        long netPrice = (long) (bulkSaleResult.getPrice() - Math.min(5000.0, (float) bulkSaleResult.getPrice() * 0.05));
        return netPrice;
    }

    /**
     * Sends the typed or stored password together with the JSON of every row still in the adapter.
     */
    private void submitSale(String tradePassword) {
        presenter.releaseBulkSale(tradePassword, toJson(adapter.saleResults));
    }

    /**
     * Builds a dialog with one text field. Confirming with an empty field only shows a toast;
     * otherwise it shows loading and submits. The password reaches preferences only later, in
     * showReleaseSuccess, after status "200".
     */
    private void showPasswordDialog() {
        View insideView = LayoutInflater.from(MarketBulkSaleActivity.this)
                .inflate(R.layout.dialog_market_buy_layout, null);
        final EditText passwordEdit = (EditText) insideView.findViewById(R.id.dialog_buy_edit);
        SteamDialog.Builder builder = new SteamDialog.Builder(MarketBulkSaleActivity.this);
        builder.setCustomView(insideView);
        builder.setConfirmText(getResources().getString(R.string.btn_confirm));
        builder.setMainListener(new SteamDialog.MainButtonListener() {
            @Override
            public void onMainButtonClicked() {
                tradePassword = passwordEdit.getText().toString();
                if (TextUtils.isEmpty(tradePassword)) {
                    ToastUtils.showToast(MarketBulkSaleActivity.this,
                            getResources().getString(R.string.toast_market_password_null), false);
                } else {
                    DialogUtils.showLoading(MarketBulkSaleActivity.this);
                    submitSale(tradePassword);
                }
            }
        });
        builder.show();
    }
}
