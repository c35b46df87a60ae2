/*
 * Shows a web-based exchange search page inside a bridge-enabled WebView and lets the user share
 * the product that page reports. initData sets up the toolbar and then calls setupWebView.
 * setupWebView builds the page URL from stored login values, configures the WebView and registers
 * the JavaScript handlers the page calls. The productInformation handler fills the four share
 * fields, which showShareDialog and ShareContentCustomizer read later when the share icon is
 * tapped. Address screens are opened from the page, their result is pushed back to it in
 * onActivityResult, and a result code of 100 reloads the whole page.
 */
package com.torvenia.eric.ui.activity.mine.social;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;

import com.umeng.analytics.MobclickAgent;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.torvenia.eric.R;
import com.torvenia.eric.app.AppApplication;
import com.torvenia.eric.login.LoginChecker;
import com.torvenia.eric.model.social.H5IdBean;
import com.torvenia.eric.model.social.SharePoint5Bean;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.utils.AppUtils;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class PointH5SearchActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;
    @Bind(R.id.toolbar_right_img_next)
    ImageView mToolNextImg;

    @Bind(R.id.rootLayout)
    LinearLayout mRootLayout;
    @Bind(R.id.point_h5_webview)
    BridgeWebView mWebView;

    /**
     * These start empty and stay empty until the page calls productInformation. The share code
     * checks each one with TextUtils.isEmpty and falls back to defaults.
     */
    private String shareTitle="";
    private String shareUrl="";
    private String shareImage="";
    private String shareText="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_h5;
    }

    @Override
    protected void initData() {
        initToolbar();
        setupWebView(mWebView);
    }

    /**
     * Both toolbar buttons route to this activity's onClick, and the right image is turned into
     * the share button.
     */
    private void initToolbar() {
        mToolBack.setOnClickListener(this);
        mToolTitle.setText(getResources().getString(R.string.point_h5_title_search));
        mToolNextImg.setOnClickListener(this);
        mToolNextImg.setImageResource(R.mipmap.icon_share);
    }

    @Override
    public void onClick(View v) {
        // Back goes through onBackPressed so web history is walked first, and the share icon opens
        // the share sheet.
        switch (v.getId()) {
            case R.id.toolbar_left_imagebtn_back:
                onBackPressed();
                break;
            case R.id.toolbar_right_img_next:
                showShareDialog();
                break;
        }
    }

    private void setupWebView(BridgeWebView webView) {
        // Missing preferences default to empty strings, so a logged-out user still gets a URL,
        // just with empty user_id, token and session values.
        String uid = PreferenceUtils.getPrefString(this, "uid", "");
        String token = PreferenceUtils.getPrefString(this, "token", "");
        String LoginSession = PreferenceUtils.getPrefString(this, "LoginSession", "");
        String t_url = "https://www.tradehub.example/";
        if ("release".equals("debug")) {
            t_url = "http://fetures-app.guess.dev.tradehub.example/";
        } else if ("release".equals("vptest")) {
            t_url = "http://dota2.test.tradehub.example/";
        } else if ("release".equals("release")) {
            t_url = "https://www.tradehub.example/";
        }
        // The parameters follow the '#', so they sit in the URL fragment and are read by the page
        // script rather than sent to the server. Example: uid 42 and version name 1.0 give
        // ...search#?user_id=42&token=...&app_versions=android1.0&device_no=...
        String url = t_url + "api/exchange/search#?user_id=" + uid + "&token=" + token + "&session=" + LoginSession + "&app_versions=android" + AppUtils.getVersionName(this) + "&device_no=" + PreferenceUtils.getPrefString(this, "DEVICE_NO", "");
        WebSettings setting = webView.getSettings();
        // JavaScript must be enabled for the bridge handlers registered below to work at all.
        setting.setJavaScriptEnabled(true);
        setting.setAllowFileAccess(true);
        setting.setSupportZoom(false);
        setting.setBuiltInZoomControls(false);
        setting.setUseWideViewPort(false);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setLoadWithOverviewMode(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        // setMixedContentMode exists only from API 21. Compatibility mode lets an HTTPS page load
        // some HTTP subresources.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes any page with a certificate error stop loading instead of
                // proceeding.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The toolbar title follows the loaded page's document title, replacing the string
                // set in initToolbar.
                mToolTitle.setText(view.getTitle());
                super.onPageFinished(view, url);
            }
        });

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
                // Only http and https download links are handed to an ACTION_VIEW intent. Null
                // URLs and other schemes are ignored.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });

        // Every override only calls super, so this client behaves like the default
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

        // Messages from the page that name no registered handler go to DefaultHandler.
        webView.setDefaultHandler(new DefaultHandler());
        Map<String,String> extraHeaders = new HashMap<String, String>();
        // The app language travels as a 'lang' request header on this initial load, not in the
        // URL.
        extraHeaders.put("lang", AppApplication.language);
        webView.loadUrl(url, extraHeaders);

        // Each handler name must match the name the page script calls. None of these handlers
        // invokes the callback function, so the page gets no reply.
        webView.registerHandler("clickAddressAdministration", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Intent intent = new Intent(PointH5SearchActivity.this, AddressManagerActivity.class);
                startActivity(intent);
            }
        });

        webView.registerHandler("clickAddAddress", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // If parsing yields null, an empty H5IdBean is used, and the id extra comes from
                // its default.
                Gson gson = new Gson();
                H5IdBean h5IdBean = gson.fromJson(data, H5IdBean.class);
                if (h5IdBean == null)
                    h5IdBean = new H5IdBean();
                Logger.d("TAG", "clickAddAddress data : " + data+" -- "+h5IdBean.getId());
                Intent intent = new Intent(PointH5SearchActivity.this, AddressManagerActivity.class);
                intent.putExtra("type", "edit");
                intent.putExtra("id", h5IdBean.getId());
                // Request code 200 pairs with the check in onActivityResult, which forwards the
                // chosen address back to the page.
                startActivityForResult(intent, 200);
            }
        });

        webView.registerHandler("productInformation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.d("TAG", "111111111 data : " + data);
                Gson gson = new Gson();
                // A null parse leaves the previous share fields unchanged.
                SharePoint5Bean sharePoint5Bean = gson.fromJson(data, SharePoint5Bean.class);
                if(sharePoint5Bean!=null)
                    fillShareData(sharePoint5Bean);
            }
        });

        webView.registerHandler("gotoLoginPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The result of checkLogin only decides whether a debug line is logged; the
                // handler does nothing else.
                if(LoginChecker.getInstance().checkLogin(PointH5SearchActivity.this))
                    Logger.d("TAG","已经登录成功过了，不应该有提示了！！！");
            }
        });


        webView.registerHandler("statisticsExchangeClickTimes", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.d("TAG","statisticsExchangeClickTimes : "+"111111111111111111111111111111");
                // Records a Umeng analytics event each time the page reports an exchange click.
                MobclickAgent.onEvent(PointH5SearchActivity.this,"event_fightingfish_exchange");
            }
        });



    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 200 with result 200 carries an address, and an empty address is not sent. A
        // non-empty address is pushed to the page through the 'address22' handler, whose reply is
        // only logged.
        if (requestCode == 200 && resultCode == 200) {
            String address = data.getStringExtra("address");
            Logger.d("TAG", "addressStr : " + address);
            if (!TextUtils.isEmpty(address)) {
                mWebView.callHandler("address22", address, new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        Logger.d("TAG", "22222222222222222");
                    }
                });
            }
        }
        // Result code 100 from any request rebuilds the URL from the current preferences and
        // reloads, so fresh login values reach the page. It also re-registers every handler and
        // replaces the clients.
        if (resultCode == 100) {
            setupWebView(mWebView);
        }

    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first. Only when no history is left does the
        // activity finish, returning result code 300 to its caller.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            setResult(300);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeAllViews then destroy releases the WebView. Nulling the field makes the null check
        // in onBackPressed skip it afterwards.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }


    private void fillShareData(SharePoint5Bean sharePoint5Bean) {
        shareTitle = sharePoint5Bean.getName();
        shareText = sharePoint5Bean.getDescription();
        // The share URL is rebuilt from the product id, so id 7 gives a URL ending in
        // product_id=7. Name, description and image are taken as given and may be null.
        shareUrl = "http://www.tradehub.example/api/exchange/share#?product_id="+sharePoint5Bean.getId();
        shareImage = sharePoint5Bean.getImg();
    }

    public class ShareContentCustomizer implements ShareContentCustomizeCallback {
        @Override
        public void onShare(Platform platform, Platform.ShareParams params) {
            // Only Sina Weibo, QZone and WeChat Favorites get adjusted params, and other platforms
            // keep what showShareDialog set. For these three the title is prefixed with a fixed
            // string, and Weibo's text and title also carry the share URL after a space.
            if (SinaWeibo.NAME.equals(platform.getName()) || QZone.NAME.equals
                    (platform.getName()) || WechatFavorite.NAME.equals
                    (platform.getName())) {
                if (!TextUtils.isEmpty(shareTitle)) {
                    if (SinaWeibo.NAME.equals(platform.getName())) {
                        params.setText(getResources().getString(R.string.address_h5_share_title)+shareTitle + " " + shareUrl);
                        params.setTitle(getResources().getString(R.string.address_h5_share_title) + shareTitle + " " + shareUrl);
                    } else {
                        params.setText(getResources().getString(R.string.address_h5_share_title) + shareTitle);
                        params.setTitle(getResources().getString(R.string.address_h5_share_title) + shareTitle);
                    }
                }
                if (!TextUtils.isEmpty(shareImage)) {
                    params.setImageUrl(shareImage);
                } else {
                    // Without an image URL, a fixed logo path on external storage is used; the
                    // shown code does not check that the file exists.
                    params.setImagePath(Environment
                            .getExternalStorageDirectory().getAbsolutePath()
                            + "/tradehub/logo.png");
                }

                if (!TextUtils.isEmpty(shareUrl)) {
                    params.setUrl(shareUrl);
                    params.setTitleUrl(shareUrl);
                }
            }
        }
    }

    public void showShareDialog() {
        final OnekeyShare oks = new OnekeyShare();
        oks.setTheme(OnekeyShareTheme.CLASSIC);

        oks.setShareContentCustomizeCallback(new ShareContentCustomizer());

        oks.setDialogMode();
        oks.disableSSOWhenAuthorize();

        // The title is set only when present, while the text falls back to a fixed promotional
        // string when the page sent no description. The title URL and the URL are set even when
        // shareUrl is empty.
        if (!TextUtils.isEmpty(shareTitle))
            oks.setTitle(shareTitle);
        oks.setTitleUrl(shareUrl);
        oks.setText(TextUtils.isEmpty(shareText)?"海量饰品，尽在VP商城":shareText);
        if (!TextUtils.isEmpty(shareImage))
            oks.setImageUrl(shareImage);
        else
            oks.setImagePath(Environment
                    .getExternalStorageDirectory().getAbsolutePath()
                    + "/tradehub/logo.png");
        oks.setUrl(shareUrl);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                // Only success is acted on, by logging an analytics event and showing a toast.
                // Errors and cancels are ignored.
                MobclickAgent.onEvent(PointH5SearchActivity.this,"event_fightingfish_share");
                ToastUtils.showToast(PointH5SearchActivity.this,PointH5SearchActivity.this.getResources().getString(R.string.ssdk_oks_share_completed));
            }
            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
            }
            @Override
            public void onCancel(Platform arg0, int arg1) {
            }
        });
        oks.show(this);
    }
}
