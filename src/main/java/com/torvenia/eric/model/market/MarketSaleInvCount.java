/*
 * Holds a response made of a success flag and a nested body that pairs a user id and an item id
 * with an integer count; callers read isSuccess and then getBody.
 */
package com.torvenia.eric.model.market;

import com.torvenia.eric.model.VPModel;

public class MarketSaleInvCount extends VPModel{


    /**
     * Defaults to false until setSuccess is called.
     */
    private boolean success;

    /**
     * Stays null until setBody runs, so getBody can return null.
     */
    private BodyEntity body;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    public boolean isSuccess() {
        return success;
    }

    public BodyEntity getBody() {
        return body;
    }

    public static class BodyEntity {
        private String user_id;
        private String item_id;
        /**
         * Primitive int, so it reads 0 when it was never set.
         */
        private int count;

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getItem_id() {
            return item_id;
        }

        public int getCount() {
            return count;
        }
    }
}
