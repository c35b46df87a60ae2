/*
 * First step of binding a mobile number or an email. The VerifiyType extra picks the mode, which
 * sets the title and hint and decides which format check and which presenter call the Next button
 * uses. A valid entry is saved to preferences as not yet active, then sent with the stored uid and
 * token and an empty verify value through BindPresenter. onDone, and onEventMainThread for a
 * successful ModelRawData with status 200, open ChangeMobileCheckActivity with the same mode and
 * account, then finish this screen. Back and any onActivityResult both finish with result code
 * 6001.
 */
package com.torvenia.eric.ui.activity.mine.info;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.data.Constant;
import com.torvenia.eric.event.user.ModelRawData;
import com.torvenia.eric.model.params.PEmail;
import com.torvenia.eric.model.params.PMobile;
import com.torvenia.eric.account.BindPresenter;
import com.torvenia.eric.account.ToastView;
import com.torvenia.eric.ui.activity.SwipeBackActivity;
import com.torvenia.eric.utils.AppUtils;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.ToastUtils;

public class BindMobileActivity extends SwipeBackActivity implements View.OnClickListener, ToastView {
    @Bind(R.id.toolbar_left_imagebtn_back) ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)       TextView    mToolTitle;
    @Bind(R.id.toolbar_right_text_next)    TextView    mToolNext;
    @Bind(R.id.edt_steam_id)               EditText    mEdtPhoneId;

    /**
     * Read from the VerifiyType extra. The value mobile selects phone mode, and any other value
     * selects email mode.
     */
    private String      verifyType;
    /**
     * The raw input text at the last Next click, which is also passed on as bind_username.
     */
    private String      account;
    private BindPresenter presenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_steam_step1;
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new BindPresenter(this, this);
        setLifecycleCallback(presenter);
        // initToolbar sets the mobile title, and the branch below replaces it in email mode, so it
        // must run before that branch.
        initToolbar();
        verifyType = getIntent().getStringExtra("VerifiyType");

        if (verifyType.equals("mobile")) {
            mToolTitle.setText(BindMobileActivity.this.getResources().getString(R.string.bind_mobile_check_title_mobile));
            mEdtPhoneId.setHint(BindMobileActivity.this.getResources().getString(R.string.bind_mobile_check_tips_mobile));
        } else {
            mToolTitle.setText(BindMobileActivity.this.getResources().getString(R.string.bind_mobile_check_title_email));
            mEdtPhoneId.setHint(BindMobileActivity.this.getResources().getString(R.string.bind_mobile_check_tips_email));
        }
    }

    private void initToolbar() {
        mToolTitle.setText(BindMobileActivity.this.getResources().getString(R.string.bind_mobile_check_title_mobile));
        mToolNext.setText(BindMobileActivity.this.getResources().getString(R.string.btn_next));
        mToolBack.setOnClickListener(this);
        mToolNext.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_imagebtn_back:
                // Code 6001 with an empty Intent is the result this screen returns on leaving,
                // both here and in onActivityResult.
                setResult(6001, new Intent());
                finish();
                break;
            case R.id.toolbar_right_text_next:
                // The text is not trimmed, so leading or trailing spaces reach the format checks.
                account = mEdtPhoneId.getText().toString();
                // Empty input gets a message that depends on the mode, before any format check
                // runs.
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.showToast(this,
                            verifyType.equals("mobile") ? this.getResources()
                                    .getString(R.string.toast_bind_phone_null) : this.getResources()
                                    .getString(R.string.toast_bind_email_null),false);
                } else if (verifyType.equals("mobile")) {
                    if (!AppUtils.isPhoneNumberValid(account)) {
                        ToastUtils.showToast(this,this.getResources().getString(R.string.toast_phonenumber_error_format),false);
                    } else {
                        // The number is stored as inactive before the request goes out, and
                        // showError does not undo this.
                        PreferenceUtils.setPrefString(this, "mobile_active", "no");
                        PreferenceUtils.setPrefString(this, "mobile", account);

                        DialogUtils.showLoading(BindMobileActivity.this);
                        PMobile data = new PMobile();
                        data.setUid(PreferenceUtils.getPrefString(this, "uid",""));
                        data.setToken(PreferenceUtils.getPrefString(this, "token",""));
                        data.setMobile(account);
                        // The verify value is sent as an empty string at this step.
                        data.setVerify("");
                        presenter.bindMobile(data);
                    }

                } else {
                    if (!AppUtils.isEmail(account)) {
                        ToastUtils.showToast(this,this.getResources().getString(R.string.toast_email_error_format),false);
                    } else {
                        // The email path mirrors the mobile path, using the email preference keys
                        // and PEmail.
                        PreferenceUtils.setPrefString(this, "email_active", "no");
                        PreferenceUtils.setPrefString(this, "email", account);
                        DialogUtils.showLoading(BindMobileActivity.this);

                        PEmail data = new PEmail();
                        data.setUid(PreferenceUtils.getPrefString(this, "uid",""));
                        data.setToken(PreferenceUtils.getPrefString(this, "token",""));
                        data.setEmail(account);
                        data.setVerify("");
                        presenter.bindEmail(data);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result, whatever its request or result code, ends this screen with 6001.
        setResult(6001, new Intent());
        finish();
    }

    /******************************************
     * 事件处理方法
     ****************************************/
    public void onEventMainThread(ModelRawData event) {
        // The loading dialog is hidden before the event is inspected.
        DialogUtils.goneLoading();
        // Moving on needs both a SUCCESS result and the status string 200. Any other status shows
        // the model's message instead.
        if (event != null && event.getResult().equals(Constant.Result.SUCCESS)) {
            if ("200".equals(event.model.getStatus())) {
                Intent intent = new Intent(BindMobileActivity.this, ChangeMobileCheckActivity.class);
                intent.putExtra("VerifiyType", verifyType);
                intent.putExtra("bind_username", account);
                // Request code 200 is used, and finish follows at once, so this screen closes as
                // the check screen opens.
                startActivityForResult(intent, 200);
                finish();
            } else {
                ToastUtils.showToast(this, event.model.getMessage(), false);
            }
        } else {
            ToastUtils.showToast(this, event.model.getMessage(), false);
        }
    }

    @Override
    public void onDone() {
        DialogUtils.goneLoading();
        // Same hand-off as the status-200 event path, passing the mode and the raw account to
        // ChangeMobileCheckActivity.
        Intent intent = new Intent(BindMobileActivity.this, ChangeMobileCheckActivity.class);
        intent.putExtra("VerifiyType", verifyType);
        intent.putExtra("bind_username", account);
        startActivityForResult(intent, 200);
        finish();
    }

    @Override
    public void showError(String error) {
        // The loading dialog is hidden so the user can edit the input and retry.
        DialogUtils.goneLoading();
        ToastUtils.showToast(this, error, false);
    }
}
