/*
 * Sends a purchase request on an IO thread, handles the reply on the Android main thread and
 * passes the outcome to the view, with the subscription handed to addSubscription so the base
 * presenter holds it. A successful buy stores the trade password in preferences, and a
 * wrong-password reply clears it.
 */
package com.torvenia.eric.marketV2.purchaseinformation.presenter;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.app.AppApplication;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.marketV2.purchaseinformation.contract.BuyContract;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.utils.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuyPresenterImpl extends BuyContract.BuyPresenter {

    private BuyContract.BuyView view;

    public BuyPresenterImpl(BuyContract.BuyView view) {
        this.view = view;
    }

    @Override
    public void buy(String itemId, String inventory, String price, String tradePassword) {
        // buildBuyParams takes tradePassword before price, so the arguments are passed in a
        // different order than buy receives them.
        addSubscription(
                ApiManager.getYiiApi3().doPurchaseCreat(buildBuyParams(itemId, inventory, tradePassword, price))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<VPModel>() {

                            @Override
                            public void onSuccess(VPModel vpModel) {
                                // The password is stored under MarketTradePassword only on this
                                // path, after the server has accepted the purchase.
                                PreferenceUtils.setPrefString(AppApplication.getAppContext(), "MarketTradePassword", tradePassword);
                                view.onBuySuccess();
                            }

                            @Override
                            public void onFailure(ApiResult result) {
                                // A failure whose message contains the wrong-password text, with
                                // isSuccess true, clears the stored password and calls
                                // onWrongPassword; every other failure passes its message to
                                // onBuyError.
                                if (result.isSuccess() && result.getMessage().contains("交易密码错误")) {
                                    PreferenceUtils.setPrefString(AppApplication.getAppContext(), "MarketTradePassword", "");
                                    view.onWrongPassword();
                                } else {
                                    view.onBuyError(result.getMessage());
                                }
                            }
                        }));
    }

    /**
     * 组装购买参数
     */
    private Map buildBuyParams(String itemId, String inventory, String tradePassword, String price) {
        Map<String, String> params = new HashMap<>();
        params.put("item_id", itemId);
        params.put("inventory", inventory);
        params.put("price", price);
        params.put("password", tradePassword);
        // description is always sent, as an empty string.
        params.put("description", "");
        return params;
    }


}
