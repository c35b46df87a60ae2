/*
 * Runs the V coin top-up screen. initData creates a RechargePresenter with this activity as both
 * context and RechargeView, shows the saved balance and wires the back and confirm buttons to
 * onClick. Confirming validates the amount and sends it through the presenter by the checked
 * channel. The presenter answers through one of the three RechargeView methods at the end, each of
 * which first hides the loading indicator that submitRecharge opened.
 */
package com.torvenia.eric.ui.activity.inventory;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.inventory.RechargePresenter;
import com.torvenia.eric.inventory.RechargeView;
import com.torvenia.eric.model.inventory.VAlipay;
import com.torvenia.eric.model.inventory.WechatPay;
import com.torvenia.eric.model.params.PRecharge;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.wigdets.PaymentDialog;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.ToastUtils;

/**
 * V coin top-up: shows the balance saved in preferences ("money"), takes an amount and a payment
 * channel (Alipay or WeChat Pay) and asks the server for the payment order of that channel. The
 * answer is shown in a payment dialog; the balance is not changed here, it is refreshed from the
 * server with the user's details.
 */
public class RechangeVCoinActivity extends BaseActivity implements View.OnClickListener, RechargeView {
    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mTitle;
    @Bind(R.id.total_vcoin_txt)
    TextView totalVCoinTxt;
    @Bind(R.id.rechange_vcoin_amount)
    EditText rechangeAmountTxt;
    @Bind(R.id.rechange_pay_alipay)
    RadioButton payAlipay;
    @Bind(R.id.rechange_pay_wechat)
    RadioButton payWechat;
    @Bind(R.id.rechange_confirm_btn)
    TextView rechangeBtn;

    /**
     * Created in initData; every request and answer goes through it.
     */
    private RechargePresenter presenter;
    /**
     * Set only when an answer arrives; null before the first.
     */
    private PaymentDialog paymentDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rechange_vcoin;
    }

    @Override
    protected void initData() {
        presenter = new RechargePresenter(this, this);
        setLifecycleCallback(presenter);
        initToolbar();
        // The saved balance string is shown as is, and reads "0" when none has been saved yet.
        totalVCoinTxt.setText(PreferenceUtils.getPrefString(this, "money", "0"));
        // Alipay is the channel picked when the screen opens.
        payAlipay.setChecked(true);
        // The back button is wired in initToolbar, so both clicks land in onClick.
        rechangeBtn.setOnClickListener(this);
    }

    private void initToolbar() {
        mToolBack.setOnClickListener(this);
        mTitle.setText(getString(R.string.v_coin_recharge));
    }

    /**
     * Only the back and confirm buttons use this listener; other IDs fall through the switch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_imagebtn_back:
                finish();
                break;
            case R.id.rechange_confirm_btn:
                submitRecharge();
                break;
        }
    }

    /**
     * An empty or zero amount shows the same message as the P coin exchange and sends nothing.
     */
    private void submitRecharge() {
        String num = rechangeAmountTxt.getText().toString().trim();
        long amount = 0;
        try {
            // Only digits with an optional sign parse: "12 " trims to 12, while "1.5", "abc" or a
            // value past Long.MAX_VALUE throw and become 0.
            amount = TextUtils.isEmpty(num) ? 0 : Long.parseLong(num);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        // Zero, negative ("-5") and unreadable input all end here, before any loading is shown.
        if (amount <= 0) {
            ToastUtils.showToast(this, getResources().getString(R.string.coin_recharge_buy_null), false);
            return;
        }
        // Every presenter answer below hides this indicator, so each request must end in exactly
        // one of them.
        DialogUtils.showLoading(this);
        // Any state other than WeChat checked, Alipay included, takes the Alipay branch.
        if (payWechat.isChecked()) {
            // WeChat gets the parsed number, while Alipay below gets the trimmed text, so "007"
            // goes as 7 to one and as "007" to the other.
            presenter.loadWechatPay(amount);
        } else {
            PRecharge params = new PRecharge();
            // uid and token fall back to empty strings when they have not been saved.
            params.setUid(PreferenceUtils.getPrefString(this, "uid", ""));
            params.setToken(PreferenceUtils.getPrefString(this, "token", ""));
            params.setMoney(num);
            presenter.loadAlipayList(params);
        }
    }

    /**
     * The order is paid in the payment app, which this build does not carry, so the screen shows
     * the server's answer for the order and claims no payment.
     */
    private void showPaymentAnswer(String message) {
        // Each answer builds a new dialog, and the field keeps only the latest.
        paymentDialog = new PaymentDialog(this);
        paymentDialog.setMessage(message);
        // The exit button only dismisses; nothing is sent and the balance shown stays.
        paymentDialog.setExitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymentDialog.dismiss();
            }
        });
    }

    @Override
    public void onAlipayLoaded(VAlipay vAlipay) {
        DialogUtils.goneLoading();
        showPaymentAnswer(vAlipay.getMessage());
    }

    @Override
    public void onWechatPayLoaded(WechatPay wPay) {
        DialogUtils.goneLoading();
        showPaymentAnswer(wPay.getMessage());
    }

    @Override
    public void onRechargeError(String msg) {
        DialogUtils.goneLoading();
        // The entered amount stays in the field, so the user can confirm again.
        ToastUtils.showToast(this, msg, false);
    }
}
