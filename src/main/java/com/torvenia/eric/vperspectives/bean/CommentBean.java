/*
 * Holds one comment as parsed data: id, text, creation time, author, approval count, the user's
 * approval state as text, a status flag and the replies. Only approve and approve_status have
 * setters, so a like changes the count and state on this same object while everything else stays
 * as received.
 */
package com.torvenia.eric.vperspectives.bean;

import com.torvenia.eric.ui.wigdets.floorview.Comment;

import java.util.List;

/**
 * A comment with its author, its approvals and its replies. approve_status is "yes" when the user
 * approved it; status tells whether it is shown.
 */
public class CommentBean {
    private String id;
    private String comment;
    private String create_time;
    private CommentUserBean user;
    private int approve;
    /**
     * Kept as text; getApprove_status turns it into a boolean.
     */
    private String approve_status;
    private boolean status;
    private List<Comment> replies;

    public String getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    public String getCreate_time() {
        return create_time;
    }

    public CommentUserBean getUser() {
        return user;
    }

    public int getApprove() {
        return approve;
    }

    public void setApprove(int approve) {
        this.approve = approve;
    }

    /**
     * True only for exactly "yes"; null, "no" or any other text, "Yes" included, gives false.
     */
    public boolean getApprove_status() {
        return "yes".equals(approve_status);
    }

    public void setApprove_status(String approve_status) {
        this.approve_status = approve_status;
    }

    public boolean getStatus() {
        return status;
    }

    public List<Comment> getReplies() {
        return replies;
    }
}
