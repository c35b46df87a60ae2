/*
 * Changes the user's nickname and reports the outcome to a SocialView. The request runs on the io
 * scheduler, returns on the main thread and is registered with addSubscription; destroy clears the
 * view after the base cleanup.
 */
package com.torvenia.eric.account;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.params.PNickname;
import com.torvenia.eric.mvp.BasePresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NicknameEditPresenter extends BasePresenter {

    private SocialView view;
    private Context context;

    public NicknameEditPresenter(SocialView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void destroy() {
        super.destroy();

        view = null;
    }

    /**
     * Status "200" calls onDone. A different status shows the server message, a null reply shows
     * change_failure, and a failure shows the ApiResult message, all through showError.
     */
    public void changeNickname(PNickname params) {
        this.addSubscription(ApiManager.getGlobalApi().changeNickname(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel model) {
                        if (null != model) {
                            // A string comparison, so a null status counts as a rejection.
                            if ("200".equals(model.getStatus())) {
                                view.onDone();
                            } else {
                                view.showError(model.getMessage());
                            }
                        } else {
                            // Used when the reply has no body and therefore no server message.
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
