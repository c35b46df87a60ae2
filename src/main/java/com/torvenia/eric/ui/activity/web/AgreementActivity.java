/*
 * Shows a help, rules or agreement page in a web view, chosen by the AgreementType intent extra.
 * initData reads the extras, sets a toolbar title and calls loadAgreement. loadAgreement first
 * lets resolveUrl store the address in url, then configures the web view and loads it with a
 * language header. ProgressChromeClient drives a progress bar during loading. Leaving through back
 * or the toolbar button first sends a user-detail update for the steam-related types.
 */
package com.torvenia.eric.ui.activity.web;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.app.AppApplication;
import com.torvenia.eric.data.Constant;
import com.torvenia.eric.e.UserRequests;
import com.torvenia.eric.event.BaseResult;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.wigdets.ProgressWebView;
import com.torvenia.eric.utils.AppUtils;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.PreferenceUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AgreementActivity extends BaseActivity {
    public AgreementActivity() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement_web;
    }

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;

    @Bind(R.id.agreement_webview)
    ProgressWebView mWebview;

    /**
     * Decides both the address built in resolveUrl and whether onBackPressed sends an update.
     */
    private String agreementType;
    private String urlParam;
    /**
     * Written by resolveUrl and read right after it by loadAgreement.
     */
    private String url;

    private ProgressBar progressBar;

    @Override
    protected void initData() {
        progressBar = (ProgressBar) findViewById(R.id.load_progress);
        initToolbar();

        agreementType = getIntent().getStringExtra("AgreementType");
        urlParam = getIntent().getStringExtra("arg_param_url");

        // initToolbar sets a default title and this extra replaces it. resolveUrl then overwrites
        // it again for Agreement, Rules, AgreeMarket, set_steam_id, LOOK_STEAM_URL and the default
        // branch, so a passed title survives only for types such as FAQ.
        String titleName = getIntent().getStringExtra("INTENT_AGREEMENT_TITLE");
        if (!TextUtils.isEmpty(titleName)) {
            mToolTitle.setText(titleName);
        }

        loadAgreement(agreementType);
    }

    private void initToolbar() {
        mToolTitle.setText(getResources().getString(R.string.agreement_title_user));
        mToolBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Matching here ignores case but the switch in resolveUrl does not, so "bind_stream" sends
        // the update even though its page came from the default branch.
        if (!TextUtils.isEmpty(agreementType)) {
            Logger.d("TAG", "1111111111111111111 : " + agreementType);
            if (agreementType.equalsIgnoreCase("BIND_STREAM")
                    || agreementType.equalsIgnoreCase("TRADE_URL")
                    || agreementType.equalsIgnoreCase("set_steam_id")) {
                Logger.d("TAG", "22222222222222222222");
                // Passes the stored token and uid, each empty if never saved, together with the
                // STEAM place.
                UserRequests.updateUserDetail5(this, PreferenceUtils.getPrefString(this, "token", ""),
                        PreferenceUtils.getPrefString(this, "uid", ""), Constant.UpdateUserPlace.STEAM);
            }

        }
        finish();
        super.onBackPressed();
    }

    private void loadAgreement(String agreementType) {

        resolveUrl(agreementType);

        // setMixedContentMode exists only from API 21; ALWAYS_ALLOW lets secure pages load
        // insecure subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // refuse pages whose certificate cannot be verified
                handler.cancel();
            }
        });
        mWebview.setWebChromeClient(new ProgressChromeClient());
        WebSettings set = mWebview.getSettings();
        set.setJavaScriptEnabled(true);

        // Downloads are not handled in place. http and https links go to whatever app answers a
        // VIEW intent, and null or other schemes are ignored.
        mWebview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String downloadUrl, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                if (downloadUrl != null && (downloadUrl.startsWith("http://") || downloadUrl.startsWith("https://"))) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(downloadUrl)));
                }
            }
        });

        // Only the zh language maps to zh_cn; every other locale gets en_us. This header is
        // separate from the lang query value that buildHelpUrl takes from AppApplication.language.
        String language = Locale.getDefault().getLanguage().equals("zh") ? "zh_cn" : "en_us";

        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("lang", language);

        mWebview.loadUrl(url, extraHeaders);
    }

    private void resolveUrl(String agreementType) {

        // Both default to an empty string, so a signed-out user still gets an address, with empty
        // uid or token values.
        String uid = PreferenceUtils.getPrefString(this, "uid", "");
        String token = PreferenceUtils.getPrefString(this, "token", "");

        switch (agreementType) {
            case "BIND_STREAM":
                url = buildHelpUrl("app_bind_steam_new");
                break;
            case "TRADE_URL":
                url = buildHelpUrl("app_setsteamurl");
                break;
            case "FAQ":
                url = buildHelpUrl("app_faq_new");
                break;
            case "SPINACH_RULE":
                url = buildHelpUrl("mobile_guess_rules");
                break;
            // The three fixed-address types set their own title and put uid and a version number
            // in the query.
            case "Agreement":
                mToolTitle.setText(getResources().getString(R.string.agreement_title_user));
                url = "http://www.portal.example/api/help/agreement?&uid=" + uid + "&version=4";
                break;
            case "DEPOSIT":
                url = buildHelpUrl("app_inputitems");
                break;
            case "RETRIEVE":
                url = buildHelpUrl("app_outputitems");
                break;
            case "Rules":
                mToolTitle.setText(getResources().getString(R.string.agreement_title_bet));
                url = "http://www.portal.example/api/help/betRules?&uid=" + uid + "&version=4";
                break;
            case "SPINACH_LECTURE":
                url = buildHelpUrl("app_betcourse");
                break;
            case "BIND_TOKEN":
                url = buildHelpUrl("app_bindphoneID");
                break;
            case "MARKET_TRADE":
                url = buildHelpUrl("app_markettrade");
                break;
            case "CONTACT_US":
                url = buildHelpUrl("mobile_contact_us");
                break;
            case "AgreeMarket":
                mToolTitle.setText(getResources().getString(R.string.agreement_title_market));
                url = "http://www.portal.example/api/help/marketAgreement?&uid=" + uid + "&version=4";
                break;
            case "set_steam_id": {
                mToolTitle.setText(getResources().getString(R.string.personal_steam_id_title));
                // The steam page receives its identity as query parameters joined by appendParams.
                // Because the map is a HashMap, the order of the pairs is not fixed.
                String deviceNo = PreferenceUtils.getPrefString(AgreementActivity.this, "DEVICE_NO", "");

                Map<String, String> param = new HashMap<>();
                param.put("app-versions", "android" + AppUtils.getVersionName(this));
                param.put("uid", uid);
                param.put("user-id", uid);
                param.put("device-no", deviceNo);
                param.put("lang", AppApplication.language);
                param.put("token", token);
                url = "http://www.portal.example/api/" + appendParams("steam-index.html", param);
            }
            break;
            case "h5_activity":
                url = urlParam;
                break;
            case "LOOK_STEAM_URL":
                // Loads whatever address was saved under look_steam_trade_token, or an empty one
                // if none was saved.
                String look_steam_trade_token = PreferenceUtils.getPrefString(AgreementActivity.this, "look_steam_trade_token", "");
                url = look_steam_trade_token;
                mToolTitle.setText(getString(R.string.look_my_trade_url));
                break;
            case "Deposit_Url":
                url = getDepositUrlPath();
                break;
            // Any unlisted type, including one that differs only by case, loads the update-log
            // page with its own title.
            default:
                mToolTitle.setText(getResources().getString(R.string.agreement_title_function));
                url = "http://www.portal.example/api/help/updateLog?&uid=" + uid + "&version=4";
                break;
        }
    }


    class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // Only advances the bar, so a report below the current progress is ignored.
            if (progressBar.getProgress() < newProgress) {
                progressBar.setProgress(newProgress);

                if (newProgress < 100 && progressBar.getVisibility() != View.VISIBLE) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                // At 100, a Handler on the calling thread hides the bar after 500 ms, so the full
                // bar stays visible briefly.
                if (newProgress == 100) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                        }
                    }, 500);
                }
            }
        }
    }

    public void onEventMainThread(BaseResult result) {
    }


    /**
     * Joins each entry as key=value with & between pairs and puts the result after base and a
     * question mark; values are inserted as given. For example, a.html with uid=7 and lang=en
     * gives a.html?uid=7&lang=en or the reverse order, and an empty map gives a.html?.
     */
    public String appendParams(String base, Map<String, String> data) {
        StringBuilder sb = new StringBuilder();

        for (String key : data.keySet()) {
            // No extra "&"s
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(String.format("%s=%s", key, data.get(key)));
        }

        return base + "?" + sb.toString();
    }

    /**
     * Formats tag and the app language into a help-view path and appends it to the base, adding a
     * slash only if the base lacks one. With tag app_faq_new and language L, the result ends in
     * help-view.html?tag=app_faq_new&lang=L.
     */
    private String buildHelpUrl(String tag) {
        String urlPath = String.format("help-view.html?tag=%s&lang=%s", tag, AppApplication.language);
        StringBuilder sb = new StringBuilder("http://www.portal.example/api/");
        if (sb.charAt(sb.length() - 1) != '/') {
            sb.append('/');
        }
        return sb.append(urlPath).toString();
    }

    /**
     * Returns the DepositUrlPath extra, which is null when that extra is absent. If reading it
     * throws, the empty string set beforehand is returned.
     */
    private String getDepositUrlPath() {
        String exPath = "";
        try {
            exPath = getIntent().getStringExtra("DepositUrlPath");
        } catch (Exception e) {
        }
        return exPath;
    }
}
