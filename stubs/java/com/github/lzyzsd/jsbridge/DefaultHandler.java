// Replacement for the JsBridge library (not served by any registry here): the handler for page
// calls that name no registered handler. It answers with no data, so the page's callback still runs.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            // Answers null, whereas the library's DefaultHandler answers with a fixed response
            // string.
            function.onCallBack(null);
        }
    }
}
