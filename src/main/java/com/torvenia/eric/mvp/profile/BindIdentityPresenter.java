/*
 * Submits a user's ID card number and full name for identity binding, then tells a
 * BindIdentityView whether it succeeded. The request body combines those inputs with the uid and
 * token stored in preferences. The call runs on an IO thread and reports on the main thread.
 */
package com.torvenia.eric.mvp.profile;

import android.content.Context;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.params.PBindIdentity;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.utils.PreferenceUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindIdentityPresenter extends BasePresenter {

    private BindIdentityView view;

    public BindIdentityPresenter(BindIdentityView view) {
        this.view = view;
    }

    public void bindIdentity2(Context context, String idCard, String name) {
        PBindIdentity bindIdentity = new PBindIdentity();
        // Missing uid or token preferences default to empty strings, so the request is still sent.
        bindIdentity.setUser_id(PreferenceUtils.getPrefString(context, "uid", ""));
        bindIdentity.setToken(PreferenceUtils.getPrefString(context, "token", ""));
        bindIdentity.setId_card(idCard);
        bindIdentity.setFull_name(name);
        Subscription s = ApiManager.getYiiApi().bindIdentity(bindIdentity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel data) {
                        view.onBindSuccess();
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        // The failure's message is passed through unchanged, and the success
                        // callback carries no data from the response.
                        view.onBindError(apiResult.getMessage());
                    }
                });
        addSubscription(s);
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }
}
