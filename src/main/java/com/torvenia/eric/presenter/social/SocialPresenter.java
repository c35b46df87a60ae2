/*
 * Drives a star's community home page: it loads the user's profile and pages of dynamics 20 at a
 * time, and sends follow and approve actions. Every request runs on the io scheduler, reports on
 * the main thread and is registered with addSubscription. The three dynamic-list methods send the
 * same request with the same arguments and differ only in which view callbacks they reach. destroy
 * drops the view reference after the superclass teardown.
 */
package com.torvenia.eric.presenter.social;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.mine.UserSocial;
import com.torvenia.eric.model.social.StarHomeDynamic;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.utils.Logger;

import java.util.HashMap;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SocialPresenter extends BasePresenter {

    private SocialView view;

    public SocialPresenter(SocialView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }


    /**
     * 关注操作
     */

    public void followUser(String followuid, String action) {
        // The follow request body carries the target user id and the action string unchanged. This
        // code does not check what values the action may take.
        Map<String, Object> map = new HashMap<>();
        map.put("follow_user_id", followuid);
        map.put("action", action);
        addSubscription(ApiManager.getYiiApi7().doDynamicFollow(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    // Both outcomes of a follow are only logged. The view is never told, so the
                    // screen has to update its own follow state.
                    @Override
                    public void onSuccess(VPModel s) {
                        Logger.d("TAG", "关注成功", new Object[0]);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        Logger.d("TAG", "errBundle    " + errBundle.getMessage(), new Object[0]);
                    }
                }));
    }


    /**
     * 加载明星社区主页的用户信息
     **/
    public void loadSocialUserInfo(String uid) {
        // The profile is requested through getYiiApi, while the other calls in this presenter use
        // getYiiApi7. A successful response is handed to the view unchanged.
        addSubscription(ApiManager.getYiiApi().getSocialUserInfo(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UserSocial>() {
                    @Override
                    public void onSuccess(UserSocial userSocial) {
                        view.showUserSocialInfo(userSocial);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        view.showLoadError(errBundle.getMessage());
                    }
                }));
    }

    /**
     * 加载明星动态
     **/
    public void loadStarDynamics(int page, String toUserId) {
        addSubscription(ApiManager.getYiiApi7().getStarHomeDynamicList(toUserId, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<StarHomeDynamic>() {
                    @Override
                    public void onSuccess(StarHomeDynamic starDynamics) {
                        boolean hasMore;
                        // hasMore is true only when the body and its list are both non-null and
                        // the list holds at least 20 items. For example, 20 items give true, while
                        // 12 items or a null list give false. The full response still reaches the
                        // view even when its body is null.
                        if (starDynamics.getBody() != null && starDynamics.getBody().getList() != null && starDynamics.getBody().getList().size() >= 20) {
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }
                        view.showStarDynamics(starDynamics, hasMore);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        view.showMoreLoadError(errBundle.getMessage());
                    }
                }));
    }

    /**
     * 加载更多明星动态
     */
    public void loadMoreStarDynamics(int page, String toUserId) {
        // This sends the same request as loadStarDynamics. The caller passes the next page number,
        // and results go to the more-dynamics callbacks.
        addSubscription(ApiManager.getYiiApi7().getStarHomeDynamicList(toUserId, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<StarHomeDynamic>() {
                    @Override
                    public void onSuccess(StarHomeDynamic starDynamics) {
                        boolean hasMore;
                        if (starDynamics.getBody() != null && starDynamics.getBody().getList() != null && starDynamics.getBody().getList().size() >= 20) {
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }
                        view.showMoreStarDynamics(starDynamics, hasMore);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        view.showRefreshError(errBundle.getMessage());
                    }
                }));
    }

    /**
     * 刷新明星动态
     */
    public void refreshStarDynamics(int page, String toUserId) {
        // Refresh uses the page the caller passes instead of forcing a first page, and applies the
        // same 20-item hasMore rule.
        addSubscription(ApiManager.getYiiApi7().getStarHomeDynamicList(toUserId, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<StarHomeDynamic>() {
                    @Override
                    public void onSuccess(StarHomeDynamic starDynamics) {
                        boolean hasMore;
                        if (starDynamics.getBody() != null && starDynamics.getBody().getList() != null && starDynamics.getBody().getList().size() >= 20) {
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }
                        view.showRefreshedStarDynamics(starDynamics, hasMore);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        view.showApproveError(errBundle.getMessage());
                    }
                }));
    }

    /**
     * 支持
     */
    public void approveComment(int id, int type, String action) {
        // The approve request body carries the target id as joinid, plus the type and the action
        // string.
        Map<String, Object> map = new HashMap<>();
        map.put("joinid", id);
        map.put("type", type);
        map.put("action", action);
        addSubscription(ApiManager.getYiiApi7().doCommentApprove(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    // Both outcomes are ignored, so the view gets no feedback for an approve.
                    @Override
                    public void onSuccess(VPModel s) {

                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {

                    }
                }));
    }


    /**
     * SocialPresenter calls these on the main thread. Every hasMore flag uses the same rule: true
     * only when the returned list has at least 20 items.
     */
    public interface SocialView {
        void showUserSocialInfo(UserSocial userSocial);

        void showStarDynamics(StarHomeDynamic starDynamics, boolean hasMore);

        void showLoadError(String errMsg);

        void showMoreStarDynamics(StarHomeDynamic starDynamics, boolean hasMore);

        void showMoreLoadError(String errMsg);

        void showRefreshedStarDynamics(StarHomeDynamic starDynamics, boolean hasMore);

        void showRefreshError(String errMsg);

        void showApproveError(String errMsg);
    }
}
