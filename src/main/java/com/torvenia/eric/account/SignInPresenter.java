/*
 * Loads check-in, social-user and award-count data into a MineView. The first two calls use
 * ApiSubscriber on two different ApiManager APIs. The award count goes through the VP2 API with a
 * request signature and an Api2Subscriber, which is built with the context. All network work runs
 * on the io scheduler with callbacks on the Android main thread, and each subscription is
 * registered with the base presenter.
 */
package com.torvenia.eric.account;

import android.content.Context;

import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.info.SignIn;
import com.torvenia.eric.model.mine.UserSocial;
import com.torvenia.eric.model.params.PSignin;
import com.torvenia.eric.model.v2.AwardCount;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.network.newProtocol.Api2Subscriber;
import com.torvenia.eric.network.newProtocol.VP2Constant;

import retrofit2.Response;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignInPresenter extends BasePresenter {

    private MineView view;

    private Context context;

    public SignInPresenter(MineView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Base teardown first, then the view reference is dropped.
        view = null;
    }

    /**
     * Posts the check-in; only a non-null result whose status is 200 calls onDone.
     */
    public void checkIn(PSignin param) {
        addSubscription(ApiManager.getGlobalApi().checkin(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<SignIn>() {
                    @Override
                    public void onSuccess(SignIn result) {
                        if (result != null) {
                            if ("200".equals(result.getStatus())) {
                                view.onDone();
                            }
                        }
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {

                    }
                }));
    }

    /**
     * Fetches social profile data for the given token and passes the result to showSocial without
     * any status check. Failures show the ApiResult message as an error.
     */
    public void loadSocialUser(String access_token) {
        addSubscription(ApiManager.getYiiApi().getSocialUserInfo(access_token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UserSocial>() {
                    @Override
                    public void onSuccess(UserSocial result) {
                        view.showSocial(result);
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        view.showError(apiResult.getMessage());
                    }
                }));
    }

    public void loadAwards() {
        // The clock is read once, so the signature and the timestamp argument carry the same
        // value.
        long timeStamp = System.currentTimeMillis();
        // The signature is built from no parameters, the endpoint path and that timestamp.
        addSubscription(ApiManager.getVP2Api().getAwardsCount(VP2Constant.signature(null, "missions/missions/notification", timeStamp),
                timeStamp).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Api2Subscriber(context) {
            @Override
            public void onSuccess(Object response, int requestTag) {
                // The subscriber hands back an untyped Object, so it is cast to the Retrofit
                // Response that getAwardsCount produces.
                handleResponse((Response<AwardCount>) response, requestTag);
            }

            @Override
            public void onFail(ApiResult apiResult) {
                // Award failures are shown as warnings rather than errors.
                view.showWarning(apiResult.getMessage());
            }

            public void handleResponse(Response<AwardCount> response, int requestTag) {
                // Retrofit's body() is null for an unsuccessful HTTP response, and showAwards then
                // receives null.
                view.showAwards(response.body());
            }
        }));
    }

}
