/*
 * Shows the user's Steam inventory as a five-column selectable grid and deposits the selected
 * items through SteamPresenter, which answers through the SteamView callbacks below. Each tap on
 * an item rebuilds four comma-joined id strings, and the commit button sends them. A successful
 * submit opens a dialog with a verification code, starts a 180-second timer, and asks the offer
 * tracker again two seconds after each result. A "moved" result switches to a six-minute phase
 * with a dialog that links to the offer URL. Success, failure or expiry cancels the timer, closes
 * the dialogs, resets countdownSeconds to 180 and reloads the stock. At startup a deposit-status
 * request can resume that long phase through showExist.
 */
package com.torvenia.eric.ui.activity.inventory;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.event.state.DoneState;
import com.torvenia.eric.event.state.LoadingState;
import com.torvenia.eric.event.state.PendingState;
import com.torvenia.eric.model.inventory.SteamExist;
import com.torvenia.eric.model.inventory.SteamOfferDeposit;
import com.torvenia.eric.model.inventory.SteamOfferTracker;
import com.torvenia.eric.model.inventory.SteamStock;
import com.torvenia.eric.mvp2.SteamPresenter;
import com.torvenia.eric.mvp2.SteamView;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.activity.web.AgreementActivity;
import com.torvenia.eric.ui.adapter.RecycleAdapter.SteamStockAdapter;
import com.torvenia.eric.ui.wigdets.SteamDialog;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.ToastUtils;

public class SteamStockActivity extends BaseActivity implements View.OnClickListener, SteamView, VPDRefreshRecyclerView.OperationListener {

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;

    @Bind(R.id.steam_stock_inventory_content)
    VPDRefreshRecyclerView mContentList;
    @Bind(R.id.steam_stock_btn_commit)
    Button mBtnCommit;
    private SteamStockAdapter stockAdapter;

    private SteamPresenter presenter;
    /**
     * Steam id read from preferences; when it is empty, initData shows the not-open view and loads
     * nothing.
     */
    private String steamId = "";
    private boolean isCsType = true;
    /**
     * These comma-joined id lists are rebuilt together by collectSelection and sent unchanged by
     * the commit button.
     */
    private String assetIds = "";
    private String originalIds = "";
    private String itemKeys = "";
    private String itemIds = "";
    private static String appId = "570";

    //物品托管 提示布局
    RelativeLayout trackerRemindLayout;
    //180s 对话框
    private SteamDialog tracker180Dialog;
    //300s 对话框
    private SteamDialog tracker300Dialog;

    private CountDownTimer countDownTimer;
    private TextView timeContent;
    /**
     * Whole seconds left as of the last timer tick; reset to 180 whenever a deposit round ends.
     */
    private long countdownSeconds = 0;
    private String offerId = "";
    private int verifyCode = 0;
    /**
     * True in the first, 180-second phase. It is cleared once the offer moves or a pending offer
     * is found, which makes the reminder open the 300 dialog and stops the long phase from being
     * entered again.
     */
    private boolean isTracker180 = true;
    private SteamDialog successDialog;
    /**
     * URL opened by the 300 dialog's go-to-Steam button, set from tracker or status results.
     */
    private String offerUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_steam_stock;
    }

    @Override
    protected void initData() {

        // The presenter is registered for the lifecycle callbacks before any load is requested.
        this.presenter = new SteamPresenter(this);
        setLifecycleCallback(this.presenter);
        this.steamId = PreferenceUtils.getPrefString(this,"steam_id","");

        // When the extra is missing it defaults to true, which selects the first app id below and
        // the adapter's matching mode.
        this.isCsType = getIntent().getBooleanExtra("SteamStockType", true);
        setupToolbar();
        setupCommitButton();
        setupRecyclerView();
        // The reminder header must exist before the loads below start, because the timer ticks,
        // the item click handler and several result callbacks use trackerRemindLayout without a
        // null check.
        initHeaderTips();
        // appId is static, so the value chosen here is shared by every instance of this activity
        // and is used by all later loads and by the submit.
        if (isCsType) {
            appId = "570";
        } else {
            appId = "730";
        }
        if (!TextUtils.isEmpty(this.steamId)) {
            mContentList.showLoading();
            // Stock and deposit status are requested together. The stock result arrives in
            // showStock or showError, and the status result is handled by showExist, which can
            // request it again.
            presenter.loadStock(appId, this.steamId, "1");
            presenter.loadDepositStatus("deposit");
        } else {
            //没有steam信息
            showSteamNotOpenView();
        }
    }

    private void setupToolbar() {
        mToolTitle.setText(getResources().getString(R.string.steam_stock_title));
        mToolBack.setOnClickListener(this);
    }


    private void setupCommitButton() {
        mBtnCommit.setOnClickListener(this);
        mBtnCommit.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_imagebtn_back:
                finish();
                break;

            case R.id.steam_stock_btn_commit:
                // The id strings were rebuilt by collectSelection on the last item toggle, so they
                // match the current selection; showDeposit hides this loading dialog on success.
                DialogUtils.showLoading(this);
                presenter.submitDeposit(appId, assetIds, originalIds, itemKeys, itemIds);
                break;

            case R.id.remind_stock_tracker_layout:
                // The header reopens the dialog for the current phase: the 180 dialog until
                // isTracker180 is cleared, then the 300 dialog, both with the stored verification
                // code.
                if (isTracker180) {
                    show180Dialog(verifyCode);
                } else {
                    show300Dialog(verifyCode);
                }
                break;
        }
    }


    @Override
    public void onRefresh2() {
        // Pull-to-refresh passes "0" as the third argument, as do the reloads after a deposit
        // ends; the first load and onRetry pass "1".
        presenter.loadStock(appId, SteamStockActivity.this.steamId, "0");
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRetry() {
        presenter.loadStock(appId, SteamStockActivity.this.steamId, "1");
    }

    @Override
    public void showStock(SteamStock response, boolean refreshMode) {
        // The status is compared as a string. "200" hands the items to the adapter, "403" shows
        // the not-open view, and any other status shows the server message and empties the list;
        // loading is finished in all three cases.
        if (response.getStatus().equalsIgnoreCase("200")) {
            stockAdapter.addItems(response.getBody().getItems());
        } else if(response.getStatus().equalsIgnoreCase("403")){//没有授权=找不到steam信息
            showSteamNotOpenView();
        } else {
            showSteamError(response.getMessage());
            stockAdapter.clear();
        }
        mContentList.finishLoadSuccess(false);
    }

    @Override
    public void showError(String message) {
        // A failed stock request is handled like missing Steam access: loading stops, the not-open
        // view appears and commit is hidden.
        mContentList.finishLoadSuccess(false);
        showSteamNotOpenView();
        mBtnCommit.setVisibility(View.GONE);
    }

    @Override
    public void showDeposit(SteamOfferDeposit response) {
        Logger.d("SteamStockActivity", "11111111111111111111111111111");
        DialogUtils.goneLoading();
        // The timer starts before the dialog is built, so the dialog first shows the current
        // countdownSeconds value until the first tick overwrites it.
        startCountdown(180 * 1000);
        isTracker180 = true;
        show180Dialog(response.getBody().getVerify());
        this.verifyCode = response.getBody().getVerify();
        // The first tracker request uses the id straight from the response; offerId is kept for
        // the repeat requests made from showTrackerForbidden and showTrackerMoved.
        presenter.loadTracker(response.getBody().getId());
        this.offerId = response.getBody().getId();
        // Commit stays disabled while the offer is tracked; the tracker callbacks decide whether
        // it is enabled again.
        mBtnCommit.setEnabled(false);
    }

    @Override
    public void showDepositError(String message) {
        Logger.d("TAG", "onLoadExistDepositFail : " + message);
    }

    @Override
    public void showTrackerError(String message) {
        // No further tracker request is made from here and the timer keeps running; commit is
        // enabled again so the selection can be resubmitted.
        DialogUtils.goneLoading();
        Logger.d("SteamStockActivity", "2222222222222222222222222222222" + message);
        ToastUtils.showToast(this, message);
        mBtnCommit.setEnabled(true);
    }

    @Override
    public void showTracker(SteamOfferTracker response) {
        Logger.d("SteamStockActivity", "3333333333333333333333333333333" + response.getBody().getError_code());
        if (tracker180Dialog != null && tracker180Dialog.isShowing()) {
            tracker180Dialog.dismiss();
        }
        if (tracker300Dialog != null && tracker300Dialog.isShowing()) {
            tracker300Dialog.dismiss();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        trackerRemindLayout.setVisibility(View.GONE);
        // Resetting to 180 keeps the last tick's small value from being read as expiry by the next
        // round's checks before its timer ticks.
        countdownSeconds = 180;
        // An error_code of -1 is the success case. The dialog shows success_total, the stock is
        // reloaded, and a state event is posted on the event bus: LoadingState for the first app
        // id and PendingState for the other. Any other code shows the message and re-enables
        // commit.
        if (response.getBody().getError_code() == -1) {
            showSuccessDialog(response.getBody().getSuccess_total());
            presenter.loadStock(appId, steamId, "0");
            if(isCsType){
                ApiManager.getEventBus().post(new LoadingState());
            }else{
                ApiManager.getEventBus().post(new PendingState());
            }

        } else {
            DialogUtils.show(this, response.getMessage());
            mBtnCommit.setEnabled(true);
        }
        isTracker180 = true;
    }

    @Override
    public void showTrackerForbidden(SteamOfferTracker response) {
        Logger.d("SteamStockActivity", "666666666666666666666666666 : " + countdownSeconds);
        // Ticks store whole seconds by integer division (1999 ms left gives 1), and onFinish
        // leaves the value alone, so 1 or less is treated as the time having run out.
        if (countdownSeconds <= 1) {
            if (tracker180Dialog != null && tracker180Dialog.isShowing()) {
                tracker180Dialog.dismiss();
            }
            countdownSeconds = 180;
            DialogUtils.show(this, "由于您在限定时间内未处理，您的交易报价已取消。");
            presenter.loadStock(appId, steamId, "0");
            mBtnCommit.setEnabled(false);
        } else {
            // Otherwise the tracker is asked again after a two-second pause on a new thread, and
            // the loop continues until success, failure or expiry.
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
        isTracker180 = true;
    }

    @Override
    public void showTrackerMoved(SteamOfferTracker response) {

        Logger.d("SteamStockActivity", "55555555555555555555555555555555555 : " + countdownSeconds);
        if (tracker180Dialog != null && tracker180Dialog.isShowing()) {
            tracker180Dialog.dismiss();
        }
        // Only the first moved result of a round switches phase. It replaces the timer with a 6 *
        // 60 * 1000 = 360000 ms one, sets countdownSeconds to 360 and opens the 300 dialog.
        // isTracker180 is cleared at the end, so later moved results only refresh the URL and ask
        // again.
        if (isTracker180) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countdownSeconds = 6 * 60;
            startCountdown(6 * 60 * 1000);
            show300Dialog(verifyCode);
        }
        // The URL is kept only when present, so a result without one leaves the last known URL for
        // the button.
        if (response.getBody() != null) {
            if (response.getBody().getSteam_offer_url() != null) {
                this.offerUrl = response.getBody().getSteam_offer_url();
            }
        }
        // Same expiry rule as showTrackerForbidden, now counted against the six-minute timer.
        if (countdownSeconds <= 1) {
            countdownSeconds = 180;
            if (tracker300Dialog != null && tracker300Dialog.isShowing()) {
                tracker300Dialog.dismiss();
            }
            DialogUtils.show(this, "由于您在限定时间内未处理，您的交易报价已取消。");
            presenter.loadStock(appId, steamId, "0");
            mBtnCommit.setEnabled(false);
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
        isTracker180 = false;
    }

    @Override
    public void showTrackerFailure(String message) {
        Logger.d("SteamStockActivity", "4444444444444444444444444444444 : " + message + countdownSeconds);
        // Ends the round the way showTracker does, but always reloads the stock and leaves commit
        // disabled until updateCommitButton sees a new selection.
        if (tracker180Dialog != null && tracker180Dialog.isShowing()) {
            tracker180Dialog.dismiss();
        }
        if (tracker300Dialog != null && tracker300Dialog.isShowing()) {
            tracker300Dialog.dismiss();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.isTracker180 = true;
        countdownSeconds = 180;
        trackerRemindLayout.setVisibility(View.GONE);
        presenter.loadStock(appId, steamId, "0");
        mBtnCommit.setEnabled(false);
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showExist(SteamExist response) {
        if (response != null) {
            // "501" means an offer is still pending. In the 180 phase this switches straight to
            // the six-minute timer without opening a dialog, since the ticking reminder header can
            // open the 300 dialog. It then stores the URL and applies the usual expiry check.
            if (response.getStatus().equalsIgnoreCase("501")) {
                if (isTracker180) {
                    isTracker180 = false;
                    countdownSeconds = 6 * 60;
                    startCountdown(6 * 60 * 1000);
                }
                this.offerUrl = response.getBody().getUrl();
                if (countdownSeconds <= 1) {
                    countdownSeconds = 180;
                    if (tracker300Dialog != null && tracker300Dialog.isShowing()) {
                        tracker300Dialog.dismiss();
                    }
                    DialogUtils.show(this, "由于您在限定时间内未处理，您的交易报价已取消。");
                    presenter.loadStock(appId, steamId, "0");
                    mBtnCommit.setEnabled(false);
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(2000);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // On this path the repeat request is the deposit status, not the
                            // tracker.
                            presenter.loadDepositStatus("deposit");
                        }
                    }).start();
                }
            } else if (response.getStatus().equalsIgnoreCase("200")) {
                // "200" means nothing is pending: the reminder, timer and dialog are cleared and
                // the countdown is reset without a message.
                trackerRemindLayout.setVisibility(View.GONE);
                isTracker180 = true;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (tracker300Dialog != null && tracker300Dialog.isShowing()) {
                    tracker300Dialog.dismiss();
                }
                countdownSeconds = 180;
            } else {
                // Any other status clears the same state and shows the server message.
                trackerRemindLayout.setVisibility(View.GONE);
                isTracker180 = true;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (tracker300Dialog != null && tracker300Dialog.isShowing()) {
                    tracker300Dialog.dismiss();
                }
                countdownSeconds = 180;
                ToastUtils.showToast(this, response.getMessage());
            }
        }


    }

    private void setupRecyclerView() {
        stockAdapter = new SteamStockAdapter(this,isCsType);
        mContentList.setRecyclerAdapter(stockAdapter);
        // Five items per row. Pull-to-refresh reaches onRefresh2, and load-more is switched off.
        mContentList.setLayoutManager(new GridLayoutManager(this, 5));
        mContentList.setOperationHandler(this);
        mContentList.setSupportRefresh(true);
        mContentList.setSupportLoadMore(false);

        stockAdapter.setOnItemClickListener(new SteamStockAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(int position, SteamStock.BodyEntity.ItemsEntity item) {
                try {
                    // The header is visible only while a countdown is ticking, so selection is
                    // blocked then and a reminder explains why.
                    if(trackerRemindLayout.getVisibility() == View.VISIBLE){
                        DialogUtils.show(SteamStockActivity.this, getResources().getString(R.string.steam_stock_tracker_remind_content));
                    }else{
                        // The adapter's own list entry is toggled by position, the row is redrawn,
                        // and updateCommitButton rebuilds the id strings.
                        stockAdapter.items.get(position).setSelect(!item.isSelect());
                        stockAdapter.notifyItemChanged(position);
                        updateCommitButton();
                    }
                 } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void initHeaderTips() {
        View headerView = mContentList.inflateStickyHeader(R.layout.header_steam_stock_tips);
        // The header is pinned above the list; its click reaches onClick, which reopens the
        // current deposit dialog.
        trackerRemindLayout = (RelativeLayout) headerView.findViewById(R.id.remind_stock_tracker_layout);
        trackerRemindLayout.setOnClickListener(this);
    }

    private void showSteamNotOpenView() {
        // Commit is hidden while the empty view replaces the list.
        mBtnCommit.setVisibility(View.GONE);
        View view = mContentList.inflateEmptyView(R.layout.empty_steam_stock_steam_not_open);
        Button comparebtn = (Button) view.findViewById(R.id.compareBtn);
        Button helpbtn = (Button) view.findViewById(R.id.helpBtn);
        // The settings button opens the Steam profile settings page in AgreementActivity with
        // request code 201; the help button opens the FAQ entry at index 1 of item_title_faq.
        comparebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开 steam 设置
                Intent intent = new Intent(SteamStockActivity.this, AgreementActivity.class);
                intent.putExtra("AgreementType", "Deposit_Url");
                intent.putExtra("DepositUrlPath", "http://steamcommunity.com/profiles/12345678901234567/edit/settings");
                intent.putExtra("INTENT_AGREEMENT_TITLE", getResources().getString(R.string.steam_settings));
                startActivityForResult(intent, 201);
            }
        });
        helpbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //帮助 交易报价
                Intent intent = new Intent(SteamStockActivity.this, AgreementActivity.class);
                intent.putExtra("AgreementType", "TRADE_URL");
                intent.putExtra("INTENT_AGREEMENT_TITLE", getResources().getStringArray(R.array.item_title_faq)[1]);
                startActivity(intent);
            }
        });
    }

    private void showSteamError(String message) {
        // Replaces the list with an error view showing the server message and hides commit.
        mBtnCommit.setVisibility(View.GONE);
        View view = mContentList.inflateEmptyView(R.layout.empty_steam_stock_steamerror);
        TextView ErrorTxt = (TextView) view.findViewById(R.id.empty_stem_stock_error_tx);
        ErrorTxt.setText(message);

    }

    private void updateCommitButton() {
        try {
            // collectSelection both counts the selection and rewrites the four id strings, so it
            // runs on every toggle and commit always sends the current selection.
            if (collectSelection() == 0) {
                mBtnCommit.setEnabled(false);
            } else {
                if (!mBtnCommit.isEnabled()) {
                    mBtnCommit.setEnabled(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    private int collectSelection() {
        int selectCount = 0;
        // All four strings are cleared first so that deselected items do not linger from the
        // previous call.
        this.assetIds = "";
        this.itemIds = "";
        this.originalIds = "";
        this.itemKeys = "";
        for (SteamStock.BodyEntity.ItemsEntity item : stockAdapter.items) {
            if (item.isSelect()) {
                //记录选中物品的 id，以逗号分隔
                assetIds += item.getAsset_id() + ",";
                itemIds += item.getId() + ",";
                itemKeys += item.getKey() + ",";
                originalIds += item.getOriginal_id() + ",";
                selectCount++;
            }
        }
        // The trailing comma is cut off: asset ids 11 and 12 build "11,12," and end as "11,12".
        // With no selection all four strings stay empty and the method returns 0.
        originalIds = originalIds.length() > 0 ? originalIds.substring(0, originalIds.length() - 1) : "";
        itemIds = itemIds.length() > 0 ? itemIds.substring(0, itemIds.length() - 1) : "";
        itemKeys = itemKeys.length() > 0 ? itemKeys.substring(0, itemKeys.length() - 1) : "";
        assetIds = assetIds.length() > 0 ? assetIds.substring(0, assetIds.length() - 1) : "";
        return selectCount;
    }


    private void show180Dialog(int code) {

        SteamDialog.Builder ab = new SteamDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_steam_tracker_180, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView subTitle = (TextView) view.findViewById(R.id.subtitle);
        // timeContent is shared with the timer ticks and is set only by the two dialog builders,
        // so it points at the time view of the most recently built dialog.
        timeContent = (TextView) view.findViewById(R.id.time_content);
        title.setText(getResources().getString(R.string.steam_stock_tracker_180_title));
        String split1 = getResources().getString(R.string.steam_stock_tracker_safety_code);
        String split2 = split1 + " " + code;
        SpannableString splitStr = new SpannableString(split2);
        // The label and code are joined by a space. The label range is grey, and the rest (the
        // space plus the code) is red bold; a 5-character label with code 123 gives 9 characters,
        // grey 0 to 5 and red bold 5 to 9.
        splitStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_a0a0a0)), 0, split1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        splitStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff513a)), split1.length(), split2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        splitStr.setSpan(new StyleSpan(Typeface.BOLD), split1.length(), split2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        subTitle.setText(splitStr);
        timeContent.setText(String.valueOf(countdownSeconds));
        tracker180Dialog = ab.setCustomView(view).show();
    }

    private void show300Dialog(int code) {
        SteamDialog.Builder ab = new SteamDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_steam_tracker_300, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView subTitle = (TextView) view.findViewById(R.id.subtitle);
        TextView gotoSteamBtn = (TextView) view.findViewById(R.id.compareBtn);
        String gotoSteam = getResources().getString(R.string.steam_stock_dialog_btn_go_steam);
        gotoSteam += " >";
        gotoSteamBtn.setText(gotoSteam);
        TextView helpTxt = (TextView) view.findViewById(R.id.help);
        timeContent = (TextView) view.findViewById(R.id.time_content);
        title.setText(getResources().getString(R.string.steam_stock_tracker_300_title));
        String split1 = getResources().getString(R.string.steam_stock_tracker_safety_code);
        String split2 = split1 + " " + code;
        SpannableString splitStr = new SpannableString(split2);
        splitStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_a0a0a0)), 0, split1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        splitStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff513a)), split1.length(), split2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        splitStr.setSpan(new StyleSpan(Typeface.BOLD), split1.length(), split2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        subTitle.setText(splitStr);
        // Unlike the 180 dialog, the time line holds the seconds followed by a space and the
        // cancel wording, the same text the ticks write.
        String gotostr = String.valueOf(countdownSeconds) + " " + getResources().getString(R.string.steam_stock_tracker_safety2_cancel);
        timeContent.setText(gotostr);
        tracker300Dialog = ab.setCustomView(view).show();

        gotoSteamBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //转到 steam 交易报价页面
                Intent intent = new Intent(SteamStockActivity.this, AgreementActivity.class);
                intent.putExtra("AgreementType", "Deposit_Url");
                intent.putExtra("INTENT_AGREEMENT_TITLE", getResources().getString(R.string.steam_stock_dialog_btn_go_quotation));
                // offerUrl is read at click time, so a URL stored by a later moved or pending
                // result is the one opened.
                intent.putExtra("DepositUrlPath", offerUrl);
                startActivity(intent);
            }
        });
        helpTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //帮助 交易报价
                Intent intent = new Intent(SteamStockActivity.this, AgreementActivity.class);
                intent.putExtra("AgreementType", "DEPOSIT");
                // Help opens the FAQ entry at index 4 of item_title_faq.
                intent.putExtra("INTENT_AGREEMENT_TITLE", getResources().getStringArray(R.array.item_title_faq)[4]);
                startActivity(intent);
            }
        });
    }

    private void showSuccessDialog(int num) {
        SteamDialog.Builder ab = new SteamDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_steam_tracker_success, null);
        TextView confitmBtn = (TextView) view.findViewById(R.id.compareBtn);
        TextView contentNum = (TextView) view.findViewById(R.id.content_num);
        contentNum.setText(String.valueOf(num));
        successDialog = ab.setCustomView(view).show();
        // Confirming closes the dialog and leaves the activity.
        confitmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (successDialog != null && successDialog.isShowing()) {
                    successDialog.dismiss();
                }
                finish();
            }
        });
    }

    public void startCountdown(final int total) {
        // Ticks every 1000 ms. The new timer replaces the field reference, and an earlier timer
        // stops only if the caller cancelled it.
        countDownTimer = new CountDownTimer(total, 1000) {
            public void onTick(long millisUntilFinished) {
                countdownSeconds = millisUntilFinished / 1000;
                // Only the dialog that is showing gets updated, through the shared timeContent.
                if (tracker180Dialog != null && tracker180Dialog.isShowing()) {
                    timeContent.setText(String.valueOf(countdownSeconds));
                }
                if (tracker300Dialog != null && tracker300Dialog.isShowing()) {
                    String gotostr = String.valueOf(countdownSeconds) + " " + getResources().getString(R.string.steam_stock_tracker_safety2_cancel);
                    timeContent.setText(gotostr);
                }
                // The header is shown on every tick and hidden on finish, and that visibility is
                // what blocks item selection.
                trackerRemindLayout.setVisibility(View.VISIBLE);
            }

            public void onFinish() {
                trackerRemindLayout.setVisibility(View.GONE);
            }
        }.start();
    }

    public void onEventMainThread(DoneState event) {
        // A DoneState from the event bus reloads the stock with "0", the same as a
        // pull-to-refresh.
        if (event != null) {
            //更新 steam 库存信息
            presenter.loadStock(appId, SteamStockActivity.this.steamId, "0");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer keeps its ticks from updating views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
