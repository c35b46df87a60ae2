/*
 * Loads another user's follow list page by page and sends follow actions, all through YiiApi7. The
 * three list methods make the same request (user id, page number, page size 20 and the caller's
 * login session). They differ only in which FollowOtherView callbacks get the page and its hasMore
 * flag. followUser reports nothing to the view; its result is only written to the debug log.
 * Requests run on the RxJava IO scheduler, results come back on the Android main thread, and every
 * subscription is handed to the inherited addSubscription.
 */
package com.torvenia.eric.presenter.social;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.social.FollowOther;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.utils.Logger;

import java.util.HashMap;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FollowOtherPresenter extends BasePresenter {
    /**
     * Each hasMore argument is true only when the returned page held at least 20 entries.
     */
    public interface FollowOtherView{
        void onFollowOthersLoaded(FollowOther other, boolean hasMore);
        void onLoadFailed(String msg);

        void onMoreFollowOthersLoaded(FollowOther other, boolean hasMore);
        void onMoreLoadFailed(String msg);

        void onFollowOthersRefreshed(FollowOther other, boolean hasMore);
        void onRefreshFailed(String msg);
    }

    private FollowOtherView view;

    public FollowOtherPresenter(FollowOtherView view) {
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

    /**
     * Load follow others initialily.
     *  @param pageNum
     *          page number.
     * @param userId
     *          user id.
     * @param loginSession
     *          login session.
     */
    public void loadFollowOthers(int pageNum, String userId, String loginSession) {
        // Arguments go to the service as user id, page number, page size 20, login session; this
        // order differs from the order of the method's own parameters.
        addSubscription(ApiManager.getYiiApi7()
                .getFollowIndexList(userId, pageNum, 20, loginSession)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<FollowOther>() {
                    @Override
                    public void onSuccess(FollowOther other) {
                        // hasMore is true only for a non-null body with a non-null list of 20 or
                        // more items: 20 gives true, 5 gives false, and a missing body or list
                        // gives false.
                        view.onFollowOthersLoaded(other, other.getBody() != null
                                && other.getBody().getList() != null
                                && other.getBody().getList().size() >= 20);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        // The failure message is logged before it is passed on; the other two list
                        // methods skip the log.
                        Logger.d("TAG", "getFollowList : " + errBundle.getMessage());
                        view.onLoadFailed(errBundle.getMessage());
                    }
                })
        );
    }

    /**
     * Load more follow others.
     *  @param pageNum
     *          page number.
     * @param userId
     *          user id.
     * @param loginSession
     *          login session.
     */
    public void loadMoreFollowOthers(int pageNum, String userId, String loginSession) {
        // Same request as loadFollowOthers; the page goes to the load-more callbacks.
        addSubscription(ApiManager.getYiiApi7()
                .getFollowIndexList(userId, pageNum, 20, loginSession)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<FollowOther>() {
                    @Override
                    public void onSuccess(FollowOther other) {
                        view.onMoreFollowOthersLoaded(other, other.getBody() != null
                                && other.getBody().getList() != null
                                && other.getBody().getList().size() >= 20);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        view.onMoreLoadFailed(errBundle.getMessage());
                    }
                })
        );
    }

    /**
     * Refresh follow others.
     * @param pageNum
     *          page number.
     * @param userId
     *          user id.
     * @param loginSession
     *          login session.
     */
    public void refreshFollowOthers(int pageNum, String userId, String loginSession) {
        // Same request again; the page goes to the refresh callbacks.
        addSubscription(ApiManager.getYiiApi7()
                .getFollowIndexList(userId, pageNum, 20, loginSession)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<FollowOther>() {
                    @Override
                    public void onSuccess(FollowOther other) {
                        view.onFollowOthersRefreshed(other, other.getBody() != null
                                && other.getBody().getList() != null
                                && other.getBody().getList().size() >= 20);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        view.onRefreshFailed(errBundle.getMessage());
                    }
                })
        );
    }

    /**
     * Sends the target user id and the caller's action string as parameters named follow_user_id
     * and action; act is passed through as given.
     */
    public void followUser(String id, String act) {
        Map<String, Object> params = new HashMap<>();
        params.put("follow_user_id", id);
        params.put("action", act);
        // Neither outcome reaches the view: success and failure are only logged, so the screen
        // learns nothing of the result from this presenter.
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
