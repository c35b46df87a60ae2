/*
 * Runs the login screen: it checks the typed credentials and sends them through
 * ThirdLoginPresenter, or starts a social-platform authorization whose result that same presenter
 * checks. Results come back through the ThirdCheckView callbacks and a UserDetailEvent handler. On
 * success the user data is saved and the push client id is bound, and after 500 ms the screen
 * closes with result code 100. A login warning reveals a verification-code row whose image Glide
 * fetches, and from then on attemptLogin requires that code. Child screens are started for a
 * result, and any of them returning 100 closes this screen the same way.
 */
package com.torvenia.eric.ui.activity.mine.auth;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.igexin.sdk.PushManager;
import com.torvenia.eric.R;
import com.torvenia.eric.event.avatar.UserDetailEvent;
import com.torvenia.eric.presenter.thirdparty.ThirdLoginPresenter;
import com.torvenia.eric.data.Constant;
import com.torvenia.eric.model.auth.ThirdUser;
import com.torvenia.eric.model.mine.User;
import com.torvenia.eric.model.params.PUser;
import com.torvenia.eric.network.VPFactory;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.wigdets.ActionSheetDialog;
import com.torvenia.eric.utils.AppUtils;
import com.torvenia.eric.utils.DataManager;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.SnackBarUtils;

import java.util.HashMap;

public class LaunchActivity extends BaseActivity implements Handler.Callback,
        View.OnClickListener, PlatformActionListener, ThirdLoginPresenter.ThirdCheckView {

    @Bind(R.id.rootLayout)
    LinearLayout mRootLayout;
    @Bind(R.id.root_scroll_view)
    ScrollView mScrollView;
    @Bind(R.id.login_username)
    EditText loginUsername;
    @Bind(R.id.login_password)
    EditText loginPassword;
    @Bind(R.id.line_above_auth)
    View lineAboveAuth;
    @Bind(R.id.auth_layout)
    View authLayout;
    @Bind(R.id.login_auth_code)
    EditText loginAuthCode;
    @Bind(R.id.auth_code_img)
    ImageView authCodeImg;
    @Bind(R.id.forget_pwd)
    TextView mForgetPwd;
    @Bind(R.id.login_btn)
    TextView mLoginBtn;
    @Bind(R.id.wechat)
    TextView wechat;
    @Bind(R.id.qq)
    TextView qq;
    @Bind(R.id.steam)
    TextView steam;
    @Bind(R.id.sina_weibo)
    TextView sinaWeibo;
    @Bind(R.id.close_btn)
    RelativeLayout closeBtn;
    @Bind(R.id.do_register)
    TextView registBtn;
    @Bind(R.id.clear_account)
    TextView clearAccount;
    /**
     * Created in initData; attemptLogin, onComplete and bindPushClient all send their requests
     * through it, and it reports back through the ThirdCheckView methods below.
     */
    private ThirdLoginPresenter loginPresenter;

    /**
     * Holds the text taken at the last attemptLogin or verification-image tap; the success
     * handlers save this value as "LoginUserName", not the field's current text.
     */
    private String username;
    private String password;
    private String authCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    protected void initData() {

        // Paired with stopSDK in onDestroy, and it must run before the getPlatform lookups further
        // down.
        ShareSDK.initSDK(this);
        loginPresenter = new ThirdLoginPresenter(this);
        setLifecycleCallback(loginPresenter);
        // 按钮监听
        mLoginBtn.setOnClickListener(this);
        mForgetPwd.setOnClickListener(this);
        authCodeImg.setOnClickListener(this);
        sinaWeibo.setOnClickListener(this);
        qq.setOnClickListener(this);
        wechat.setOnClickListener(this);
        steam.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        registBtn.setOnClickListener(this);
        clearAccount.setOnClickListener(this);
        setupKeyboardListener();
        // Restores the last username saved on a successful login and puts the cursor at its end;
        // an empty preference leaves the field untouched.
        String name = PreferenceUtils.getPrefString(LaunchActivity.this, "LoginUserName", "");
        if(!TextUtils.isEmpty(name)) {
            loginUsername.setText(name);
            loginUsername.setSelection(name.length());
        }
        // Three fields but only two hint ids, so the verification-code field gets an empty hint
        // from setupHintWatchers.
        setupHintWatchers(new EditText[]{loginUsername, loginPassword, loginAuthCode},
                new int[]{R.string.login_usename_hint, R.string.login_pwd_hint});
        Platform weChat = ShareSDK.getPlatform(this, Wechat.NAME);

        if (!weChat.isClientValid()) { //判断微信是否已安装
            wechat.setVisibility(View.GONE);
        }

        Platform sincWb = ShareSDK.getPlatform(this, SinaWeibo.NAME);

        if (!sincWb.isClientValid()) { //判断微博是否已安装
            sinaWeibo.setVisibility(View.GONE);
        }
        // This platform button is hidden whatever the installation check would say.
        qq.setVisibility(View.GONE);
    }

    /**
     * Pairs editTexts[i] with resIds[i] by position; any field past the end of resIds gets "" as
     * its hint.
     */
    private void setupHintWatchers(final EditText[] editTexts, int[] resIds) {
        int i = 0;
        for (final EditText editText : editTexts) {
            final String hint = i < resIds.length ? getResources().getString(resIds[i]) : "";
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs on every edit and puts back the field's normal hint and grey colour,
                    // which undoes an error tip that resetInputField placed in the hint.
                    editText.setHintTextColor(ContextCompat.getColor(LaunchActivity.this, R.color.color_a0a0a0));
                    editText.setHint(hint);
                }
            });
            i++;
        }
    }

    /**
     * Remembers the last detected keyboard state, so the layout listener scrolls only when the
     * keyboard goes from hidden to shown and not on every layout pass.
     */
    private boolean keyboardShown = false;

    private void setupKeyboardListener() {
        final View activityRootView = getWindow().getDecorView().findViewById(android.R.id.content);

        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The keyboard counts as shown when the root view is taller than the scroll view
                // by more than the AppUtils.dp2px(…, 100) threshold; for example, a root of 1920,
                // a scroll view of 1000 and a threshold of 300 give a difference of 920, which
                // counts as shown.
                int heightDiff = activityRootView.getRootView().getHeight() - mScrollView.getHeight();
                if (heightDiff > AppUtils.dp2px(LaunchActivity.this, 100)) {
                    if (!keyboardShown) {
                        scrollToLoginButton();
                    }
                    keyboardShown = true;
                } else {
                    if (keyboardShown) {
                        // Runs only on the shown-to-hidden transition; keyboardShown is cleared
                        // here so the next opening scrolls again.
                        showLoginButton();
                        keyboardShown = false;
                    }
                }
            }
        });
    }

    private void showLoginButton() {
        mLoginBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Measurement is posted 10 ms later through mScrollView instead of being done inside the
     * layout callback that calls this method.
     */
    private void scrollToLoginButton() {
        mLoginBtn.setVisibility(View.VISIBLE);
        mScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                int[] locationInWindow = new int[2];
                mLoginBtn.getLocationOnScreen(locationInWindow);
                int btnBottom = locationInWindow[1] + mLoginBtn.getHeight();

                int[] loc = new int[2];
                mScrollView.getLocationOnScreen(loc);
                int visibleBottom = loc[1] + mScrollView.getHeight();

                // Scrolls by the gap between the button's bottom edge and the scroll view's
                // visible bottom edge; a button bottom at 1500 and a visible bottom at 1200 scroll
                // the content down by 300, and a negative gap scrolls it back up.
                mScrollView.scrollBy(0, btnBottom - visibleBottom);
            }
        }, 10);
    }

    /**
     * Shows the error as the empty field's hint instead of as text; the hint watcher restores the
     * normal hint on the next edit.
     */
    private void resetInputField(EditText input, String hint) {
        input.setText("");
        input.setHintTextColor(ContextCompat.getColor(LaunchActivity.this, R.color.color_a0a0a0));
        input.setHint(hint);
    }

    private void attemptLogin() {
        username = loginUsername.getText().toString();
        password = loginPassword.getText().toString();
        authCode = loginAuthCode.getText().toString();

        // Checks run in order and stop at the first failure: an empty username is reported in its
        // own field, an empty password in a snackbar.
        if (TextUtils.isEmpty(username)) {
            resetInputField(loginUsername, getResources().getString(R.string.toast_username_null_tips));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            SnackBarUtils.showSnackBar(mRootLayout, R.string.toast_password_null_tips);
            return;
        }

        // The code is required only after showLoginWarning has made authLayout visible.
        if (authLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(authCode)) {
            SnackBarUtils.showSnackBar(mRootLayout, R.string.toast_errorcode_null_tips);
            return;
        }

        // The loading dialog stays up until a presenter callback or the UserDetailEvent handler
        // dismisses it.
        DialogUtils.showLoading(this);
        PUser user = new PUser();
        user.setUsername(username);
        user.setPassword(password);
        user.setIdentification(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        user.setDevice(android.os.Build.MODEL);
        user.setGps("");
        user.setOs("");
        user.setOs_type("android");
        user.setVercode(authCode);
        // An empty string is sent when no token has been stored.
        user.setSafe_verfiy_token(PreferenceUtils.getPrefString(LaunchActivity.this, "safe_verfiy_token", ""));
        loginPresenter.login2(user);
    }


    /**
     * Handles a UserDetailEvent: the dialog is always dismissed, and only a SUCCESS result with
     * status "200" and a non-empty uid counts as logged in; any other outcome shows a failure
     * snackbar.
     */
    public void onEventMainThread(UserDetailEvent userEvent) {
        DialogUtils.goneLoading();
        if (null != userEvent && userEvent.getResult().equals(Constant.Result.SUCCESS)) {
            if ("200".equals(userEvent.userDetail.getStatus()) && null != userEvent.userDetail) {
                if (null != userEvent.userDetail.getBody() && !TextUtils.isEmpty(userEvent.userDetail.getBody().getUid())) {
                    SnackBarUtils.showSnackBar(mRootLayout, R.string.toast_login_success);
                    DataManager.saveUserDetailInfo(LaunchActivity.this, userEvent.userDetail);
                    PreferenceUtils.setPrefString(LaunchActivity.this, "LoginUserName", username);
                    bindPushClient();
                    // The 500 ms delay keeps the screen up while the success snackbar is shown
                    // before finishWithResult closes it.
                    mRootLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finishWithResult();
                        }
                    }, 500);
                } else { // fail
                    SnackBarUtils.showSnackBar(mRootLayout, R.string.toast_login_failed);
                }
            } else { // 登录失败
                // For a non-"200" status the server's own message is shown.
                SnackBarUtils.showSnackBar(mRootLayout, userEvent.userDetail.getMessage());
            }
        } else {
            SnackBarUtils.showSnackBar(mRootLayout, R.string.toast_login_failed);
        }
    }

    private void loadAuthCode(String username, String sign) {
        // 参数需编码, 否则用户名中的特殊字符会破坏请求
        String url = VPFactory.baseUrl("http://www.portal.example/api/user/verificationCode?username=" + Uri.encode(username)
                + "&token=" + Uri.encode(sign));
        // Memory and disk caching are both off, so each call downloads a fresh image instead of
        // reusing the previous one.
        Glide.with(this)
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .into(authCodeImg);
    }

    /**
     * 跳到指定Activity
     */
    private void openActivity(Class<?> target, Bundle bundle) {
        Intent intent = new Intent(this, target);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        // Every child is started with request code 1; onActivityResult looks only at the result
        // code.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.do_register:
                openActivity(RegisterActivity.class, null);
                break;
            case R.id.close_btn:
                finish();
                break;
            case R.id.clear_account:
                loginUsername.setText("");
                break;
            case R.id.login_btn:
                attemptLogin();
                break;
            case R.id.auth_code_img:
                // Taps on the verification image also update the username field that the success
                // handlers later save.
                username = loginUsername.getText().toString();
                if (TextUtils.isEmpty(username)) {
                    SnackBarUtils.showSnackBar(mRootLayout, R.string.toast_username_null_tips);
                } else {
                    loadAuthCode(username, AppUtils.obtainSignature(username));
                }
                break;
            case R.id.forget_pwd:
                // Both sheet items open ForgotPasswordActivity and differ only in the "ResetType"
                // extra, "mobile" or "email".
                new ActionSheetDialog(LaunchActivity.this)
                        .build()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addItem(getResources().getString(R.string.login_reset_password_by_mobile), new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Bundle bundle = new Bundle();
                                bundle.putString("ResetType", "mobile");
                                openActivity(ForgotPasswordActivity.class, bundle);
                            }
                        })
                        .addItem(getResources().getString(R.string.login_reset_password_by_email), new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Bundle bundle = new Bundle();
                                bundle.putString("ResetType", "email");
                                openActivity(ForgotPasswordActivity.class, bundle);
                            }
                        })
                        .show();
                break;
            case R.id.wechat:
                // platformType is set before authorization because onComplete and showCheckResult
                // read it later.
                platformType = "wx";
                authorizeThirdParty(new Wechat(LaunchActivity.this));
                break;
            case R.id.qq:
                platformType = "qq";
                authorizeThirdParty(new QQ(LaunchActivity.this));
                break;
            case R.id.sina_weibo:
                platformType = "wb";
                authorizeThirdParty(new SinaWeibo(LaunchActivity.this));
                break;
            case R.id.steam:
                platformType = "steam";
                // This platform skips the authorize flow; its screen reports back through
                // onActivityResult, where result 100 closes this screen.
                openActivity(ThirdSteamActivity.class, null);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ShareSDK.stopSDK(this);
    }


    @Override
    public void onCancel(Platform platform, int action) {

    }

    /**
     * Filled by onComplete and forwarded to ThirdBindActivity when the platform account is not yet
     * linked.
     */
    private String nickname = "";
    private String platformType = "";
    private String thirdUserUuid = "";
    private String avatarUrl = "";


    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        nickname = platform.getDb().getUserName();
        // For this platform the stored "unionid" is used as the account id; every other platform
        // uses getUserId.
        if (platform.getName().equals(Wechat.NAME)) {
            thirdUserUuid = platform.getDb().get("unionid");
        } else {
            thirdUserUuid = platform.getDb().getUserId();
        }
        avatarUrl = platform.getDb().getUserIcon();
        Logger.d("onComplete", "thirdUserUuid : " + thirdUserUuid);
        DialogUtils.showLoading(LaunchActivity.this);
        // The check result arrives in showCheckResult or showCheckError, and both dismiss the
        // loading dialog shown just above.
        loginPresenter.checkThird(thirdUserUuid, platformType);


    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // Only the stack trace is printed; no dialog or snackbar is touched, since loading is
        // shown only after onComplete.
        throwable.printStackTrace();
    }

    private void authorizeThirdParty(Platform thirdparty) {
        // Registers this activity so that onComplete, onError and onCancel receive the
        // authorization outcome.
        thirdparty.setPlatformActionListener(this);
        thirdparty.SSOSetting(false);
        thirdparty.authorize();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false reports the message as not handled here.
        return false;
    }

    @Override
    public void showCheckResult(ThirdUser thirdUser) {
        DialogUtils.goneLoading();
        if (thirdUser != null && thirdUser.getBody() != null) {
            // getExist 1 means an existing account (saved, and the screen closes), 0 means a new
            // account that goes to the bind screen, and any other value shows a failure message.
            if (thirdUser.getBody().getExist() == 1) {//已存在
                DataManager.saveThirdUserDetailInfo(LaunchActivity.this, thirdUser);
                bindPushClient();
                SnackBarUtils.showSnackBar(mRootLayout, R.string.toast_login_success);
                mRootLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishWithResult();
                    }
                }, 500);

            } else if (thirdUser.getBody().getExist() == 0) {
                // Passes the platform identity gathered in onComplete, with platformType from the
                // click, to the bind screen.
                Bundle bundle = new Bundle();
                bundle.putString("uuid", thirdUserUuid);
                bundle.putString("nickname", nickname);
                bundle.putString("avatar", avatarUrl);
                bundle.putString("type", platformType);
                openActivity(ThirdBindActivity.class, bundle);
            } else {
                SnackBarUtils.showSnackBar(mRootLayout, "登录失败，请重新尝试");
            }
        } else {
            SnackBarUtils.showSnackBar(mRootLayout, thirdUser.getMessage());
        }
    }

    private void bindPushClient() {
        // 绑定push_client
        String cid = PushManager.getInstance().getClientid(getApplicationContext());
        // Sends the client id obtained from the push SDK to the presenter under the "android" type
        // after every successful login path.
        loginPresenter.bindCid("android", cid);
    }

    @Override
    public void showCheckError(String message) {
        DialogUtils.goneLoading();
        SnackBarUtils.showSnackBar(mRootLayout, message);
    }

    @Override
    public void showLoginSuccess(User userDetail) {
        // An exception from any step stops the remaining steps and is only printed.
        try {
            DataManager.saveLoginResultUserInfo(LaunchActivity.this, userDetail);
            bindPushClient();
            DialogUtils.goneLoading();
            SnackBarUtils.showSnackBar(mRootLayout, R.string.toast_login_success);
            PreferenceUtils.setPrefString(LaunchActivity.this, "LoginUserName", username);
            mRootLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishWithResult();
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void finishWithResult() {
        // Result code 100 is what onActivityResult watches for, so parent screens using the same
        // convention close in turn; Constant.LOGIN_UNAUTHORIZED_NEED_ONCE is set after finish is
        // called.
        setResult(100, new Intent());
        finish();
        Constant.LOGIN_UNAUTHORIZED_NEED_ONCE = true;
    }

    @Override
    public void showLoginWarning(String message) {
        DialogUtils.goneLoading();
        SnackBarUtils.showSnackBar(mRootLayout, message);
        // Shows the verification row, so the next attemptLogin also requires a code.
        authLayout.setVisibility(View.VISIBLE);
        lineAboveAuth.setVisibility(View.VISIBLE);
        // Loads the first code image for the username from the last attempt, signed by
        // AppUtils.obtainSignature.
        loadAuthCode(username, AppUtils.obtainSignature(username));
    }

    @Override
    public void showLoginError(String message) {
        DialogUtils.goneLoading();
        SnackBarUtils.showSnackBar(mRootLayout, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code only, so any child returning 100, whatever its request code,
        // closes this screen with 100 as well.
        switch (resultCode) {
            case 100:
                finishWithResult();
                break;
        }
    }
}
