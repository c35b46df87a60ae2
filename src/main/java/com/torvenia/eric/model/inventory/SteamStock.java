/*
 * Models a VPModel response that adds an int error_code and a nested body listing inventory items
 * for one steam_id. BodyEntity carries a total count and the list of ItemsEntity; each item holds
 * identifiers, display strings, a price, rarity and wear data, plus one local selection flag.
 * Nothing ties total to the list size, and every accessor reads or writes its field directly. A
 * reader must null-check body and items before walking them.
 */
package com.torvenia.eric.model.inventory;

import com.torvenia.eric.model.VPModel;

import java.util.List;

public class SteamStock extends VPModel{
    private BodyEntity body;
    /**
     * Defaults to 0 when never set; this class gives no meaning to any particular code value.
     */
    private int error_code;
    public BodyEntity getBody() {
        return body;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public static class BodyEntity {

        /**
         * Stored separately from items, so total may differ from items.size(); code that shows a
         * count or pages through results has to choose which one to trust.
         */
        private int total;
        /**
         * Kept as a long so values beyond the int range fit; narrowing it to int would lose the
         * high bits.
         */
        private long steam_id;
        /**
         * Null until set; to callers a null list and an empty list are different states.
         */
        private List<ItemsEntity> items;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public long getSteam_id() {
            return steam_id;
        }

        public void setSteam_id(long steam_id) {
            this.steam_id = steam_id;
        }

        public List<ItemsEntity> getItems() {
            return items;
        }

        public void setItems(List<ItemsEntity> items) {
            this.items = items;
        }

        /**
         * One inventory entry. Identifier fields are longs, and price, gold, rarity, quality and
         * pos are ints, so unset numbers read as 0 and unset strings as null.
         */
        public static class ItemsEntity {

            /**
             * One of several long identifiers on the item, alongside classid, instanceid, id,
             * original_id and defindex; none of them is checked for uniqueness here.
             */
            private long asset_id;
            private boolean bet;
            private long classid;
            private long defindex;
            /**
             * exterior and exterior_name are separate strings with no link kept between them, so
             * setting one leaves the other unchanged.
             */
            private String exterior;
            private String exterior_name;
            private int gold;
            private long id;
            private String image_url;
            private long instanceid;
            private String key;
            private String market_hash_name;
            private String name;
            private long original_id;
            private int pos;
            /**
             * An int with no unit fixed here; adding many prices in int overflows once the sum
             * passes 2,147,483,647.
             */
            private int price;
            /**
             * quality is an int while quality_internal_name and quality_name are strings; each is
             * set separately, so nothing here keeps them consistent.
             */
            private int quality;
            private String quality_internal_name;
            private String quality_name;
            /**
             * Same arrangement as quality: an int rarity beside two rarity strings, each set on
             * its own.
             */
            private int rarity;
            private String rarity_internal_name;
            private String rarity_name;
            /**
             * A double, so fractional values are kept as given; no range is enforced.
             */
            private double wear_degree;
            // local selection state, not part of the server data
            private boolean isSelect;

            /**
             * Under JavaBeans naming rules, this getter and setSelect describe a property called
             * select, not isSelect; the flag starts false on every new item.
             */
            public boolean isSelect() {
                return isSelect;
            }

            /**
             * Changes only this object's flag and leaves other items untouched, so a caller that
             * wants single selection must clear the rest itself.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }

            public long getAsset_id() {
                return asset_id;
            }

            public void setAsset_id(long asset_id) {
                this.asset_id = asset_id;
            }

            public boolean isBet() {
                return bet;
            }

            public void setBet(boolean bet) {
                this.bet = bet;
            }

            public long getClassid() {
                return classid;
            }

            public void setClassid(long classid) {
                this.classid = classid;
            }

            public long getDefindex() {
                return defindex;
            }

            public void setDefindex(long defindex) {
                this.defindex = defindex;
            }

            public String getExterior() {
                return exterior;
            }

            public void setExterior(String exterior) {
                this.exterior = exterior;
            }

            public String getExterior_name() {
                return exterior_name;
            }

            public void setExterior_name(String exterior_name) {
                this.exterior_name = exterior_name;
            }

            public int getGold() {
                return gold;
            }

            public void setGold(int gold) {
                this.gold = gold;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public long getInstanceid() {
                return instanceid;
            }

            public void setInstanceid(long instanceid) {
                this.instanceid = instanceid;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getMarket_hash_name() {
                return market_hash_name;
            }

            public void setMarket_hash_name(String market_hash_name) {
                this.market_hash_name = market_hash_name;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public long getOriginal_id() {
                return original_id;
            }

            public void setOriginal_id(long original_id) {
                this.original_id = original_id;
            }

            public int getPos() {
                return pos;
            }

            public void setPos(int pos) {
                this.pos = pos;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getQuality() {
                return quality;
            }

            public void setQuality(int quality) {
                this.quality = quality;
            }

            public String getQuality_internal_name() {
                return quality_internal_name;
            }

            public void setQuality_internal_name(String quality_internal_name) {
                this.quality_internal_name = quality_internal_name;
            }

            public String getQuality_name() {
                return quality_name;
            }

            public void setQuality_name(String quality_name) {
                this.quality_name = quality_name;
            }

            public int getRarity() {
                return rarity;
            }

            public void setRarity(int rarity) {
                this.rarity = rarity;
            }

            public String getRarity_internal_name() {
                return rarity_internal_name;
            }

            public void setRarity_internal_name(String rarity_internal_name) {
                this.rarity_internal_name = rarity_internal_name;
            }

            public String getRarity_name() {
                return rarity_name;
            }

            public void setRarity_name(String rarity_name) {
                this.rarity_name = rarity_name;
            }

            public double getWear_degree() {
                return wear_degree;
            }

            public void setWear_degree(double wear_degree) {
                this.wear_degree = wear_degree;
            }
        }
    }
}
