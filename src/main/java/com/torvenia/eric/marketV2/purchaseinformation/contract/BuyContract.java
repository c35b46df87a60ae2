/*
 * Defines the purchase screen's contract: the presenter submits one buy request and reports the
 * outcome through one of the three view callbacks.
 */
package com.torvenia.eric.marketV2.purchaseinformation.contract;

import com.torvenia.eric.mvp.BasePresenter;

public interface BuyContract {

    interface BuyView {

        void onBuySuccess();

        void onBuyError(String error);

        void onWrongPassword();

    }

    abstract class BuyPresenter extends BasePresenter {

        public abstract void buy(String itemId, String inventory, String price, String tradePassword);

    }

}
