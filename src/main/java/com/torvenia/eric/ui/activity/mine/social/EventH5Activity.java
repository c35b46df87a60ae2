/*
 * Opens a web page in a bridge-enabled WebView under a toolbar whose title comes from the intent.
 * start passes the page address and title as extras. initData sets up the toolbar, then
 * initWebView appends the stored login and device values to the address, configures the WebView
 * and loads the page with a language header. Back navigation walks the page history before closing
 * the screen, and onDestroy tears the WebView down.
 */
package com.torvenia.eric.ui.activity.mine.social;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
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

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.torvenia.eric.R;
import com.torvenia.eric.app.AppApplication;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.utils.AppUtils;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;

public class EventH5Activity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;

    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;

    @Bind(R.id.toolbar_right_text_next)
    TextView mToolNext;

    @Bind(R.id.toolbar_right_img_next)
    ImageView mToolNextImg;

    @Bind(R.id.rootLayout)
    LinearLayout mRootLayout;

    @Bind(R.id.point_h5_webview)
    BridgeWebView mWebView;

    private String title;
    private String webUrl = "";

    private String userId = "";
    private String token = "";

    /**
     * Both extras are read back in this activity: "title" in initToolbar and "web_url" in
     * initWebView.
     */
    public static void start(Context context, String webUrl, String title) {
        Intent starter = new Intent(context, EventH5Activity.class);
        starter.putExtra("web_url", webUrl);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_h5;
    }

    @Override
    protected void initData() {
        initToolbar();
        initWebView(mWebView);
    }

    private void initToolbar() {
        title = getIntent().getStringExtra("title");
        mToolTitle.setText(title);
        mToolBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button registers this listener, so other ids fall through to the empty
        // default.
        switch (v.getId()) {
            case R.id.toolbar_left_imagebtn_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private void initWebView(BridgeWebView webView) {
        String uid = PreferenceUtils.getPrefString(this, "uid", "");
        String token = PreferenceUtils.getPrefString(this, "token", "");
        String session = PreferenceUtils.getPrefString(this, "LoginSession", "");

        String dev_no = PreferenceUtils.getPrefString(this, "DEVICE_NO", "");

        String startUrl = getIntent().getStringExtra("web_url"); //开始页面
        webUrl = startUrl + "&user_id=" + uid + "&token=" + token + "&session=" + session
                                  + "&app_versions=android" + AppUtils.getVersionName(this) + "&device_no=" + dev_no;
        // Logs only the start URL, so the appended login values do not reach the log.
        Logger.d("TAG", "webUrl : " + startUrl);

        WebSettings mWebSettings = webView.getSettings();
        // JavaScript must be enabled for the bridge to exchange messages with the page.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        // A wide viewport combined with overview mode scales the page to fit the screen width.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // setMixedContentMode exists only from API 21 (Lollipop), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL certificate error cancels the request instead of letting it proceed.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // Calls through to BridgeWebViewClient so that its own page-finished handling
                // still runs.
                super.onPageFinished(webView, s);
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) // 防止非链接
                    return;
                // 系统跳转到外部浏览器进行下载
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        });
        // Each override only delegates to WebChromeClient, so page alerts, titles and icons keep
        // their default handling.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);

            }

            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsAlert(webView, s, s1, jsResult);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }

            @Override
            public void onReceivedIcon(WebView webView, Bitmap bitmap) {
                super.onReceivedIcon(webView, bitmap);
            }

            @Override
            public void onReceivedTouchIconUrl(WebView webView, String s, boolean b) {
                super.onReceivedTouchIconUrl(webView, s, b);
            }
        });
        // DefaultHandler answers bridge messages from the page that name no registered handler.
        webView.setDefaultHandler(new DefaultHandler());
        Map<String,String> extraHeaders = new HashMap<>();
        // The lang header goes with this initial request only, so links followed inside the page
        // do not carry it.
        extraHeaders.put("lang", AppApplication.language);
        webView.loadUrl(webUrl, extraHeaders); //用WebView加载一个URL
    }

    @Override
    public void onBackPressed() {
        // Steps back through the WebView's history first, and closes the screen only when there is
        // no earlier page.
        if (null != mWebView && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }

        ViewGroup rootGroup = (ViewGroup) getWindow().getDecorView();
        rootGroup.removeAllViews(); //移除当前视图
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset make teardown run once, and they stop later code such as
        // onBackPressed from touching a destroyed WebView.
        if (null != mWebView) {
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }
}
