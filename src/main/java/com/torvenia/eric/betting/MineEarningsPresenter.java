/*
 * Fetches the user's bet earnings once per loadEarnings call. The request runs on the io scheduler
 * and results arrive on the Android main thread. The response body goes to showEarnings and a
 * failure message to showError. The nested view interface defines exactly these two callbacks.
 */
package com.torvenia.eric.betting;

import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.mine.MineEarnings;
import com.torvenia.eric.mvp.BasePresenter;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineEarningsPresenter extends BasePresenter {

    private MineEarningsView view;

    public MineEarningsPresenter(MineEarningsView view) {
        this.view = view;
    }

    public void loadEarnings() {
        addSubscription(ApiManager.getYiiApi().getMineBetEarnings().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<MineEarnings>() {
                    @Override
                    public void onSuccess(MineEarnings result) {
                        // getBody() is forwarded as is; no status or null check happens here.
                        MineEarnings.BodyEntity body = result.getBody();
                        view.showEarnings(body);
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        view.showError(apiResult.getMessage());
                    }
                }));
    }

    @Override
    public void destroy() {
        super.destroy();
        // Drops the view after the base class teardown.
        view = null;
    }

    public interface MineEarningsView {

        void showEarnings(MineEarnings.BodyEntity body);

        void showError(String msg);
    }

}
