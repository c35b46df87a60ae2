/*
 * Adds a thin horizontal progress bar inside a WebView and drives it from page loading. The bar is
 * a child placed with absolute-layout offsets, and onScrollChanged moves it to the scroll offset
 * so it stays at the visible top edge. The chrome client installed in the constructor shows the
 * bar while loading and hides it when progress reaches 100.
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class ProgressWebView extends WebView {


    private ProgressBar progressBar;


    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The horizontal style gives a bar that fills with the 0 to 100 progress value.
        progressBar = new ProgressBar(context, null,
                android.R.attr.progressBarStyleHorizontal);
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(
                AbsoluteLayout.LayoutParams.MATCH_PARENT, 3, 0, 0));
        addView(progressBar);
        // This client drives the bar, so setting another chrome client on this view later stops
        // the bar from updating.
        setWebChromeClient(new ProgressChromeClient());


    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) progressBar
                .getLayoutParams();
        // Moving the bar by the new scroll offsets keeps it at the top of the visible area instead
        // of the top of the page.
        params.x = l;
        params.y = t;
        progressBar.setLayoutParams(params);
        super.onScrollChanged(l, t, oldl, oldt);
    }


    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress 100 hides the bar; any lower value makes it visible again, so the bar
            // reappears when the next page starts loading.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE)
                    progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }


}
