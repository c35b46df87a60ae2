/*
 * Receives search history entries as a first or appended page, plus error texts for each and an
 * empty state.
 */
package com.torvenia.eric.market;

import com.vp.moes.greendao.GreenSearchHistory;

import java.util.List;

public interface SearchHistoryView {
    void showHistory(List<GreenSearchHistory> searchHistoryList, boolean isHasNext);

    void appendHistory(List<GreenSearchHistory> searchHistoryList, boolean isHasNext);

    void showError(String desc);

    void showLoadMoreError(String desc);

    void showEmpty();
}
