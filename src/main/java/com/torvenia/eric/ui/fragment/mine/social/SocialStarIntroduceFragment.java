/*
 * Shows a star's introduction page in a BridgeWebView hosted by SocialStarHomeActivity. The star
 * id travels in the fragment arguments. initViews builds the request URL from that id plus the
 * stored token, session, app version and device number, configures the WebView settings and
 * clients, and then loads the URL with a lang header. ButterKnife binds the WebView field in
 * onCreateView and unbinds it in onDestroyView, and the WebView is resumed and paused along with
 * the fragment.
 */
package com.torvenia.eric.ui.fragment.mine.social;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.torvenia.eric.R;
import com.torvenia.eric.app.AppApplication;
import com.torvenia.eric.ui.activity.mine.social.SocialStarHomeActivity;
import com.torvenia.eric.ui.fragment.base.BaseFragment;
import com.torvenia.eric.utils.AppUtils;
import com.torvenia.eric.utils.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;

public class SocialStarIntroduceFragment extends BaseFragment {
  private String starId;
  /**
   * The cast in onAttach means the host must be a SocialStarHomeActivity. initViews also uses this
   * field as the Context for its preference reads.
   */
  private SocialStarHomeActivity activity;

  public static SocialStarIntroduceFragment newInstance(String starId) {
    Bundle args = new Bundle();
    SocialStarIntroduceFragment fragment = new SocialStarIntroduceFragment();
    args.putString("starId", starId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    this.activity = (SocialStarHomeActivity)activity;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    this.activity = null;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_star_introduce;
  }

  @Override protected void initViews() {
    // This local copy of the id is the one used to build the URL; the field of the same name is
    // set separately in onViewCreated.
    String starId = getArguments().getString("starId");

    String token = PreferenceUtils.getPrefString(activity, "token", "");
    String session = PreferenceUtils.getPrefString(activity, "LoginSession", "");
    String host = "http://www.portal.example/";
    // Each condition compares two string literals, so only the last branch can match, and host
    // keeps the value assigned just above.
    if ("release".equals("debug")) {
      host = "http://features.dev-portal.example/";
    } else if ("release".equals("vptest")) {
      host = "http://staging.portal.example/";
    } else if ("release".equals("release")) {
      host = "http://www.portal.example/";
    }
    // Values are concatenated as-is, with no URL encoding. The version parameter is the word
    // android directly followed by the version name.
    String url = host + "api/dynamic/star"
      + "?star_id=" + starId
      + "&token=" + token
      + "&session=" + session
      + "&app_versions=" + "android" + AppUtils.getVersionName(activity)
      + "&device_no=" + PreferenceUtils.getPrefString(activity, "DEVICE_NO", "");

    WebSettings webSettings = mWebView.getSettings();
    webSettings.setJavaScriptEnabled(true);

    webSettings.setAllowFileAccess(true);
    // Zoom is off and the wide viewport is disabled, with a single-column layout; together with
    // overview mode below, this fits the page to the screen.
    webSettings.setSupportZoom(false);
    webSettings.setBuiltInZoomControls(false);
    webSettings.setUseWideViewPort(false);
    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    // 适应屏幕
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    // setMixedContentMode exists only from Lollipop onward, which is why the SDK check is needed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }
    //初始化clienter
    mWebView.setWebViewClient(new BridgeWebViewClient(mWebView) {
      @Override public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any SSL error cancels the load instead of proceeding with it.
        handler.cancel();
      }

      @Override public void onPageFinished(WebView view, String url) {

      }
    });

    mWebView.setDownloadListener(new DownloadListener() {
      @Override
      public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
          long contentLength) {
        // Only http and https download URLs are passed on to another app through an ACTION_VIEW
        // intent; other schemes are ignored.
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
      }
    });

    // Every callback here simply calls the default WebChromeClient behaviour.
    mWebView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
      }

      @Override public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
      }

      @Override public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
      }

      @Override public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
      }

      @Override public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        super.onReceivedTouchIconUrl(view, url, precomposed);
      }
    });

    mWebView.setDefaultHandler(new DefaultHandler());

    // The language is sent as a lang request header, not as a query parameter.
    Map<String, String> headers = new HashMap<>();
    headers.put("lang", AppApplication.language);
    mWebView.loadUrl(url, headers);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    starId = getArguments().getString("starId");
  }

  @Override public void onResume() {
    super.onResume();
    if (mWebView != null) {
      mWebView.onResume();
    }
  }

  @Override public void onPause() {
    super.onPause();
    if (mWebView != null) {
      mWebView.onPause();
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // The null check matters because the binder's unbind nulls this field in onDestroyView, which
    // the fragment lifecycle calls before onDestroy.
    if (mWebView != null) {
      mWebView.removeAllViews();
      mWebView.destroy();
      mWebView = null;
    }
  }

  /**
   * Package-private so the generated binder can assign it. It is set on bind and set back to null
   * on unbind.
   */
  @Bind(R.id.webview) BridgeWebView mWebView;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Binding runs after the base class returns the view, so mWebView is null until this line.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }
}
