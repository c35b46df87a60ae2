/*
 * Keeps the WeChat Pay reply as a body with one prepayid string.
 */
package com.torvenia.eric.model.inventory;

import com.torvenia.eric.model.VPModel;

/**
 * WeChat Pay order for a recharge; without a prepayid the payment cannot start.
 */
public class WechatPay extends VPModel {

    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    public static class BodyEntity {
        /**
         * Null when the reply omits it or body itself is missing, so a caller checks both before
         * starting payment.
         */
        private String prepayid;

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }
    }
}
