/*
 * Callbacks BulkSalePresenter calls on the main thread: list results and their errors, and the
 * outcome of releasing an asset.
 */
package com.torvenia.eric.market.mine.presenter;

import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.market.mine.BulkSale;

public interface BulkSaleView {
    void showBulkSale(BulkSale bulkSale);
    void appendBulkSale(BulkSale bulkSale);
    void showError(String message);
    void showListError(String message);
    void showReleaseSuccess(VPModel vpModel);
    void showReleaseError(String message);
}
