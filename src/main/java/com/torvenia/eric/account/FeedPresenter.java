/*
 * Submits user feedback content and reports the result to a UserInfoView. The request runs on the
 * io scheduler, returns on the main thread and is registered with addSubscription; status "200"
 * calls onDone.
 */
package com.torvenia.eric.account;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.params.PFeed;
import com.torvenia.eric.mvp.BasePresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedPresenter extends BasePresenter {

    private UserInfoView view;
    private Context context;

    public FeedPresenter(UserInfoView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    /**
     * A rejected status shows the server's message. A null reply and a request failure both show
     * the fixed feed_confirm_fail text.
     */
    public void submitFeed(PFeed params) {
        this.addSubscription(ApiManager.getGlobalApi().submitFeedContent(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel model) {
                        if (null != model) {
                            // "200".equals also covers a null status, which takes the showError
                            // branch.
                            if ("200".equals(model.getStatus())) {
                                view.onDone();
                            } else {
                                view.showError(model.getMessage());
                            }
                        } else {
                            view.showError(context.getResources().getString(R.string.feed_confirm_fail));
                        }
                    }

                    @Override
                    public void onFailure(ApiResult error) {
                        // The ApiResult message is not used here; every transport failure shows
                        // the same feed_confirm_fail string.
                        view.showError(context.getResources().getString(R.string.feed_confirm_fail));
                    }
                }));
    }
}
