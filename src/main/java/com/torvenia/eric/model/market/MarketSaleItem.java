/*
 * Holds a response made of a success flag and a nested body that describes one item: text fields
 * for its name, image and classification, plus numeric price, fee and limit fields. Values enter
 * only through the setters and leave unchanged through the matching getters, and nothing is
 * computed from them here.
 */
package com.torvenia.eric.model.market;

import com.torvenia.eric.model.VPModel;

public class MarketSaleItem extends VPModel{


    private boolean success;

    /**
     * Null until setBody is called, so getBody can return null.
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
        /**
         * Every String field defaults to null when it was never set.
         */
        private String id;
        private String name;
        private String image;
        private String rarity;
        private String rarity_class;
        private String quality;
        private String hero;
        /**
         * This is the only price held as double, while the other price fields are int, so an
         * expression that mixes them, such as price - min_price, is evaluated in double.
         */
        private double price;
        /**
         * The int fields default to 0, so an unset value cannot be told apart from a real zero.
         */
        private int market_price;
        private int purchase_market_price;
        private int sell;
        private int min_price;
        /**
         * Stored as int while fee_ratio is double, so fee_ratio times an int price gives a double,
         * and casting that back to int truncates toward zero; for example (int) 2.9 is 2.
         */
        private int max_fee;
        private double fee_ratio;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setRarity(String rarity) {
            this.rarity = rarity;
        }

        public void setRarity_class(String rarity_class) {
            this.rarity_class = rarity_class;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public void setHero(String hero) {
            this.hero = hero;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setMarket_price(int market_price) {
            this.market_price = market_price;
        }

        public void setPurchase_market_price(int purchase_market_price) {
            this.purchase_market_price = purchase_market_price;
        }

        public void setSell(int sell) {
            this.sell = sell;
        }

        public void setMin_price(int min_price) {
            this.min_price = min_price;
        }

        public void setMax_fee(int max_fee) {
            this.max_fee = max_fee;
        }

        public void setFee_ratio(double fee_ratio) {
            this.fee_ratio = fee_ratio;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getRarity() {
            return rarity;
        }

        public String getRarity_class() {
            return rarity_class;
        }

        public String getQuality() {
            return quality;
        }

        public String getHero() {
            return hero;
        }

        public double getPrice() {
            return price;
        }

        public int getMarket_price() {
            return market_price;
        }

        public int getPurchase_market_price() {
            return purchase_market_price;
        }

        public int getSell() {
            return sell;
        }

        public int getMin_price() {
            return min_price;
        }

        public int getMax_fee() {
            return max_fee;
        }

        public double getFee_ratio() {
            return fee_ratio;
        }
    }
}
