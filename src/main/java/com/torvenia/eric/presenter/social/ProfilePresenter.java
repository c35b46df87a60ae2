/*
 * Backs a profile screen: it loads a user's social info, a short trading list and that user's
 * comments page by page, and sends follow actions. Requests go to three services from ApiManager:
 * getYiiApi for user info, getYiiApi3 for trading, and getYiiApi7 for comments and follows. The
 * login session is read from preferences once in the constructor and is used only by the trading
 * request; the other methods take the user id on each call. Each request runs on the RxJava IO
 * scheduler, and results reach a ProfileView on the Android main thread. Every subscription goes
 * to the inherited addSubscription, and followUser reports only to the debug log.
 */
package com.torvenia.eric.presenter.social;

import android.content.Context;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.market.mine.MineTradingList;
import com.torvenia.eric.model.mine.UserSocial;
import com.torvenia.eric.model.social.MineComments;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfilePresenter extends BasePresenter {
    /**
     * The comment callbacks carry a hasMore flag that is true only when the page held at least 20
     * entries; each comment method has its own failure callback.
     */
    public interface ProfileView{
        void onTradingListLoaded(MineTradingList tradingList);
        void onTradingListFailed(String msg);

        void onUserInfoLoaded(UserSocial userSocial);
        void onLoadFailed(String msg);

        void onCommentsLoaded(MineComments comments, boolean hasMore);
        void onMoreCommentsLoaded(MineComments comments, boolean hasMore);
        void onCommentsRefreshed(MineComments comments, boolean hasMore);

        void onRefreshFailed(String msg);
        void onMoreCommentsFailed(String msg);
        void onCommentsLoadFailed(String msg);
    }

    private ProfileView view;

    /* for profile center loading */
    private String loginSession;

    public ProfilePresenter(Context context, ProfileView view) {
        this.view = view;

        // Read under the key LoginSession with an empty-string default; the value stays fixed for
        // this presenter's lifetime.
        loginSession = PreferenceUtils.getPrefString(context, "LoginSession", "");
    }

    /**
     * Base cleanup first, then the view reference is dropped.
     */
    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    /* for social profile */
    public void loadUserInfo(String userId) {
        // Uses getYiiApi rather than getYiiApi7; failures go to onLoadFailed, which no other
        // method here uses.
        addSubscription(ApiManager.getYiiApi().getSocialUserInfo(userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UserSocial>() {
                    @Override
                    public void onSuccess(UserSocial userSocial) {
                        view.onUserInfoLoaded(userSocial);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        view.onLoadFailed(errBundle.getMessage());
                    }
                })
        );
    }

    /* for profile center loading */
    public void loadTradingList(String userId) {
        // Passes the stored login session and asks for page 1 with a page size of 3, so only a
        // short preview is requested.
        addSubscription(ApiManager.getYiiApi3().getMineCenterTradingList(userId, loginSession, 1, 3)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<MineTradingList>() {
                    @Override
                    public void onSuccess(MineTradingList list) {
                        view.onTradingListLoaded(list);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        view.onTradingListFailed(errBundle.getMessage());
                    }
                })
        );
    }

    /**
     * load initial comments.
     * @param pageNum page number
     * @param userId user id
     */
    public void loadComments(int pageNum, String userId) {
        // Same service call as MineCommentsPresenter uses, but the user id comes from the caller
        // instead of from preferences.
        addSubscription(ApiManager.getYiiApi7().getMineCenterCommentList(userId, pageNum, 20)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<MineComments>() {
                    @Override
                    public void onSuccess(MineComments comments) {
                        // hasMore needs a non-null body and list with 20 or more items: 20 gives
                        // true, 4 gives false, and a missing body or list gives false.
                        view.onCommentsLoaded(comments, comments.getBody() != null
                                && comments.getBody().getList() != null
                                && comments.getBody().getList().size() >= 20);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        // Only the initial load logs its failure before passing the message on.
                        Logger.d("TAG", "loadInitComments : " + errBundle.getMessage());
                        view.onCommentsLoadFailed(errBundle.getMessage());
                    }
                })
        );
    }

    /**
     * Same request as loadComments, used for the next page; results go to the load-more callbacks.
     */
    public void loadMoreComments(int pageNum, String userId) {
        addSubscription(ApiManager.getYiiApi7().getMineCenterCommentList(userId, pageNum, 20)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<MineComments>() {
                    @Override
                    public void onSuccess(MineComments comments) {
                        view.onMoreCommentsLoaded(comments, comments.getBody() != null
                                && comments.getBody().getList() != null
                                && comments.getBody().getList().size() >= 20);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        view.onMoreCommentsFailed(errBundle.getMessage());
                    }
                })
        );
    }

    /**
     * pCount is passed where the other comment methods pass the page number; the result goes to
     * the refresh callbacks.
     */
    public void refreshComments(int pCount, String userId) {
        addSubscription(ApiManager.getYiiApi7().getMineCenterCommentList(userId, pCount, 20)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<MineComments>() {
                    @Override
                    public void onSuccess(MineComments comments) {
                        view.onCommentsRefreshed(comments, comments.getBody() != null
                                && comments.getBody().getList() != null
                                && comments.getBody().getList().size() >= 20);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        view.onRefreshFailed(errBundle.getMessage());
                    }
                })
        );
    }

    /**
     * Sends follow_user_id and action as parameters; act is passed through as given.
     */
    public void followUser(String id, String act) {
        Map<String, Object> params = new HashMap<>();
        params.put("follow_user_id", id);
        params.put("action", act);
        // Neither outcome reaches the view; success and failure are only written to the debug log.
        addSubscription(ApiManager.getYiiApi7()
                .doDynamicFollow(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {

                    @Override
                    public void onSuccess(VPModel data) {
                        Logger.d("TAG", "关注成功");
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        Logger.d("TAG", "errBundle    " + errBundle.getMessage());
                    }
                })
        );
    }
}
