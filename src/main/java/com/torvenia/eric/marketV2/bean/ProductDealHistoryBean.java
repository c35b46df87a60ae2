/*
 * A parsed body with a getter only; items stays null when the field is absent from the data.
 */
package com.torvenia.eric.marketV2.bean;

import java.util.List;

/**
 * A page of the deals made on one of the user's products.
 */
public class ProductDealHistoryBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String buyer;
        private int num;
        /**
         * cost is a whole number, and friendly_date is display text that is not parsed as a date
         * here.
         */
        private long cost;
        private String friendly_date;

        public String getBuyer() {
            return buyer;
        }

        public int getNum() {
            return num;
        }

        public long getCost() {
            return cost;
        }

        public String getFriendly_date() {
            return friendly_date;
        }
    }
}
