/*
 * Read-only reply for a store's trade history. body.items holds one ItemsEntity per trade, with a
 * type, a date, totals, a status object and the products. The products reuse MarketItemInfo, so
 * the market lists and the trade history share one item record.
 */
package com.torvenia.eric.model.market.mine;

import com.google.gson.annotations.SerializedName;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.market.MarketItemInfo;

import java.util.List;

/**
 * A page of the trades of a store: each trade is a sale or a purchase of some products.
 */
public class MineTradingList extends VPModel {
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
             * Free text; nothing here restricts it to sale or purchase.
             */
            private String type;
            private String friendly_date;
            /**
             * total_num counts items and total carries the amount; both are read as sent, not
             * summed from product.
             */
            private int total_num;
            private long total;
            /**
             * Gson binds the key status to statusX; dropping the annotation would leave this field
             * null.
             */
            @SerializedName("status")
            private StatusEntity statusX;
            /**
             * Reusing MarketItemInfo means its fields and Serializable rules apply to these
             * products too.
             */
            private List<MarketItemInfo> product;

            public String getType() {
                return type;
            }

            public String getFriendly_date() {
                return friendly_date;
            }

            public int getTotal_num() {
                return total_num;
            }

            public long getTotal() {
                return total;
            }

            public StatusEntity getStatusX() {
                return statusX;
            }

            public List<MarketItemInfo> getProduct() {
                return product;
            }

            public static class StatusEntity {
                /**
                 * value and text are plain strings with no fixed set checked here.
                 */
                private String value;
                private String text;

                public String getValue() {
                    return value;
                }

                public String getText() {
                    return text;
                }
            }
        }
    }
}
