/*
 * Lets the floor widgets read and update a comment's text, id, counts, flags and users without
 * knowing its class. Comment is one implementation.
 */
package com.torvenia.eric.ui.wigdets.floorview;

import com.torvenia.eric.vperspectives.bean.CommentUserBean;

public interface Commentable {
    boolean isReported();
    boolean getShowStatus();
    boolean getApproveStatus();
    String getCommentContent();
    int getApproveNum();
    int getCommentId();
    int getReplyNum();
    CommentUserBean getUserBean();
    CommentUserBean getReplyUserBean();

    void setApproveNum(int approveNum);
    void setApproveStatus(boolean approve);
    void setStatus(boolean status);
}
