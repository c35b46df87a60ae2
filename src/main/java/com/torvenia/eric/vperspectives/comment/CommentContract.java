/*
 * Defines the contract between a news comment screen and its presenter: CommentView receives the
 * news body, comment pages, paging flags and reply outcomes, while AbstractCommentPresenter
 * declares the load, like and reply requests. CommentPresenter implements the presenter and calls
 * back into the view with each network result.
 */
package com.torvenia.eric.vperspectives.comment;

import com.torvenia.eric.model.news.NewsDetailEntity;
import com.torvenia.eric.model.team.response.VShowCommentResponse;
import com.torvenia.eric.vperspectives.bean.CommentBean;
import com.torvenia.eric.mvp.BasePresenter;

import java.util.List;

public interface CommentContract {
    interface CommentView {
        void showNewsDetail(NewsDetailEntity.BodyBean newsDetailEntity);

        void showLoadMoreError(String message);

        /**
         * hasMore is true when fewer comments have been loaded so far than the total the server
         * reports.
         */
        void showComments(VShowCommentResponse.BodyBean bodyBean, boolean hasMore);

        void appendComments(List<CommentBean> commentBeans, boolean hasMore);

        void showEmptyComments();

        void showError(String message);

        void showNoMoreComments();

        void showReplyError(String message);

        void showReplySuccess();

        void showCommentSuccess();
    }

    interface ResultListener {
        void onResult(String replyResult);
    }

    interface ReplyCallback {
        void onReply(int parentPostion, String replyText, String s_id);

        void onFailure(String error);
    }

    abstract class AbstractCommentPresenter extends BasePresenter {
        public abstract void loadNewsDetail(String s_newsId);

        public abstract void loadComments(String s_id);

        public abstract void loadMoreComments(String s_id);

        public abstract void likeNews(String news_id);

        public abstract void likeComment(String news_id);

        /**
         * type only picks which success callback the view receives; the request sent is the same
         * for both values.
         */
        public abstract void sendReply(String news_id, String cmtId, String text, CommentPresenter.ReplyType type);

    }
}
