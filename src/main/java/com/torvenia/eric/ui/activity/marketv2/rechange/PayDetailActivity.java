/*
 * Shows one market item for purchase, lets the user pick a quantity, and submits the buy through
 * the presenter. The item arrives in the launching intent, and the cached coin balance under the
 * "gold" preference decides whether the pay button is enabled. Pressing pay checks the balance
 * again, then uses a stored trade password or asks for one, and calls presenter.buy. The presenter
 * answers through showResult, which deducts the cost from the cached balance, saves the password
 * and closes the screen. Otherwise it answers through showError, which on code "402" drops the
 * saved password and asks for a new one.
 */
package com.torvenia.eric.ui.activity.marketv2.rechange;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.d.market.BuyPresenter;
import com.torvenia.eric.d.view.ActionView;
import com.torvenia.eric.marketV2.bean.EventBean;
import com.torvenia.eric.marketV2.bean.TransferPayBean;
import com.torvenia.eric.model.marketv2.BuyResponse;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.activity.inventory.ExchangePCoinActivity;
import com.torvenia.eric.ui.wigdets.AddAndSubView;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.StringUtils;
import com.torvenia.eric.utils.ToastUtils;
import com.torvenia.eric.utils.VpDialog;

import de.hdodenhof.circleimageview.CircleImageView;

public class PayDetailActivity extends BaseActivity implements View.OnClickListener, ActionView {

    @Bind(R.id.item_image)
    ImageView itemLogo;
    @Bind(R.id.item_title)
    TextView itemTitle;

    @Bind(R.id.item_detail)
    TextView itemDetail;

    @Bind(R.id.item_pcoin)
    TextView itemPcoin;

    @Bind(R.id.addandsubview)
    AddAndSubView addAndSubView;

    @Bind(R.id.item_user_name)
    TextView itemUserName;

    @Bind(R.id.item_user_avater)
    CircleImageView itemUserAvater;

    @Bind(R.id.item_cost)
    TextView itemCost;

    @Bind(R.id.pay_btn)
    TextView payBtn;

    @Bind(R.id.buy_count)
    TextView buyCount;

    @Bind(R.id.rechange_warn_text)
    TextView rechangeWarnText;

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;
    /**
     * Set in initData and read by nearly every method; hasEnoughGold and deductGold also write the
     * owned balance into it.
     */
    TransferPayBean payItem;

    BuyPresenter presenter;
    /**
     * Holds the password for the current attempt. It is written to preferences only after a
     * successful buy or when it is re-entered after a 402 error.
     */
    String tradePassword = "";
    /**
     * Set when pay is pressed and cleared only in showResult. While it is set, the back button
     * asks for confirmation before leaving.
     */
    boolean paying = false;

    @Override
    protected void initData() {
        // The activity serves both as the context and as the view the presenter reports to, and
        // the presenter is then passed to setLifecycleCallback.
        presenter = new BuyPresenter(this, this);
        setLifecycleCallback(presenter);
        initToolbar();
        // The launching intent must carry a TransferPayBean under "arg_param_item". Without extras
        // this line fails, and every later step needs payItem.
        payItem = (TransferPayBean) getIntent().getExtras().get("arg_param_item");

        bindItemViews();
    }

    private void bindItemViews(){
        Glide.with(this)
                .load(payItem.getImg_url())
                .dontAnimate()
                .placeholder(R.mipmap.default_vp_logo)
                .into(itemLogo);
        Glide.with(this)
                .load(payItem.getAvatar())
                .dontAnimate()
                .placeholder(R.mipmap.default_avatar)
                .centerCrop()
                .into(itemUserAvater);
        payBtn.setOnClickListener(this);
        rechangeWarnText.setOnClickListener(this);

        itemTitle.setText(payItem.getName());
        // Quality and rarity share one line, separated by five spaces.
        itemDetail.setText(payItem.getQuality() + "     " + payItem.getRarity());
        itemPcoin.setText(StringUtils.formatNumber(String.valueOf(payItem.getPrice())) + "  " + getResources().getString(R.string.p_coin));
        itemUserName.setText(payItem.getNickname());
        // The initial cost is the stepper's current count times the unit price; for example, 2 ×
        // 150 gives "300" before number formatting and the coin label.
        itemCost.setText(StringUtils.formatNumber(String.valueOf(addAndSubView.getNum() * payItem.getPrice())) +
                "  " + getString(R.string.p_coin));
        // Only the digits of the inventory count are coloured. kEnd is the first place those
        // digits occur and the span covers their length, so with 12 in stock two characters get
        // color_3c3c3c.
        String count = String.format(getString(R.string.buy_count), payItem.getInventory());
        int kEnd = count.indexOf(String.valueOf(payItem.getInventory()));
        SpannableStringBuilder style = new SpannableStringBuilder(count);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_3c3c3c)), kEnd, kEnd + String.valueOf(payItem.getInventory()).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        buyCount.setText(style);
        // The upper bound is the stock and the lower bound is 1, and the listener below checks
        // both again.
        addAndSubView.setMaxNum(payItem.getInventory());
        addAndSubView.setMinNum(1);
        addAndSubView.setBackground(getResources().getDrawable(R.mipmap.addandsub_bk));
        addAndSubView.setIcons(getResources().getDrawable(R.mipmap.add_img), getResources().getDrawable(R.mipmap.sub_img));
        AddAndSubView.OnNumChangeListener onNumChangeListener = new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                // The checks run in order. A positive per-purchase cap comes first: with a cap of
                // 5 and 6 chosen, the user is warned and the count is pulled back to 5, while a
                // cap of 0 or less means no cap. Next, more than the stock disables the button as
                // out of stock, and below 1 disables it with the normal label. Otherwise the
                // balance decides.
                if (num > payItem.getMax_buy_num() && payItem.getMax_buy_num() > 0) {
                    ToastUtils.showToast(PayDetailActivity.this, getResources().getString(R.string.max_count_warn));
                    addAndSubView.setNum(payItem.getMax_buy_num());
                } else if (num > payItem.getInventory()) {
                    payBtn.setBackground(getResources().getDrawable(R.mipmap.insufficient_balance_btn_bk));
                    payBtn.setText(getString(R.string.outofstock));
                    payBtn.setEnabled(false);
                } else if (num < 1) {
                    payBtn.setBackground(getResources().getDrawable(R.mipmap.insufficient_balance_btn_bk));
                    payBtn.setText(getString(R.string.pay_confirm));
                    payBtn.setEnabled(false);
                } else {
                    if (!hasEnoughGold(num, payItem.getPrice()))
                        showInsufficientBalance();
                    else {
                        payBtn.setBackground(getResources().getDrawable(R.mipmap.market_confirm_pay_btn_bk));
                        payBtn.setText(getString(R.string.pay_confirm));
                        payBtn.setTextColor(getResources().getColor(R.color.white));
                        payBtn.setEnabled(true);
                        rechangeWarnText.setVisibility(View.GONE);
                    }
                    // The shown cost is refreshed only on this branch, so a rejected count leaves
                    // the previous total visible.
                    itemCost.setText(StringUtils.formatNumber(String.valueOf(num * payItem.getPrice())) +
                            "  " + getString(R.string.p_coin));
                }
            }
        };
        addAndSubView.setOnNumChangeListener(onNumChangeListener);

        // Checks whether a single unit is affordable at start, so even the minimum quantity is
        // blocked when the cached balance is too low.
        if (!hasEnoughGold(1, payItem.getPrice()))
            showInsufficientBalance();
    }

    private void initToolbar() {
        mToolTitle.setText(getResources().getString(R.string.pay_detail));
        // Back has its own listener, separate from the activity's onClick. While paying it asks
        // for confirmation, and cancel leaves the screen open.
        mToolBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paying) {
                    new VpDialog.Builder(PayDetailActivity.this)
                            .setMsg(getString(R.string.cancel_pay_warning))
                            .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .setNegativeButton(getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .show();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paydetail;
    }

    /**
     * Re-reads the cached balance on every call so a top-up made elsewhere is seen, and writes it
     * into payItem before comparing. num is widened to long before the multiply. For example, a
     * balance of 1000 against 3 units at 400 (1200) gives false. An empty preference keeps the
     * balance already in payItem.
     */
    private boolean hasEnoughGold(int num, long price) {
        String goldStr = PreferenceUtils.getPrefString(this, "gold", "0");
        if (!TextUtils.isEmpty(goldStr)) {
            long temp = Long.parseLong(goldStr);
            payItem.setOwn_gold(temp);
        }

        long totalCost = num * price;
        if (payItem.getOwn_gold() < totalCost)
            return false;

        return true;
    }

    private void deductGold(int num, long price) {
        // Subtracts from the balance held in payItem and saves the result to the preference, so
        // 1000 − 2 × 300 leaves "400". The caller must pass the count that was actually bought.
        long totalCost = payItem.getOwn_gold() - num * price;
        payItem.setOwn_gold(totalCost);
        PreferenceUtils.setPrefString(this, "gold", String.valueOf(totalCost));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for any returning activity, whatever the request or result code. Re-reading the
        // balance lets a completed exchange re-enable paying without changing the quantity. Only
        // the enabling case is handled; a balance that is still short leaves the button as it was.
        if(addAndSubView.getNum()>0 && hasEnoughGold(addAndSubView.getNum(), payItem.getPrice())){
            payBtn.setBackground(getResources().getDrawable(R.mipmap.market_confirm_pay_btn_bk));
            payBtn.setText(getString(R.string.pay_confirm));
            payBtn.setEnabled(true);
            rechangeWarnText.setVisibility(View.GONE);
        }
    }

    public void showInsufficientBalance() {
        payBtn.setBackground(getResources().getDrawable(R.mipmap.insufficient_balance_btn_bk));
        payBtn.setText(getString(R.string.insufficient_balance));
        payBtn.setEnabled(false);
        rechangeWarnText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rechange_warn_text:
                // Uses request code 0; the return lands in onActivityResult, which rechecks the
                // balance.
                startActivityForResult(new Intent(this, ExchangePCoinActivity.class), 0);
                break;

            case R.id.pay_btn:
                // Set before the balance check, so it stays set even when this press ends in the
                // insufficient-balance state.
                paying = true;
                final int num = addAndSubView.getNum();
                if (!hasEnoughGold(num, payItem.getPrice()))
                    showInsufficientBalance();
                else {
                    tradePassword = PreferenceUtils.getPrefString(this, "MarketTradePassword","");
                    // With no saved password the user is prompted and the input is trimmed. An
                    // empty entry only shows a toast while the dialog stays up. A valid entry
                    // starts the buy but is saved only if the buy succeeds.
                    if(TextUtils.isEmpty(tradePassword)){
                        new VpDialog.Builder(this)
                                .setTitle(getString(R.string.input_paycode_title))
                                .setMsg(getString(R.string.input_paycode_sub_title))
                                .setEditText(getString(R.string.input_paycode_tip))
                                .setNegativeButton(getResources().getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ((VpDialog)dialog).clearEditFocus(PayDetailActivity.this);
                                        tradePassword = ((VpDialog)dialog).getResult().trim();
                                        if(TextUtils.isEmpty(tradePassword))
                                            Toast.makeText(PayDetailActivity.this, getString(R.string.empty_warning), Toast.LENGTH_SHORT).show();
                                        else{
                                            // The product id is held as text and parsed to an
                                            // integer here; num is the count captured when pay was
                                            // pressed.
                                            presenter.buy(Integer.valueOf(payItem.getProduct_id()), num, tradePassword);
                                            dialog.dismiss();
                                        }
                                    }
                                }).show();
                    }else{
                        // The analytics event is recorded only on this path, where a saved
                        // password exists.
                        MobclickAgent.onEvent(this, "event_payment_click");
                        presenter.buy(Integer.valueOf(payItem.getProduct_id()), num, tradePassword);
                    }
                }
                break;
        }
    }

    @Override
    public void showResult(Object first) {
        paying =   false;
        // Must run before the stepper is reset to 0, because the deduction reads the stepper's
        // current count.
        deductGold(addAndSubView.getNum(), payItem.getPrice());
        addAndSubView.setNum(0);
        // Saving here means the password just used, whether typed or stored, is reused on the next
        // purchase without a prompt.
        PreferenceUtils.setPrefString(PayDetailActivity.this, "MarketTradePassword", tradePassword);
        ToastUtils.showToast(PayDetailActivity.this, ((BuyResponse) first).getMessage());
        // The 1000 ms delay leaves the toast visible before the event is posted and the screen
        // closes; itemLogo only serves as the view to post on.
        itemLogo.postDelayed(new Runnable() {
            @Override
            public void run() {
                ApiManager.getEventBus().post(new EventBean.PayEventBean());
                finish();
            }
        }, 1000);
    }

    @Override
    public void showError(String code, String second) {
        ToastUtils.showToast(this, second);
        // The error toast is shown for every code, and "402" then wipes the saved password and
        // asks for a new one. The new entry is only stored; the purchase is not resent here, so
        // the user presses pay again to use it.
        if(code.equals("402")){
            PreferenceUtils.setPrefString(PayDetailActivity.this, "MarketTradePassword", "");
            new VpDialog.Builder(this)
                    .setTitle(getString(R.string.input_paycode_title))
                    .setMsg(getString(R.string.input_paycode_sub_title))
                    .setEditText(getString(R.string.input_paycode_tip))
                    .setNegativeButton(getResources().getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((VpDialog)dialog).clearEditFocus(PayDetailActivity.this);
                            tradePassword = ((VpDialog)dialog).getResult().trim();
                            if(TextUtils.isEmpty(tradePassword))
                                Toast.makeText(PayDetailActivity.this, getString(R.string.empty_warning), Toast.LENGTH_SHORT).show();
                            else{
                                PreferenceUtils.setPrefString(PayDetailActivity.this, "MarketTradePassword", tradePassword);
                                dialog.dismiss();
                            }
                        }
                    }).show();
        }
    }

    @Override
    public void showEmpty() {

    }
}
