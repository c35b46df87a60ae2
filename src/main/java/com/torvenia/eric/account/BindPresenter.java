/*
 * Binds a phone number or an email address and reports each outcome to a ToastView. Each call runs
 * on the io scheduler, returns on the main thread and is registered with addSubscription. Status
 * "200" calls onDone. A different status, a null reply or a failure all go to showError.
 */
package com.torvenia.eric.account;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.params.PEmail;
import com.torvenia.eric.model.params.PMobile;
import com.torvenia.eric.mvp.BasePresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindPresenter extends BasePresenter {

    /**
     * Target of every result; cleared by destroy.
     */
    private ToastView view;
    /**
     * Only needed to read the change_failure string for null replies.
     */
    private Context context;

    public BindPresenter(ToastView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void destroy() {
        // The base destroy runs before the view reference is dropped.
        super.destroy();
        view = null;
    }

    /**
     * First binding step for a phone number. Every non-success outcome, including a request
     * failure, reaches showError, so this view needs no separate code-error handling.
     */
    public void bindMobile(PMobile params) {
        this.addSubscription(ApiManager.getGlobalApi().bindMobileStep1(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel model) {
                        if (null != model) {
                            // A string comparison; a null status fails it and shows the model's
                            // message.
                            if ("200".equals(model.getStatus())) {
                                view.onDone();
                            } else {
                                view.showError(model.getMessage());
                            }
                        } else {
                            // No reply body, so the generic change_failure text stands in for a
                            // server message.
                            view.showError(context.getResources().getString(R.string.change_failure));
                        }
                    }

                    @Override
                    public void onFailure(ApiResult error) {
                        view.showError(error.getMessage());
                    }
                }));
    }

    /**
     * Same outcomes as bindMobile, sent through bindEmailStep1 for an email address.
     */
    public void bindEmail(PEmail params) {
        this.addSubscription(ApiManager.getGlobalApi().bindEmailStep1(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel model) {
                        if (null != model) {
                            if ("200".equals(model.getStatus())) {
                                view.onDone();
                            } else {
                                view.showError(model.getMessage());
                            }
                        } else {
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
