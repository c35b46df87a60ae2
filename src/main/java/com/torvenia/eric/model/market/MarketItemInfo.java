/*
 * Shared item record used by the purchase, search, store and trade lists. It implements
 * Serializable so an item can go through Java serialization, and its nested QualityBean must as
 * well or serializing the item fails. No serialVersionUID is declared, so the runtime computes one
 * from the class shape; adding or removing a field makes items serialized before the change
 * unreadable.
 */
package com.torvenia.eric.model.market;

import java.io.Serializable;

/**
 * One item offered in the market (a sale or, with pro_type "buy", a purchase request).
 */
public class MarketItemInfo implements Serializable {
    private String id;
    /**
     * id and item_id are two separate identifiers, both kept as text.
     */
    private String item_id;
    private String appid;
    private String game;
    private String name;
    /**
     * image and img_url are both optional strings; nothing in this class chooses between them.
     */
    private String image;
    private String img_url;
    /**
     * The only field with a setter, so pro_type is the one value code can change after parsing.
     */
    private String pro_type;
    private String bet;
    private String hero;
    private String slot;
    private String type;
    private String rarity;
    /**
     * QualityBean must stay Serializable: a non-transient field of a non-serializable type makes
     * writing the whole item throw NotSerializableException.
     */
    private QualityBean quality;
    private double discount;
    private int sell_num;
    /**
     * market_price and pro_price are whole numbers while price and discount are doubles, so mixing
     * them in arithmetic promotes the result to double.
     */
    private long market_price;
    private long pro_price;
    private double price;

    public String getId() {
        return id;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getAppid() {
        return appid;
    }

    public String getGame() {
        return game;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getPro_type() {
        return pro_type;
    }

    public void setPro_type(String pro_type) {
        this.pro_type = pro_type;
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

    public String getType() {
        return type;
    }

    public String getRarity() {
        return rarity;
    }

    public QualityBean getQuality() {
        return quality;
    }

    public double getDiscount() {
        return discount;
    }

    public int getSell_num() {
        return sell_num;
    }

    public long getMarket_price() {
        return market_price;
    }

    public long getPro_price() {
        return pro_price;
    }

    public double getPrice() {
        return price;
    }

    public static class QualityBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
