/*
 * Fetches message-center counts from YiiApi7 once per loadMessageCount call and hands the
 * MessageCenter result, or the failure message, to a MessageCenterView on the Android main thread;
 * the request runs on the RxJava IO scheduler and its subscription goes to the inherited
 * addSubscription.
 */
package com.torvenia.eric.presenter.social;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.social.MessageCenter;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.utils.Logger;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageCenterPresenter extends BasePresenter {
    public interface MessageCenterView {
        void onMessageCountLoaded(MessageCenter messageCenter);
        void onLoadFailed(String msg);
    }

    private MessageCenterView view;

    public MessageCenterPresenter(MessageCenterView view) {
        this.view = view;
    }

    /**
     * Base cleanup first, then the view reference is dropped.
     */
    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    public void loadMessageCount() {
        addSubscription(ApiManager.getYiiApi7().getMessageCenterCount()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<MessageCenter>() {
                    @Override
                    public void onSuccess(MessageCenter messageCenter) {
                        view.onMessageCountLoaded(messageCenter);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        // The failure message is written to the debug log and then passed to the
                        // view.
                        Logger.d("TAG", "getFollowList : " + errBundle.getMessage());
                        view.onLoadFailed(errBundle.getMessage());
                    }
                })
        );
    }
}
