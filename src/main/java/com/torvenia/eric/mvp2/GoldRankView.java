/*
 * Delivers a gold-rank detail body, or an error message instead.
 */
package com.torvenia.eric.mvp2;

import com.torvenia.eric.model.bet.BetDetailGoldRank;

public interface GoldRankView {
    void showGoldRank(BetDetailGoldRank.BodyEntity body);

    void showError(String errorMsg);
}
