/*
 * Drives binding a third-party account to a phone number: sendSmsCode requests a verification
 * code, and bindThird submits the account details together with that code. Both go through
 * ApiManager.getYiiApi6, run on the IO scheduler and report to the nested ThirdBindView on the
 * main thread. destroy cancels both requests and drops the view.
 */
package com.torvenia.eric.presenter.thirdparty;

import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.auth.ThirdSMSCode;
import com.torvenia.eric.model.auth.ThirdUser;
import com.torvenia.eric.mvp.BasePresenter;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <h1>第三方绑定的Presenter</h1>
 */
public class ThirdBindPresenter extends BasePresenter {
    private ThirdBindView view = null;

    public ThirdBindPresenter(ThirdBindView view) {
        this.view = view;
    }

    /**
     * The nine strings are forwarded by position to doThirdBind, so their order has to match that
     * method's parameters. On success the bound ThirdUser is handed to the view.
     */
    public void bindThird(String uid, String t, String pt, String nick, String avatar,
                            String sex, String phone, String code, String step) {
        addSubscription(ApiManager.getYiiApi6().doThirdBind(uid, t, pt, nick, avatar, sex, phone, code, step)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ThirdUser>() {
                    @Override
                    public void onSuccess(ThirdUser user) {
                        view.showBindSuccess(user);
                    }

                    @Override
                    public void onFailure(ApiResult result) {
                        view.showBindError(result.getMessage());
                    }
                }));
    }

    public void sendSmsCode(String phone) {
        // The code type is fixed to "sms", and the returned ThirdSMSCode object is handed to the
        // view unchanged.
        addSubscription(ApiManager.getYiiApi6().sendThirdCode("sms", phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ThirdSMSCode>() {
                    @Override
                    public void onSuccess(ThirdSMSCode code) {
                        view.showSmsCode(code);
                    }

                    @Override
                    public void onFailure(ApiResult result) {
                        view.showSmsError(result.getMessage());
                    }
                }));
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    /**
     * Success callbacks receive the parsed response objects, while error callbacks receive only
     * the server message.
     */
    public interface ThirdBindView {
        void showBindSuccess(ThirdUser user);
        void showBindError(String msg);
        void showSmsCode(ThirdSMSCode code);
        void showSmsError(String msg);
    }
}
