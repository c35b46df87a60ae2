/*
 * A copy of the values the pay step shows, fixed at construction apart from own_gold. Every field
 * is a String or a primitive, so Serializable needs no nested type to support it.
 */
package com.torvenia.eric.marketV2.bean;

import java.io.Serializable;

/**
 * What the pay screen needs of one offer: the item, the seller, the price and the amounts.
 */
public class TransferPayBean implements Serializable {
    private String name;
    private String img_url;
    /**
     * A plain string here, whereas ProductBean keeps quality as a nested object.
     */
    private String quality;
    private String rarity;
    private long price;
    private int inventory;
    private int max_buy_num;
    private long own_gold;
    private String nickname;
    private String avatar;
    private String user_id;
    private String product_id;

    /**
     * price and own_gold are both long, and inventory and max_buy_num are both int, so passing
     * either pair in swapped order still compiles. Keep the argument order of the field list.
     */
    public TransferPayBean(String name, String img_url, String quality, String rarity, long price, int inventory,
                           int max_buy_num, long own_gold, String nickname, String avatar, String user_id,
                           String product_id) {
        this.name = name;
        this.img_url = img_url;
        this.quality = quality;
        this.rarity = rarity;
        this.price = price;
        this.inventory = inventory;
        this.max_buy_num = max_buy_num;
        this.own_gold = own_gold;
        this.nickname = nickname;
        this.avatar = avatar;
        this.user_id = user_id;
        this.product_id = product_id;
    }

    public String getName() {
        return name;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getQuality() {
        return quality;
    }

    public String getRarity() {
        return rarity;
    }

    public long getPrice() {
        return price;
    }

    public int getInventory() {
        return inventory;
    }

    public int getMax_buy_num() {
        return max_buy_num;
    }

    public long getOwn_gold() {
        return own_gold;
    }

    /**
     * The only setter, so the balance can be updated on an existing instance while the offer's
     * data stays fixed.
     */
    public void setOwn_gold(long own_gold) {
        this.own_gold = own_gold;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getProduct_id() {
        return product_id;
    }
}
