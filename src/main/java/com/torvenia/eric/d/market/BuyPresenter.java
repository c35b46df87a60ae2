/*
 * Places a buy request and shows its result on an ActionView. The request runs on the io scheduler
 * and reports on the main thread through two untyped Action1 callbacks, one for the emitted item
 * and one for the error.
 */
package com.torvenia.eric.d.market;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.marketv2.BuyResponse;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.d.view.ActionView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BuyPresenter extends BasePresenter {

    private ActionView view;

    private Context context;

    public BuyPresenter(ActionView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Passes id, account_id and goBuyStr unchanged to doBuy.
     */
    public void buy(int id, int account_id, String goBuyStr) {
        ApiManager.getYiiApi4().doBuy(id, account_id, goBuyStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        // The raw Action1 gets an Object, which is cast to BuyResponse before
                        // handling.
                        onBuySuccess((BuyResponse) o);
                    }

                    public void onBuySuccess(BuyResponse response) {
                        if (null != response) {
                            // isSuccess decides the branch. A failed response passes its own
                            // status and message to showError.
                            if (response.isSuccess()) {
                                view.showResult(response);
                            } else {
                                view.showError(response.getStatus(), response.getMessage());
                            }
                        } else {
                            // A null response is shown as an empty state, not as an error.
                            view.showEmpty();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onBuyError((Throwable) o);
                    }

                    public void onBuyError(Throwable e) {
                        // Every throwable maps to status "-1" and the analyze_error text; the
                        // throwable's own message is not shown.
                        view.showError("-1", context.getString(R.string.analyze_error));
                    }
                });
    }

}
