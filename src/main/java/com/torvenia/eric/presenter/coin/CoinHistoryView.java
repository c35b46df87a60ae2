/*
 * CoinHistoryPresenter calls these on the main thread. Lists arrive non-empty, hasMore is false
 * under 15 entries, and showEmpty replaces them in any mode.
 */
package com.torvenia.eric.presenter.coin;

import com.torvenia.eric.model.mine.VCoinHistory;

import java.util.List;

public interface CoinHistoryView {

    void showRefreshedCoinHistory(List<VCoinHistory.BodyEntity> coinHistory, boolean hasMore);

    void showRefreshError(String errMsg);

    void showEmpty();

    void showMoreCoinHistory(List<VCoinHistory.BodyEntity> coinHistory, boolean hasMore);

    void showMoreError(String errMsg);

    void showPreviousCoinHistory(List<VCoinHistory.BodyEntity> coinHistory, boolean hasMore);

    void showPreviousError(String errMsg);
}
