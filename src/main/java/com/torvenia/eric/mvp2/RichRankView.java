/*
 * Delivers a rich-rank detail body, or an error message instead.
 */
package com.torvenia.eric.mvp2;

import com.torvenia.eric.model.bet.BetDetailRichRank;

public interface RichRankView {
    void showRichRank(BetDetailRichRank.BodyEntity body);

    void showError(String errorMsg);
}
