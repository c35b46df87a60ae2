/*
 * Fetches a news item's detail and its comments page by page, sends likes and replies, and reports
 * every outcome to a CommentView. Each request goes through ApiManager.getYiiApi5(), runs on the
 * io scheduler and delivers its result on the Android main thread, and its Subscription is handed
 * to addSubscription. loadedCount and totalCount are shared paging state: loadComments resets the
 * cursor and loads the first page, then each loadMoreComments call continues from where the
 * previous page ended. destroy releases the view.
 */
package com.torvenia.eric.vperspectives.comment;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.news.NewsDetailEntity;
import com.torvenia.eric.model.team.response.VShowCommentResponse;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentPresenter extends CommentContract.AbstractCommentPresenter {
    /**
     * Set to null by destroy.
     */
    private CommentContract.CommentView view;
    /**
     * Number of comments fetched so far; buildCommentParams sends it as the offset, so it is the
     * paging cursor shared by loadComments and loadMoreComments.
     */
    private int loadedCount = 0;
    /**
     * Server-reported total, parsed again on each non-empty page and compared with loadedCount to
     * work out hasMore.
     */
    private int totalCount = 0;

    public CommentPresenter(CommentContract.CommentView view) {
        this.view = view;
    }

    @Override
    public void loadNewsDetail(String s_newsId) {

        Subscription subscription = ApiManager.getYiiApi5().getNewsDetail(s_newsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<NewsDetailEntity>() {
                    @Override
                    public void onSuccess(NewsDetailEntity newsDetailEntity) {
                        // A null response shows nothing and reports no error.
                        if (newsDetailEntity != null) {
                            view.showNewsDetail(newsDetailEntity.getBody());
                        }
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        view.showError(apiResult.getMessage());
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void loadComments(String s_id) {
        // Reset before the params are built, because buildCommentParams reads the offset from this
        // field; a fresh load always starts at offset 0.
        loadedCount = 0;
        Subscription subscription = ApiManager.getYiiApi5().getCommentList(buildCommentParams(s_id, loadedCount))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VShowCommentResponse>() {
                    @Override
                    public void onSuccess(VShowCommentResponse vShowCommentResponse) {
                        if (vShowCommentResponse != null && vShowCommentResponse.getBody() != null
                                && vShowCommentResponse.getBody().getList() != null
                                && vShowCommentResponse.getBody().getList().size() > 0) {
                            // The first page replaces the count rather than adding to it, e.g. 10
                            // items with a total of "23" gives loadedCount 10 and hasMore true.
                            loadedCount = vShowCommentResponse.getBody().getList().size();
                            // getTotal must hold a decimal integer string for parseInt to succeed.
                            totalCount = Integer.parseInt(vShowCommentResponse.getBody().getTotal());
                            view.showComments(vShowCommentResponse.getBody(), loadedCount < totalCount);
                        } else view.showEmptyComments();
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        view.showError(apiResult.getMessage());
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void loadMoreComments(String s_id) {
        Subscription subscription = ApiManager.getYiiApi5().getCommentList(buildCommentParams(s_id, loadedCount))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VShowCommentResponse>() {
                    @Override
                    public void onSuccess(VShowCommentResponse vShowCommentResponse) {
                        if (vShowCommentResponse != null && vShowCommentResponse.getBody() != null
                                && vShowCommentResponse.getBody().getList() != null
                                && vShowCommentResponse.getBody().getList().size() > 0) {
                            // Adds this page's size to the cursor: after a first page of 10 with
                            // total 23, a second page of 10 gives 20 < 23 so hasMore stays true,
                            // then a page of 3 gives 23 and hasMore becomes false.
                            loadedCount += vShowCommentResponse.getBody().getList().size();
                            totalCount = Integer.parseInt(vShowCommentResponse.getBody().getTotal());
                            view.appendComments(vShowCommentResponse.getBody().getList(), loadedCount < totalCount);
                        } else view.showNoMoreComments();
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        // Paging failures go to showLoadMoreError, whereas a failed first load
                        // goes to showError.
                        view.showLoadMoreError(apiResult.getMessage());
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void likeNews(String news_id) {
        // Sends the fixed action string "like" with the news id; neither the response nor a
        // failure reaches the view.
        Subscription subscription = ApiManager.getYiiApi5().doNewsApprove(news_id, "like")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel vpModel) {

                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void likeComment(String cmt_id) {
        // Takes only the comment id; neither the response nor a failure reaches the view.
        Subscription subscription = ApiManager.getYiiApi5().doCommentApprove(cmt_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel vpModel) {

                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void sendReply(String news_id, String cmtId, String text, ReplyType replymode) {
        // Both reply modes send the same article id, comment id and content; replymode only
        // matters once the call succeeds.
        Subscription subscription = ApiManager.getYiiApi5().doCommentReply(buildReplyParams(news_id, cmtId, text))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel vpModel) {
                        // COMMENT leads to showCommentSuccess; REPLAY, or a null mode, leads to
                        // showReplySuccess.
                        if (replymode == ReplyType.COMMENT)
                            view.showCommentSuccess();
                        else view.showReplySuccess();
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        view.showReplyError(apiResult.getMessage());
                    }
                });
        addSubscription(subscription);
    }

    // The offset always comes from loadedCount, not from the passed value
    private Map buildCommentParams(String s_id, int current) {
        // A raw map lets the String id and the Integer limit and offset share one map; every page
        // request asks for a limit of 10.
        Map map = new HashMap();
        map.put("article_id", s_id);
        map.put("limit", 10);
        map.put("offset", loadedCount);
        return map;
    }

    private Map buildReplyParams(String news_id, String cmt_id, String content) {
        Map map = new HashMap();
        map.put("article_id", news_id);
        map.put("id", cmt_id);
        map.put("content", content);
        return map;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cleared after super.destroy so the presenter no longer holds a reference to the view.
        view = null;
    }

    public enum ReplyType {
        COMMENT, REPLAY
    }
}
