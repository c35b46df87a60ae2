// Replacement for the JsBridge library (not served by any registry here). A WebView with a two-way
// bridge to the page:
// - the page calls WebViewJavascriptBridge.callHandler(name, data, callback); the native handler
//   registered under that name (or the default handler) runs and its answer goes to callback;
// - the page registers WebViewJavascriptBridge.registerHandler(name, function(data, respond)) and
//   callHandler(name, data, callback) here runs it and hands its answer to callback.
// The page side is installed by BridgeWebViewClient when a page finishes; calls made before that
// wait and are sent then. Data crosses as strings (objects from the page are sent as JSON).
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String NATIVE_NAME = "__bridgeNative";

    private static final String PAGE_SCRIPT = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},seq=0,defaultHandler=null;"
            + "function str(d){return d==null?null:(typeof d==='string'?d:JSON.stringify(d));}"
            + "var bridge={"
            + "init:function(h){defaultHandler=h;},"
            + "registerHandler:function(name,h){handlers[name]=h;},"
            + "callHandler:function(name,data,cb){var id='';if(cb){id='js_'+(++seq);callbacks[id]=cb;}"
            + NATIVE_NAME + ".send(name,str(data),id);},"
            + "send:function(data,cb){bridge.callHandler('',data,cb);},"
            + "_answer:function(id,data){var cb=callbacks[id];if(cb){delete callbacks[id];cb(data);}},"
            + "_call:function(name,data,id){var h=handlers[name]||defaultHandler;"
            + "var respond=function(r){if(id){" + NATIVE_NAME + ".answer(id,str(r));}};"
            + "if(h){h(data,respond);}else{respond(null);}}"
            + "};"
            + "window.WebViewJavascriptBridge=bridge;"
            + "var ev=document.createEvent('Events');ev.initEvent('WebViewJavascriptBridgeReady');ev.bridge=bridge;"
            + "document.dispatchEvent(ev);"
            + "})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();
    private List<String> waiting = new ArrayList<>();
    private long callSeq;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // Page calls reach Java through this JavaScript interface. The library instead has the
        // page load a custom-scheme URL that its WebViewClient intercepts and then fetches queued
        // messages from.
        addJavascriptInterface(new NativeSide(), NATIVE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String name, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(name, handler);
        }
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    /** Runs the page's handler registered under name with data; its answer goes to callback. */
    public void callHandler(String name, String data, CallBackFunction callback) {
        String id = "";
        if (callback != null) {
            id = "java_" + (++callSeq);
            callbacks.put(id, callback);
        }
        String script = "WebViewJavascriptBridge._call(" + quote(name) + "," + quote(data) + "," + quote(id) + ");";
        if (waiting != null) {
            waiting.add(script);
        } else {
            runScript(script);
        }
    }

    /** Installs the page side of the bridge in the loaded page and sends the calls that waited. */
    void installBridge() {
        runScript(PAGE_SCRIPT);
        List<String> pending = waiting;
        waiting = null;
        if (pending != null) {
            for (String script : pending) {
                runScript(script);
            }
        }
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (!url.startsWith("javascript:")) {
            pageChanging();
        }
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public void loadUrl(String url) {
        if (!url.startsWith("javascript:")) {
            pageChanging();
        }
        super.loadUrl(url);
    }

    /** A new page has no bridge until it finishes, so calls wait again. */
    private void pageChanging() {
        // Calls wait again for every new non-javascript: page. The library queues calls only until
        // the first page finishes and sends everything directly after that.
        if (waiting == null) {
            waiting = new ArrayList<>();
        }
    }

    private void runScript(String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript(script, null);
        } else {
            super.loadUrl("javascript:" + script);
        }
    }

    private static String quote(String s) {
        if (s == null) {
            return "null";
        }
        return JSONObject.quote(s).replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    private void onPageCall(String name, String data, final String id) {
        BridgeHandler handler = handlers.get(name);
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler == null) {
            return;
        }
        handler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(String answer) {
                if (id != null && !id.isEmpty()) {
                    runScript("WebViewJavascriptBridge._answer(" + quote(id) + "," + quote(answer) + ");");
                }
            }
        });
    }

    private void onPageAnswer(String id, String data) {
        CallBackFunction callback = callbacks.remove(id);
        if (callback != null) {
            callback.onCallBack(data);
        }
    }

    /** What the page calls (as window.__bridgeNative); it runs on a WebView thread, so each call moves
     * to the main thread. */
    public class NativeSide {
        @JavascriptInterface
        public void send(final String name, final String data, final String id) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onPageCall(name, data, id);
                }
            });
        }

        @JavascriptInterface
        public void answer(final String id, final String data) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onPageAnswer(id, data);
                }
            });
        }
    }
}
