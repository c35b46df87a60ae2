/*
 * Drives password reset and verification-code requests for a ResetPasswordView. Each call is built
 * from ApiManager's global API, subscribed on the io scheduler, observed on the Android main
 * thread and tracked with addSubscription. Responses are sorted by their status string: 200 means
 * success, and other statuses carry a server message. A null body falls back to a string resource.
 * Transport failures arrive as an ApiResult whose message is shown by showToast.
 */
package com.torvenia.eric.account;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.params.PECode;
import com.torvenia.eric.model.params.PMCode;
import com.torvenia.eric.mvp.BasePresenter;

import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetPasswordPresenter extends BasePresenter {

    private ResetPasswordView view;

    private Context context;

    public ResetPasswordPresenter(ResetPasswordView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void destroy() {
        // Base teardown runs first, then the view reference is released.
        super.destroy();
        view = null;
    }

    /**
     * Sends the reset form as a raw key/value map. Status 200 calls onDone, 401 is shown as a
     * warning and any other status as an error. A null body or a transport failure is shown only
     * as a toast.
     */
    public void resetPassword(Map<String, String> param) {
        addSubscription(ApiManager.getGlobalApi().retrievePassword(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel result) {
                        if (result != null) {
                            // Comparing from the literal keeps a null status from throwing; such a
                            // status fails both checks and lands in showError.
                            if ("200".equals(result.getStatus())) {
                                view.onDone();
                            } else {
                                if ("401".equals(result.getStatus())) {
                                    view.showWarning(result.getMessage());
                                } else  {
                                    view.showError(result.getMessage());
                                }
                            }
                        } else {
                            view.showToast(context.getResources().getString(R.string.toast_reset_password_fail));
                        }
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        view.showToast(apiResult.getMessage());
                    }
                }));
    }

    /**
     * Both code senders share one outcome mapping. 200 calls onCodeSent, while other statuses and
     * a null body go to showCodeError. Transport failures go to showToast instead.
     */
    public void sendMobileCode(PMCode param) {
        addSubscription(ApiManager.getGlobalApi().sentMobileCode(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel result) {
                        if (result != null) {
                            if ("200".equals(result.getStatus())) {
                                view.onCodeSent();
                            } else {
                                view.showCodeError(result.getMessage());
                            }
                        } else {
                            view.showCodeError(context.getResources().getString(R.string.toast_code_sent_failed));
                        }
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        view.showToast(apiResult.getMessage());
                    }
                }));
    }

    /**
     * Same mapping as sendMobileCode, but the request goes to the email-code endpoint with a
     * PECode parameter.
     */
    public void sendEmailCode(PECode param) {
        addSubscription(ApiManager.getGlobalApi().sentEmailCode(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel result) {
                        if (result != null) {
                            if ("200".equals(result.getStatus())) {
                                view.onCodeSent();
                            } else {
                                view.showCodeError(result.getMessage());
                            }
                        } else {
                            view.showCodeError(context.getResources().getString(R.string.toast_code_sent_failed));
                        }
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        view.showToast(apiResult.getMessage());
                    }
                }));
    }

}
