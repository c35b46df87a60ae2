/*
 * Lists the user's stocked items for game id "730" in a four-column grid, with quality and rarity
 * filters and time and price sorting, and lets the user sell selected items or retrieve them
 * through a trade offer. Every request goes through MarketPresenter, which answers through this
 * fragment's MarketView methods; page, sortOrder and the two filter fields feed each inventory
 * reload. A retrieve runs loadWithdraw, then showWithdraw starts a countdown and polls loadTracker
 * every 2000 ms through showTrackerForbidden and showTrackerMoved, until showTracker or
 * showTrackerError ends it or the countdown runs out. The reminder bar shown by the timer doubles
 * as the "offer pending" flag.
 */
package com.torvenia.eric.ui.fragment.inventory;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.event.state.PendingState;
import com.torvenia.eric.mvp2.MarketPresenter;
import com.torvenia.eric.mvp2.MarketView;
import com.torvenia.eric.model.inventory.Inventorys;
import com.torvenia.eric.model.inventory.SteamExist;
import com.torvenia.eric.model.inventory.SteamOfferTracker;
import com.torvenia.eric.model.inventory.SteamOfferWithdraw;
import com.torvenia.eric.model.market.FilterItem;
import com.torvenia.eric.model.market.FilterRarity;
import com.torvenia.eric.ui.activity.inventory.SteamStockActivity;
import com.torvenia.eric.ui.activity.marketv2.zs.MarketBulkSaleActivity;
import com.torvenia.eric.ui.activity.web.AgreementActivity;
import com.torvenia.eric.ui.adapter.RecycleAdapter.InventoryAdapter2;
import com.torvenia.eric.ui.adapter.news.RarityFilterAdapter;
import com.torvenia.eric.ui.fragment.base.LazyLoadFragment;
import com.torvenia.eric.ui.wigdets.SteamDialog;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.utils.DensityUtil;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for every header and button, as the presenter's MarketView, and as
 * the list widget's handler for refresh, load-more and retry.
 */
public class CSGoAccessoryFragment extends LazyLoadFragment implements View.OnClickListener, MarketView, VPDRefreshRecyclerView.OperationListener {

    /**
     * These fields are filled by the ViewBinder's bind and set to null by its unbind, so they hold
     * views only between those two calls.
     */
    @Bind(R.id.vp_stock_screen_quality)
    RelativeLayout mScreenQualityLayout;
    @Bind(R.id.vp_stock_screen_quality_image)
    ImageView mScreenQualityArrow;
    @Bind(R.id.vp_stock_screen_quality_tx)
    TextView mScreenQualityTx;
    @Bind(R.id.vp_stock_screen_rarity)
    RelativeLayout mScreenRarityLayout;
    @Bind(R.id.vp_stock_screen_rarity_image)
    ImageView mScreenRarityArrow;
    @Bind(R.id.vp_stock_screen_rarity_tx)
    TextView mScreenRarityTx;
    @Bind(R.id.vp_stock_screen_time)
    RelativeLayout mScreenTimeLayout;
    @Bind(R.id.vp_stock_screen_time_image)
    ImageView mScreenTimeArrow;
    @Bind(R.id.vp_stock_screen_time_tx)
    TextView mScreenTimeTx;
    @Bind(R.id.vp_stock_screen_price)
    RelativeLayout mScreenPriceLayout;
    @Bind(R.id.vp_stock_screen_price_image)
    ImageView mScreenPriceArrow;
    @Bind(R.id.vp_stock_screen_price_tx)
    TextView mScreenPriceTx;
    /**
     * Shows the stock usage as a label followed by "current/limit", written by setStockLimitText.
     */
    @Bind(R.id.vp_stock_items_title)
    TextView mStockTopLimit;

    @Bind(R.id.vp_stock_inventory_content)
    VPDRefreshRecyclerView mContentList;
    @Bind(R.id.vp_stock_go_exchange_layout)
    RelativeLayout mGoExchangeLayout;

    @Bind(R.id.vp_stock_deposit_layout)
    Button mDepositLayout;
    @Bind(R.id.vp_stock_retrieve_layout)
    Button mRetrieveLayout;
    @Bind(R.id.vp_stock_sell_layout)
    Button mSellLayout;

    /**
     * The pending-offer reminder bar. Each countdown tick makes it visible and onFinish hides it,
     * and the deposit button, the empty-view add button and item taps check its visibility to
     * refuse new actions while an offer is open.
     */
    @Bind(R.id.remind_stock_tracker_layout)
    RelativeLayout mTrackerRemindLayout;

    private InventoryAdapter2 inventoryAdapter;
    private MarketPresenter presenter;

    /**
     * A new popup is built on each filter tap. The latest one is kept here so that
     * dismissFilterPopup can close it from the row and touch handlers.
     */
    private PopupWindow filterPopup;
    /**
     * Set to 310 dp in pixels; the filter list slides in from this far above its final position.
     */
    private int popupHeight;
    /**
     * The page number the next load-more request asks for. It starts at 1, becomes 2 once a first
     * page or a new sort or filter result arrives, and then grows by one after each non-empty
     * extra page.
     */
    private int page = 1;

    /**
     * The sort string sent with every inventory request. It holds whichever of the time or price
     * orders was toggled last.
     */
    private String sortOrder = "t.id:desc";
    /**
     * Time and price each remember their own last direction, so the next tap on a column flips
     * that column's order even if the other column was used in between.
     */
    private String timeSortOrder = "t.id:desc";
    private String priceSortOrder = "item.price:desc";
    /**
     * The option name chosen in each filter popup. An empty string comes from the "all" entry at
     * index 0.
     */
    private String rarityFilter = "";
    private String qualityFilter = "";
    /**
     * Option lists for the two popups. Index 0 is always the "all" entry added by the build
     * methods, so the lists never start empty after a successful build.
     */
    private List<FilterRarity.BodyEntity> rarityOptions = new ArrayList<>();
    private List<FilterRarity.BodyEntity> qualityOptions = new ArrayList<>();
    /**
     * Positions of the checked rows. A new popup is built on every tap, so these restore the check
     * mark each time.
     */
    private int selectedRarityIndex = 0;
    private int selectedQualityIndex = 0;

    private CountDownTimer countDownTimer;
    /**
     * Seconds left on the current countdown, refreshed by each tick. The tracker callbacks treat a
     * value of 1 or less as "offer time ran out" and reset it to 180 when an offer ends.
     */
    private long countdownSeconds = 0;
    /**
     * Offer id from the withdraw response; every delayed tracker poll sends it back.
     */
    private String withdrawOfferId = "";
    /**
     * Code from the withdraw response, shown in both tracker dialogs, including when the reminder
     * bar is tapped later.
     */
    private int verifyCode = 0;
    /**
     * Offer link taken from a pending-offer or moved-offer response. The button in the 300 dialog
     * opens it.
     */
    private String depositUrl = "";

    /**
     * Countdown text view of whichever tracker dialog was built last. The timer's onTick writes
     * into it.
     */
    private TextView timeContent;
    private SteamDialog tracker180Dialog;
    private SteamDialog tracker300Dialog;
    private SteamDialog retrieveSuccessDialog;

    /**
     * True while no offer is in its longer second phase. The first moved or pending response sets
     * it to false and starts the 360-second countdown, and later ones then skip that restart. It
     * also picks which dialog a tap on the reminder bar reopens.
     */
    private boolean trackerIdle = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_csgo_accessory;
    }

    @Override
    protected void initViews() {
        // The presenter gets this fragment as its view and is registered for lifecycle callbacks,
        // so its responses arrive at the show... methods below.
        presenter = new MarketPresenter(this, false);
        setLifecycleCallback(presenter);
        initClickListeners();
        initRecyclerView();
        // Shows the list's loading state until the first inventory response or error replaces it.
        mContentList.showLoading();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        presenter.loadFilterItems();
        presenter.loadInventory("730", page, sortOrder, rarityFilter, qualityFilter);
        presenter.loadExist("withdarw");
    }

    private void initClickListeners() {
        mScreenQualityLayout.setOnClickListener(this);
        mScreenRarityLayout.setOnClickListener(this);
        mScreenQualityTx.setText(getResources().getString(R.string.screen_title_condition_csgo_type));
        mScreenRarityTx.setText(getResources().getString(R.string.screen_title_condition_csgo));
        mScreenTimeLayout.setOnClickListener(this);
        mScreenPriceLayout.setOnClickListener(this);

        mGoExchangeLayout.setOnClickListener(this);
        mDepositLayout.setOnClickListener(this);
        mRetrieveLayout.setOnClickListener(this);
        mSellLayout.setOnClickListener(this);
        mTrackerRemindLayout.setOnClickListener(this);

        // Retrieve and sell start disabled. updateButtonStates turns them on once items are
        // selected, or for retrieve, once an item has status "sent".
        mRetrieveLayout.setEnabled(false);
        mSellLayout.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vp_stock_screen_quality:
                // The arrow points down while the popup is open; the popup's dismiss listener
                // turns it back up.
                mScreenQualityArrow.setImageResource(R.mipmap.arrow_small_sort_down);
                showFilterPopup(v, qualityOptions, false);
                break;
            case R.id.vp_stock_screen_rarity:
                mScreenRarityArrow.setImageResource(R.mipmap.arrow_small_sort_down);
                showFilterPopup(v, rarityOptions, true);
                break;
            case R.id.vp_stock_screen_time:
                DialogUtils.showLoading(getActivity());
                // Flips the time order. Example: t.id:desc becomes t.id:asc with an up arrow, and
                // the next tap returns it to t.id:desc.
                if (timeSortOrder.equalsIgnoreCase("t.id:desc")) {
                    sortOrder = "t.id:asc";
                    timeSortOrder = "t.id:asc";
                    mScreenTimeArrow.setImageResource(R.mipmap.arrow_sort_up);
                } else {
                    sortOrder = "t.id:desc";
                    timeSortOrder = "t.id:desc";
                    mScreenTimeArrow.setImageResource(R.mipmap.arrow_sort_down);
                }
                // Only the other column's arrow is reset to neutral. Its remembered direction in
                // priceSortOrder or timeSortOrder is kept.
                mScreenPriceArrow.setImageResource(R.mipmap.arrow_sort_normal);
                // A new sort restarts from page 1 with the current filters.
                presenter.loadInventoryPaged("730", 1, sortOrder, rarityFilter, qualityFilter);
                break;
            case R.id.vp_stock_screen_price:
                DialogUtils.showLoading(getActivity());
                if (priceSortOrder.equalsIgnoreCase("item.price:desc")) {
                    sortOrder = "item.price:asc";
                    priceSortOrder = "item.price:asc";
                    mScreenPriceArrow.setImageResource(R.mipmap.arrow_sort_up);
                } else {
                    sortOrder = "item.price:desc";
                    priceSortOrder = "item.price:desc";
                    mScreenPriceArrow.setImageResource(R.mipmap.arrow_sort_down);
                }
                mScreenTimeArrow.setImageResource(R.mipmap.arrow_sort_normal);
                presenter.loadInventoryPaged("730", 1, sortOrder, rarityFilter, qualityFilter);
                break;
            case R.id.vp_stock_deposit_layout:
                // A stored steam_id that is empty or "0" counts as not linked, and the same holds
                // for steam_trade_token below. Either case opens the matching bind prompt instead
                // of continuing.
                if (TextUtils.isEmpty(PreferenceUtils.getPrefString(getContext(), "steam_id", ""))
                        || "0".equals(PreferenceUtils.getPrefString(getContext(), "steam_id", ""))) {
                    DialogUtils.showNeedSteamIDBind(getContext());
                } else if (TextUtils.isEmpty(PreferenceUtils.getPrefString(getContext(), "steam_trade_token", ""))
                        || "0".equals(PreferenceUtils.getPrefString(getContext(), "steam_trade_token", ""))) {
                    DialogUtils.showNeedSteamURLBind(getContext());
                } else {
                    // A visible reminder bar means a countdown is still running for an open offer,
                    // so a fixed message is shown instead of opening the stock screen.
                    if (mTrackerRemindLayout.getVisibility() == View.VISIBLE) {
                        DialogUtils.show(getContext(), "您还有交易报价未完成");
                    } else {
                        Intent mIntent = new Intent(getActivity(), SteamStockActivity.class);
                        mIntent.putExtra("SteamStockType", false);
                        startActivity(mIntent);
                    }
                }
                break;
            case R.id.vp_stock_retrieve_layout:
                if (TextUtils.isEmpty(PreferenceUtils.getPrefString(getContext(), "steam_id", ""))
                        || "0".equals(PreferenceUtils.getPrefString(getContext(), "steam_id", ""))) {
                    DialogUtils.showNeedSteamIDBind(getContext());
                } else if (TextUtils.isEmpty(PreferenceUtils.getPrefString(getContext(), "steam_trade_token", ""))
                        || "0".equals(PreferenceUtils.getPrefString(getContext(), "steam_trade_token", ""))) {
                    DialogUtils.showNeedSteamURLBind(getContext());
                } else {
                    DialogUtils.showLoading(getContext());
                    // Sends every selected item plus every item already marked "sent". The
                    // response arrives in showWithdraw or showWithdrawError, and either one hides
                    // the loading dialog.
                    presenter.loadWithdraw("730", getRetrieveIds());
                }
                break;
            case R.id.vp_stock_sell_layout:
                List<Inventorys.BodyEntity.ListEntity> selectedItems = getSelectedItems();
                if (selectedItems != null && selectedItems.size() != 0) {
                    // One to six selected items open the bulk sale screen. Seven or more show a
                    // too-many toast, and none shows a pick-an-item toast.
                    if (selectedItems.size() > 6) {
                        ToastUtils.showToast(getActivity(), getResources().getString(R.string.toast_market_sale_out_max_length), false);
                    } else {
                        Intent intent = new Intent(getActivity(), MarketBulkSaleActivity.class);
                        // getSelectedItems returns an ArrayList, which is Serializable, so the
                        // whole selection fits into one extra.
                        intent.putExtra("MarketInventoryList", (Serializable) selectedItems);
                        intent.putExtra("MARKET_SALE_TYPE", "730");
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showToast(getActivity(), getResources().getString(R.string.toast_market_sale_pick_null), false);
                }
                break;
            case R.id.remind_stock_tracker_layout:
                // Reopens the dialog that matches the tracker phase, using the verify code stored
                // by showWithdraw.
                if (trackerIdle) {
                    showTracker180Dialog(verifyCode);
                } else {
                    showTracker300Dialog(verifyCode);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh2() {
        // A pull-to-refresh reloads from page 1 and keeps the current sort and filters.
        presenter.loadInventoryPaged("730", 1, sortOrder, rarityFilter, qualityFilter);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page stored in page, which the response handlers keep one ahead of the last
        // page loaded.
        presenter.loadInventoryFiltered("730", page, sortOrder, rarityFilter, qualityFilter);
    }

    @Override
    public void onRetry() {
        mContentList.showLoading();
        // Repeats the load with page unchanged, so it retries whichever page was last requested.
        presenter.loadInventory("730", page, sortOrder, rarityFilter, qualityFilter);
    }

    @Override
    public void showFilterItems(FilterItem.BodyEntity body) {
        // Quality is built first, then rarity. Each build catches its own errors, so one bad
        // section does not stop the other.
        buildQualityOptions(body);
        buildRarityOptions(body);
    }

    @Override
    public void showInventory(Inventorys.BodyEntity body, int count) {
        try {
            // Adds the items to whatever the adapter already holds. Any failure, including a null
            // body, is caught and only printed.
            inventoryAdapter.addItems(body.getList());
            // A full page of 50 is taken to mean more may follow. Example: count 50 keeps
            // load-more on, and count 37 turns it off.
            mContentList.finishLoadSuccess(count >= 50);
            updateButtonStates();
            setStockLimitText(body.getCount(), body.getMax_backpack_num());
            if (count != 0) {
                mContentList.inflateEmptyView(R.layout.include_no_data);
                // The next load-more then asks for page 2.
                page = 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String error) {
        mContentList.showError();
    }

    @Override
    public void showInventoryPaged(Inventorys.BodyEntity body, int count) {
        // Adds the extra page to the end of the list and re-checks which buttons apply.
        inventoryAdapter.addItems(body.getList());
        mContentList.finishLoadMore(count >= 50);
        updateButtonStates();
        // Example: after page 2 arrives with 50 items, page becomes 3. An empty page leaves page
        // as it is.
        if (count != 0)
            page++;
    }

    @Override
    public void showFilterError(String error) {
        mContentList.loadMoreFailed();
    }

    @Override
    public void showInventoryFiltered(Inventorys.BodyEntity body, int count) {
        // Hides the loading dialog that the sort, filter and popup taps showed before reloading.
        DialogUtils.goneLoading();
        setStockLimitText(body.getCount(), body.getMax_backpack_num());
        // Clearing first makes this result replace the list instead of adding to it, so selections
        // on old items are dropped.
        inventoryAdapter.clear();
        inventoryAdapter.addItems(body.getList());
        mContentList.finishLoadSuccess(count >= 50);
        updateButtonStates();
        if (count != 0)
            page = 2;
    }

    @Override
    public void showMoveError(String error) {
        DialogUtils.goneLoading();
        mContentList.showError();
    }

    @Override
    public void showExist(SteamExist exist) {
        if (exist != null) {
            // Status "501" means an offer is still pending. The 360-second countdown starts only
            // when no tracking was already running.
            if (exist.getStatus().equalsIgnoreCase("501")) {
                if (trackerIdle) {
                    trackerIdle = false;
                    // Set by hand because the timer's first tick has not run yet. Without it, the
                    // check below would read the old value, which is 0 on first use, and cancel at
                    // once.
                    countdownSeconds = 360;
                    startCountDown(360000);
                }
                // Stores the offer link that the button in the 300 dialog opens.
                depositUrl = exist.getBody().getUrl();
                // The check is ≤ 1, not 0, because the last tick can report 1: about 1500 ms left
                // floors to 1. onFinish does not lower the value any further.
                if (countdownSeconds <= 1) {
                    countdownSeconds = 180;
                    if (tracker300Dialog != null && tracker300Dialog.isShowing()) {
                        tracker300Dialog.dismiss();
                    }
                    DialogUtils.show(getContext(), "由于您在限定时间内未处理，您的交易报价已取消。");
                } else {
                    // poll the pending offer again after a short delay
                    final int i = 2000;
                    // Waits 2000 ms on a new thread and then checks again. The loop goes on until
                    // another status comes back or the time runs out.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            presenter.loadExist("withdarw");
                        }
                    }).start();
                }
            } else {
                // Status "200" ends tracking without a message: the bar is hidden, the timer is
                // stopped, the dialog is closed and the countdown is reset to 180.
                if (exist.getStatus().equalsIgnoreCase("200")) {
                    mTrackerRemindLayout.setVisibility(View.GONE);
                    trackerIdle = true;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    if (tracker300Dialog != null && tracker300Dialog.isShowing()) {
                        tracker300Dialog.dismiss();
                    }
                    countdownSeconds = 180;
                } else {
                    // Any other status gets the same reset and also shows the server's message.
                    mTrackerRemindLayout.setVisibility(View.GONE);
                    trackerIdle = true;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    if (tracker300Dialog != null && tracker300Dialog.isShowing()) {
                        tracker300Dialog.dismiss();
                    }
                    countdownSeconds = 180;
                    ToastUtils.showToast(getContext(), exist.getMessage());
                }
            }
        }
    }

    @Override
    public void showExistError(String error) {
        // The error is only logged, so polling that passes through here stops without any change
        // on screen.
        Logger.d("TAG", "onLoadExistDepositFail : " + error);
    }

    private void initRecyclerView() {
        inventoryAdapter = new InventoryAdapter2(getActivity(), false);
        mContentList.setRecyclerAdapter(inventoryAdapter);
        // Four items per row.
        mContentList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mContentList.setOperationHandler(this);
        mContentList.setSupportRefresh(true);
        mContentList.setSupportLoadMore(true);

        // The add button shown when the list is empty runs the same link checks and pending-offer
        // check as the deposit button.
        mContentList.inflateEmptyView(R.layout.empty_vp_stock_add).findViewById(R.id.add_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(PreferenceUtils.getPrefString(getContext(), "steam_id", ""))
                        || "0".equals(PreferenceUtils.getPrefString(getContext(), "steam_id", ""))) {
                    DialogUtils.showNeedSteamIDBind(getContext());
                } else if (TextUtils.isEmpty(PreferenceUtils.getPrefString(getContext(), "steam_trade_token", ""))
                        || "0".equals(PreferenceUtils.getPrefString(getContext(), "steam_trade_token", ""))) {
                    DialogUtils.showNeedSteamURLBind(getContext());
                } else {
                    if (mTrackerRemindLayout.getVisibility() == View.VISIBLE) {
                        DialogUtils.show(getContext(), "您还有交易报价未完成!");
                    } else {
                        Intent mIntent = new Intent(getActivity(), SteamStockActivity.class);
                        mIntent.putExtra("SteamStockType", false);
                        startActivity(mIntent);
                    }
                }
            }
        });

        inventoryAdapter.setOnItemClickListener(new InventoryAdapter2.OnItemClickListener2() {
            @Override
            public void onItemClick(int position, Inventorys.BodyEntity.ListEntity item) {
                try {
                    // Only items with status "normal" can be selected. A null status throws and
                    // the exception is caught, so the tap does nothing.
                    if (item.getStatus().equalsIgnoreCase("normal")) {
                        if (mTrackerRemindLayout.getVisibility() == View.VISIBLE) {
                            DialogUtils.show(getContext(), "您还有交易报价未完成!");
                        } else {
                            // The selection flag lives on the item in adapter.items, which is
                            // where getSelectedIds, getSelectedItems and getRetrieveIds read it.
                            inventoryAdapter.items.get(position).setSelect(!item.isSelect());
                            inventoryAdapter.notifyDataSetChanged();
                            updateButtonStates();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * checkRarity chooses which list binder fills the popup and which header arrow the dismiss
     * listener restores.
     */
    private void showFilterPopup(View anchor, List<FilterRarity.BodyEntity> list, final boolean checkRarity) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_stock_rarity_select_layout, null);
        ListView listView = (ListView) contentView.findViewById(R.id.pop_stock_select_listview);
        if (checkRarity) {
            bindRarityList(list, listView);
        } else {
            bindQualityList(list, listView);
        }
        // The popup fills the screen below the anchor and takes focus, so it receives the touches
        // that close it.
        filterPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // An empty BitmapDrawable gives the popup a non-null background. PopupWindow needs one
        // before outside touches can dismiss it.
        filterPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        filterPopup.setOutsideTouchable(true);
        filterPopup.setAnimationStyle(R.style.AnimMission);
        popupHeight = DensityUtil.dip2px(getContext(), 310);
        // Slides the content down from popupHeight above its place to its final position over 500
        // ms, and keeps the end state.
        TranslateAnimation myAnim = new TranslateAnimation(0, 0, -popupHeight, 0);
        myAnim.setDuration(500);
        myAnim.setFillAfter(true);
        contentView.startAnimation(myAnim);
        filterPopup.showAsDropDown(anchor);
        // Touches on the content outside the list close the popup. Returning false leaves the
        // event unconsumed.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissFilterPopup();
                return false;
            }
        });
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Logger.d("setPopDismiss", " 111111111111111111111111111111111");
                if (checkRarity) {
                    mScreenRarityArrow.setImageResource(R.mipmap.arrow_small_sort_up);
                } else {
                    mScreenQualityArrow.setImageResource(R.mipmap.arrow_small_sort_up);
                }
            }
        });
    }

    private void bindRarityList(List<FilterRarity.BodyEntity> list, ListView listView) {
        final RarityFilterAdapter adapter = new RarityFilterAdapter(getActivity(), list, true);
        // Restores the check mark on the previously chosen row, which is 0 ("all") on first use.
        adapter.checkedStates.put(selectedRarityIndex, true);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                dismissFilterPopup();
                // Tapping the row that is already checked only closes the popup, with no reload.
                if (!adapter.checkedStates.get(i)) {
                    adapter.initChecked();
                    adapter.checkedStates.put(i, true);
                    adapter.notifyDataSetChanged();
                    // The option's name becomes the filter value sent to the server, an empty
                    // string for "all". Its text becomes the header label.
                    rarityFilter = ((FilterRarity.BodyEntity) adapter.getItem(i)).getName();
                    mScreenRarityTx.setText(((FilterRarity.BodyEntity) adapter.getItem(i)).getText());
                    selectedRarityIndex = i;
                    DialogUtils.showLoading(getActivity());
                    presenter.loadInventoryPaged("730", 1, sortOrder, rarityFilter, qualityFilter);
                }
            }
        });
    }

    private void bindQualityList(List<FilterRarity.BodyEntity> list, ListView listView) {
        final RarityFilterAdapter adapter = new RarityFilterAdapter(getActivity(), list, false);
        adapter.checkedStates.put(selectedQualityIndex, true);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                dismissFilterPopup();
                if (!adapter.checkedStates.get(i)) {
                    adapter.initChecked();
                    adapter.checkedStates.put(i, true);
                    adapter.notifyDataSetChanged();
                    qualityFilter = ((FilterRarity.BodyEntity) adapter.getItem(i)).getName();
                    mScreenQualityTx.setText(((FilterRarity.BodyEntity) adapter.getItem(i)).getText());
                    selectedQualityIndex = i;
                    DialogUtils.showLoading(getActivity());
                    presenter.loadInventoryPaged("730", 1, sortOrder, rarityFilter, qualityFilter);
                }
            }
        });
    }

    /**
     * Example: two slot entries with keys 3 and 5 give three options: "all" with name "", then "3"
     * and "5" with each entry's name as their text.
     */
    private void buildRarityOptions(FilterItem.BodyEntity body) {
        try {
            List<FilterRarity.BodyEntity> rarityList = new ArrayList<>();
            FilterRarity.BodyEntity allRarities = new FilterRarity.BodyEntity();
            allRarities.setName("");
            allRarities.setText(getResources().getString(R.string.bet_sort_all));
            rarityList.add(allRarities);
            for (int i = 0; i < body.getCsgo().getSlot().size(); i++) {
                FilterRarity.BodyEntity rarityItem = new FilterRarity.BodyEntity();
                String rarityName = String.valueOf(body.getCsgo().getSlot().get(i).getKey());
                String rarityText = body.getCsgo().getSlot().get(i).getName();
                rarityItem.setName(rarityName);
                rarityItem.setText(rarityText);
                rarityList.add(rarityItem);
            }
            // The field is replaced only after the whole list is built, so if building fails the
            // previous options stay in place.
            rarityOptions = rarityList;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void buildQualityOptions(FilterItem.BodyEntity body) {
        try {
            List<FilterRarity.BodyEntity> qualityList = new ArrayList<>();
            FilterRarity.BodyEntity allQualities = new FilterRarity.BodyEntity();
            allQualities.setName("");
            allQualities.setText(getResources().getString(R.string.bet_sort_all));
            qualityList.add(allQualities);
            for (int i = 0; i < body.getCsgo().getQuality().size(); i++) {
                FilterRarity.BodyEntity qualityItem = new FilterRarity.BodyEntity();
                String qualityName = String.valueOf(body.getCsgo().getQuality().get(i).getKey());
                String qualityText = body.getCsgo().getQuality().get(i).getName();
                qualityItem.setName(qualityName);
                qualityItem.setText(qualityText);
                qualityList.add(qualityItem);
            }
            qualityOptions = qualityList;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: selected ids 5 and 9 give "5,9," and then "5,9" once the last comma is cut off. No
     * selection gives "".
     */
    private String getSelectedIds() {
        String ids = "";
        for (Inventorys.BodyEntity.ListEntity listEntity : inventoryAdapter.items) {
            if (listEntity.isSelect()) {
                ids += listEntity.getId() + ",";
            }
        }
        return ids.length() > 0 ? ids.substring(0, ids.length() - 1) : "";
    }

    private List<Inventorys.BodyEntity.ListEntity> getSelectedItems() {
        List<Inventorys.BodyEntity.ListEntity> selectedItems = new ArrayList<>();
        for (Inventorys.BodyEntity.ListEntity listEntity : inventoryAdapter.items) {
            if (listEntity.isSelect()) {
                selectedItems.add(listEntity);
            }
        }
        return selectedItems;
    }

    // ids of items that are already sent or currently selected
    private String getRetrieveIds() {
        String ids = "";
        for (Inventorys.BodyEntity.ListEntity listEntity : inventoryAdapter.items) {
            // An item that is both "sent" and selected matches one test, so its id is added once.
            if (listEntity.getStatus().equalsIgnoreCase("sent") || listEntity.isSelect()) {
                ids += listEntity.getId() + ",";
            }
        }
        return ids.length() > 0 ? ids.substring(0, ids.length() - 1) : "";
    }

    private void updateButtonStates() {
        try {
            // Sell is enabled only when at least one item is selected. Retrieve is enabled when
            // any item is selected or has status "sent".
            if (TextUtils.isEmpty(getSelectedIds())) {
                mSellLayout.setEnabled(false);
            } else if (!mSellLayout.isEnabled()) {
                mSellLayout.setEnabled(true);
            }
            if (TextUtils.isEmpty(getRetrieveIds())) {
                mRetrieveLayout.setEnabled(false);
            } else if (!mRetrieveLayout.isEnabled()) {
                mRetrieveLayout.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setStockLimitText(String current, int limit) {
        // Example: current "12" and limit 200 show the label followed by " 12/200".
        mStockTopLimit.setText(getResources().getString(R.string.my_vp_stock_top_limit) + " " + current + "/" + limit);
    }

    private void dismissFilterPopup() {
        // Does nothing when no popup was built yet or it is already closed.
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
    }

    /**
     * Any non-null PendingState reloads page 1 in the fixed t.id:desc order, whatever sortOrder
     * currently holds.
     */
    public void onEventMainThread(PendingState state) {
        if (state != null) {
            presenter.loadInventoryPaged("730", 1, "t.id:desc", rarityFilter, qualityFilter);
        }
    }

    @Override
    public void showWithdraw(SteamOfferWithdraw withdraw) {
        Logger.d("CSGoAccessoryFragment", "11111111111111111111111111111111111");
        // Starts the first offer phase: a 180-second countdown, the 180 dialog with the verify
        // code, and tracker polling for the new offer id.
        DialogUtils.goneLoading();
        startCountDown(180000);
        // The dialog is built right after the timer starts, and later ticks write into the
        // timeContent this dialog has just set.
        showTracker180Dialog(withdraw.getBody().getVerify());
        verifyCode = withdraw.getBody().getVerify();
        presenter.loadTracker(withdraw.getBody().getId());
        withdrawOfferId = withdraw.getBody().getId();
        // Both buttons stay disabled while the offer is tracked. showTracker turns them back on if
        // the offer fails.
        mRetrieveLayout.setEnabled(false);
        mSellLayout.setEnabled(false);
    }

    @Override
    public void showWithdrawError(String message) {
        Logger.d("CSGoAccessoryFragment", "22222222222222222222222222222222222" + message);
        DialogUtils.goneLoading();
        DialogUtils.show(getContext(), message);
        // After a failed withdraw request, the buttons go back to matching the current selection.
        updateButtonStates();
    }

    @Override
    public void showTracker(SteamOfferTracker tracker) {
        Logger.d("CSGoAccessoryFragment", "55555555555555555555555555555555555");
        if (tracker180Dialog != null && tracker180Dialog.isShowing()) {
            tracker180Dialog.dismiss();
        }
        if (tracker300Dialog != null && tracker300Dialog.isShowing()) {
            tracker300Dialog.dismiss();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mTrackerRemindLayout.setVisibility(View.GONE);
        countdownSeconds = 180;
        // An error_code of -1 is taken as success: the success dialog opens and the list reloads
        // from page 1.
        if (tracker.getBody().getError_code() == -1) {
            showRetrieveSuccessDialog(tracker.getBody().getSuccess_total());
            presenter.loadInventoryPaged("730", 1, "t.id:desc", rarityFilter, qualityFilter);
        } else {
            DialogUtils.show(getContext(), tracker.getMessage());
            // On any other code the buttons are enabled again so the user can retry.
            mRetrieveLayout.setEnabled(true);
            mSellLayout.setEnabled(true);
        }
        trackerIdle = true;
    }

    @Override
    public void showTrackerForbidden(SteamOfferTracker tracker) {
        Logger.d("CSGoAccessoryFragment", "3333333333333333333333333333333333" + countdownSeconds);
        // The countdown has run out, so the offer is reported as cancelled with a fixed message
        // and the list is reloaded.
        if (countdownSeconds <= 1) {
            if (tracker180Dialog != null && tracker180Dialog.isShowing()) {
                tracker180Dialog.dismiss();
            }
            countdownSeconds = 180;
            DialogUtils.show(getContext(), "由于您在限定时间内未处理，您的交易报价已取消。");
            presenter.loadInventoryPaged("730", 1, "t.id:desc", rarityFilter, qualityFilter);
            mRetrieveLayout.setEnabled(false);
            mSellLayout.setEnabled(false);
        } else {
            final int j = 2000;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(j);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Otherwise the tracker is polled again after 2000 ms with the stored offer
                    // id.
                    presenter.loadTracker(withdrawOfferId);
                }
            }).start();
        }
        trackerIdle = true;
    }

    @Override
    public void showTrackerMoved(SteamOfferTracker tracker) {
        Logger.d("CSGoAccessoryFragment", "4444444444444444444444444444444444");
        if (tracker180Dialog != null && tracker180Dialog.isShowing()) {
            tracker180Dialog.dismiss();
        }
        // The first moved response switches to the second phase: the 180-second timer is replaced
        // by a 360-second one, and the 300 dialog opens.
        if (trackerIdle) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countdownSeconds = 360;
            startCountDown(360000);
            showTracker300Dialog(verifyCode);
        }
        // The offer link is updated only when the response carries one, so an earlier link is kept
        // otherwise.
        if (tracker.getBody() != null && tracker.getBody().getSteam_offer_url() != null) {
            depositUrl = tracker.getBody().getSteam_offer_url();
        }
        // The same ≤ 1 expiry test and 2000 ms re-poll as in showTrackerForbidden.
        if (countdownSeconds <= 1) {
            countdownSeconds = 180;
            if (tracker300Dialog != null && tracker300Dialog.isShowing()) {
                tracker300Dialog.dismiss();
            }
            DialogUtils.show(getContext(), "由于您在限定时间内未处理，您的交易报价已取消。");
            presenter.loadInventoryPaged("730", 1, "t.id:desc", rarityFilter, qualityFilter);
            mRetrieveLayout.setEnabled(false);
            mSellLayout.setEnabled(false);
        } else {
            final int i = 2000;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    presenter.loadTracker(withdrawOfferId);
                }
            }).start();
        }
        // Set after the branch so that later moved responses keep the running timer and dialog.
        trackerIdle = false;
    }

    @Override
    public void showTrackerError(String message) {
        Logger.d("CSGoAccessoryFragment", "66666666666666666666666666666666666" + message + countdownSeconds);
        if (tracker180Dialog != null && tracker180Dialog.isShowing()) {
            tracker180Dialog.dismiss();
        }
        if (tracker300Dialog != null && tracker300Dialog.isShowing()) {
            tracker300Dialog.dismiss();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Resets all tracking state, as on a finished offer, then reloads the list and shows the
        // error message.
        trackerIdle = true;
        countdownSeconds = 180;
        mTrackerRemindLayout.setVisibility(View.GONE);
        presenter.loadInventoryPaged("730", 1, "t.id:desc", rarityFilter, qualityFilter);
        mRetrieveLayout.setEnabled(false);
        mSellLayout.setEnabled(false);
        DialogUtils.show(getContext(), message);
    }

    /**
     * Example: with the code label L of length n and count 4821, the subtitle is "L 4821".
     * Characters [0, n) are gray, and [n, end), the space and digits, are red and bold.
     */
    private void showTracker180Dialog(int count) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_steam_tracker_180, null);
        TextView title = (TextView) contentView.findViewById(R.id.title);
        TextView subtitle = (TextView) contentView.findViewById(R.id.subtitle);
        timeContent = (TextView) contentView.findViewById(R.id.time_content);
        title.setText(getResources().getString(R.string.steam_stock_tracker_180_title));
        String subtitleText1 = getResources().getString(R.string.steam_stock_tracker_safety_code);
        String code = subtitleText1 + " " + count;
        SpannableString ss = new SpannableString(code);
        ForegroundColorSpan span1 = new ForegroundColorSpan(getResources().getColor(R.color.color_a0a0a0));
        ss.setSpan(span1, 0, subtitleText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(R.color.color_ff513a));
        ss.setSpan(span2, subtitleText1.length(), code.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan span3 = new StyleSpan(Typeface.BOLD);
        ss.setSpan(span3, subtitleText1.length(), code.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        subtitle.setText(ss);
        // Starts from the current countdownSeconds; onTick updates it from then on while this
        // dialog is showing.
        timeContent.setText(String.valueOf(countdownSeconds));

        SteamDialog dialog = new SteamDialog.Builder(getContext())
                .setCustomView(contentView)
                .show();
        // Kept so the timer and the tracker callbacks can check whether it is showing and dismiss
        // it.
        tracker180Dialog = dialog;
    }

    private void showTracker300Dialog(int count) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_steam_tracker_300, null);
        TextView title = (TextView) contentView.findViewById(R.id.title);
        TextView subtitle = (TextView) contentView.findViewById(R.id.subtitle);
        TextView goSteam = (TextView) contentView.findViewById(R.id.compareBtn);
        TextView helpBtn = (TextView) contentView.findViewById(R.id.help);
        goSteam.setText(getResources().getString(R.string.steam_stock_dialog_btn_go_steam) + " >");
        timeContent = (TextView) contentView.findViewById(R.id.time_content);
        title.setText(getResources().getString(R.string.steam_stock_tracker_300_title));
        String subtitleText1 = getResources().getString(R.string.steam_stock_tracker_safety_code);
        String code = subtitleText1 + " " + count;
        SpannableString ss = new SpannableString(code);
        ForegroundColorSpan span1 = new ForegroundColorSpan(getResources().getColor(R.color.color_a0a0a0));
        ss.setSpan(span1, 0, subtitleText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(R.color.color_ff513a));
        ss.setSpan(span2, subtitleText1.length(), code.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan span3 = new StyleSpan(Typeface.BOLD);
        ss.setSpan(span3, subtitleText1.length(), code.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        subtitle.setText(ss);
        // Unlike the 180 dialog, the countdown text here carries a cancel suffix, and onTick keeps
        // adding it.
        timeContent.setText(String.valueOf(countdownSeconds) + " " + getResources().getString(R.string.steam_stock_tracker_safety2_cancel));

        SteamDialog dialog = new SteamDialog.Builder(getContext())
                .setCustomView(contentView)
                .show();
        tracker300Dialog = dialog;

        // depositUrl is read when the button is tapped, so a link that arrives after the dialog
        // opens is still used.
        goSteam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goSteam = new Intent(getActivity(), AgreementActivity.class);
                goSteam.putExtra("AgreementType", "Deposit_Url");
                goSteam.putExtra("INTENT_AGREEMENT_TITLE", "处理报价");
                goSteam.putExtra("DepositUrlPath", depositUrl);
                startActivity(goSteam);
            }
        });

        helpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentHelp = new Intent(getActivity(), AgreementActivity.class);
                intentHelp.putExtra("AgreementType", "RETRIEVE");
                // The help screen's title is the sixth entry of the item_title_faq array.
                intentHelp.putExtra("INTENT_AGREEMENT_TITLE", getResources().getStringArray(R.array.item_title_faq)[5]);
                startActivity(intentHelp);
            }
        });
    }

    private void showRetrieveSuccessDialog(int count) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_steam_retrieve_success, null);
        TextView goSteam = (TextView) contentView.findViewById(R.id.compareBtn);
        TextView contentNum = (TextView) contentView.findViewById(R.id.content_num);
        TextView content = (TextView) contentView.findViewById(R.id.content);
        String contentText = getResources().getString(R.string.steam_stock_dialog_retrieve_success);
        content.setText(contentText);
        SteamDialog dialog = new SteamDialog.Builder(getContext())
                .setCustomView(contentView)
                .show();
        // Stored so the dialog's own button can close it.
        this.retrieveSuccessDialog = dialog;

        goSteam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retrieveSuccessDialog != null && retrieveSuccessDialog.isShowing()) {
                    retrieveSuccessDialog.dismiss();
                }
            }
        });
    }

    /**
     * Ticks every 1000 ms. The timer is kept in countDownTimer so the tracker callbacks and
     * onDestroyView can cancel it.
     */
    public void startCountDown(int millis) {
        this.countDownTimer = new CountDownTimer(millis, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining time is floored to seconds. Example: 359400 ms gives 359.
                countdownSeconds = millisUntilFinished / 1000;
                if (tracker180Dialog != null && tracker180Dialog.isShowing()) {
                    timeContent.setText(String.valueOf(countdownSeconds));
                }
                if (tracker300Dialog != null && tracker300Dialog.isShowing()) {
                    timeContent.setText(String.valueOf(countdownSeconds) + " " + getResources().getString(R.string.steam_stock_tracker_safety2_cancel));
                }
                // Shows the reminder bar again on every tick, so the pending-offer flag stays on
                // for as long as the countdown runs.
                mTrackerRemindLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                // When the time runs out the bar is hidden. countdownSeconds keeps its last tick
                // value, which the expiry checks compare against 1.
                mTrackerRemindLayout.setVisibility(View.GONE);
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the ticks, which would otherwise keep writing to this fragment's views after they
        // are torn down.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
