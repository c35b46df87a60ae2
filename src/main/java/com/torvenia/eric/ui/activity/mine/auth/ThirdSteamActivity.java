/*
 * Runs the Steam OpenID sign-in inside a bridged WebView and turns the result into either a login
 * or a hand-off to the account-binding screen. initData sets up the toolbar, loads the OpenID URL
 * and creates the presenter. The returned page later calls the submitSteamData bridge handler with
 * JSON holding uid, nickname and avatar. Those values are kept in fields and sent to checkThird.
 * The presenter answers through showCheckResult or showCheckError, and when no account exists yet
 * the stored fields are forwarded to ThirdSteamBindActivity.
 */
package com.torvenia.eric.ui.activity.mine.auth;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.torvenia.eric.R;
import com.torvenia.eric.app.AppApplication;
import com.torvenia.eric.presenter.thirdparty.ThirdLoginPresenter;
import com.torvenia.eric.model.auth.ThirdUser;
import com.torvenia.eric.model.mine.User;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.utils.DataManager;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.SnackBarUtils;

import java.util.HashMap;
import java.util.Map;

public class ThirdSteamActivity extends BaseActivity implements View.OnClickListener, ThirdLoginPresenter.ThirdCheckView {


    @Bind(R.id.app_bar_layout)
    AppBarLayout mToolbarLayout;
    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;
    @Bind(R.id.third_steam_webview)
    BridgeWebView mWebView;
    @Bind(R.id.rootLayout)
    LinearLayout mRootLayout;

    /**
     * nickname, uid and avatar start empty and are filled only by the bridge handler;
     * showCheckResult reads them, so they hold the last data the page submitted.
     */
    private String nickname = "";
    /**
     * Sent both to checkThird and as the type extra for the bind screen.
     */
    private String loginType = "steam";
    private ThirdLoginPresenter loginPresenter;
    private String uid = "";
    private String avatar = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_third_steam;
    }

    @Override
    protected void initData() {

        initToolbar();
        // The submitSteamData handler registered here dereferences loginPresenter, so the
        // presenter is assigned in the next line, before any page callback can use it.
        initWebView(mWebView);
        loginPresenter = new ThirdLoginPresenter(this);
        setLifecycleCallback(loginPresenter);

    }

    private void initToolbar() {
        mToolTitle.setText(getResources().getString(R.string.third_steam_title));
        mToolBack.setOnClickListener(this);
        mToolbarLayout.setBackgroundResource(R.color.transparent);
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar back button is handled; it closes the screen without setting a result.
        switch (v.getId()) {
            case R.id.toolbar_left_imagebtn_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Builds an OpenID checkid_setup URL whose return_to points at the API's api/appSteam/back
     * endpoint and whose realm is the API base. It then configures settings and clients, loads the
     * URL, and registers the handler that the return page uses to report the Steam user.
     */
    private void initWebView(BridgeWebView webView) {
        String apiBaseUrl = "";
        if ("release".equalsIgnoreCase("debug")) {
            apiBaseUrl = "http://dev.app.example/";
        } else if ("release".equalsIgnoreCase("vptest")) {
            apiBaseUrl = "http://test.app.example/";
        } else {
            apiBaseUrl = "http://www.app.example/";
        }
        // Using identifier_select for both claimed_id and identity asks the provider to choose the
        // user's identifier, as OpenID 2.0 defines.
        String steamUrl = "https://steamcommunity.com/openid/login" +
                "?openid.ns=http://specs.openid.net/auth/2.0" +
                "&openid.mode=checkid_setup" +
                "&openid.return_to=" + apiBaseUrl + "api/appSteam/back?lang=zh_cn" +
                "&openid.realm=" + apiBaseUrl +
                "&openid.ns.sreg=http://openid.net/extensions/sreg/1.1" +
                "&openid.claimed_id=http://specs.openid.net/auth/2.0/identifier_select" +
                "&openid.identity=http://specs.openid.net/auth/2.0/identifier_select";

        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the jsbridge messages between the page and submitSteamData to
        // work.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(false);

        // SINGLE_COLUMN layout together with overview mode fits the page to the screen width,
        // since zoom and wide viewport are off.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        // 设置js可以直接打开窗口，如window.open()，默认为false
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 容许混合模式HTTP和HTTPS
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }


        // BridgeWebViewClient is kept as the base so bridge messages are still intercepted. The
        // only override cancels any load that hits a certificate error instead of proceeding.
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // Only http and https download URLs are handed to another app through ACTION_VIEW;
                // null and other schemes are ignored.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });

        // Every override just calls the base class, so this client behaves like a default
        // WebChromeClient.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }

            @Override
            public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
                super.onReceivedTouchIconUrl(view, url, precomposed);
            }
        });

        // Receives bridge messages from the page that name no registered handler.
        webView.setDefaultHandler(new DefaultHandler());


        // Extra headers apply only to this initial request, so the lang header does not follow
        // later navigations inside the page.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("lang", AppApplication.language);
        webView.loadUrl(steamUrl, extraHeaders);

        // For example, data {"uid":"123","nickname":"n","avatar":"a"} sets the three fields and
        // calls checkThird("123", "steam"). A missing or empty uid, or a uid of "0", shows the
        // failure snackbar instead. The callback function is never answered.
        webView.registerHandler("submitSteamData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.d("TAG", "111111111111111111111111111111111 : " + data);
                Gson gson = new Gson();
                Map<String, String> result = gson.fromJson(data, Map.class);
                if (!TextUtils.isEmpty(result.get("uid"))) {
                    avatar = result.get("avatar");
                    nickname = result.get("nickname");
                    uid = result.get("uid");
                    // Repeats the emptiness check and also rejects "0" in any case. avatar and
                    // nickname are already overwritten even when this rejects the uid.
                    if (!TextUtils.isEmpty(uid) && !uid.equalsIgnoreCase("0")) {
                        // The loading dialog stays up until showCheckResult or showCheckError
                        // hides it.
                        DialogUtils.showLoading(ThirdSteamActivity.this);
                        loginPresenter.checkThird(uid, loginType);

                    } else {
                        SnackBarUtils.showSnackBar(mRootLayout, "绑定SteamID失败,请重新尝试");
                    }

                } else {
                    SnackBarUtils.showSnackBar(mRootLayout, "绑定SteamID失败,请重新尝试");
                }
            }
        });
    }

    @Override
    public void showCheckResult(ThirdUser user) {
        DialogUtils.goneLoading();
        if (user != null && user.getBody() != null) {
            if (user.getBody().getExist() == 1) {//已存在
                DataManager.saveThirdUserDetailInfo(ThirdSteamActivity.this, user);
                SnackBarUtils.showSnackBar(mRootLayout, R.string.toast_login_success);
                // setResult must come before finish for the opener to receive 100.
                setResult(100);
                finish();
            } else if (user.getBody().getExist() == 0) {//跳转到绑定页面
                Bundle bundle = new Bundle();
                // The extra keys must match the ones ThirdSteamBindActivity reads; uid travels
                // under the key "uuid".
                bundle.putString("uuid", uid);
                bundle.putString("nickname", nickname);
                bundle.putString("avatar", avatar);
                bundle.putString("type", loginType);
                startActivityWithBundle(ThirdSteamBindActivity.class, bundle);
                //删除第三方认证页面
                finish();
            } else {
                SnackBarUtils.showSnackBar(mRootLayout, "绑定SteamID失败，请重新尝试");
            }
        } else {
            // A response with no body shows the response's own message.
            SnackBarUtils.showSnackBar(mRootLayout, user.getMessage());
        }
    }

    @Override
    public void showCheckError(String e) {
        DialogUtils.goneLoading();
        SnackBarUtils.showSnackBar(mRootLayout, e);
    }

    /**
     * The three login callbacks are required by ThirdCheckView, but this screen only uses
     * checkThird, so they are left empty.
     */
    @Override
    public void showLoginSuccess(User user) {

    }

    @Override
    public void showLoginWarning(String message) {

    }

    @Override
    public void showLoginError(String error) {

    }

    /**
     * A null bundle leaves the intent without extras.
     */
    private void startActivityWithBundle(Class<?> activity, Bundle bundle) {
        Intent intent = new Intent(this, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The bind screen's result goes on to the screen that opened this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is emptied of child views and destroyed before the field is cleared, so a
        // later null check sees it gone.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }

    }
}
