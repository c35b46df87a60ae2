// Replacement for the JsBridge library (not served by any registry here): a native handler the
// page calls by name through BridgeWebView.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
