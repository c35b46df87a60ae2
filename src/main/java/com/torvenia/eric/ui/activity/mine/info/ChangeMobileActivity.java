/*
 * First step of changing the user's mobile number or email. It shows the current value from
 * preferences and takes a new value, plus a verification code sent to the old value when the code
 * row is shown. initData picks mobile or email mode from the "VerifiyType" extra and decides
 * whether the code row appears. onClick validates the input and calls AccountBindPresenter, with
 * results returning through the EmailCodeView callbacks below. A successful bind stores the new
 * value, marks it unconfirmed and hands over to ChangeMobileCheckActivity, while canRequest and a
 * 60-second countdown keep the code button from firing again too soon.
 */
package com.torvenia.eric.ui.activity.mine.info;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.account.AccountBindPresenter;
import com.torvenia.eric.account.EmailCodeView;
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
 * 更改手机 第一步
 */
public class ChangeMobileActivity extends SwipeBackActivity implements View.OnClickListener,
        EmailCodeView {

    @Bind(R.id.activity_bind_change_layout)
    LinearLayout mBaseLayout;
    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;
    @Bind(R.id.toolbar_right_text_next)
    TextView mToolNext;
    @Bind(R.id.txt_mobile)
    TextView mUsername;
    @Bind(R.id.edt_code)
    EditText mEdtCode;
    @Bind(R.id.edt_new_mobile)
    EditText mEdtNewUsername;
    @Bind(R.id.btn_code)
    TextView mBtnCode;
    @Bind(R.id.ll_code_layout)
    LinearLayout mCodeLayout;

    /**
     * Read from the code input each time Next is tapped; it may be empty when the code row is
     * hidden.
     */
    private String verifyCode;
    /**
     * New mobile or email taken from the input on Next; onDone writes this value to preferences.
     */
    private String newAccount;
    /**
     * Current value loaded from preferences; code requests are sent to this old value, not the new
     * one.
     */
    private String oldAccount;
    private String verifyType;// 验证类型

    /**
     * Compared only against "bind_type_change", and only in mobile mode.
     */
    private String bindType; //绑定状态 更改bind_type_change
    /**
     * Cleared when a code request starts and set back to true by each of the five presenter
     * callbacks, so code-button taps are ignored while a request is out.
     */
    private boolean canRequest = true;

    /**
     * Non-null only while a countdown runs; onFinish and onDestroy reset it.
     */
    private CountDownTimer countDownTimer;

    private AccountBindPresenter presenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_mobile_step1;
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new AccountBindPresenter(this, this);
        setLifecycleCallback(presenter);
        initToolbar();

        // The caller must supply "VerifiyType", since it is dereferenced at once, and "bind_type"
        // as well in mobile mode; any type other than "mobile" selects email mode.
        verifyType = getIntent().getStringExtra("VerifiyType");
        bindType = getIntent().getStringExtra("bind_type");
        if (verifyType.equals("mobile")) {
            oldAccount = PreferenceUtils.getPrefString(this, "mobile", "");
            mToolTitle.setText(getResources().getString(R.string.changemobile_titile));
            mUsername.setText(getResources().getString(R.string.changeemail_old_mobile) + ": " + oldAccount);
            mEdtNewUsername.setHint(getResources().getString(R.string.changeemail_new_mobile));

            // In mobile mode the code row shows only when an already confirmed number is being
            // changed, e.g. bind_type "bind_type_change" with mobile_active "yes". Any other bind
            // type, or a missing flag, hides the row, and Next then binds without a code.
            if (bindType.equals("bind_type_change") && "yes".equals(PreferenceUtils.getPrefString(this, "mobile_active", ""))) {
                mCodeLayout.setVisibility(View.VISIBLE);
            } else {
                mCodeLayout.setVisibility(View.GONE);
            }

        } else {
            oldAccount = PreferenceUtils.getPrefString(this, "email", "");
            mToolTitle.setText(getResources().getString(R.string.changeemail_titile));
            mUsername.setText(getResources().getString(R.string.changeemail_old_mail) + ": " + oldAccount);
            mEdtNewUsername.setHint(getResources().getString(R.string.changeemail_new_mail));
            // Email uses the opposite default: the row hides only on an explicit "no", so an empty
            // or missing email_active still asks for a code.
            if ("no".equals(PreferenceUtils.getPrefString(this, "email_active", ""))) {
                mCodeLayout.setVisibility(View.GONE);
            } else {
                mCodeLayout.setVisibility(View.VISIBLE);

            }
        }
        mBtnCode.setOnClickListener(this);


    }

    private void initToolbar() {

        mToolNext.setText(getResources().getString(R.string.btn_next));

        mToolBack.setOnClickListener(this);
        mToolNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.toolbar_left_imagebtn_back:
                ChangeMobileActivity.this.finish();
                break;
            case R.id.toolbar_right_text_next:

                verifyCode = mEdtCode.getText().toString();
                newAccount = mEdtNewUsername.getText().toString();

                // The new value is checked first, so an empty new value is reported even when the
                // code is empty too.
                if (TextUtils.isEmpty(newAccount)) {
                    ToastUtils.showToast(this,
                            getResources().
                                    getString(verifyType.equals("mobile") ? R.string.toast_bind_phone_null : R.string.toast_bind_email_null),
                            false);
                    return;
                }


                // A code is required only while its row is visible; with the row hidden, whatever
                // the field holds, normally an empty string, is sent.
                if (mCodeLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(verifyCode)) {
                    ToastUtils.showToast(this, getResources().getString(R.string.toast_errorcode_null_tips),
                            false);
                    return;
                }

                // The loading dialog stays up until one of the callbacks below calls goneLoading.
                DialogUtils.showLoading(ChangeMobileActivity.this);
                if (verifyType.equals("mobile")) {
                    PMobile params = new PMobile();
                    // uid and token come from preferences and fall back to empty strings when they
                    // are not stored.
                    params.setUid(PreferenceUtils.getPrefString(this, "uid", ""));
                    params.setToken(PreferenceUtils.getPrefString(this, "token", ""));
                    params.setMobile(newAccount);
                    params.setVerify(verifyCode);
                    presenter.bindMobile(params);

                } else {
                    PEmail params = new PEmail();
                    params.setUid(PreferenceUtils.getPrefString(this, "uid", ""));
                    params.setToken(PreferenceUtils.getPrefString(this, "token", ""));
                    params.setEmail(newAccount);
                    params.setVerify(verifyCode);
                    presenter.bindEmail(params);
                }


                break;
            case R.id.btn_code:
                // A tap while canRequest is false falls through to break without any feedback.
                if (canRequest) {
                    // The code goes to the old value, so with none stored there is nowhere to send
                    // it. canRequest is still true at this point, so the user can tap again.
                    if (TextUtils.isEmpty(oldAccount)) {
                        ToastUtils.showToast(this,
                                getResources().
                                        getString(verifyType.equals("mobile") ? R.string.toast_bind_phone_null : R.string.toast_bind_email_null),
                                false);
                        return;
                    }
                    // Cleared before the presenter call, so a second tap during the request is
                    // ignored.
                    canRequest = false;
                    if (verifyType.equals("mobile")) {
                        PMCode params = new PMCode();
                        params.setMobile(oldAccount);
                        params.setUid(PreferenceUtils.getPrefString(this, "uid", ""));
                        params.setToken(PreferenceUtils.getPrefString(this, "token", ""));
                        params.setType("other");
                        presenter.sendMobileCode(params);
                    } else {

                        PECode params = new PECode();
                        params.setEmail(oldAccount);
                        params.setUid(PreferenceUtils.getPrefString(this, "uid", ""));
                        params.setToken(PreferenceUtils.getPrefString(this, "token", ""));
                        params.setType("other");
                        presenter.sendEmailCode(params);
                    }

                }
                break;
        }

    }

    private void startCountDown() {
        // Runs for 60000 ms in 1000 ms ticks. Each tick keeps the button disabled and greyed, and
        // onFinish re-enables it.
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                mBtnCode.setEnabled(false);
                mBtnCode.setTextColor(ContextCompat.getColor(ChangeMobileActivity.this,
                        R.color.color_828282));
                // Integer division truncates, so 42300 ms remaining reads "(42)".
                mBtnCode.setText(getResources().getString(R.string.timer_count_btn_tips) + "(" + millisUntilFinished / 1000 + ")");

            }

            public void onFinish() {
                mBtnCode.setEnabled(true);
                mBtnCode.setTextColor(ContextCompat.getColor(ChangeMobileActivity.this,
                        R.color.color_3c3c3c));
                mBtnCode.setText(getResources().getString(R.string.timer_count_btn_tips));

                // Cleared so that onDestroy does not cancel a timer that has already ended.
                countDownTimer = null;
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep writing to mBtnCode after the activity
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDone() {
        DialogUtils.goneLoading();
        presenter.updateUserDetail(PreferenceUtils.getPrefString(this, "token", ""),
                PreferenceUtils.getPrefString(this, "uid", ""));
        Intent intent = new Intent(ChangeMobileActivity.this, ChangeMobileCheckActivity.class);
        intent.putExtra("VerifiyType", verifyType);

        // The new value is saved before step two starts because ChangeMobileCheckActivity reads
        // its account from this same key. The "no" flag marks it unconfirmed, which hides the code
        // row on a later visit to this screen in either mode.
        PreferenceUtils.setPrefString(this, verifyType.equals("mobile") ? "mobile"
                : "email", newAccount);
        PreferenceUtils.setPrefString(this, verifyType.equals("mobile") ? "mobile_active"
                : "email_active", "no");
        startActivityForResult(intent, 200);
        // This screen closes right after launching step two, so leaving step two does not return
        // here.
        ChangeMobileActivity.this.finish();
        canRequest = true;
    }

    @Override
    public void showError(String errorMsg) {
        DialogUtils.goneLoading();
        ToastUtils.showToast(this, errorMsg, false);
        canRequest = true;
    }

    @Override
    public void onCodeSent() {
        DialogUtils.goneLoading();
        SnackBarUtils.showSnackBar(mBaseLayout, R.string.toast_code_sent_success);
        startCountDown();
        canRequest = true;

    }

    @Override
    public void showWarning(String errorMsg) {
        DialogUtils.goneLoading();
        // The presenter's message is ignored here; a fixed "code sending failed" text is shown
        // instead.
        ToastUtils.showToast(this, getResources().getString(R.string.toast_code_sent_failed), false);
        canRequest = true;
    }

    @Override
    public void showCodeError(String errorMsg) {
        DialogUtils.goneLoading();
        ToastUtils.showToast(this, errorMsg, false);
        canRequest = true;
    }

}
