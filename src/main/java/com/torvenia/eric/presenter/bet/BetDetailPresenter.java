/*
 * Fetches one bet's detail by id and hands either the response body or the error message to a
 * BetDetailView. The request runs on an IO thread and its result is delivered on the Android main
 * thread. A caller builds the presenter with its view, calls loadBetDetail, and calls destroy when
 * the screen closes.
 */
package com.torvenia.eric.presenter.bet;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.bet.BetDetailMyBet;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.utils.Logger;

import java.util.HashMap;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BetDetailPresenter extends BasePresenter {
    private BetDetailView view;

    public BetDetailPresenter(BetDetailView view) {
        this.view = view;
    }

    public void loadBetDetail(String id) {
        Logger.d("TAG", "333333333333333333333333");
        // Requests run on Schedulers.io() and results are observed on the main thread, so the view
        // callbacks can touch the UI. The subscription is registered through BasePresenter's
        // addSubscription.
        addSubscription(ApiManager.getYiiApi().getBetDetailMyBet(this.buildParams(id))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<BetDetailMyBet>() {
                            @Override
                            public void onSuccess(BetDetailMyBet response) {
                                view.showDetail(response.getBody());
                            }

                            @Override
                            public void onFailure(ApiResult errBundle) {
                                view.showError(errBundle.getMessage());
                            }
                        })
        );
    }

    /**
     * Puts the id into a raw map as its only entry, under the key "id", and sends that map as the
     * request parameters.
     */
    private Map buildParams(String id) {
        Map params = new HashMap();
        params.put("id", id);
        return params;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Drops the view reference after the base teardown, so the presenter no longer holds the
        // screen.
        view = null;
    }

    /**
     * Callbacks the presenter drives: showDetail receives only the body of the response, and
     * showError receives the failure's message text.
     */
    public interface BetDetailView {
        void showDetail(BetDetailMyBet.BodyEntity body);
        void showError(String msg);
    }
}
