/*
 * Read-only reply for the user's own listings. Each ItemsEntity is Serializable, and so are its
 * nested QualityEntity and StatusEntity, since a field of a non-serializable type would make
 * serializing the item fail. BodyEntity does not implement Serializable, so only single items can
 * go through Java serialization.
 */
package com.torvenia.eric.model.market.mine;

import com.google.gson.annotations.SerializedName;
import com.torvenia.eric.model.VPModel;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's own sales or purchase requests.
 */
public class MineSellPurchase extends VPModel {
    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public static class BodyEntity {
        private List<ItemsEntity> items;

        public List<ItemsEntity> getItems() {
            return items;
        }

        /**
         * No serialVersionUID is declared, so adding or removing a field changes the computed one,
         * and earlier serialized forms no longer read.
         */
        public static class ItemsEntity implements Serializable {
            /**
             * An int id, unlike the string id of MarketItemInfo.
             */
            private int id;
            private String game;
            private String name;
            private String img_url;
            private String rarity;
            private QualityEntity quality;
            private long pro_price;
            /**
             * num and inventory are separate ints, both 0 when absent; the class does not relate
             * them.
             */
            private int num;
            private int inventory;
            private String friendly_date;
            /**
             * Gson fills statusX from the key status; without the annotation it would look for
             * statusX and leave the field null.
             */
            @SerializedName("status")
            private StatusEntity statusX;

            public int getId() {
                return id;
            }

            public String getGame() {
                return game;
            }

            public String getName() {
                return name;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getRarity() {
                return rarity;
            }

            public QualityEntity getQuality() {
                return quality;
            }

            public long getPro_price() {
                return pro_price;
            }

            public int getNum() {
                return num;
            }

            public int getInventory() {
                return inventory;
            }

            public String getFriendly_date() {
                return friendly_date;
            }

            public StatusEntity getStatusX() {
                return statusX;
            }

            /**
             * Must stay Serializable along with StatusEntity, or writing the enclosing item throws
             * NotSerializableException.
             */
            public static class QualityEntity implements Serializable {
                private String name;

                public String getName() {
                    return name;
                }
            }

            public static class StatusEntity implements Serializable {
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
