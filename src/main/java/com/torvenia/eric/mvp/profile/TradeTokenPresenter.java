/*
 * Saves a trade token on the server and tells its nested TradeTokenView whether it succeeded. The
 * token is sent as the only entry of a map under the key trade_token. The request runs on an IO
 * thread, and results arrive on the main thread.
 */
package com.torvenia.eric.mvp.profile;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TradeTokenPresenter extends BasePresenter {

    private TradeTokenView view;

    public TradeTokenPresenter(TradeTokenView view) {
        this.view = view;
    }

    public void saveTradeToken2(String token) {
        Map<String, String> map = new HashMap<>();
        // No check is made on the token; an empty or null value is sent as given.
        map.put("trade_token", token);

        Subscription s = ApiManager.getYiiApi().saveTradeToken(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel model) {
                        view.onSaveSuccess();
                    }

                    @Override
                    public void onFailure(ApiResult error) {
                        // The failure's message is passed through unchanged, and success returns
                        // no response data to the view.
                        view.onSaveError(error.getMessage());
                    }
                });
        addSubscription(s);
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    public interface TradeTokenView {

        void onSaveSuccess();

        void onSaveError(String errorMessage);
    }
}
