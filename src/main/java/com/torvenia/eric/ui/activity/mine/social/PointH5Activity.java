/*
 * Hosts a web shop page in a JavaScript-bridge web view and keeps a native toolbar in step with
 * it. The start URL comes from the "h5_url" extra, with the stored user id, token, session, app
 * version and device number appended as query parameters. Page titles and bridge calls from the
 * page decide which toolbar action shows, whether the page is in filter mode and what the share
 * dialog sends. Back navigation walks web history, then leaves filter mode, then closes. Results
 * from the search and address screens and from login arrive in onActivityResult, which forwards an
 * address to the page or rebuilds the web view.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.onekeyshare.VPShareContentCustomizeCallback;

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

public class PointH5Activity extends BaseActivity implements View.OnClickListener {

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
    @Bind(R.id.point_h5_rl)
    RelativeLayout mWebRl;

    /**
     * The share fields start empty, so showShareDialog uses its fallbacks until the fish-card
     * setup or a productInformation call fills them.
     */
    private String shareTitle = "";
    private String shareUrl = "";
    private String shareImage = "";
    private String shareDescription = "";
    /**
     * True while the page shows its filter view; clickFilter sets it, and clickExchange, the
     * exchange-centre page load and the back key clear it.
     */
    private boolean filterMode = false;
    /**
     * Only decides whether the search action may appear on the exchange-centre page.
     */
    private boolean loggedIn = false;
    /**
     * Passed to buildExchangeUrl as the service URL; when it is empty or missing, the fixed base
     * is used.
     */
    private String h5Url = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_h5;
    }

    @Override
    protected void initData() {
        // initState must run first, because setupWebView reads h5Url and the page callbacks read
        // loggedIn.
        initState();
        setupWebView(mWebView);
    }

    private void initState() {
        mToolBack.setOnClickListener(this);
        mToolNext.setText(getResources().getString(R.string.point_h5_title_search));
        mToolNext.setOnClickListener(this);
        // Stays hidden until onPageFinished or clickExchange shows it for a logged-in user.
        mToolNext.setVisibility(View.GONE);
        mToolNextImg.setOnClickListener(this);
        mToolNextImg.setImageResource(R.mipmap.icon_share);

        String uid = PreferenceUtils.getPrefString(this, "uid", "");
        // Any non-empty stored uid counts as logged in.
        loggedIn = TextUtils.isEmpty(uid) ? false : true;
        h5Url = this.getIntent().getStringExtra("h5_url");

        // Fish-card launches get fixed share content at once; a later productInformation call
        // overwrites it.
        if (getIntent().getBooleanExtra("is_fish",false)){
            applyFishCardShare();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_imagebtn_back:
                onBackPressed();
                break;
            case R.id.toolbar_right_text_next:
                // Request code 200 is shared with the address editor, so onActivityResult tells
                // the two apart only by result code.
                startActivityForResult(new Intent(this,PointH5SearchActivity.class),200);


                break;
            case R.id.toolbar_right_img_next://分享
                showShareDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Appends user_id, token, session, app_versions and device_no to either the fixed base or
     * serviceUrl. A non-empty serviceUrl gets a trailing "&", and the later "?&" to "?" replace
     * removes the empty parameter when serviceUrl already ends in "?": "page?" becomes
     * "page?&user_id=..." and then "page?user_id=...". The replace acts on every "?&" in the
     * result.
     */
    private String buildExchangeUrl(String serviceUrl){
        String uid = PreferenceUtils.getPrefString(this, "uid", "");
        String token = PreferenceUtils.getPrefString(this, "token", "");
        String session = PreferenceUtils.getPrefString(this, "LoginSession", "");
        String webUrl = "http://www.nova.example/api/intergal/exchang#?";
        // These branches compare fixed literals, so only the "release" branch matches and webUrl
        // keeps the base it was declared with.
        if ("release".equals("debug")) {
            webUrl = "http://fetures-app.guess.dev.nova.example/api/intergal/exchang#?";
        } else if ("release".equals("vptest")) {
            webUrl = "http://dota2.test.nova.example/api/intergal/exchang#?";
        } else if ("release".equals("release")) {
            webUrl = "http://www.nova.example/api/intergal/exchang#?";
        }
        if (!TextUtils.isEmpty(serviceUrl)) {
            webUrl = serviceUrl + "&";
        }


        // app_versions is "android" with the version name attached directly, with no separator.
        String sid = webUrl + "user_id=" + uid
                + "&token=" + token
                + "&session=" + session
                + "&app_versions=android" + AppUtils.getVersionName(this)
                + "&device_no=" + PreferenceUtils.getPrefString(this, "DEVICE_NO", "");
        sid = sid.replace("?&", "?");

        return sid;
    }

    /**
     * Sets up the view, installs the page, download and chrome clients, loads the built URL and
     * registers the bridge handlers the page calls. It runs again on each reload from
     * onActivityResult, so the handlers are registered again on whichever view is current.
     */
    private void setupWebView(BridgeWebView webView) {
        Logger.d("TAG", "webUrl : " + h5Url);
        WebSettings webSettings = webView.getSettings();
        //设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);

        webSettings.setSupportZoom(true);  //支持缩放
        webSettings.setBuiltInZoomControls(true); //显示放大缩小按钮
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);

        //支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //这句话是解决https和http混合加载的问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the request rather than proceeding.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The toolbar mirrors the page title. The share icon is hidden first and shown
                // again only for the product-detail and scratch-card titles, and search shows only
                // on the exchange-centre title for a logged-in user.
                mToolTitle.setText(view.getTitle());
                mToolNextImg.setVisibility(View.GONE);
                if (view.getTitle().equalsIgnoreCase("兑换中心")) {
                    if(loggedIn){
                        mToolNext.setVisibility(View.VISIBLE);
                    }
                    // Reaching the exchange centre also ends filter mode, so the back key won't
                    // try to leave it again.
                    filterMode = false;
                } else if (view.getTitle().equalsIgnoreCase("商品详情")) {
                    mToolNext.setVisibility(View.GONE);
                    mToolNextImg.setVisibility(View.VISIBLE);
                } else if (view.getTitle().equalsIgnoreCase("斗鱼刮刮卡")) {
                    mToolNext.setVisibility(View.GONE);
                    mToolNextImg.setVisibility(View.VISIBLE);
                } else {
                    mToolNext.setVisibility(View.GONE);
                }
                // The bridge client's own finished-page handling still runs, after the toolbar
                // update.
                super.onPageFinished(view, url);
            }
        });
        //设置下载监听
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {

                // Only http and https downloads go to an outside app through ACTION_VIEW; null
                // URLs and other schemes are ignored.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    //这里是跳转到浏览器下载
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });

        webView.setWebChromeClient(
                new WebChromeClient() {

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
                }
        );
        // Bridge messages with no registered handler name go to DefaultHandler.
        webView.setDefaultHandler(new DefaultHandler());

        Map<String, String> extraHeaders = new HashMap<String, String>();

        // The app language goes with this load as a "lang" request header.
        extraHeaders.put("lang", AppApplication.language);

        webView.loadUrl(buildExchangeUrl(h5Url), extraHeaders);

        // Opens address management only when the login check passes.
        webView.registerHandler("clickAddressAdministration", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (LoginChecker.getInstance().checkLogin(PointH5Activity.this)) {

                    Intent intent = new Intent(PointH5Activity.this, AddressManagerActivity.class);
                    startActivity(intent);
                }
            }
        });

        webView.registerHandler("clickAddAddress", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (LoginChecker.getInstance().checkLogin(PointH5Activity.this)) {

                    // Gson returns null for null or empty data, so a new H5IdBean is used and the
                    // editor gets whatever id it holds by default.
                    H5IdBean bean = new Gson().fromJson(data, H5IdBean.class);
                    if (bean == null)
                        bean = new H5IdBean();
                    Logger.d("TAG", "clickAddAddress data : " + data + " -- " + bean.getId());
                    Intent intent = new Intent(PointH5Activity.this, AddressManagerActivity.class);
                    intent.putExtra("type", "edit");
                    intent.putExtra("id", bean.getId());

                    // Started for result with code 200; a chosen address comes back through
                    // onActivityResult to the page.
                    startActivityForResult(intent, 200);
                }
            }
        });

        webView.registerHandler("productInformation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.d("TAG", "111111111 data : " + data);
                //下面，把data的商品信息转成android端的商品实体
                SharePoint5Bean sharePoint5Bean = new Gson().fromJson(data, SharePoint5Bean.class);
                if (sharePoint5Bean != null) {
                    applyShareBean(sharePoint5Bean);
                }
            }
        });

        webView.registerHandler("clickFilter", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Sets filterMode and hides search, so the back key leaves the filter view before
                // anything else.
                mToolTitle.setText("筛选");
                mToolNext.setVisibility(View.GONE);
                filterMode = true;
            }
        });
        webView.registerHandler("clickExchange", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Undoes clickFilter: restores the exchange-centre title and search visibility and
                // clears filterMode.
                mToolTitle.setText("兑换中心");
                if(loggedIn){
                    mToolNext.setVisibility(View.VISIBLE);
                }
                filterMode = false;
            }
        });

        webView.registerHandler("gotoLoginPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.d("TAG", "gotoLoginPage : " + data);
                // Only the login check acts here; when it passes, the handler just logs.
                if (LoginChecker.getInstance().checkLogin(PointH5Activity.this)) {
                    Logger.d("TAG", "已经登录成功过了，不应该有提示了！！！");
                }
            }
        });

        webView.registerHandler("statisticsExchangeClickTimes", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.d("TAG", "statisticsExchangeClickTimes : " + data);
                // Each call records one analytics event; the data is only logged.
                MobclickAgent.onEvent(PointH5Activity.this, "event_fightingfish_exchange");
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("TAG", "onActivityResult = " + resultCode + " -- " +requestCode);
        // Result 200 from either code-200 screen carries the chosen address, which goes to the
        // page's "address22" handler when it is not empty.
        if (requestCode == 200 && resultCode == 200) {
            String addressStr = data.getStringExtra("address");
            Logger.d("TAG", "addressStr : " + addressStr);
            if(!TextUtils.isEmpty(addressStr)) {//选择地址了
                mWebView.callHandler("address22", addressStr, new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        Logger.d("TAG", "22222222222222222");
                    }
                });
            }
        }
        // Result 300 reloads the page on the same web view and registers the handlers again.
        if (requestCode == 200 && resultCode == 300) {
            setupWebView(mWebView);
        }
        // Result 100 is handled for any request code. A new web view replaces the old one in
        // mWebRl with the old layout params. loggedIn is set before setupWebView so onPageFinished
        // can show search, and the URL is rebuilt from the newly stored credentials.
        if (resultCode == 100) {//登录完成
            ViewGroup.LayoutParams layoutParams = mWebView.getLayoutParams();
            mWebRl.removeAllViews();
            mWebView = new BridgeWebView(this);
            mWebRl.addView(mWebView);
            mWebView.setLayoutParams(layoutParams);
            loggedIn = true;
            setupWebView(mWebView);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks web history, then leaves filter mode and tells the page through
        // "exchange_filter_back", and only then closes the screen.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else if (filterMode) {
            mWebView.callHandler("exchange_filter_back", "1111", new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                            Logger.d("TAG", "22222222222222222");
                        }
                    }
            );

            mToolTitle.setText("兑换中心");

            if(loggedIn){
                mToolNext.setVisibility(View.VISIBLE);
            }
            filterMode = false;
        } else {
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is emptied and destroyed once, then nulled so the check in onBackPressed
        // sees it as gone.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

    /**
     * The share link is built from the product id on a fixed base; name, description and image are
     * copied as given.
     */
    private void applyShareBean(SharePoint5Bean sharePoint5Bean) {
        shareTitle = sharePoint5Bean.getName();
        shareDescription = sharePoint5Bean.getDescription();
        shareUrl = "http://www.nova.example/api/exchange/share#?product_id=" + sharePoint5Bean.getId();
        shareImage = sharePoint5Bean.getImg();
    }

    private void applyFishCardShare() {
        shareTitle = "你有一件稀有珍贵的饰品待领取";
        shareDescription = "你获得了NOVA送出的一件珍贵饰品，赶紧来领取吧";
        String serverUrl = "http://www.nova.example/api/";
        // Same literal comparison as buildExchangeUrl: the release base is kept, and the card path
        // is appended to it.
        if ("release".equals("debug")) {
            serverUrl = "http://feature-card.guess.dev.nova.example/api/";
        }else if("release".equals("vptest")) {
            serverUrl = "http://dota2.test.nova.example/api/";
        } else if ("release".equals("release")) {
            serverUrl = "http://www.nova.example/api/";
        }

        shareUrl = serverUrl + "exchangeCard/show";
    }

    /**
     * Builds a dialog-mode share from the current fields. An empty title is left unset, an empty
     * description uses the default text, and an empty image falls back to a logo file under
     * external storage. shareUrl serves as both the title link and the page link.
     */
    public void showShareDialog() {
        OnekeyShare oks = new OnekeyShare();
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.setShareContentCustomizeCallback(new VPShareContentCustomizeCallback(this, shareTitle, shareUrl, shareImage));

        oks.setDialogMode();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        if (!TextUtils.isEmpty(shareTitle)) {
            oks.setTitle(shareTitle);
        }
        oks.setTitleUrl(shareUrl);
        oks.setText(TextUtils.isEmpty(shareDescription) ? "海量饰品，尽在NOVA商城" : shareDescription);

        if (!TextUtils.isEmpty(shareImage)) {
            oks.setImageUrl(shareImage);
        } else {
            oks.setImagePath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/torvenia/logo.png");
        }


        oks.setUrl(shareUrl);

        // 设置分享事件回调
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                // Completion shows a toast and records a share event, but the event is recorded
                // only for fish-card launches; errors and cancels do nothing.
                ToastUtils.showToast(PointH5Activity.this, getResources().getString(R.string.ssdk_oks_share_completed));

                if (getIntent().getBooleanExtra("is_fish",false)){
                    MobclickAgent.onEvent(PointH5Activity.this, "event_fightingfish_share");
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        oks.show(this);
    }
}
