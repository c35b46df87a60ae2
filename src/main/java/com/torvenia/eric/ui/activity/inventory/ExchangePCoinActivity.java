/*
 * Exchanges part of a stored money balance for coins at ten units of amount per unit of balance.
 * initBalance reads the balance from the "money" preference, and the amount field and the seek bar
 * keep each other in step through their listeners. The confirm button checks the amount and sends
 * a PPBuy with uid, token and amount to BuyCoinPresenter. On success onBuySuccess lowers the
 * balance by amount/10, stores the new "money" and "gold" preferences and closes with RESULT_OK
 * two seconds later; on error only the reason is shown.
 */
package com.torvenia.eric.ui.activity.inventory;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.inventory.BuyCoinPresenter;
import com.torvenia.eric.inventory.BuyCoinView;
import com.torvenia.eric.model.inventory.PBuy;
import com.torvenia.eric.model.params.PPBuy;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.ToastUtils;

public class ExchangePCoinActivity extends BaseActivity implements View.OnClickListener,BuyCoinView {
    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mTitle;
    @Bind(R.id.total_vcoin_txt)
    TextView totalVCoinTxt;
    @Bind(R.id.exchange_pcoin_txt)
    EditText exchangePCoinTxt;
    @Bind(R.id.rechange_confirm_btn)
    TextView rechangeBtn;
    @Bind(R.id.exchange_pcoin_compatseekbar)
    AppCompatSeekBar appCompatSeekBar;
    private BuyCoinPresenter presenter;
    /**
     * Amount from the last submit; onBuySuccess divides it by 10 to find how much balance to take
     * off, so submitExchange must set it before a success arrives.
     */
    private Long pendingAmount;
    /**
     * Whole-unit balance; the field watcher accepts amounts up to balance*10.
     */
    private Long balance=0L;
    boolean userTyping=false;

    private long amount=0;
    @Override
    protected void initData() {
        presenter = new BuyCoinPresenter(this, this);
        setLifecycleCallback(presenter);
        initAmountWatcher();
        initBalance();
        initToolbar();
        initSeekBar();
    }

    private void initAmountWatcher(){
        rechangeBtn.setOnClickListener(this);
        exchangePCoinTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher reads the field itself rather than s; text that is not a number
                // lands in the catch and shows the format toast.
                try {
                    if(!exchangePCoinTxt.getText().toString().isEmpty()) {
                        Double amountValue = Double.parseDouble(exchangePCoinTxt.getText().toString());
                        // Amounts above ten times the balance only show the limit toast and the
                        // text is left as typed. Otherwise progress is amount*100/balance rounded,
                        // e.g. balance 50 and amount 250 give progress 500.
                        if (amountValue > balance * 10) {
                            Toast.makeText(ExchangePCoinActivity.this, getString(R.string.exchange_max_erro_tip), Toast.LENGTH_LONG).show();
                            userTyping=false;
                        } else {
                            Logger.e("dbg", "appCompatSeekBar setProgress= " + (amountValue * 100.0 / (balance)));
                            // This programmatic change reaches onProgressChanged with fromUser
                            // false, so the typed text is not rewritten.
                            appCompatSeekBar.setProgress((int) Math.round(amountValue * 100.0 / (balance)));
                            // Only a positive amount switches the button to the active image; zero
                            // leaves its background as it was.
                            if (amountValue > 0) {
                                rechangeBtn.setBackgroundResource(R.mipmap.rechange_button);
                            }
                        }
                    }
                }catch (Exception e){
                    Toast.makeText(ExchangePCoinActivity.this,"请输入正常的数值",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initBalance(){
        rechangeBtn.setBackgroundResource(R.mipmap.grey_shadow_bk);
        totalVCoinTxt.setText(PreferenceUtils.getPrefString(this, "money", ""));
        // An empty preference counts as a balance of 0.
        balance=totalVCoinTxt.getText().toString().isEmpty()?0L:Long.parseLong(totalVCoinTxt.getText().toString());
        // With no balance the button stays grey and is made unclickable; a nonzero balance leaves
        // it clickable, grey until an amount is picked.
        if(totalVCoinTxt.getText().toString().equals("0")||totalVCoinTxt.getText().toString().isEmpty()){
            rechangeBtn.setBackgroundResource(R.mipmap.grey_shadow_bk);
            rechangeBtn.setClickable(false);
        }
    }
    private void initToolbar() {
        mToolBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back reports RESULT_CANCELED with no data.
                setResult(Activity.RESULT_CANCELED,null);
                ExchangePCoinActivity.this.finish();
            }
        });
        mTitle.setText(getString(R.string.p_coin_exchange));
    }

    private void initSeekBar(){
        appCompatSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)    //拖动，进度改变时触发该事件
            {
                try {
                    Logger.e("dbg", "progress = " + progress);
                    Logger.e("dbg", "exchangePCoinTxt = " + (progress * balance*10/1000));
                    // The field is rewritten only for drags by the user, so the setProgress call
                    // from the text watcher does not loop back into the field.
                    if(fromUser&&((amount*appCompatSeekBar.getProgress()/100)!=Long.parseLong(exchangePCoinTxt.getText().toString().isEmpty()?"0":exchangePCoinTxt.getText().toString())||!userTyping)) {
                        userTyping=false;
                        // Long arithmetic maps progress back to an amount as the inverse of the
                        // watcher, e.g. progress 500 with balance 50 gives 500*50*10/1000 = 250.
                        // The division truncates, so progress 1 with balance 50 gives 0.
                        exchangePCoinTxt.setText(String.valueOf((progress * balance*10 / 1000)));
                    }
                    // The background follows progress for drags and for watcher updates alike:
                    // grey at 0 and active above it.
                    if(progress>0){
                        rechangeBtn.setBackgroundResource(R.mipmap.rechange_button);
                    }else{
                        rechangeBtn.setBackgroundResource(R.mipmap.grey_shadow_bk);
                    }}catch (Exception e){
                    Toast.makeText(ExchangePCoinActivity.this,"请输入正常的数值",Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_pcoin;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rechange_confirm_btn:
                submitExchange();
                break;
        }
    }



    private void submitExchange(){
        try {
            String num = exchangePCoinTxt.getText().toString();
            // Empty text and a zero amount both get the same empty-amount toast and send nothing.
            if (TextUtils.isEmpty(num)) {
                ToastUtils.showToast(this, getResources().getString(R.string.coin_recharge_buy_null), false);
            } else {
                pendingAmount = Long.parseLong(num);
                if (pendingAmount == 0) {
                    ToastUtils.showToast(this, getResources().getString(R.string.coin_recharge_buy_null), false);
                } else {
                    // The limit is checked against the stored preference, not the balance field.
                    // An empty or non-numeric value throws, and the catch below only prints the
                    // stack trace, so nothing is sent. The division truncates, e.g. amount 255
                    // counts as 25 against the balance.
                    int money=Integer.valueOf(PreferenceUtils.getPrefString(this, "money", ""));
                    if(pendingAmount/10>money){
                        Toast.makeText(ExchangePCoinActivity.this,getString(R.string.exchange_max_erro_tip),Toast.LENGTH_LONG).show();
                    }else {
                        // The loading dialog is hidden in onBuySuccess or onBuyError.
                        DialogUtils.showLoading(this);
                        PPBuy ppBuy = new PPBuy();
                        ppBuy.setUid(PreferenceUtils.getPrefString(this, "uid", ""));
                        ppBuy.setToken(PreferenceUtils.getPrefString(this, "token", ""));
                        // The request carries the typed string as is, not the parsed value.
                        ppBuy.setNum(num);
                        presenter.buyPCoin(ppBuy);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onBuySuccess(PBuy bean) {
        try {
            DialogUtils.goneLoading();
            // The new balance is the displayed total minus pendingAmount/10, e.g. 50 shown and 250
            // exchanged leaves 25. That value is then shown and written to the money preference.
            balance=Long.parseLong(totalVCoinTxt.getText().toString());
            balance=balance-pendingAmount/10;
            totalVCoinTxt.setText(String.valueOf(balance));

            // gold is stored exactly as the response body gives it.
            PreferenceUtils.setPrefString(this, "gold", bean.getBody().getGold());
            PreferenceUtils.setPrefString(this, "money", String.valueOf(balance));

            ToastUtils.showToast(this, getResources().getString(R.string.bean_buy_success), true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }, 2000);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBuyError(String reason) {
        // The typed amount and the balance are left unchanged, so the user can submit again.
        DialogUtils.goneLoading();
        ToastUtils.showToast(this, reason, false);
    }
}
