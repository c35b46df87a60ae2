/*
 * Read-only reply with a body of store header fields: avatar, nickname and level as text, show_num
 * and purchase_num as counts.
 */
package com.torvenia.eric.model.market;

import com.torvenia.eric.model.VPModel;

/**
 * The header of a store: its owner and how many items it shows and asks for.
 */
public class MarketStoreInfo extends VPModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String avatar;
        private String nickname;
        /**
         * level is a string, not a number, so it is shown as received.
         */
        private String level;
        /**
         * Both counts are ints, so a missing key reads as 0 rather than null.
         */
        private int show_num;
        private int purchase_num;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getLevel() {
            return level;
        }

        public int getShow_num() {
            return show_num;
        }

        public int getPurchase_num() {
            return purchase_num;
        }
    }
}
