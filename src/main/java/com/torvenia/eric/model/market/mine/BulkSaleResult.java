/*
 * Plain bean, not a VPModel subclass, that carries two prices, an item id, a stock count, a cap, a
 * description text and a limit flag for one item; it only stores these values and returns them.
 */
package com.torvenia.eric.model.market.mine;

public class BulkSaleResult{
    /**
     * Both price fields are long while the counts and the id are int, so only these two can hold
     * values above 2147483647.
     */
    private long market_price;
    private int item_id;
    private int inventory;
    private long price;
    private int max_num;
    private String description;
    /**
     * The accessors are isLimit and setLimit, so bean-style tools see this as the property
     * "limit", not "isLimit".
     */
    private boolean isLimit;

    public long getMarket_price() {
        return market_price;
    }

    public void setMarket_price(long market_price) {
        this.market_price = market_price;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public int getMax_num() {
        return max_num;
    }

    public void setMax_num(int max_num) {
        this.max_num = max_num;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isLimit() {
        return isLimit;
    }

    public void setLimit(boolean limit) {
        isLimit = limit;
    }
}
