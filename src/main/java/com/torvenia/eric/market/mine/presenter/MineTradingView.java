/*
 * Callbacks from MineTradingPresenter: first and appended list pages with a hasMore flag, the
 * header, and a separate error message for each of the three requests.
 */
package com.torvenia.eric.market.mine.presenter;

import com.torvenia.eric.model.market.mine.MineTrading;
import com.torvenia.eric.model.market.mine.MineTradingList;

public interface MineTradingView {

    void showMineTradings(MineTradingList mineTradingList, boolean hasMore);
    void showError(String msg);
    void appendMineTradings(MineTradingList mineTradingList, boolean hasMore);
    void showLoadMoreError(String msg);
    void showHeader(MineTrading mineTrading);
    void showHeaderError(String msg);
}
