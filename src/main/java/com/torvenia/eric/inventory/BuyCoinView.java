/*
 * Callbacks a screen implements to receive a coin purchase result or error text.
 */
package com.torvenia.eric.inventory;

import com.torvenia.eric.model.inventory.PBuy;

public interface BuyCoinView {

    void onBuySuccess(PBuy pBuy);
    void onBuyError(String msg);
}
