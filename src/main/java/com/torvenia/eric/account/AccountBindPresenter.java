/*
 * Drives an email-code screen through binding a phone number or an email address, sending
 * verification codes and updating one user-detail field. Each public method starts one request on
 * the io scheduler, gets the reply on the Android main thread, and registers the subscription
 * through addSubscription. Replies with status "200" lead to view.onDone or view.onCodeSent. Other
 * statuses, null replies and failures go to showError, showCodeError or showWarning, depending on
 * the call. updateUserDetail is the exception: its success result is posted on the event bus as
 * UserDetailData instead of going to the view.
 */
package com.torvenia.eric.account;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.data.Constant;
import com.torvenia.eric.event.user.UserDetailData;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.mine.UserDetail;
import com.torvenia.eric.model.params.PECode;
import com.torvenia.eric.model.params.PEmail;
import com.torvenia.eric.model.params.PMCode;
import com.torvenia.eric.model.params.PMobile;
import com.torvenia.eric.mvp.BasePresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountBindPresenter extends BasePresenter {

    /**
     * Every callback in this class reports through this reference; destroy sets it to null.
     */
    private EmailCodeView view;
    /**
     * Used only to look up fallback message strings when a reply arrives with no body.
     */
    private Context context;

    public AccountBindPresenter(EmailCodeView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void destroy() {
        // The base destroy runs first, then the view reference is dropped so the presenter no
        // longer holds the screen.
        super.destroy();
        view = null;
    }

    /**
     * Sends the first binding step for a phone number. A server rejection shows the server's own
     * message through showError, while a null reply or a request failure goes through
     * showCodeError.
     */
    public void bindMobile(PMobile params) {
        this.addSubscription(ApiManager.getGlobalApi().bindMobileStep1(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel model) {
                        if (null != model) {
                            // The status is compared as a string, and "200".equals also handles a
                            // null status, which takes the showError branch with whatever message
                            // the model carries.
                            if ("200".equals(model.getStatus())) {
                                view.onDone();
                            } else {
                                view.showError(model.getMessage());
                            }
                        } else {
                            // A null body carries no server message, so the generic change_failure
                            // string is shown instead.
                            view.showCodeError(context.getResources().getString(R.string.change_failure));
                        }
                    }

                    @Override
                    public void onFailure(ApiResult error) {
                        // The failure message comes from ApiResult and is reported as a code
                        // error, not a general error.
                        view.showCodeError(error.getMessage());
                    }
                }));
    }

    /**
     * Same three outcomes as bindMobile, but for binding an email address through bindEmailStep1.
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
                            view.showCodeError(context.getResources().getString(R.string.change_failure));
                        }
                    }

                    @Override
                    public void onFailure(ApiResult error) {
                        view.showCodeError(error.getMessage());
                    }
                }));
    }

    /**
     * Requests a verification code for a phone number. Every non-success outcome, whether a
     * rejected status, a null reply or a request failure, is reported through showWarning rather
     * than as an error.
     */
    public void sendMobileCode(PMCode mcode) {
        this.addSubscription(ApiManager.getGlobalApi().sentMobileCode(mcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel model) {
                        if (null != model) {
                            if ("200".equals(model.getStatus())) {
                                view.onCodeSent();
                            } else {
                                view.showWarning(model.getMessage());
                            }
                        } else {
                            // With no reply body there is no server text, so
                            // toast_code_sent_failed is shown.
                            view.showWarning(context.getResources().getString(R.string.toast_code_sent_failed));
                        }
                    }

                    @Override
                    public void onFailure(ApiResult error) {
                        view.showWarning(error.getMessage());
                    }
                }));
    }

    /**
     * Mirrors sendMobileCode for an email address: "200" calls onCodeSent and every other outcome
     * is a warning.
     */
    public void sendEmailCode(PECode ecode) {
        this.addSubscription(ApiManager.getGlobalApi().sentEmailCode(ecode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel model) {
                        if (null != model) {
                            if ("200".equals(model.getStatus())) {
                                view.onCodeSent();
                            } else {
                                view.showWarning(model.getMessage());
                            }
                        } else {
                            view.showWarning(context.getResources().getString(R.string.toast_code_sent_failed));
                        }
                    }

                    @Override
                    public void onFailure(ApiResult error) {
                        view.showWarning(error.getMessage());
                    }
                }));
    }
    /**
     * 提交用户的 更新 请求
     */
    public void updateUserDetail(String field, String value) {
        // Sends one field name and its new value. On success the returned UserDetail is wrapped in
        // UserDetailData, tagged Constant.Result.SUCCESS and posted on the event bus; the view is
        // not told.
        this.addSubscription(ApiManager.getGlobalApi().updateUserDetail(field, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UserDetail>() {
                    @Override
                    public void onSuccess(UserDetail detail) {
                        // The detail is wrapped without a null check, so a null body still
                        // produces a success event.
                        UserDetailData data = new UserDetailData(detail);
                        data.setResult(Constant.Result.SUCCESS);
                        ApiManager.getEventBus().post(data);

                    }

                    // Update failures are shown to the view as an error message.
                    @Override
                    public void onFailure(ApiResult error) {
                        view.showError(error.getMessage());
                    }
                }));
    }
}
