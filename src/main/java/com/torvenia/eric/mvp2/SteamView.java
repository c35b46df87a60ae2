/*
 * Callbacks SteamPresenter calls on the main thread, every method here being used: stock with an
 * isOK flag, deposit and existence results, and tracker outcomes split by status.
 */
package com.torvenia.eric.mvp2;

import com.torvenia.eric.model.inventory.SteamExist;
import com.torvenia.eric.model.inventory.SteamOfferDeposit;
import com.torvenia.eric.model.inventory.SteamOfferTracker;
import com.torvenia.eric.model.inventory.SteamStock;

public interface SteamView {

    /*SteamPresenter.class*/
    void showStock(SteamStock steamStock, boolean isOK);

    void showError(String message);

    void showDeposit(SteamOfferDeposit tracker);

    void showTracker(SteamOfferTracker tracker);

    void showExist(SteamExist exist);

    void showTrackerForbidden(SteamOfferTracker model);

    void showTrackerError(String errorMessage);

    void showTrackerMoved(SteamOfferTracker model);

    /**
     * Receives unrecognised tracker statuses and tracker request errors.
     */
    void showTrackerFailure(String errorMessage);

    void showDepositError(String errorMessage);

}
