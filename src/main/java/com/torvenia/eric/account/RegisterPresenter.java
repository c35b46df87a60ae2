/*
 * Drives registration and mobile-code requests for a RegisterView. Each API call runs on the io
 * scheduler and delivers its result on the Android main thread. Each call is registered through
 * addSubscription from BasePresenter. The outcome is mapped onto view callbacks by the response
 * status string. The context is used only to look up fallback messages from string resources.
 */
package com.torvenia.eric.account;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.mine.User;
import com.torvenia.eric.model.params.PMCode;
import com.torvenia.eric.model.params.PRegister;
import com.torvenia.eric.mvp.BasePresenter;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenter extends BasePresenter {

    /**
     * Set in the constructor and cleared in destroy; each callback below dereferences it directly.
     */
    private RegisterView view;

    private Context context;

    public RegisterPresenter(RegisterView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void destroy() {
        // Base teardown runs first, then the view reference is dropped so the presenter no longer
        // holds the screen.
        super.destroy();
        view = null;
    }

    /**
     * Submits the registration. A 200 status hands the returned User to showUser, and any other
     * status shows the server message through showError. A null body or a transport failure goes
     * to showCodeError instead.
     */
    public void register2(PRegister param) {
        addSubscription(ApiManager.getGlobalApi().register(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<User>() {
                    @Override
                    public void onSuccess(User result) {
                        if (result != null) {
                            // The literal comes first so a null status simply fails the comparison
                            // instead of throwing.
                            if ("200".equals(result.getStatus())) {
                                view.showUser(result);
                            } else if ("401".equals(result.getStatus())) {
                                view.showError(result.getMessage());
                            } else {
                                view.showError(result.getMessage());
                            }
                        } else {
                            view.showCodeError(context.getResources().getString(R.string.toast_reset_password_fail));
                        }
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        view.showCodeError(apiResult.getMessage());
                    }
                }));
    }

    /**
     * Requests an SMS code. Here success is reported through onDone, not onCodeSent, and every
     * problem, including a null body, goes through showWarning.
     */
    public void sendMobileCode(PMCode param) {
        addSubscription(ApiManager.getGlobalApi().sentMobileCode(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel result) {
                        if (result != null) {
                            if ("200".equals(result.getStatus())) {
                                view.onDone();
                            } else {
                                view.showWarning(result.getMessage());
                            }
                        } else {
                            view.showWarning(context.getResources().getString(R.string.toast_code_sent_failed));
                        }
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        view.showWarning(apiResult.getMessage());
                    }
                }));
    }

}
