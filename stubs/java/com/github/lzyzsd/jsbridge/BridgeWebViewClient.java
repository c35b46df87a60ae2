// Replacement for the JsBridge library (not served by any registry here): the WebViewClient that
// installs the page side of the bridge (window.WebViewJavascriptBridge) when a page finishes.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Here the page-side script comes from a string in BridgeWebView; the library loads its
        // script file from the app's assets.
        webView.installBridge();
    }
}
