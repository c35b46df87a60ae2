/*
 * Changes the account password and reports the outcome to a CheckInView. The request runs on the
 * io scheduler, returns on the main thread and is registered with addSubscription; destroy drops
 * the view after the base cleanup.
 */
package com.torvenia.eric.account;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.params.PPwd;
import com.torvenia.eric.mvp.BasePresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PasswordPresenter extends BasePresenter {

    private CheckInView view;
    private Context context;

    public PasswordPresenter(CheckInView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    /**
     * Status "200" calls onDone. A rejected status, a null reply (change_failure) and a request
     * failure (the ApiResult message) each go to showError.
     */
    public void changePassword(PPwd pwd) {
        this.addSubscription(ApiManager.getGlobalApi().changePassword(pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel model) {
                        if (null != model) {
                            // Status is compared as a string, so a null status becomes a
                            // rejection.
                            if ("200".equals(model.getStatus())) {
                                view.onDone();
                            } else {
                                view.showError(model.getMessage());
                            }
                        } else {
                            // No reply body, so no server message is available and the generic
                            // text is used.
                            view.showError(context.getResources().getString(R.string.change_failure));
                        }
                    }

                    @Override
                    public void onFailure(ApiResult error) {
                        view.showError(error.getMessage());
                    }
                }));
    }
}
