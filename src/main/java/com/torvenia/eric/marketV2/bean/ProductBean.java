/*
 * A read-only data holder with getters only, so something that writes fields directly has to fill
 * it. Because it is Serializable, it can be put in an Intent or a Bundle.
 */
package com.torvenia.eric.marketV2.bean;

import java.io.Serializable;

/**
 * One item of the market with its prices and the stock the user and the market hold of it.
 */
public class ProductBean implements Serializable {
    private int item_id;
    private String name;
    private String img_url;
    private String bet;
    private String hero;
    private String slot;
    private String rarity;
    /**
     * QualityBean must be Serializable too; otherwise serializing a product that has a quality
     * fails with NotSerializableException.
     */
    private QualityBean quality;
    /**
     * The two market prices are whole numbers, while price is a double.
     */
    private long market_price;
    private long purchase_market_price;
    private double price;
    /**
     * inventory and user_inventory are separate counts; this class derives neither from the other.
     */
    private int inventory;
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

    public String getBet() {
        return bet;
    }

    public String getHero() {
        return hero;
    }

    public String getSlot() {
        return slot;
    }

    public String getRarity() {
        return rarity;
    }

    public QualityBean getQuality() {
        return quality;
    }

    public long getMarket_price() {
        return market_price;
    }

    public long getPurchase_market_price() {
        return purchase_market_price;
    }

    public double getPrice() {
        return price;
    }

    public int getInventory() {
        return inventory;
    }

    public int getUser_inventory() {
        return user_inventory;
    }

    public static class QualityBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
