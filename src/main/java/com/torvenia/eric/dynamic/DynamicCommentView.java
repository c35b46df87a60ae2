/*
 * Callbacks for the dynamic comment screen beyond the shared ActionView ones: report success, like
 * success, and two failure kinds that each carry a code and a message.
 */
package com.torvenia.eric.dynamic;

import com.torvenia.eric.d.view.ActionView;

public interface DynamicCommentView extends ActionView {
    /**
     * 动态评论举报成功
     */
    void showReported();

    /**
     * 显示错误
     */
    void showFailure(int reasonId, String message);

    /**
     * 显示操作错误
     */
    void showActionFailure(int reasonId, String message);

    /**
     * 评论点赞成功
     */
    void showApproved();

}
