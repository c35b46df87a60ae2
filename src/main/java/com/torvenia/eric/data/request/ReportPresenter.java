/*
 * Sends a comment report to the remote API and tells a ReportView whether it was accepted. The
 * request runs on the IO scheduler, delivers on the main thread, and is registered through
 * addSubscription from the base presenter; destroy drops the view reference.
 */
package com.torvenia.eric.data.request;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportPresenter extends BasePresenter {

    private ReportView view;

    private final int defaultType = 0;

    public ReportPresenter(ReportView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        super.destroy();
        this.view = null;
    }

    private void submitReport(String commentId, int type) {
        // Values are Object so the numeric report type goes in as an Integer next to the string
        // comment id.
        Map<String, Object> map = new HashMap<>();
        map.put("comment_id", commentId);
        map.put("type", type);

        addSubscription(
                ApiManager.getYiiApi5().submitCommentReport(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<VPModel>() {
                            @Override
                            public void onSuccess(VPModel data) {
                                // Success needs a non-null response whose status string equals
                                // "200"; any other status, like a failed call, reports the fixed
                                // message "提交失败".
                                if (data != null && data.getStatus().equals("200")) {
                                    view.onReportSuccess();
                                } else {
                                    view.onReportError("提交失败");
                                }
                            }

                            @Override
                            public void onFailure(ApiResult error) {
                                view.onReportError("提交失败");
                            }
                        }));
    }

    /**
     * 评论举报
     */
    public void reportComment(String commentId, int type) {
        // Passes the comment id and report type through unchanged.
        submitReport(commentId, type);
    }
}
