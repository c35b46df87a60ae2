/*
 * Callbacks InventoryPresenter drives: each load variant has its own success and error pair, so
 * the screen knows which request finished; item bets report a VPModel or an error.
 */
package com.torvenia.eric.mvp2;

import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.inventory.Inventorys;

public interface InventoryView {

    void showInventory(Inventorys.BodyEntity inventorys, int count);

    void showError(String errorMsg);

    void showInventoryOrdered(Inventorys.BodyEntity body, int count);

    void showOrderError(String errorMsg);

    void showInventoryFiltered(Inventorys.BodyEntity body, int count);

    void showFilterError(String errorMsg);

    void showBetError(String errorMsg);

    void showItemBetResult(VPModel vpModel);
}
