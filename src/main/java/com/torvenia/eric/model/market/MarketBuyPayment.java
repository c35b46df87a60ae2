/*
 * Pairs a success flag with a body list of unknown element type; with List<?>, callers can read
 * entries only as Object and can add nothing but null.
 */
package com.torvenia.eric.model.market;

import com.torvenia.eric.model.VPModel;

import java.util.List;

public class MarketBuyPayment extends VPModel{

    private boolean success;
    private List<?> body;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setBody(List<?> body) {
        this.body = body;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<?> getBody() {
        return body;
    }
}
