/*
 * Drives a mobile-code screen through verifying a phone number or an email address, sending
 * verification codes and updating one user-detail field. Each public method starts one request on
 * the io scheduler, gets the reply on the Android main thread, and registers it with
 * addSubscription. The verify methods send every non-success outcome to showError. The code
 * senders send every non-success outcome to showWarning. A status of "200" leads to onDone or
 * onCodeSent.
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

public class AccountVerifyPresenter extends BasePresenter {

    /**
     * Every callback in this class reports through this reference; destroy sets it to null.
     */
    private MobileCodeView view;
    /**
     * Only used to read fallback message strings when a reply body is null.
     */
    private Context context;

    public AccountVerifyPresenter(MobileCodeView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void destroy() {
        // The base destroy runs before the view reference is cleared.
        super.destroy();
        view = null;
    }

    /**
     * Asks the server to check a phone number. Unlike the bind calls in AccountBindPresenter, all
     * three non-success outcomes (rejected status, null reply, request failure) use showError.
     */
    public void verifyMobile(PMobile mobile) {
        this.addSubscription(ApiManager.getGlobalApi().verifyMobileCheck(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {

                    @Override
                    public void onSuccess(VPModel model) {
                        if (null != model) {
                            // The status is matched as the string "200". A null status fails the
                            // equals check and falls to showError with the model's message.
                            if ("200".equals(model.getStatus())) {
                                view.onDone();
                            } else {
                                view.showError(model.getMessage());
                            }
                        } else {
                            // A missing body gives no server message, so the generic
                            // change_failure text is used.
                            view.showError(context.getResources().getString(R.string.change_failure));
                        }
                    }

                    @Override
                    public void onFailure(ApiResult error) {
                        // The request-failure text comes straight from ApiResult.
                        view.showError(error.getMessage());
                    }
                }));
    }

    /**
     * Same flow as verifyMobile for an email address, through verifyEmailCheck.
     */
    public void verifyEmail(PEmail email) {
        this.addSubscription(ApiManager.getGlobalApi().verifyEmailCheck(email)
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

    /**
     * Requests a code for a phone number. The server's "200" calls onCodeSent, and anything else,
     * including a null reply or a failure, is reported as a warning.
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
                            // No body means no server text, so toast_code_sent_failed is shown.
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
     * Email counterpart of sendMobileCode, with the same warning-only handling of non-success
     * outcomes.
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
                            // Falls back to toast_code_sent_failed when the reply body is null.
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
        // A successful outcome goes out on the event bus rather than to the view, so screens
        // listening for UserDetailData get the update.
        this.addSubscription(ApiManager.getGlobalApi().updateUserDetail(field, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UserDetail>() {
                    @Override
                    public void onSuccess(UserDetail detail) {
                        // The returned detail is wrapped even when it is null, and the event is
                        // tagged SUCCESS before it is posted.
                        UserDetailData data = new UserDetailData(detail);
                        data.setResult(Constant.Result.SUCCESS);
                        ApiManager.getEventBus().post(data);

                    }

                    // Failures are reported to the view.
                    @Override
                    public void onFailure(ApiResult error) {
                        view.showError(error.getMessage());
                    }
                }));
    }
}
