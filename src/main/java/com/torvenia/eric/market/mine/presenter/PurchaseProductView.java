/*
 * Callbacks from PurchaseProductPresenter: three list deliveries, each with a hasMore flag and its
 * own error method, and a single pair for the outcome of either cancel request, keyed by the
 * caller's id.
 */
package com.torvenia.eric.market.mine.presenter;

import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.market.mine.MineSellPurchase;

public interface PurchaseProductView {
    void showPurchaseProducts(MineSellPurchase mineSoldPurchase, boolean hasMore);
    void showError(String message);
    void showRefreshedPurchaseProducts(MineSellPurchase mineSoldPurchase, boolean hasMore);
    void showRefreshError(String message);
    void appendPurchaseProducts(MineSellPurchase mineSoldPurchase, boolean hasMore);
    void showLoadMoreError(String message);
    void onPurchaseCancelled(int id, VPModel vpModel);
    void showCancelError(String message);
}
