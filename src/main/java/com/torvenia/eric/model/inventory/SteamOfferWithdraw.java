/*
 * Wraps the withdraw reply in a body of the same shape as the deposit reply: a text id for
 * tracking and an int verify code.
 */
package com.torvenia.eric.model.inventory;

import com.torvenia.eric.model.VPModel;

/**
 * Answer to a withdraw request: the offer id to track and the safety code shown to the user.
 */
public class SteamOfferWithdraw extends VPModel {

    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    public static class BodyEntity {
        /**
         * Text, handed on as received; it is never parsed into a number here.
         */
        private String id;
        /**
         * A primitive int, so a missing key reads as 0 rather than null, and 0 cannot be told
         * apart from a real code of 0.
         */
        private int verify;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getVerify() {
            return verify;
        }

        public void setVerify(int verify) {
            this.verify = verify;
        }
    }
}
