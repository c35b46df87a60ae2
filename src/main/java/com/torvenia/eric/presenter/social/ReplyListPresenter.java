/*
 * Loads a reply list page by page from YiiApi7 and passes each page, with a hasMore flag, to a
 * ReplyListView. Initial load, load-more and refresh send the same request, made up of the
 * caller's page number and a page size of 20. They differ only in the callbacks that receive the
 * result and the failure message. Requests run on the RxJava IO scheduler, results come back on
 * the Android main thread, and subscriptions go to the inherited addSubscription. The caller
 * tracks the page number; destroy clears the view.
 */
package com.torvenia.eric.presenter.social;

import android.content.Context;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.social.Comments;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.utils.PreferenceUtils;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReplyListPresenter extends BasePresenter {
    /**
     * hasMore is true only when the returned page held at least 20 replies.
     */
    public interface ReplyListView{
        void onRepliesLoaded(Comments comments, boolean hasMore);
        void onLoadFailed(String msg);

        void onMoreRepliesLoaded(Comments comments, boolean hasMore);
        void onMoreLoadFailed(String msg);

        void onRepliesRefreshed(Comments comments, boolean hasMore);
        void onRefreshFailed(String msg);
    }

    private ReplyListView view;
    private String userId;
    private Context context;

    public ReplyListPresenter(Context context, ReplyListView view) {
        this.view = view;
        this.context = context;
        // Read under the key uid with an empty-string default, once at construction.
        this.userId = PreferenceUtils.getPrefString(context, "uid", "");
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
     * Load comments initialily.
     *
     * @param pageNum
     *          page number.
     */
    public void loadReplies(int pageNum) {
        // The page size of 20 must stay in step with the threshold of 20 used for hasMore below.
        addSubscription(ApiManager.getYiiApi7()
                .getReplyList(pageNum, 20)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Comments>() {
                    @Override
                    public void onSuccess(Comments comments) {
                        // A non-null body and list with 20 or more items gives true; 15 items, or
                        // a missing body or list, gives false. A last page of exactly 20 still
                        // gives true, so the next request may return nothing.
                        view.onRepliesLoaded(comments,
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
    public void loadMoreReplies(int pageNum) {
        // Same request as loadReplies; the page goes to the load-more callbacks.
        addSubscription(ApiManager.getYiiApi7()
                .getReplyList(pageNum, 20)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Comments>() {
                    @Override
                    public void onSuccess(Comments comments) {
                        view.onMoreRepliesLoaded(comments,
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
     * Refresh comments.
     * @param pageNum
     *          page number.
     */
    public void refreshReplies(int pageNum) {
        // Same request again; the page goes to the refresh callbacks and failures go to
        // onRefreshFailed.
        addSubscription(ApiManager.getYiiApi7().getReplyList(pageNum, 20)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Comments>() {
                    @Override
                    public void onSuccess(Comments comments) {
                        view.onRepliesRefreshed(comments, comments.getBody() != null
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

}
