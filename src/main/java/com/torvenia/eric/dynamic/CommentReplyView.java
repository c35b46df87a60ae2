/*
 * Receives the outcome of posting a comment reply: success, or a failure code with its message.
 */
package com.torvenia.eric.dynamic;

public interface CommentReplyView {

    /**
     * 回复成功
     */
    void onReplySuccess();

    /**
     * 回复失败
     */
    void onReplyError(int reasonId, String message);
}
