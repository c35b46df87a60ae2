/*
 * Runs the actions of a dynamic's detail and comment screen: reporting a comment, recording a
 * share, loading the detail, liking a comment and following a user. Every request runs on an IO
 * thread and calls back on the Android main thread into the DynamicCommentView, whose reference
 * destroy() clears after the base cleanup. Report failures go to showActionFailure, while detail
 * and like failures go to showFailure. Follow results reach the view only through showEmpty.
 */
package com.torvenia.eric.dynamic;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.dynamic.DynamicDetailEntity;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.utils.Logger;

import java.util.HashMap;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DynamicCommentPresenter2 extends BasePresenter {

    private DynamicCommentView view;

    public DynamicCommentPresenter2(DynamicCommentView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    /**
     * 动态评论举报
     */
    public void reportDynamicComment(int dynamicId, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("dynamic_id", dynamicId);
        params.put("type", type);

        addSubscription(ApiManager.getYiiApi7()
                .doDynamicCommentReport(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel result) {
                        // Any successful response, including a null one, counts as a completed
                        // report.
                        view.showReported();
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        // Report failures use the action-failure callback, passing the code as an
                        // int with the server message.
                        view.showActionFailure(Integer.valueOf(apiResult.getCode()), apiResult.getMessage());
                    }
                }));
    }

    /**
     * 上报分享状态
     */
    public void uploadShareState2(int activityId, int shareType) {
        // Exceptions thrown while building or subscribing the share request are caught here, so
        // callers of this method do not see them.
        try {
            addSubscription(ApiManager.getYiiApi7()
                    .uploadShareState(activityId, shareType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<VPModel>() {
                        // The share result is not forwarded to the view in either case.
                        @Override
                        public void onSuccess(VPModel result) {

                        }

                        @Override
                        public void onFailure(ApiResult apiResult) {

                        }
                    }));
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * 获取动态详情
     */
    public void loadDynamicDetail(String dynamicId) {
        addSubscription(ApiManager.getYiiApi7()
                .getDynamicDetail(dynamicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<DynamicDetailEntity>() {
                    @Override
                    public void onSuccess(DynamicDetailEntity result) {
                        // A null response leaves the view unchanged; otherwise the detail body is
                        // passed on as it is.
                        if (result != null) view.showResult(result.getBody());
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        view.showFailure(Integer.valueOf(apiResult.getCode()), apiResult.getMessage());
                    }
                }));
    }

    /**
     * 评论点赞
     */
    public void approveComment(String joinId, int type, String action) {
        // The join id is sent as a string under joinid, and type and action are passed through
        // unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("joinid", joinId);
        params.put("type", type);
        params.put("action", action);
        addSubscription(ApiManager.getYiiApi7()
                .doCommentApprove(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel result) {
                        // Success is reported without looking at the response.
                        view.showApproved();
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        view.showFailure(Integer.valueOf(apiResult.getCode()), apiResult.getMessage());
                    }
                }));
    }

    /**
     * 关注或取消关注用户
     */
    public void followUser(String userId, String action) {
        // follow_user_id carries the target user, and action is the caller's string that selects
        // following or unfollowing.
        Map<String, Object> params = new HashMap<>();
        params.put("follow_user_id", userId);
        params.put("action", action);

        addSubscription(ApiManager.getYiiApi7()
                .doDynamicFollow(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel result) {
                        // A non-null response triggers no view call; only a null response shows
                        // the empty state.
                        if (null == result) view.showEmpty();
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        // Failures are logged and then shown as the empty state, the same as a
                        // null response.
                        Logger.d("TAG", "errBundle    " + apiResult.getMessage(), new Object[0]);
                        view.showEmpty();
                    }
                }));
    }

}
