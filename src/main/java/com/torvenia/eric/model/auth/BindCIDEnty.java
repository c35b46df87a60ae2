/*
 * Holds two boolean flags, success and body, both false until set; only body has a reader here, so
 * callers get the result through isBody.
 */
package com.torvenia.eric.model.auth;

import com.torvenia.eric.model.VPModel;

public class BindCIDEnty extends VPModel {

    private boolean success;
    private boolean body;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isBody() {
        return body;
    }

    public void setBody(boolean body) {
        this.body = body;
    }
}
