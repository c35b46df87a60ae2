/*
 * Posts a comment or a reply on a dynamic and reports the outcome to a CommentReplyView.
 * replyComment builds the request parameters, runs the API call on an IO thread and delivers the
 * result on the Android main thread, where any non-null response counts as success. destroy() runs
 * the base presenter's cleanup and then drops the view reference.
 */
package com.torvenia.eric.dynamic;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentReplyPresenter extends BasePresenter {

    private CommentReplyView view;
    private Context context;

    public CommentReplyPresenter(CommentReplyView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    /**
     * 发表或回复动态评论
     */
    public void replyComment(int dynamicId, String content, String commentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("dynamic_id", dynamicId);
        params.put("content", content);
        // comment_id is added only for a non-null commentId, so a null id sends just the dynamic
        // id and the content.
        if (commentId != null) params.put("comment_id", commentId);

        addSubscription(ApiManager.getYiiApi7()
                .doDynamicCommentReply(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel result) {
                        if (result != null) {
                            view.onReplySuccess();
                        } else {
                            // A null response is treated as a failure with reason code 0 and the
                            // localized send-failed text.
                            view.onReplyError(0, context.getResources().getString(R.string.vp_dynamic_send_fail));
                        }
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        // The API failure code is passed to the view as an int, together with the
                        // server's message.
                        view.onReplyError(Integer.valueOf(apiResult.getCode()), apiResult.getMessage());
                    }
                }));
    }
}
