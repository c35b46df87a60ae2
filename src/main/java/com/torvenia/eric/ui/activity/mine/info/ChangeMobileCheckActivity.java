/*
 * Second step of the change: it confirms the mobile number or email now stored for the user by
 * checking a code sent to it. initData chooses the mode from "VerifiyType", and takes the account
 * from a "bind_username" extra in mobile mode when that extra is present. Otherwise the account
 * comes from preferences, where ChangeMobileActivity has just written the new value. The code
 * button asks AccountVerifyPresenter to send a code, Confirm submits the typed code, and results
 * come back through the MobileCodeView callbacks. On success the account is marked active, and the
 * screen closes with result 6001 after a two-second pause.
 */
package com.torvenia.eric.ui.activity.mine.info;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.account.AccountVerifyPresenter;
import com.torvenia.eric.account.MobileCodeView;
import com.torvenia.eric.model.params.PECode;
import com.torvenia.eric.model.params.PEmail;
import com.torvenia.eric.model.params.PMCode;
import com.torvenia.eric.model.params.PMobile;
import com.torvenia.eric.ui.activity.SwipeBackActivity;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.SnackBarUtils;
import com.torvenia.eric.utils.ToastUtils;

/**
 * 手机或邮箱 第二步
 */
public class ChangeMobileCheckActivity extends SwipeBackActivity implements View.OnClickListener,
        MobileCodeView {

    @Bind(R.id.activity_bind_check_layout)
    LinearLayout mBaseLayout;
    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;
    @Bind(R.id.toolbar_right_text_next)
    TextView mToolNext;
    @Bind(R.id.btn_code)
    TextView mCodeBtn;
    @Bind(R.id.txt_mobile)
    TextView mUsername;
    @Bind(R.id.edt_code)
    EditText mCodeEdt;


    /**
     * The address the code is sent to and checked against; when it is empty, both buttons only
     * show a warning.
     */
    private String account;
    private String enteredCode;
    private String verifyType;// 验证类型



    private CountDownTimer countDownTimer;

    private AccountVerifyPresenter presenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_mobile_check;
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new AccountVerifyPresenter(this, this);
        setLifecycleCallback(presenter);
        initToolbar();
        mCodeBtn.setOnClickListener(this);

        verifyType = getIntent().getStringExtra("VerifiyType");
        // The caller must set "VerifiyType" because it is dereferenced at once; any value other
        // than "mobile" means email.
        if (verifyType.equals("mobile")) {

            // Only mobile mode honours a bind_username extra; email mode always reads the stored
            // value.
            if(getIntent().hasExtra("bind_username")){
                account = getIntent().getStringExtra("bind_username");
            }else{
                account = PreferenceUtils.getPrefString(this, "mobile", "");
            }

            mToolTitle.setText(getResources().getString(R.string.changeemail_mobile_check));
            mUsername.setText(getResources().getString(R.string.safeverfiy_phonenumber) + ": " + account);
        } else {
            account = PreferenceUtils.getPrefString(this, "email", "");
            mToolTitle.setText(getResources().getString(R.string.changeemail_email_check));
            mUsername.setText(getResources().getString(R.string.safeverfiy_email) + ": " + account);
        }
    }

    private void initToolbar() {

        mToolNext.setText(getResources().getString(R.string.btn_confirm));

        mToolBack.setOnClickListener(this);
        mToolNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.toolbar_left_imagebtn_back:
                // Back returns the same result code, 6001, as a successful check, with an empty
                // intent, so the caller cannot tell the two apart by code alone.
                Intent mIntent = new Intent();
                ChangeMobileCheckActivity.this.setResult(6001, mIntent);
                //设置返回数据
                ChangeMobileCheckActivity.this.finish();
                break;
            case R.id.toolbar_right_text_next:


                enteredCode = mCodeEdt.getText().toString();

                // The account is checked before the code, so a missing account is reported even
                // when the code field is also empty.
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.showToast(this,
                            getResources().
                                    getString(verifyType.equals("mobile") ? R.string.toast_bind_phone_null : R.string.toast_bind_email_null),
                            false);
                    return;
                }
                if (TextUtils.isEmpty(enteredCode)) {
                    ToastUtils.showToast(this, getResources().getString(R.string.toast_errorcode_null_tips), false);
                    return;
                }

                DialogUtils.showLoading(ChangeMobileCheckActivity.this);

                if (verifyType.equals("mobile")) {
                    PMobile params = new PMobile();
                    params.setUid(PreferenceUtils.getPrefString(this, "uid", ""));
                    params.setToken(PreferenceUtils.getPrefString(this, "token", ""));
                    params.setMobile(account);
                    params.setVerify(enteredCode);
                    presenter.verifyMobile(params);

                } else {
                    PEmail params = new PEmail();
                    params.setUid(PreferenceUtils.getPrefString(this, "uid", ""));
                    params.setToken(PreferenceUtils.getPrefString(this, "token", ""));
                    params.setEmail(account);
                    params.setVerify(enteredCode);
                    presenter.verifyEmail(params);

                }
                break;
            // Unlike step one, no flag blocks repeat taps while a send is pending. Only the
            // countdown started by onCodeSent disables this button.
            case R.id.btn_code:

                if (TextUtils.isEmpty(account)) {
                    ToastUtils.showToast(this,
                            getResources().
                                    getString(verifyType.equals("mobile") ? R.string.toast_bind_phone_null : R.string.toast_bind_email_null),
                            false);
                    return;
                }
                if (verifyType.equals("mobile")) {
                    PMCode params = new PMCode();
                    params.setMobile(account);
                    params.setUid(PreferenceUtils.getPrefString(this, "uid", ""));
                    params.setToken(PreferenceUtils.getPrefString(this, "token", ""));
                    params.setType("other");
                    presenter.sendMobileCode(params);
                } else {

                    PECode params = new PECode();
                    params.setEmail(account);
                    params.setUid(PreferenceUtils.getPrefString(this, "uid", ""));
                    params.setToken(PreferenceUtils.getPrefString(this, "token", ""));
                    params.setType("other");
                    presenter.sendEmailCode(params);
                }
                break;
        }

    }

    private void startCountDown() {
        // The same 60-second countdown as step one: 15900 ms remaining reads "(15)", and onFinish
        // restores the enabled button.
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                mCodeBtn.setEnabled(false);
                mCodeBtn.setTextColor(ContextCompat.getColor(ChangeMobileCheckActivity.this,
                        R.color.color_828282));
                mCodeBtn.setText(getResources().getString(R.string.timer_count_btn_tips) + "(" + millisUntilFinished / 1000 + ")");

            }

            public void onFinish() {
                mCodeBtn.setEnabled(true);
                mCodeBtn.setTextColor(ContextCompat.getColor(ChangeMobileCheckActivity.this,
                        R.color.color_3c3c3c));
                mCodeBtn.setText(getResources().getString(R.string.timer_count_btn_tips));

                // Cleared so that onDestroy skips cancelling a timer that has already finished.
                countDownTimer = null;
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from writing to mCodeBtn once the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDone() {
        DialogUtils.goneLoading();
        ToastUtils.showToast(this, getResources().getString(R.string.change_success), true);
        // The remaining steps wait 2000 ms, which leaves the success toast visible before the
        // screen closes.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                presenter.updateUserDetail
                        (
                                PreferenceUtils.getPrefString(ChangeMobileCheckActivity.this, "token", ""),
                                PreferenceUtils.getPrefString(ChangeMobileCheckActivity.this, "uid", ""));
                // Writing "yes" replaces the "no" set by step one. Step one then shows its code
                // row again: for email always, and for mobile only when bind_type is
                // "bind_type_change".
                if (verifyType.equals("mobile")) {
                    PreferenceUtils.setPrefString(ChangeMobileCheckActivity.this, "mobile_active", "yes");
                } else {
                    PreferenceUtils.setPrefString(ChangeMobileCheckActivity.this, "email_active", "yes");
                }

                Intent mIntent = new Intent();
                ChangeMobileCheckActivity.this.setResult(6001, mIntent);
                //设置返回数据
                ChangeMobileCheckActivity.this.finish();

            }
        }, 2000);

    }

    /**
     * The presenter's message is shown as is; no request flag needs resetting on this screen.
     */
    @Override
    public void showError(String errorMsg) {
        DialogUtils.goneLoading();
        ToastUtils.showToast(this, errorMsg, false);
    }

    @Override
    public void onCodeSent() {
        DialogUtils.goneLoading();
        SnackBarUtils.showSnackBar(mBaseLayout, R.string.toast_code_sent_success);
        // The countdown starts only after a confirmed send, so a failed send leaves the button
        // usable.
        startCountDown();
    }

    @Override
    public void showWarning(String errorMsg) {
        // Unlike step one, the warning text from the presenter is shown unchanged.
        DialogUtils.goneLoading();
        ToastUtils.showToast(this, errorMsg, false);
    }

}
