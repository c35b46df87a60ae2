/*
 * Callbacks from SoldProductPresenter: three list deliveries, each with a hasMore flag and its own
 * error method. One success and error pair is shared by both shelf actions and another is used for
 * cancelling verification, with order results keyed by the caller's id.
 */
package com.torvenia.eric.market.mine.presenter;

import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.market.mine.MineSellPurchase;

public interface SoldProductView {
    void showSoldProducts(MineSellPurchase mineSoldPurchase, boolean hasMore);
    void showError(String message);
    void onShelfStatusChanged(int id, VPModel vpModel);
    void showRefreshedSoldProducts(MineSellPurchase mineSoldPurchase, boolean hasMore);
    void showRefreshError(String message);
    void onVerifyCancelled(int id, VPModel vpModel);
    void appendSoldProducts(MineSellPurchase mineSoldPurchase, boolean hasMore);
    void showLoadMoreError(String message);
    void showShelfError(String message);
    void showVerifyCancelError(String message);
}
