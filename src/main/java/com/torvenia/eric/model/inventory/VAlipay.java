/*
 * Unlike the sibling replies, body here is a plain string rather than a nested object, and it is
 * handed on as is.
 */
package com.torvenia.eric.model.inventory;

import com.torvenia.eric.model.VPModel;

/**
 * Alipay order for a recharge; body is the order string the payment is started with.
 */
public class VAlipay extends VPModel {

    private String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
