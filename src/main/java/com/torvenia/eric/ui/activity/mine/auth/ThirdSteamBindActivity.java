/*
 * Lets a Steam user link the account to a phone number. It shows the Steam avatar and nickname
 * passed in by ThirdSteamActivity, requests an SMS code, then submits the binding. The send-code
 * button calls sendSmsCode. showSmsCode starts a 60-second lockout on that button and shows the
 * password row only when the reply's exist value is 0. The commit button checks the inputs and
 * calls bindThird. showBindSuccess or showBindError hides the loading dialog; a bind value of 1
 * stores the user and the Steam id and returns result code 100.
 */
package com.torvenia.eric.ui.activity.mine.auth;

import android.os.CountDownTimer;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.presenter.thirdparty.ThirdBindPresenter;
import com.torvenia.eric.model.auth.ThirdSMSCode;
import com.torvenia.eric.model.auth.ThirdUser;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.utils.AppUtils;
import com.torvenia.eric.utils.DataManager;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.SnackBarUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ThirdSteamBindActivity extends BaseActivity implements View.OnClickListener, ThirdBindPresenter.ThirdBindView {

    @Bind(R.id.app_bar_layout)
    AppBarLayout mToolbarLayout;
    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;
    @Bind(R.id.register_btn_code)
    TextView mBtnCode;
    @Bind(R.id.register_btn_commit)
    Button mCommit;
    @Bind(R.id.register_edt_username)
    EditText mEdtMobile;//这里实际代表 手机号
    @Bind(R.id.register_edt_code)
    EditText mEdtCode;//验证码
    @Bind(R.id.register_edt_password)
    EditText mPasswordEdt;//这里放置密码
    @Bind(R.id.auth_layout_3)
    LinearLayout mPasswordLayout;//用于控制密码框的显示与隐藏
    @Bind(R.id.bind_avatar)
    CircleImageView mThirdAvatar;//三方头像
    @Bind(R.id.bind_name)
    TextView mThirdName;//三方用户名
    @Bind(R.id.bind_account_layout)
    LinearLayout mRootLayout;

    /**
     * mobile, smsCode and password are reread from the inputs on every click, so they always match
     * what was last submitted.
     */
    private String mobile;//这里实际这里 电话号码
    private String smsCode;//这里验证码
    private String avatar;
    private String nickname;
    /**
     * uuid, nickname, avatar and type come only from the intent extras and are sent back unchanged
     * in bindThird.
     */
    private String uuid;
    private String type;
    private String password = "";

    /**
     * Null whenever no countdown is running: onFinish clears it, and onDestroy cancels it only
     * when it is set.
     */
    private CountDownTimer countDownTimer;
    private ThirdBindPresenter presenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_steam_bind_account;
    }

    @Override
    protected void initData() {
        // The presenter is created before the click listeners are attached, so a click always
        // finds it.
        presenter = new ThirdBindPresenter(this);
        setLifecycleCallback(presenter);
        mBtnCode.setOnClickListener(this);
        mCommit.setOnClickListener(this);
        initToolbar();
        initThirdUserInfo();
    }

    private void initToolbar() {
        mToolTitle.setText(getResources().getString(R.string.third_steam_bind_title));
        mToolBack.setOnClickListener(this);
        mToolbarLayout.setBackgroundResource(R.color.transparent);
    }

    private void initThirdUserInfo() {
        // The keys match the bundle built by ThirdSteamActivity; a missing extra yields null.
        uuid = getIntent().getStringExtra("uuid");
        nickname = getIntent().getStringExtra("nickname");
        avatar = getIntent().getStringExtra("avatar");
        type = getIntent().getStringExtra("type");

        Glide.with(this).load(avatar).placeholder(R.mipmap.default_avatar).dontAnimate().into(mThirdAvatar);
        mThirdName.setText(nickname);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_imagebtn_back:
                finish();
                break;
            case R.id.register_btn_code:
                // Sending a code checks only that the number is non-empty; the format is checked
                // only on commit.
                mobile = mEdtMobile.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    SnackBarUtils.showSnackBar(mRootLayout, "手机号不能为空");
                } else {
                    presenter.sendSmsCode(mobile);
                }
                break;
            case R.id.register_btn_commit:
                mobile = mEdtMobile.getText().toString();
                smsCode = mEdtCode.getText().toString();
                password = mPasswordEdt.getText().toString();
                // Checks run in order and only the first failure is shown. For example, a 12-digit
                // number fails the length check whatever isPhoneNumberValid says. With the
                // password row visible, "abc123" (6 characters) is too short and "abc1234" passes.
                // With the row hidden, whatever is in the password field, possibly "", is sent.
                if (TextUtils.isEmpty(mobile)) {
                    SnackBarUtils.showSnackBar(mRootLayout, "手机号不能为空");
                } else if (TextUtils.isEmpty(smsCode)) {
                    SnackBarUtils.showSnackBar(mRootLayout, "验证码不能为空");
                } else if (!AppUtils.isPhoneNumberValid(mobile) || mobile.length() > 11) {
                    SnackBarUtils.showSnackBar(mRootLayout, getResources().getString(R.string.toast_phonenumber_error_format));
                } else if (TextUtils.isEmpty(password) && mPasswordLayout.getVisibility() == View.VISIBLE) {
                    SnackBarUtils.showSnackBar(mRootLayout, "密码不能为空");
                } else if (password.length() < 7 && mPasswordLayout.getVisibility() == View.VISIBLE) {
                    SnackBarUtils.showSnackBar(mRootLayout, getResources().getString(R.string.toast_password_length_short));
                } else {
                    DialogUtils.showLoading(ThirdSteamBindActivity.this);
                    // The loading dialog is hidden in showBindSuccess or showBindError.
                    presenter.bindThird(uuid, nickname, avatar, type, mobile, smsCode, password, "android", "0");
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void showBindSuccess(ThirdUser user) {
        DialogUtils.goneLoading();
        if (user != null && user.getBody() != null) {
            if (user.getBody().getBind() == 1) {//绑定成功
                DataManager.saveThirdUserDetailInfo(ThirdSteamBindActivity.this, user);
                // The Steam id is saved under steam_id only after the server reports a successful
                // bind.
                PreferenceUtils.setPrefString(this, "steam_id", uuid);
                SnackBarUtils.showSnackBar(mRootLayout, "绑定成功");
                setResult(100);
                finish();
            } else {
                // For any bind value other than 1, the server's err_msg is shown and the screen
                // stays open.
                SnackBarUtils.showSnackBar(mRootLayout, user.getBody().getErr_msg());
            }
        } else {
            SnackBarUtils.showSnackBar(mRootLayout, user.getMessage());
        }
    }

    @Override
    public void showBindError(String e) {
        DialogUtils.goneLoading();
        SnackBarUtils.showSnackBar(mRootLayout, e);
    }


    @Override
    public void showSmsCode(ThirdSMSCode code) {
        SnackBarUtils.showSnackBar(mRootLayout, "发送成功");
        startCountDown();
        // When the body is null, the password row keeps its current visibility.
        if (code.getBody() != null) {
            if (code.getBody().getExist() == 0) {
                mPasswordLayout.setVisibility(View.VISIBLE);
            } else {
                mPasswordLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showSmsError(String m) {
        SnackBarUtils.showSnackBar(mRootLayout, m);
    }

    public void startCountDown() {
        // Runs 60000 ms with a 1000 ms tick; the label shows millisUntilFinished / 1000 rounded
        // down, for example 59999 ms shows "59秒".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The button stays disabled while ticks arrive, so no new code can be requested
                // until onFinish.
                mBtnCode.setEnabled(false);
                mBtnCode.setTextColor(ContextCompat.getColor(ThirdSteamBindActivity.this, R.color.color_838a8c));
                mBtnCode.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                mBtnCode.setEnabled(true);
                mBtnCode.setTextColor(ContextCompat.getColor(ThirdSteamBindActivity.this, R.color.white));
                mBtnCode.setText(ThirdSteamBindActivity.this.getResources().getString(R.string.timer_count_btn_tips));
                // Cleared so onDestroy does not cancel a timer that has already finished.
                countDownTimer = null;
            }
        }.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != countDownTimer) {
            // Cancelling stops ticks that would otherwise keep changing the button after the
            // activity is destroyed.
            countDownTimer.cancel();
        }
    }
}
