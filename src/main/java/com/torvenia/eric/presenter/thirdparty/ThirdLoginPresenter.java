/*
 * Handles third-party sign-in. checkThird asks the server whether a third-party uid and token
 * belong to an account, login2 performs the account login, and bindCid registers a cid for a user.
 * Results reach the nested ThirdCheckView on the main thread, and every request is added to the
 * base subscription set so that destroy cancels it.
 */
package com.torvenia.eric.presenter.thirdparty;

import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.auth.BindCIDEnty;
import com.torvenia.eric.model.auth.ThirdUser;
import com.torvenia.eric.model.mine.User;
import com.torvenia.eric.model.params.PUser;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.utils.Logger;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * <h1>第三方登陆检查的Presenter</h1>
 */
public class ThirdLoginPresenter extends BasePresenter {
    private ThirdCheckView view = null;

    public ThirdLoginPresenter(ThirdCheckView view) {
        this.view = view;
    }

    public void checkThird(String uid, String token) {
        addSubscription(ApiManager.getYiiApi6().doThirdCheck(uid, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ThirdUser>() {
                    @Override
                    public void onSuccess(ThirdUser user) {
                        view.showCheckResult(user);
                    }

                    @Override
                    public void onFailure(ApiResult result) {
                        view.showCheckError(result.getMessage());
                    }
                }));
    }

    /**
     * Both callbacks are empty, so the outcome of binding the cid never reaches the view.
     */
    public void bindCid(String userId, String cid) {
        addSubscription(ApiManager.getYiiApi().bindCID(userId, cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BindCIDEnty>() {
                    @Override
                    public void onSuccess(BindCIDEnty entity) {
                    }

                    @Override
                    public void onFailure(ApiResult result) {
                    }
                }));
    }

    /**
     * Uses a pair of Action1 handlers instead of ApiSubscriber. Any User the server returns
     * arrives as a normal item, and its status is checked here to choose between success, warning
     * and error.
     */
    public void login2(PUser user) {
        addSubscription(ApiManager.getGlobalApi().login(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleLogin((User) o);
                    }

                    public void handleLogin(User user) {
                        // The status is compared as a string. "200" is success, "410" or "411"
                        // show the server message as a warning, and any other value, for example
                        // "500", shows it as an error.
                        if ("200".equals(user.getStatus())) {
                            view.showLoginSuccess(user);
                        } else if ("410".equals(user.getStatus()) || "411".equals(user.getStatus())) {
                            view.showLoginWarning(user.getMessage());
                        } else {
                            view.showLoginError(user.getMessage());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        handleLoginError((Throwable) o);
                    }

                    // Stream errors, such as network failures, are logged with their toString and
                    // shown as a fixed failure message instead of the exception text.
                    public void handleLoginError(Throwable e) {
                        Logger.d("TAG", "errBundle : " + e.toString(), new Object[0]);
                        view.showLoginError("登录失败");
                    }
                }));
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    /**
     * showLoginWarning and showLoginError both receive the server's message, and only login2 calls
     * showLoginSuccess.
     */
    public interface ThirdCheckView {
        void showCheckResult(ThirdUser user);
        void showLoginSuccess(User user);
        void showCheckError(String msg);
        void showLoginWarning(String msg);
        void showLoginError(String msg);
    }
}
