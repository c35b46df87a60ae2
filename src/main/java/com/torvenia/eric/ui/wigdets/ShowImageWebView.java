/*
 * init turns on JavaScript, blocks network images and registers ImageClickInterface under the name
 * imagelistener. Once the page has loaded, the host calls onPageLoaded to let the images load and
 * addImageClickListener to inject the click script. A click calls into the interface on a
 * background thread. It posts to the view's thread, which parses the JSON list of sources and
 * starts ShowImageFromWebActivity with the extras "images" and "image".
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.torvenia.eric.vperspectives.ui.ShowImageFromWebActivity;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Article web view whose pictures open in the full-screen image viewer. Network pictures are held
 * back until onPageLoaded, so the text shows first; addImageClickListener then makes every
 * picture of the page open the viewer on that picture, with all the page's pictures to swipe.
 */
public class ShowImageWebView extends BridgeWebView {

    private static final String JS_INTERFACE_NAME = "imagelistener";

    public ShowImageWebView(Context context) {
        super(context);
        init();
    }

    public ShowImageWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // JavaScript is needed both for the injected script and for the page's calls into the
        // registered interface.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setBlockNetworkImage(true);
        addJavascriptInterface(new ImageClickInterface(), JS_INTERFACE_NAME);
    }

    /**
     * Called when the page has finished; lets the held-back pictures load.
     */
    public void onPageLoaded() {
        getSettings().setBlockNetworkImage(false);
    }

    /**
     * Sets a click handler on every img of the page shown in view.
     */
    public void addImageClickListener(WebView view) {
        // The source list is taken once, when the script runs. Image elements added to the page
        // afterwards get no handler and are not in the list, so this has to run after the page's
        // images exist.
        view.loadUrl("javascript:(function(){"
                + "var objs=document.getElementsByTagName('img');"
                + "var srcs=[];"
                + "for(var i=0;i<objs.length;i++){srcs.push(objs[i].src);}"
                + "var all=JSON.stringify(srcs);"
                + "for(var i=0;i<objs.length;i++){"
                + "objs[i].onclick=function(){window." + JS_INTERFACE_NAME + ".openImage(this.src,all);};"
                + "}"
                + "})()");
    }

    /**
     * Malformed JSON leaves the list empty or partly filled. The clicked image is then appended if
     * it is missing, so the viewer always receives it: a broken list becomes a list of one image.
     */
    private void openImage(String image, String allImages) {
        ArrayList<String> images = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(allImages);
            for (int i = 0; i < array.length(); i++) {
                images.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!images.contains(image)) {
            images.add(image);
        }
        Intent intent = new Intent(getContext(), ShowImageFromWebActivity.class);
        intent.putStringArrayListExtra("images", images);
        intent.putExtra("image", image);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(getContext() instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getContext().startActivity(intent);
    }

    private class ImageClickInterface {
        @JavascriptInterface
        public void openImage(final String image, final String allImages) {
            // The page calls in on a binder thread; the viewer is started from the main thread.
            post(new Runnable() {
                @Override
                public void run() {
                    ShowImageWebView.this.openImage(image, allImages);
                }
            });
        }
    }
}
