/*
 * Callbacks a bet-detail screen implements: the detail and own-bet bodies, and results of cancel,
 * claim and bet actions, each with its own error method alongside a generic error and a load
 * error.
 */
package com.torvenia.eric.mvp2;

import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.bet.BetDetailInfo;
import com.torvenia.eric.model.bet.BetDetailMyBet;

public interface BetDetailView {
    void showBetDetail(BetDetailInfo.BodyEntity body);

    void showMyBet(BetDetailMyBet.BodyEntity body);

    void showError(String errorMsg);

    void showCancelResult(VPModel vpModel);

    void showCancelError(String errorMsg);

    void showClaimResult(VPModel vpModel);

    void showClaimError(String errorMsg);

    void showBetResult(VPModel vpModel);

    void showSubmitError(String errorMsg);

    void showLoadError(String errorMsg);
}
