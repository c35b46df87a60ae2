/*
 * Holds one poll of an offer's state in a body of three fields, of which only some matter for a
 * given status. A reader checks the status before picking error_code and success_total or
 * steam_offer_url.
 */
package com.torvenia.eric.model.inventory;

import com.torvenia.eric.model.VPModel;

/**
 * State of a tracked Steam offer. Status "200" is final (error_code -1 means success, with the
 * number of items moved), "403" not ready yet, "301" sent to Steam at steam_offer_url.
 */
public class SteamOfferTracker extends VPModel {

    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    public static class BodyEntity {
        /**
         * An int, so an absent key leaves 0, which is not the -1 that marks success and must not
         * be read as it.
         */
        private int error_code;
        /**
         * Count of items moved; it reads 0 when the key is absent, the same as a real zero.
         */
        private int success_total;
        /**
         * Null unless the reply includes it; it is the only text field of the body.
         */
        private String steam_offer_url;

        public int getError_code() {
            return error_code;
        }

        public void setError_code(int error_code) {
            this.error_code = error_code;
        }

        public int getSuccess_total() {
            return success_total;
        }

        public void setSuccess_total(int success_total) {
            this.success_total = success_total;
        }

        public String getSteam_offer_url() {
            return steam_offer_url;
        }

        public void setSteam_offer_url(String steam_offer_url) {
            this.steam_offer_url = steam_offer_url;
        }
    }
}
