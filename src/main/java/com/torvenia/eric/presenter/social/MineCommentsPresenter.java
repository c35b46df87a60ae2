/*
 * Loads comments for the user id stored in preferences, page by page, and deletes single comments,
 * all through YiiApi7. The user id is read once in the constructor, so every list request from one
 * presenter uses the same id. List results reach a MineCommentsView with a hasMore flag. A delete
 * passes the caller's list position back unchanged with the server result. Requests run on the
 * RxJava IO scheduler and answer on the Android main thread; subscriptions go to the inherited
 * addSubscription.
 */
package com.torvenia.eric.presenter.social;

import android.content.Context;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.social.MineComments;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.utils.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineCommentsPresenter extends BasePresenter {
    /**
     * onCommentDeleted gets the position given to deleteComment; onDeleteFailed does not.
     */
    public interface MineCommentsView{
        void onCommentsLoaded(MineComments comments, boolean hasMore);
        void onLoadFailed(String msg);

        void onMoreCommentsLoaded(MineComments comments, boolean hasMore);
        void onMoreLoadFailed(String msg);

        void onCommentDeleted(VPModel model, int pos);
        void onDeleteFailed(String msg);
    }

    private  MineCommentsView view;
    private String userId;
    private Context context;

    public MineCommentsPresenter(Context context, MineCommentsView view) {
        this.view = view;
        this.context = context;
        // Read under the key uid with an empty-string default; the value stays fixed for the
        // presenter's lifetime.
        this.userId = PreferenceUtils.getPrefString(context, "uid", "");
    }

    /**
     * Base cleanup first, then the view reference is dropped; userId and context are kept.
     */
    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    /**
     * Load comments initialily.
     *
     * @param pageNum
     *          page number.
     */
    public void loadComments(int pageNum) {
        // Requests the stored user's comments with the caller's page number and a page size of 20.
        addSubscription(ApiManager.getYiiApi7()
                .getMineCenterCommentList(userId, pageNum, 20)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<MineComments>() {
                    @Override
                    public void onSuccess(MineComments comments) {
                        // hasMore is true only for a non-null body with a non-null list of at
                        // least 20 items: 20 gives true, 9 gives false, and a missing body gives
                        // false.
                        view.onCommentsLoaded(comments,
                                comments.getBody() != null
                                        && comments.getBody().getList() != null
                                        && comments.getBody().getList().size() >= 20);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        view.onLoadFailed(errBundle.getMessage());
                    }
                })
        );
    }

    /**
     * load more comments.
     *
     * @param pageNum
     *          page number.
     */
    public void loadMoreComments(int pageNum) {
        // Same request as loadComments; the page goes to the load-more callbacks.
        addSubscription(ApiManager.getYiiApi7()
                .getMineCenterCommentList(userId, pageNum, 20)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<MineComments>() {
                    @Override
                    public void onSuccess(MineComments comments) {
                        view.onMoreCommentsLoaded(comments,
                                comments.getBody() != null
                                        && comments.getBody().getList() != null
                                        && comments.getBody().getList().size() >= 20);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        view.onMoreLoadFailed(errBundle.getMessage());
                    }
                })
        );
    }

    /**
     * pos is final so the anonymous subscriber can capture it; it is not sent to the server and is
     * only echoed to the view on success.
     */
    public void deleteComment(String id, final int pos) {
        Map<String, Object> params = new HashMap<>();
        // The comment id is the only parameter, sent under the name comment_id.
        params.put("comment_id", id);
        addSubscription(ApiManager.getYiiApi7()
                .doDynamicCommentDelete(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel model) {
                        view.onCommentDeleted(model, pos);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        view.onDeleteFailed(errBundle.getMessage());
                    }
                })
        );
    }
}
