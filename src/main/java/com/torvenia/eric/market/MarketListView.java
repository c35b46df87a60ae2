/*
 * Receives market item pages from the loaders as a replacement, appended or prepended list, plus
 * per-kind error texts and an empty state.
 */
package com.torvenia.eric.market;

import com.torvenia.eric.model.market.MarketItemInfo;

import java.util.List;

public interface MarketListView {
    void showItems(List<MarketItemInfo> storeItems, boolean isHasNext);

    void appendItems(List<MarketItemInfo> purItems, boolean isHasNext);

    void prependItems(List<MarketItemInfo> searchItems, boolean isHasNext);

    void showRefreshError(String desc);

    void showLoadMoreError(String desc);

    void showTopError(String desc);

    void showEmpty();
}
