/*
 * Callbacks for three bet lists (open, settled, all), each receiving the bets with a count and a
 * last value, plus a matching error method per list.
 */
package com.torvenia.eric.mvp2;

import com.torvenia.eric.model.bet.BaseBet;

import java.util.List;

public interface BetListView {
    void showOpenBets(List<BaseBet> bets, int count, String last);

    void showSettledBets(List<BaseBet> bets, int count, String last);

    void showAllBets(List<BaseBet> bets, int count, String last);

    void showOpenBetsError(String errorMsg);

    void showSettledBetsError(String errorMsg);

    void showAllBetsError(String errorMsg);
}
