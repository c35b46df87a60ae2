/*
 * Read-only reply whose body holds ItemsEntity rows, each one item with its id, name, image,
 * market price and how many the user holds.
 */
package com.torvenia.eric.model.market.mine;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * The user's stock of one item, offered for a sale in bulk.
 */
public class BulkSale extends VPModel {
    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public static class BodyEntity {
        private List<ItemsEntity> items;

        public List<ItemsEntity> getItems() {
            return items;
        }

        public static class ItemsEntity {
            /**
             * An int here, while MarketItemInfo keeps item_id as a string, so code that matches
             * the two must convert one side.
             */
            private int item_id;
            private String name;
            private String img_url;
            /**
             * A long, the same type as MarketItemInfo.market_price.
             */
            private long market_price;
            /**
             * The user's count of this item; nothing in this class bounds a sale quantity by it.
             */
            private int user_inventory;

            public int getItem_id() {
                return item_id;
            }

            public String getName() {
                return name;
            }

            public String getImg_url() {
                return img_url;
            }

            public long getMarket_price() {
                return market_price;
            }

            public int getUser_inventory() {
                return user_inventory;
            }
        }
    }
}
