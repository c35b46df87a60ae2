/*
 * Sends a coin purchase request and reports the outcome to a BuyCoinView. buyPCoin runs the call
 * on an IO thread and delivers the response on the Android main thread. A response that carries a
 * body goes to onBuySuccess, and anything else goes to onBuyError. The view is held until destroy
 * clears it.
 */
package com.torvenia.eric.inventory;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.inventory.PBuy;
import com.torvenia.eric.model.params.PPBuy;
import com.torvenia.eric.mvp.BasePresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuyCoinPresenter extends BasePresenter {
    private BuyCoinView view;
    /**
     * Used only to look up the localized failure text shown when the request itself fails.
     */
    private Context context;

    public BuyCoinPresenter(BuyCoinView view, Context context) {
        this.view = view;
        this.context = context;
    }


    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    public void buyPCoin(PPBuy pPBuy) {
        // The subscription is registered with the base presenter rather than kept in a field here.
        addSubscription(ApiManager.getGlobalApi().buyPCoinPayV(pPBuy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<PBuy>() {
                    @Override
                    public void onSuccess(PBuy pBuy) {
                        if (pBuy != null && pBuy.getBody() != null) {
                            view.onBuySuccess(pBuy);
                        } else {
                            view.onBuyError(pBuy.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(ApiResult error) {
                        view.onBuyError(context.getResources().getString(R.string.refresh_failed));
                    }
                }));
    }
}
