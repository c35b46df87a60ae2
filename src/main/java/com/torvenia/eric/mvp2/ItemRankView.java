/*
 * Delivers an item-rank detail body, or an error message instead.
 */
package com.torvenia.eric.mvp2;

import com.torvenia.eric.model.bet.BetDetailItemRank;

public interface ItemRankView {
    void showItemRank(BetDetailItemRank.BodyEntity body);

    void showError(String errorMsg);
}
