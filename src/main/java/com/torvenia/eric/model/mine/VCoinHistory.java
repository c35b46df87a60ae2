/*
 * Holds one page of coin history as a list of entries, each keeping time, content, money and num
 * as strings exactly as received.
 */
package com.torvenia.eric.model.mine;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * A page of the user's coin history: when, for what, and the amount.
 */
public class VCoinHistory extends VPModel {
    private List<BodyEntity> body;

    public List<BodyEntity> getBody() {
        return body;
    }

    public static class BodyEntity {
        private String time;
        private String content;
        /**
         * A String, so sums or comparisons need parsing first, and parsing fails on text that is
         * not a number.
         */
        private String money;
        private String num;

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public String getMoney() {
            return money;
        }

        public String getNum() {
            return num;
        }
    }
}
