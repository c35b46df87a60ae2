/*
 * Holds the reply to a coin purchase as one body object with a single gold value, read back
 * through its getter.
 */
package com.torvenia.eric.model.inventory;

import com.torvenia.eric.model.VPModel;

/**
 * Answer to a coin purchase; the body carries the gold balance after it.
 */
public class PBuy extends VPModel {

    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    public static class BodyEntity {
        /**
         * The balance arrives as text rather than a number, so any arithmetic on it needs a parse
         * first.
         */
        private String gold;

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }
    }
}
