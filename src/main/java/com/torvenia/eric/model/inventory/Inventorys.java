/*
 * Holds a page of the user's stored items: body wraps a BodyEntity with a count string, an int
 * storage limit and a list of ListEntity entries. Each entry pairs a storage record with its
 * nested ItemEntity. ListEntity and ItemEntity implement Serializable, but the outer classes
 * don't, so single entries can be serialized and the whole page can't. The screen's isSelect mark
 * is an ordinary field, so it is serialized along with each entry.
 */
package com.torvenia.eric.model.inventory;

import com.torvenia.eric.model.VPModel;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's stored items. count is the stored amount as the server formats it and
 * max_backpack_num the storage limit.
 */
public class Inventorys extends VPModel {

    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    public static class BodyEntity {
        /**
         * count is a String, so it must be parsed before it can be compared with max_backpack_num,
         * e.g. "12" becomes 12 against a limit of 100. Text that isn't a number makes
         * Integer.parseInt throw NumberFormatException.
         */
        private String count;
        private int max_backpack_num;
        private List<ListEntity> list;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public int getMax_backpack_num() {
            return max_backpack_num;
        }

        public void setMax_backpack_num(int max_backpack_num) {
            this.max_backpack_num = max_backpack_num;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        /**
         * One stored item: its storage id and status ("normal", "locked", "sent") with the item
         * data. isSelect is the screen's own selection mark and is not sent by the server.
         */
        public static class ListEntity implements Serializable {
            /**
             * This id belongs to the storage record and is separate from item.id; use it when
             * acting on the stored entry.
             */
            private String id;
            /**
             * status is free text, so check it with equals rather than ==.
             */
            private String status;
            private ItemEntity item;
            /**
             * Starts false on every new object. A setSelect/isSelect pair gives access to it,
             * following the usual boolean naming, and the mark survives serialization of the
             * entry.
             */
            private boolean isSelect;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public ItemEntity getItem() {
                return item;
            }

            public void setItem(ItemEntity item) {
                this.item = item;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            /**
             * Must be Serializable because ListEntity is Serializable and holds one; otherwise
             * serializing an entry with an item would throw NotSerializableException.
             */
            public static class ItemEntity implements Serializable {
                private String id;
                /**
                 * price is a double and reads 0.0 when absent; sums of several prices can pick up
                 * binary rounding error, so round them before display.
                 */
                private double price;
                private String image_url;
                /**
                 * rarity, rarity_name and exterior_name are stored as given, and nothing here
                 * links rarity to rarity_name.
                 */
                private String rarity;
                private String rarity_name;
                private String exterior_name;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public String getImage_url() {
                    return image_url;
                }

                public void setImage_url(String image_url) {
                    this.image_url = image_url;
                }

                public String getRarity() {
                    return rarity;
                }

                public void setRarity(String rarity) {
                    this.rarity = rarity;
                }

                public String getRarity_name() {
                    return rarity_name;
                }

                public void setRarity_name(String rarity_name) {
                    this.rarity_name = rarity_name;
                }

                public String getExterior_name() {
                    return exterior_name;
                }

                public void setExterior_name(String exterior_name) {
                    this.exterior_name = exterior_name;
                }
            }
        }
    }
}
