/*
 * Callbacks MarketPresenter invokes on the main thread, every method here being used: three
 * inventory-load variants with separate errors, filter options, deposit-existence and withdraw
 * results, and tracker outcomes split by status.
 */
package com.torvenia.eric.mvp2;

import com.torvenia.eric.model.inventory.Inventorys;
import com.torvenia.eric.model.inventory.SteamExist;
import com.torvenia.eric.model.inventory.SteamOfferTracker;
import com.torvenia.eric.model.inventory.SteamOfferWithdraw;
import com.torvenia.eric.model.market.FilterItem;

public interface MarketView {

    void showInventory(Inventorys.BodyEntity body, int count);

    void showError(String errorMsg);

    void showInventoryPaged(Inventorys.BodyEntity body, int count);

    void showFilterError(String errorMsg);

    void showInventoryFiltered(Inventorys.BodyEntity body, int count);

    void showFilterItems(FilterItem.BodyEntity body);

    void showTracker(SteamOfferTracker tracker);

    /**
     * Called when the tracker status equals 403 ignoring case; 200 goes to showTracker and 301 to
     * showTrackerMoved.
     */
    void showTrackerForbidden(SteamOfferTracker model);

    void showTrackerError(String errorMessage);

    void showExist(SteamExist exist);

    void showTrackerMoved(SteamOfferTracker model);

    void showMoveError(String errorMsg);

    void showWithdraw(SteamOfferWithdraw withdraw);

    void showWithdrawError(String errorMessage);

    void showExistError(String errorMessage);
}
