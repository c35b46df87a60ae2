/*
 * Carries a success flag, false until set, and a wildcard body list whose elements can be read
 * only as Object; it has the same shape as MarketBuyPayment.
 */
package com.torvenia.eric.model.market;

import com.torvenia.eric.model.VPModel;

import java.util.List;

public class MarketSaleConfirm extends VPModel {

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
