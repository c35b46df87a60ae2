/*
 * Shows the user's stock of items in a four-column grid with filter popups, sort toggles and
 * selection, and offers deposit, retrieve and sell actions. It also follows a Steam trade offer
 * through countdown dialogs. The fragment asks a MarketPresenter for data, and the presenter
 * answers through the MarketView callbacks here, which fill or replace the adapter's items and
 * move the page counter. A retrieve starts a 180-second timer and a tracker request. The tracker
 * and exist callbacks then re-poll every two seconds on a background thread until a final status
 * arrives or countDownSeconds, written by the timer, drops to 1. trackerIdle, countDownSeconds,
 * offerId, safetyCode and depositUrl carry that state between callbacks.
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
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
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
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.event.state.LoadingState;
import com.torvenia.eric.event2.SuccessStatus;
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
import com.torvenia.eric.ui.fragment.base.BaseFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.ui.wigdets.SteamDialog;
import com.torvenia.eric.utils.DensityUtil;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays three roles: click handler for every header and action view, the presenter's view
 * callbacks, and the list's refresh, load-more and retry listener.
 */
public class Dota2AccessoryFragment extends BaseFragment implements View.OnClickListener, MarketView, VPDRefreshRecyclerView.OperationListener{
    /**
     * 页码偏移量
     */
    private int page = 1;
    /**
     * 当前排序条件
     */
    private String timeSortParam = "t.id:desc";
    /**
     * 时间排序条件
     */
    private String timeSortOrder = "t.id:desc";
    /**
     * 价格排序条件
     */
    private String priceSortOrder = "item.price:desc";
    /**
     * 稀有度过滤条件(全部，则为空)
     */
    private String rarityFilter = "";
    /**
     * 品质过滤条件(全部，则为空)
     */
    private String qualityFilter = "";
    /**
     * 附加过滤条件(未使用)
     */
    private String extraFilter = "";
    /**
     * 稀有度选项列表
     */
    private List<FilterRarity.BodyEntity> rarityOptions = new ArrayList<>();
    /**
     * 品质选项列表
     */
    private List<FilterRarity.BodyEntity> qualityOptions = new ArrayList<>();

    /**
     * 稀有度选项选中项
     */
    private int selectedRarityIndex = 0;

    /**
     * 品质选项选中项
     */
    private int selectedQualityIndex = 0;

    /**
     * Quality header cell. A tap opens the quality popup; the arrow turns down while the popup is
     * open and back up on dismiss, and the text shows the chosen option.
     */
    @Bind(R.id.vp_stock_screen_quality) RelativeLayout mScreenQualityLayout;
    @Bind(R.id.vp_stock_screen_quality_image) ImageView mScreenQualityArrow;
    @Bind(R.id.vp_stock_screen_quality_tx) TextView mScreenQualityTx;

    /**
     * Rarity header cell, with the same layout, arrow and text behaviour as the quality trio.
     */
    @Bind(R.id.vp_stock_screen_rarity) RelativeLayout mScreenRarityLayout;
    @Bind(R.id.vp_stock_screen_rarity_image) ImageView mScreenRarityArrow;
    @Bind(R.id.vp_stock_screen_rarity_tx) TextView mScreenRarityTx;

    /**
     * Time sort cell. Its arrow shows the current direction and is set to neutral when price sort
     * is chosen.
     */
    @Bind(R.id.vp_stock_screen_time) RelativeLayout mScreenTimeLayout;
    @Bind(R.id.vp_stock_screen_time_image) ImageView mScreenTimeArrow;
    @Bind(R.id.vp_stock_screen_time_tx) TextView mScreenTimeTx;

    @Bind(R.id.vp_stock_screen_price) RelativeLayout mScreenPriceLayout;
    @Bind(R.id.vp_stock_screen_price_image) ImageView mScreenPriceArrow;
    @Bind(R.id.vp_stock_screen_price_tx) TextView mScreenPriceTx;

    /**
     * Receives the "count/limit" line written by showStockLimit.
     */
    @Bind(R.id.vp_stock_items_title) TextView mStockTopLimit;
    @Bind(R.id.vp_stock_inventory_content) VPDRefreshRecyclerView mContentList;
    @Bind(R.id.vp_stock_go_exchange_layout) RelativeLayout mGoExchangeLayout;
    /**
     * Deposit stays enabled. Retrieve and sell start disabled in bindClickListeners and are
     * switched by updateActionButtons and the tracker callbacks.
     */
    @Bind(R.id.vp_stock_deposit_layout) Button mDepositLayout;
    @Bind(R.id.vp_stock_retrieve_layout) Button mRetrieveLayout;
    @Bind(R.id.vp_stock_sell_layout) Button mSellLayout;
    /**
     * Every timer tick makes this bar visible. While it is visible, deposit and item selection are
     * refused.
     */
    @Bind(R.id.remind_stock_tracker_layout) RelativeLayout mTrackerRemindLayout;

    /**
     * Holds only the latest popup, so dismissPopup can close it from the touch listener and from
     * list clicks.
     */
    private PopupWindow popupWindow;
    private int popHeight;
    private InventoryAdapter2 adapter;
    private MarketPresenter presenter;
    /**
     * The 180 dialog appears right after a withdraw, and the 300 dialog once the offer is reported
     * moved. Both are checked for null and isShowing before dismiss because either may never have
     * been built.
     */
    private SteamDialog tracker180Dialog;
    private SteamDialog tracker300Dialog;
    private SteamDialog retrieveSuccessDialog;
    /**
     * Only the most recent timer is kept here; cancelling it stops the ticks that update
     * countDownSeconds and the dialogs.
     */
    private CountDownTimer countDownTimer;
    /**
     * Points at the countdown text of whichever tracker dialog was built last, so the timer's
     * ticks update that dialog.
     */
    private TextView timeContent;

    /**
     * Steam 相关
     */
    private long countDownSeconds = 0;
    /**
     * Id of the offer being tracked. The two-second tracker polls reuse it.
     */
    private String offerId = "";
    /**
     * Verify code from the withdraw response. It is shown again when a dialog is reopened from the
     * reminder bar.
     */
    private int safetyCode = 0;
    /**
     * Link opened by the 300 dialog's button. It is read at click time, so later updates from
     * showExist or showTrackerMoved apply.
     */
    private String depositUrl = "";
    /**
     * true when no offer is being tracked in the moved stage. The first moved or '501' response
     * while true starts a 360-second timer and sets it false, so repeated responses skip that
     * restart.
     */
    private boolean trackerIdle = true;

    @Override
    protected void initViews() {
        presenter = new MarketPresenter(this, true);
        setLifecycleCallback(presenter);

        // The adapter must exist before any load result arrives, since every result callback
        // writes into it.
        bindClickListeners();
        setupRecycler();
        mContentList.showLoading(); // loading state
        // Three loads start together: the filter options, the first inventory page, and a check
        // for an offer still pending.
        presenter.loadFilterItems();
        presenter.loadInventory("570", page, timeSortParam, rarityFilter, qualityFilter);
        presenter.loadExist("withdarw");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dota2_accessory;
    }

    private void bindClickListeners() {
        // click listeners
        mScreenQualityLayout.setOnClickListener(this);
        mScreenRarityLayout.setOnClickListener(this);
        mScreenTimeLayout.setOnClickListener(this);
        mScreenPriceLayout.setOnClickListener(this);
        mGoExchangeLayout.setOnClickListener(this);
        mDepositLayout.setOnClickListener(this);
        mRetrieveLayout.setOnClickListener(this);
        mSellLayout.setOnClickListener(this);
        mTrackerRemindLayout.setOnClickListener(this);

        // Retrieve and sell begin disabled until a result lets updateActionButtons enable them.
        mRetrieveLayout.setEnabled(false);
        mSellLayout.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vp_stock_go_exchange_layout:
                // Closes the host activity and posts a SuccessStatus event on the shared bus for
                // its subscribers.
                getActivity().finish();
                ApiManager.getEventBus().post(new SuccessStatus());
                break;
            case R.id.vp_stock_deposit_layout:
                // A Steam id and a trade token must both be stored and differ from "0". The id is
                // checked first, and an empty or "0" value opens the matching bind dialog instead.
                if (TextUtils.isEmpty(PreferenceUtils.getPrefString(getContext(), "steam_id", "")) || "0".equals(PreferenceUtils.getPrefString(getContext(), "steam_id", ""))) {
                    DialogUtils.showNeedSteamIDBind(getContext());
                } else if (TextUtils.isEmpty(PreferenceUtils.getPrefString(getContext(), "steam_trade_token", "")) || "0".equals(PreferenceUtils.getPrefString(getContext(), "steam_trade_token", ""))) {
                    DialogUtils.showNeedSteamURLBind(getContext());
                } else {
                    // A visible reminder bar means an offer is still counting down, so a new
                    // deposit is refused with a message.
                    if (mTrackerRemindLayout.getVisibility() == View.VISIBLE) {
                        DialogUtils.show(getContext(), "您还有交易报价未完成");
                    } else {
                        Intent intent = new Intent(getActivity(), SteamStockActivity.class);
                        intent.putExtra("SteamStockType", true);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.vp_stock_retrieve_layout:
                if (TextUtils.isEmpty(PreferenceUtils.getPrefString(getContext(), "steam_id", "")) || "0".equals(PreferenceUtils.getPrefString(getContext(), "steam_id", ""))) {
                    DialogUtils.showNeedSteamIDBind(getContext());
                } else if (TextUtils.isEmpty(PreferenceUtils.getPrefString(getContext(), "steam_trade_token", "")) || "0".equals(PreferenceUtils.getPrefString(getContext(), "steam_trade_token", ""))) {
                    DialogUtils.showNeedSteamURLBind(getContext());
                } else {
                    // The loading dialog is hidden by showWithdraw or showWithdrawError, which
                    // both call goneLoading.
                    DialogUtils.showLoading(getContext());
                    // Sends the comma-joined ids of items whose status is "sent" plus any selected
                    // ones, e.g. "7,19".
                    presenter.loadWithdraw("570", getSentIds());
                }
                break;
            case R.id.vp_stock_sell_layout:
                List<Inventorys.BodyEntity.ListEntity> list = getSelectedItems();
                // A sale takes 1 to 6 selected items. None, or more than 6, shows a toast;
                // otherwise the list goes to bulk sale as a Serializable extra.
                if (list == null || list.size() == 0) {
                    ToastUtils.showToast(getActivity(), getResources().getString(R.string.toast_market_sale_pick_null), false);
                } else if (list.size() > 6) {
                    ToastUtils.showToast(getActivity(), getResources().getString(R.string.toast_market_sale_out_max_length), false);
                } else {
                    Intent intent = new Intent(getActivity(), MarketBulkSaleActivity.class);
                    intent.putExtra("MarketInventoryList", (Serializable) list);
                    intent.putExtra("MARKET_SALE_TYPE", "570");
                    startActivity(intent);
                }
                break;
            case R.id.remind_stock_tracker_layout:
                // Reopens the dialog for the current tracking stage: idle gives the 180 dialog,
                // otherwise the 300 dialog, both with the saved safety code.
                if (trackerIdle) {
                    showTracker180Dialog(safetyCode);
                } else {
                    showTracker300Dialog(safetyCode);
                }
                break;
            case R.id.vp_stock_screen_quality: // 品质
                // The arrow points down while the popup is open; the popup's dismiss listener
                // points it back up.
                mScreenQualityArrow.setImageResource(R.mipmap.arrow_small_sort_down);
                showFilterPopup(v, qualityOptions, false);
                break;
            case R.id.vp_stock_screen_rarity: // 稀有度
                mScreenRarityArrow.setImageResource(R.mipmap.arrow_small_sort_down);
                showFilterPopup(v, rarityOptions, true);
                break;
            case R.id.vp_stock_screen_time: // 时间
                DialogUtils.showLoading(getActivity());
                // Each tap flips the time direction, and timeSortParam, the value actually sent,
                // follows it. Example: from the default "t.id:desc" a tap sends "t.id:asc" and a
                // second tap "t.id:desc".
                if (timeSortOrder.equalsIgnoreCase("t.id:desc")) {
                    timeSortParam = "t.id:asc";
                    timeSortOrder = "t.id:asc";
                    mScreenTimeArrow.setImageResource(R.mipmap.arrow_sort_up);
                } else {
                    timeSortParam = "t.id:desc";
                    timeSortOrder = "t.id:desc";
                    mScreenTimeArrow.setImageResource(R.mipmap.arrow_sort_down);
                }
                // Only one sort shows as active, so the price arrow goes neutral. priceSortOrder
                // keeps its old direction for the next price tap.
                mScreenPriceArrow.setImageResource(R.mipmap.arrow_sort_normal);
                // Any sort change reloads from page 1 with the current rarity and quality filters.
                presenter.loadInventoryPaged("570", 1, timeSortParam, rarityFilter, qualityFilter);
                break;
            case R.id.vp_stock_screen_price: // 价格
                DialogUtils.showLoading(getActivity());
                // The price direction is remembered in priceSortOrder but written into
                // timeSortParam, the single sort sent with every load. Example: from defaults a
                // price tap sends "item.price:asc". A later time tap sends "t.id:asc", while
                // priceSortOrder stays "item.price:asc".
                if (priceSortOrder.equalsIgnoreCase("item.price:desc")) {
                    timeSortParam = "item.price:asc";
                    priceSortOrder = "item.price:asc";
                    mScreenPriceArrow.setImageResource(R.mipmap.arrow_sort_up);
                } else {
                    timeSortParam = "item.price:desc";
                    priceSortOrder = "item.price:desc";
                    mScreenPriceArrow.setImageResource(R.mipmap.arrow_sort_down);
                }
                mScreenTimeArrow.setImageResource(R.mipmap.arrow_sort_normal);
                presenter.loadInventoryPaged("570", 1, timeSortParam, rarityFilter, qualityFilter);
                break;
        }
    }

    @Override
    public void onRefresh2() {
        // Pull-to-refresh reloads page 1 with the current sort and filters.
        presenter.loadInventoryPaged("570", 1, timeSortParam, rarityFilter, qualityFilter);
    }

    @Override
    public void onLoadMore() {
        // Load-more asks for the page held in page, which the result callbacks move forward.
        presenter.loadInventoryFiltered("570", page, timeSortParam, rarityFilter, qualityFilter);
    }

    @Override
    public void onRetry() {
        // Retry shows the loading state and reruns the initial load with the current page, sort
        // and filters.
        mContentList.showLoading(); // loading state
        presenter.loadInventory("570", page, timeSortParam, rarityFilter, qualityFilter);
    }

    @Override
    public void showFilterItems(FilterItem.BodyEntity body) {
        // Rebuilds both option lists. A popup opened before this arrives shows the previous lists,
        // which start out empty.
        buildQualityFilter(body);
        buildRarityFilter(body);
    }

    @Override
    public void showInventory(Inventorys.BodyEntity response, int offset) {
        try {
            // Appends the response list. Any exception, e.g. from a null response, is printed and
            // the remaining updates are skipped.
            adapter.addItems(response.getList());
            // The flag passed depends on offset reaching 50: offset 50 passes true, offset 30
            // passes false.
            mContentList.finishLoadSuccess(offset >= 50);
            updateActionButtons();

            showStockLimit(response.getCount(), response.getMax_backpack_num());

            // A nonzero offset swaps in the no-data empty view and sets page to 2, so the next
            // load-more fetches the second page. Zero leaves both unchanged.
            if (offset != 0) {
                mContentList.inflateEmptyView(R.layout.include_no_data);
                page = 2;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void showError(String s) {
        mContentList.showError();
    }

    @Override
    public void showInventoryPaged(Inventorys.BodyEntity response, int offset) {
        // Appends rather than replaces, then advances page by one for a nonzero offset, e.g. page
        // 2 becomes 3.
        adapter.addItems(response.getList());
        mContentList.finishLoadMore(offset >= 50);
        updateActionButtons();

        if (offset != 0) {
            page += 1;
        }
    }

    @Override
    public void showFilterError(String s) {
        mContentList.loadMoreFailed();
    }

    @Override
    public void showInventoryFiltered(Inventorys.BodyEntity response, int offset) {
        // Hides the loading dialog that the sort and filter taps showed.
        DialogUtils.goneLoading();
        // Clears before adding, so this result replaces the whole list and earlier selections go
        // with the old items. page is then reset to 2 for a nonzero offset.
        adapter.clear();
        adapter.addItems(response.getList());
        mContentList.finishLoadSuccess(offset >= 50);
        updateActionButtons();

        showStockLimit(response.getCount(), response.getMax_backpack_num());

        if (offset != 0) {
            page = 2;
        }
    }

    @Override
    public void showMoveError(String s) {
        // Hides the loading dialog and switches the list to its error state.
        DialogUtils.goneLoading();
        mContentList.showError();
    }

    @Override
    public void showExist(SteamExist exist) {
        // A null response is ignored.
        if (exist != null) {
            if (exist.getStatus().equalsIgnoreCase("501")) {
                // Only the first '501' while idle starts the timer: 360 seconds, passed as 360 *
                // 1000 = 360000 ms.
                if (trackerIdle) {
                    trackerIdle = false;
                    countDownSeconds = 360;
                    startCountDown((int) countDownSeconds * 1000);
                }

                // Stores the offer link for the 300 dialog's button.
                depositUrl = exist.getBody().getUrl();

                // countDownSeconds is written by the timer's ticks. At 1 or below the wait counts
                // as expired: the 300 dialog closes, the cancellation notice shows and polling
                // stops.
                if (countDownSeconds <= 1) {
                    countDownSeconds = 180;
                    if (tracker300Dialog != null && tracker300Dialog.isShowing()) {
                        tracker300Dialog.dismiss();
                    }
                    DialogUtils.show(getContext(), "由于您在限定时间内未处理，您的交易报价已取消。");
                } else {
                    // Otherwise the check is repeated after two seconds on a new background
                    // thread. An interrupted sleep is only printed, and the poll still runs.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(2000);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            presenter.loadExist("withdarw");
                        }
                    }).start();
                }
            } else if (exist.getStatus().equalsIgnoreCase("200")) {
                // A '200' status clears tracking: the reminder hides, the state returns to idle,
                // the timer stops and countDownSeconds goes back to 180.
                mTrackerRemindLayout.setVisibility(View.GONE);
                trackerIdle = true;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (tracker300Dialog != null && tracker300Dialog.isShowing()) {
                    tracker300Dialog.dismiss();
                }
                countDownSeconds = 180;
            } else {
                // Any other status does the same reset and also toasts the server message.
                mTrackerRemindLayout.setVisibility(View.GONE);
                trackerIdle = true;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (tracker300Dialog != null && tracker300Dialog.isShowing()) {
                    tracker300Dialog.dismiss();
                }
                countDownSeconds = 180;
                ToastUtils.showToast(getContext(), exist.getMessage());
            }
        }
    }

    @Override
    public void showExistError(String s) {
        // Failures are only logged, with no UI change and no further poll.
        Logger.d("TAG", "onLoadExistDepositFail : " + s, new Object[0]);
    }

    private void setupRecycler() {
        adapter = new InventoryAdapter2(getActivity(), true);
        mContentList.setRecyclerAdapter(adapter);
        // Four items per row.
        mContentList.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        mContentList.setOperationHandler(this);
        mContentList.setSupportRefresh(true);
        mContentList.setSupportLoadMore(true);

        // The empty view's add image repeats the deposit button's checks before opening the stock
        // screen.
        View emptyView = mContentList.inflateEmptyView(R.layout.empty_vp_stock_add);
        View addImage = emptyView.findViewById(R.id.add_image);
        addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(PreferenceUtils.getPrefString(getContext(), "steam_id", "")) || "0".equals(PreferenceUtils.getPrefString(getContext(), "steam_id", ""))) {
                    DialogUtils.showNeedSteamIDBind(getContext());
                } else if (TextUtils.isEmpty(PreferenceUtils.getPrefString(getContext(), "steam_trade_token", "")) || "0".equals(PreferenceUtils.getPrefString(getContext(), "steam_trade_token", ""))) {
                    DialogUtils.showNeedSteamURLBind(getContext());
                } else {
                    if (mTrackerRemindLayout.getVisibility() == View.VISIBLE) {
                        DialogUtils.show(getContext(), "您还有交易报价未完成!");
                    } else {
                        Intent intent = new Intent(getActivity(), SteamStockActivity.class);
                        intent.putExtra("SteamStockType", true);
                        startActivity(intent);
                    }
                }
            }
        });

        /**** set selected listener **/
        adapter.setOnItemClickListener(new InventoryAdapter2.OnItemClickListener2() {
            @Override
            public void onItemClick(int pos, Inventorys.BodyEntity.ListEntity listEntity) {
                // Exceptions such as a null status are printed rather than thrown.
                try {
                    // Only items with status "normal" toggle, and only while no offer countdown is
                    // showing.
                    if (listEntity.getStatus().equalsIgnoreCase("normal")) {
                        if (mTrackerRemindLayout.getVisibility() == View.VISIBLE) {
                            DialogUtils.show(getContext(), "您还有交易报价未完成!");
                        } else {
                            // Flips the flag on the adapter's own item at pos, redraws that cell
                            // and recomputes the buttons.
                            adapter.items.get(pos).setSelect(!listEntity.isSelect());
                            adapter.notifyItemChanged(pos);
                            updateActionButtons();
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        });
    }

    /**
     * type true builds the rarity list and false the quality list. It also decides which arrow the
     * dismiss listener resets.
     */
    private void showFilterPopup(View view, List<FilterRarity.BodyEntity> list, final boolean type) {
        View popupContentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_stock_rarity_select_layout, null);
        ListView popList = (ListView) popupContentView.findViewById(R.id.pop_stock_select_listview);

        if (type) {
            bindRarityList(list, popList);
        } else {
            bindQualityList(list, popList);
        }

        // The popup fills width and height and takes focus, set by the last argument true.
        popupWindow = new PopupWindow(popupContentView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.AnimMission);
        // 310 dp is converted to pixels and used as the distance the content slides down from
        // during the 500 ms animation; fillAfter keeps the final position.
        popHeight = 310;
        popHeight = DensityUtil.dip2px(getContext(), popHeight);
        Logger.d("zk", "mPopHeight.size = " + list.size(), new Object[0]);

        TranslateAnimation animation = new TranslateAnimation(0, 0, -popHeight, 0);
        animation.setDuration(500);
        animation.setFillAfter(true);
        popupContentView.startAnimation(animation);

        // Anchored below the tapped header cell.
        popupWindow.showAsDropDown(view);

        // Any touch on the content closes the popup. Returning false leaves the event unconsumed.
        popupContentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissPopup();
                return false;
            }
        });

        // 设置布局消失的监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Logger.d("setPopDismiss", " 111111111111111111111111111111111", new Object[0]);
                if (type) {
                    mScreenRarityArrow.setImageResource(R.mipmap.arrow_small_sort_up);
                } else {
                    mScreenQualityArrow.setImageResource(R.mipmap.arrow_small_sort_up);
                }
            }
        });
    }

    private void bindRarityList(List<FilterRarity.BodyEntity> list, ListView popList) {
        final RarityFilterAdapter adapter = new RarityFilterAdapter(getActivity(), list, true);
        // Re-checks the saved index, so the popup opens showing the current choice.
        adapter.checkedStates.put(selectedRarityIndex, true);
        popList.setAdapter(adapter);
        popList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismissPopup();
                // Tapping the entry already checked only closes the popup. A new entry clears all
                // checks and checks itself, then stores its name as rarityFilter ("" for the
                // leading all entry), shows its text, saves the index and reloads page 1.
                if (!adapter.checkedStates.get(position)) {
                    adapter.initChecked();
                    adapter.checkedStates.put(position, true);
                    adapter.notifyDataSetChanged();
                    rarityFilter = ((FilterRarity.BodyEntity) adapter.getItem(position)).getName();
                    mScreenRarityTx.setText(((FilterRarity.BodyEntity) adapter.getItem(position)).getText());
                    selectedRarityIndex = position;

                    DialogUtils.showLoading(getActivity());
                    presenter.loadInventoryPaged("570", 1, timeSortParam, rarityFilter, qualityFilter);
                }
            }
        });
    }

    private void bindQualityList(final List<FilterRarity.BodyEntity> list, ListView popList) {
        final RarityFilterAdapter adapter = new RarityFilterAdapter(getActivity(), list, false);
        adapter.checkedStates.put(selectedQualityIndex, true);
        popList.setAdapter(adapter);
        popList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismissPopup();
                // Same rule as the rarity list, writing qualityFilter, the quality header text and
                // selectedQualityIndex.
                if (!adapter.checkedStates.get(position)) {
                    adapter.initChecked();
                    adapter.checkedStates.put(position, true);
                    adapter.notifyDataSetChanged();
                    qualityFilter = ((FilterRarity.BodyEntity) adapter.getItem(position)).getName();
                    mScreenQualityTx.setText(((FilterRarity.BodyEntity) adapter.getItem(position)).getText());
                    selectedQualityIndex = position;

                    DialogUtils.showLoading(getActivity());
                    presenter.loadInventoryPaged("570", 1, timeSortParam, rarityFilter, qualityFilter);
                }
            }
        });
    }

    /**
     * Prepends an all entry with an empty name, then adds each rarity key, converted to a string,
     * as the entry name with its name as the label. Keys 3 and 5 give names "", "3", "5". A
     * failure partway leaves rarityOptions unchanged, since it is assigned only after the loop.
     */
    private void buildRarityFilter(FilterItem.BodyEntity body) {
        try {
            List<FilterRarity.BodyEntity> list = new ArrayList<>();
            FilterRarity.BodyEntity allItem = new FilterRarity.BodyEntity();
            allItem.setName("");
            allItem.setText(getResources().getString(R.string.bet_sort_all));
            list.add(allItem);

            for (int i = 0; i < body.getDota().getRarity().size(); i++) {
                FilterRarity.BodyEntity be = new FilterRarity.BodyEntity();
                String name = String.valueOf(body.getDota().getRarity().get(i).getKey());
                String text = body.getDota().getRarity().get(i).getName();
                be.setName(name);
                be.setText(text);
                list.add(be);
            }
            rarityOptions = list;
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Same construction as buildRarityFilter, over the quality keys, assigning qualityOptions only
     * on success.
     */
    private void buildQualityFilter(FilterItem.BodyEntity body) {
        try {
            List<FilterRarity.BodyEntity> list = new ArrayList<>();
            FilterRarity.BodyEntity allItem = new FilterRarity.BodyEntity();
            allItem.setName("");
            allItem.setText(getResources().getString(R.string.bet_sort_all));
            list.add(allItem);

            for (int i = 0; i < body.getDota().getQuality().size(); i++) {
                FilterRarity.BodyEntity be = new FilterRarity.BodyEntity();
                String name = String.valueOf(body.getDota().getQuality().get(i).getKey());
                String text = body.getDota().getQuality().get(i).getName();
                be.setName(name);
                be.setText(text);
                list.add(be);
            }
            qualityOptions = list;
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Joins the ids of selected items with commas and strips the trailing one. Ids 12 and 40 build
     * "12,40," and return "12,40"; no selection returns "".
     */
    private String getSelectedIds() {
        String ids = "";
        for (Inventorys.BodyEntity.ListEntity entity : adapter.items) {
            if (entity.isSelect()) {
                ids += entity.getId() + ",";
            }
        }
        return ids.length() > 0 ? ids.substring(0, ids.length() - 1) : "";
    }

    /**
     * Like getSelectedIds, but also includes items whose status is "sent", compared
     * case-insensitively.
     */
    private String getSentIds() {
        String ids = "";
        for (Inventorys.BodyEntity.ListEntity entity : adapter.items) {
            if (entity.getStatus().equalsIgnoreCase("sent") || entity.isSelect()) {
                ids += entity.getId() + ",";
            }
        }
        return ids.length() > 0 ? ids.substring(0, ids.length() - 1) : "";
    }


    /**
     * Returns a new list that is empty when nothing is selected and never null.
     */
    private List<Inventorys.BodyEntity.ListEntity> getSelectedItems() {
        List<Inventorys.BodyEntity.ListEntity> items = new ArrayList<>();
        for (Inventorys.BodyEntity.ListEntity entity : adapter.items) {
            if (entity.isSelect()) items.add(entity);
        }
        return items;
    }

    /**
     * Sell is enabled only when something is selected, retrieve when any item is sent or selected.
     * The id strings are built here only to test emptiness.
     */
    private void updateActionButtons() {
        try {
            if (TextUtils.isEmpty(getSelectedIds())) {
                mSellLayout.setEnabled(false);
            } else if (!mSellLayout.isEnabled()) {
                mSellLayout.setEnabled(true);
            }

            if (TextUtils.isEmpty(getSentIds())) {
                mRetrieveLayout.setEnabled(false);
            } else if (!mRetrieveLayout.isEnabled()) {
                mRetrieveLayout.setEnabled(true);
            }

        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Count "12" with limit 200 gives the label text followed by " 12/200".
     */
    private void showStockLimit(String myStockCount, int topLimit) {
        mStockTopLimit.setText(getResources().getString(R.string.my_vp_stock_top_limit) + " " + myStockCount + "/" + topLimit);
    }

    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Reloads page 1 sorted "t.id:desc" whenever a non-null LoadingState arrives. timeSortParam
     * and the arrows stay as they were.
     */
    public void onEventMainThread(LoadingState event) {
        if (event != null) {
            presenter.loadInventoryPaged("570", 1, "t.id:desc", rarityFilter, qualityFilter);
        }
    }

    @Override
    public void showWithdraw(SteamOfferWithdraw o) {
        Logger.d("Dota2AccessoryFragment", "11111111111111111111111111111111111", new Object[0]);
        DialogUtils.goneLoading();
        // Order: the 180-second timer starts and the 180 dialog shows the code; then the code and
        // offer id are saved and tracking starts. Both actions stay disabled until tracking ends.
        startCountDown(180 * 1000);
        showTracker180Dialog(o.getBody().getVerify());
        safetyCode = o.getBody().getVerify();
        presenter.loadTracker(o.getBody().getId());
        offerId = o.getBody().getId();

        mRetrieveLayout.setEnabled(false);
        mSellLayout.setEnabled(false);
    }

    @Override
    public void showWithdrawError(String s) {
        Logger.d("Dota2AccessoryFragment", "22222222222222222222222222222222222" + s, new Object[0]);
        DialogUtils.goneLoading();
        DialogUtils.show(getActivity(), s);
        // Recomputes the buttons from the current items after a failed withdraw.
        updateActionButtons();
    }

    @Override
    public void showTracker(SteamOfferTracker o) {
        Logger.d("Dota2AccessoryFragment", "55555555555555555555555555555555555" + o.getMessage(), new Object[0]);
        // Final tracker result: dialogs close, the timer stops, the reminder hides and the
        // countdown resets to 180.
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
        countDownSeconds = 180;

        // An error_code of -1 is the success case: the success dialog shows and page 1 reloads.
        // Any other code shows the message and re-enables both actions.
        if (o.getBody().getError_code() == -1) {
            showRetrieveSuccessDialog(o.getBody().getSuccess_total());
            presenter.loadInventoryPaged("570", 1, "t.id:desc", rarityFilter, qualityFilter);
        } else {
            DialogUtils.show(getContext(), o.getMessage());
            mRetrieveLayout.setEnabled(true);
            mSellLayout.setEnabled(true);
        }
        trackerIdle = true;
    }

    @Override
    public void showTrackerForbidden(SteamOfferTracker o) {
        Logger.d("Dota2AccessoryFragment", "3333333333333333333333333333333333" + countDownSeconds, new Object[0]);
        // Same expiry test as showExist. At 1 second or less it gives up: the 180 dialog closes,
        // page 1 reloads and both actions are disabled. Otherwise it polls the tracker again after
        // two seconds with offerId.
        if (countDownSeconds <= 1) {
            if (tracker180Dialog != null && tracker180Dialog.isShowing()) {
                tracker180Dialog.dismiss();
            }
            countDownSeconds = 180;
            DialogUtils.show(getContext(), "由于您在限定时间内未处理，您的交易报价已取消。");
            presenter.loadInventoryPaged("570", 1, "t.id:desc", rarityFilter, qualityFilter);

            mRetrieveLayout.setEnabled(false);
            mSellLayout.setEnabled(false);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    presenter.loadTracker(offerId);
                }
            }).start();
        }

        // Left idle, so a later moved response still starts its own timer and dialog.
        trackerIdle = true;
    }

    @Override
    public void showTrackerMoved(SteamOfferTracker o) {
        Logger.d("Dota2AccessoryFragment", "4444444444444444444444444444444444", new Object[0]);
        if (tracker180Dialog != null && tracker180Dialog.isShowing()) {
            tracker180Dialog.dismiss();
        }

        // The first moved response after idle replaces the running timer with a 360-second one
        // (360000 ms) and shows the 300 dialog.
        if (trackerIdle) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownSeconds = 360;
            startCountDown((int) countDownSeconds * 1000);
            showTracker300Dialog(safetyCode);
        }

        // Keeps the last known offer link when the body or link is missing.
        if (o.getBody() != null && o.getBody().getSteam_offer_url() != null) {
            depositUrl = o.getBody().getSteam_offer_url();
        }

        // The expiry and re-poll logic matches showTrackerForbidden, except that the 300 dialog is
        // the one closed.
        if (countDownSeconds <= 1) {
            countDownSeconds = 180;
            if (tracker300Dialog != null && tracker300Dialog.isShowing()) {
                tracker300Dialog.dismiss();
            }
            DialogUtils.show(getContext(), "由于您在限定时间内未处理，您的交易报价已取消。");
            presenter.loadInventoryPaged("570", 1, "t.id:desc", rarityFilter, qualityFilter);

            mRetrieveLayout.setEnabled(false);
            mSellLayout.setEnabled(false);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    presenter.loadTracker(offerId);
                }
            }).start();
        }

        // Marks busy, so repeated moved responses during polling do not restart the timer.
        trackerIdle = false;
    }

    @Override
    public void showTrackerError(String s) {
        Logger.d("Dota2AccessoryFragment", "66666666666666666666666666666666666" + s + countDownSeconds, new Object[0]);
        // Any tracker error resets all tracking state, reloads page 1, disables both actions and
        // shows the message.
        if (tracker180Dialog != null && tracker180Dialog.isShowing()) {
            tracker180Dialog.dismiss();
        }
        if (tracker300Dialog != null && tracker300Dialog.isShowing()) {
            tracker300Dialog.dismiss();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        trackerIdle = true;
        countDownSeconds = 180;
        mTrackerRemindLayout.setVisibility(View.GONE);

        presenter.loadInventoryPaged("570", 1, "t.id:desc", rarityFilter, qualityFilter);
        mRetrieveLayout.setEnabled(false);
        mSellLayout.setEnabled(false);

        DialogUtils.show(getContext(), s);
    }

    /**
     * The subtitle is the label in grey, then a space and the code in bold red. With a label of
     * length L and code 4821, grey covers [0, L) and red bold covers [L, L+5), space included.
     */
    private void showTracker180Dialog(int safetyCode) {
        View tracker180view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_steam_tracker_180, null);
        TextView title = (TextView) tracker180view.findViewById(R.id.title);
        TextView subtitle = (TextView) tracker180view.findViewById(R.id.subtitle);
        // Kept in the field so the timer's ticks write the remaining seconds here.
        timeContent = (TextView) tracker180view.findViewById(R.id.time_content);

        title.setText(getResources().getString(R.string.steam_stock_tracker_180_title));
        String safetyCodeString = getResources().getString(R.string.steam_stock_tracker_safety_code);
        String subString = safetyCodeString + " " + safetyCode;
        SpannableString builder = new SpannableString(subString);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_a0a0a0)), 0, safetyCodeString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff513a)), safetyCodeString.length(), subString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        builder.setSpan(boldSpan, safetyCodeString.length(), subString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        subtitle.setText(builder);

        // Shows the current countDownSeconds until the next tick replaces it.
        timeContent.setText(String.valueOf(countDownSeconds));

        tracker180Dialog = new SteamDialog.Builder(getContext())
                .setCustomView(tracker180view)
                .show();
    }

    private void showTracker300Dialog(int safetyCode) {
        View tracker300view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_steam_tracker_300, null);
        TextView title = (TextView) tracker300view.findViewById(R.id.title);
        TextView subtitle = (TextView) tracker300view.findViewById(R.id.subtitle);
        TextView compareBtn = (TextView) tracker300view.findViewById(R.id.compareBtn);
        TextView help = (TextView) tracker300view.findViewById(R.id.help);
        timeContent = (TextView) tracker300view.findViewById(R.id.time_content);

        title.setText(getResources().getString(R.string.steam_stock_tracker_300_title));
        String safetyCodeString = getResources().getString(R.string.steam_stock_tracker_safety_code);
        String subString = safetyCodeString + " " + safetyCode;
        SpannableString builder = new SpannableString(subString);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_a0a0a0)), 0, safetyCodeString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff513a)), safetyCodeString.length(), subString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        builder.setSpan(boldSpan, safetyCodeString.length(), subString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        subtitle.setText(builder);

        // Same countdown format the timer writes while this dialog shows: seconds, a space, then
        // the cancel suffix.
        timeContent.setText(String.valueOf(countDownSeconds) + " " + getResources().getString(R.string.steam_stock_tracker_safety2_cancel));
        compareBtn.setText(getResources().getString(R.string.steam_stock_dialog_btn_go_steam) + " >");

        tracker300Dialog = new SteamDialog.Builder(getContext())
                .setCustomView(tracker300view)
                .show();

        // Opens the offer page using depositUrl as it stands when clicked.
        compareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AgreementActivity.class);
                intent.putExtra("AgreementType", "Deposit_Url");
                intent.putExtra("INTENT_AGREEMENT_TITLE", "处理报价");
                intent.putExtra("DepositUrlPath", depositUrl);
                startActivity(intent);
            }
        });

        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AgreementActivity.class);
                intent.putExtra("AgreementType", "RETRIEVE");
                // The title comes from the sixth entry of the FAQ title array.
                intent.putExtra("INTENT_AGREEMENT_TITLE", getResources().getStringArray(R.array.item_title_faq)[5]);
                startActivity(intent);
            }
        });
    }

    /**
     * Only the content text is set; tapping the compareBtn view closes the dialog.
     */
    private void showRetrieveSuccessDialog(int successCount) {
        View success_view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_steam_retrieve_success, null);
        TextView contentLeft = (TextView) success_view.findViewById(R.id.compareBtn);
        TextView contentRight = (TextView) success_view.findViewById(R.id.content_num);
        TextView content = (TextView) success_view.findViewById(R.id.content);
        content.setText(getResources().getString(R.string.steam_stock_dialog_retrieve_success));

        retrieveSuccessDialog = new SteamDialog.Builder(getContext())
                .setCustomView(success_view)
                .show();

        contentLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retrieveSuccessDialog != null && retrieveSuccessDialog.isShowing()) {
                    retrieveSuccessDialog.dismiss();
                }
            }
        });
    }

    /**
     * 开始倒计时
     *
     * @param countDown 传入的时长
     */
    public void startCountDown(final int countDown) {
        // Ticks every 1000 ms. Each tick stores the whole seconds left (179400 ms gives 179) and
        // updates whichever tracker dialog is showing through timeContent.
        countDownTimer = new CountDownTimer(countDown, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countDownSeconds = millisUntilFinished / 1000;
                if (tracker180Dialog != null && tracker180Dialog.isShowing()) {
                    timeContent.setText(String.valueOf(countDownSeconds));
                }
                if (tracker300Dialog != null && tracker300Dialog.isShowing()) {
                    timeContent.setText(String.valueOf(countDownSeconds) + " " + getResources().getString(R.string.steam_stock_tracker_safety2_cancel));
                }
                // Every tick shows the reminder bar and onFinish hides it, so the bar stays up
                // while a timer counts down.
                mTrackerRemindLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                mTrackerRemindLayout.setVisibility(View.GONE);
            }
        };
        // Storing the timer in the field first lets the cancel calls elsewhere reach it.
        countDownTimer.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer along with the view, so no later tick or finish callback touches views
        // of the torn-down layout.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
