/*
 * Holds one page of offers as read-only ItemsBean rows, with string ids and int or long amounts.
 */
package com.torvenia.eric.marketV2.bean;

import java.util.List;

/**
 * A page of the offers (sales or purchases) on one item.
 */
public class ProductTypeBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        /**
         * Ids are strings, as are TransferPayBean's user_id and product_id.
         */
        private String product_id;
        private String user_id;
        private String nickname;
        private String avatar;
        private long price;
        private int inventory;
        /**
         * These fields, together with price, inventory, nickname, avatar and the two ids, are the
         * values TransferPayBean's constructor also takes.
         */
        private int own_inventory;
        private int max_buy_num;
        private long own_gold;

        public String getProduct_id() {
            return product_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public long getPrice() {
            return price;
        }

        public int getInventory() {
            return inventory;
        }

        public int getOwn_inventory() {
            return own_inventory;
        }

        public int getMax_buy_num() {
            return max_buy_num;
        }

        public long getOwn_gold() {
            return own_gold;
        }
    }
}
