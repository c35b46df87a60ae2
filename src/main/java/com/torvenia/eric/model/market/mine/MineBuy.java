/*
 * Read-only reply for the user's order history. body.items holds one ItemsEntity per order, and
 * each order nests a StatusEntity, a SellerEntity and a list of ProductEntity lines. Gson fills
 * the nested types through their fields, and statusX takes its value from the JSON key status by
 * its annotation.
 */
package com.torvenia.eric.model.market.mine;

import com.google.gson.annotations.SerializedName;
import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * A page of the user's orders: each order lists the products bought, the seller and the total.
 */
public class MineBuy extends VPModel {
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
             * Text, passed on as received and never parsed.
             */
            private String trade_id;
            /**
             * Read as sent; the class does not derive it from the product lines.
             */
            private long total;
            private String friendly_date;
            /**
             * The annotation binds the JSON key status to statusX, so the Java name can change
             * freely, but removing the annotation leaves this field null.
             */
            @SerializedName("status")
            private StatusEntity statusX;
            private SellerEntity seller;
            /**
             * A list so one order can carry several products; it may be null or empty.
             */
            private List<ProductEntity> product;

            public String getTrade_id() {
                return trade_id;
            }

            public long getTotal() {
                return total;
            }

            public String getFriendly_date() {
                return friendly_date;
            }

            public StatusEntity getStatusX() {
                return statusX;
            }

            public SellerEntity getSeller() {
                return seller;
            }

            public List<ProductEntity> getProduct() {
                return product;
            }

            public static class StatusEntity {
                /**
                 * value and text are both strings, and neither is checked against a fixed set
                 * here.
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

            public static class SellerEntity {
                /**
                 * The seller id is a string, unlike the numeric ids of the league rows.
                 */
                private String id;
                private String nickname;
                private String avatar;

                public String getId() {
                    return id;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getAvatar() {
                    return avatar;
                }
            }

            public static class ProductEntity {
                private String name;
                private String img_url;
                /**
                 * Price of one product line as a long; num beside it is an int quantity that reads
                 * 0 when absent.
                 */
                private long pro_price;
                private int num;

                public String getName() {
                    return name;
                }

                public String getImg_url() {
                    return img_url;
                }

                public long getPro_price() {
                    return pro_price;
                }

                public int getNum() {
                    return num;
                }
            }
        }
    }
}
