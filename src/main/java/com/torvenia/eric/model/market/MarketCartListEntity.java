/*
 * Holds one position, one store and one product taken from MarketCartListItem, and an int type;
 * nothing here enforces which references are set for a given type.
 */
package com.torvenia.eric.model.market;

public class MarketCartListEntity {

    private int position;
    private MarketCartListItem.StoreEntity storeEntity;
    private MarketCartListItem.ProductEntity productEntity;
    /**
     * Defaults to 0; this class gives no meaning to any value, and both entity references may be
     * null whatever its value.
     */
    private int type;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public MarketCartListItem.StoreEntity getStoreEntity() {
        return storeEntity;
    }

    public void setStoreEntity(MarketCartListItem.StoreEntity storeEntity) {
        this.storeEntity = storeEntity;
    }

    public MarketCartListItem.ProductEntity getProductEntity() {
        return productEntity;
    }

    public void setProductEntity(MarketCartListItem.ProductEntity productEntity) {
        this.productEntity = productEntity;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
