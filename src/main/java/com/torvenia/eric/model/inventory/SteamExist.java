/*
 * Carries the reply of the pending-offer check as one body object with a single url string.
 */
package com.torvenia.eric.model.inventory;

import com.torvenia.eric.model.VPModel;

/**
 * Answer to the pending-offer check. Status "501" means an offer is still open; its body carries
 * the offer's Steam address.
 */
public class SteamExist extends VPModel {

    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    public static class BodyEntity {
        /**
         * Left null when the reply carries no url or no body, so it only has meaning in the
         * open-offer case.
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
