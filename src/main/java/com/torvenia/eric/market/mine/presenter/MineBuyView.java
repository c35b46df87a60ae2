/*
 * Receives the three kinds of buy-list result from MineBuyPresenter, each with a hasMore flag,
 * plus a matching error callback for each.
 */
package com.torvenia.eric.market.mine.presenter;

import com.torvenia.eric.model.market.mine.MineBuy;

public interface MineBuyView {
    void showMineBuys(MineBuy mineBuy, boolean hasMore);
    void showError(String message);
    void refreshMineBuyList(MineBuy mineBuy, boolean hasMore);
    void showRefreshError(String message);
    void appendMineBuys(MineBuy mineBuy, boolean hasMore);
    void showLoadMoreError(String message);
}
