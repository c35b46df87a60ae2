/*
 * Same shape as ProductBean, minus purchase_market_price and plus pro_price and max_buy_num, with
 * getters only. Unlike ProductBean it is not Serializable, so it cannot travel as a Serializable
 * extra.
 */
package com.torvenia.eric.marketV2.bean;

/**
 * A product of the user on sale, as loaded to change its price or amount.
 */
public class ProductChangebean {
    private int item_id;
    private String name;
    private String img_url;
    private String bet;
    private String hero;
    private String slot;
    private String rarity;
    /**
     * A separate type from ProductBean.QualityBean, so a quality cannot be moved between the two
     * beans without copying its name.
     */
    private QualityBean quality;
    private long market_price;
    private double price;
    private long pro_price;
    /**
     * An int, so a value the parser leaves unset reads as 0.
     */
    private int max_buy_num;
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

    public double getPrice() {
        return price;
    }

    public long getPro_price() {
        return pro_price;
    }

    public int getMax_buy_num() {
        return max_buy_num;
    }

    public int getUser_inventory() {
        return user_inventory;
    }

    public static class QualityBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
