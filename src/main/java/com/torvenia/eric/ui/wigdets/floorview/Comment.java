/*
 * Holds one comment record and adapts it to Commentable. Status and approve status are stored as
 * strings ("show", "yes", "no"), and the boolean setters and getters convert to and from them.
 * compareTo orders comments by ascending id. The remaining methods are field accessors, some
 * exposed under Commentable names.
 */
package com.torvenia.eric.ui.wigdets.floorview;

import com.torvenia.eric.vperspectives.bean.CommentUserBean;

public class Comment implements Commentable, Comparable {
    private int id;
    private String comment;
    private String create_time;
    private String status;
    private int approve;
    private String approve_status; //yes, no
    private int replies_num;

    private CommentUserBean user;
    private CommentUserBean reply_user;

    @Override
    public String getCommentContent() {
        return getComment();
    }

    @Override
    public int getApproveNum() {
        return getApprove();
    }

    @Override
    public int getCommentId() {
        return getId();
    }

    /**
     * Any status other than "show", including null, counts as reported.
     */
    @Override
    public boolean isReported() {
        return !"show".equals(getStatus());
    }

    @Override
    public CommentUserBean getUserBean() {
        return user;
    }

    @Override
    public CommentUserBean getReplyUserBean() {
        return reply_user;
    }

    @Override
    public void setApproveNum(int approveNum) {
        setApprove(approveNum);
    }

    /**
     * true writes "yes" and false writes "no", which getApproveStatus reads back.
     */
    @Override
    public void setApproveStatus(boolean approve) {
        if (approve) {
            setApprove_status("yes");
        } else {
            setApprove_status("no");
        }
    }

    /**
     * false stores "no". isReported then returns true and getShowStatus returns false.
     */
    @Override
    public void setStatus(boolean status) {
        if (status) {
            setStatus("show");
        } else {
            setStatus("no");
        }
    }

    /**
     * The argument must be a Comment; anything else throws ClassCastException. The sign follows id
     * order: for example, ids 3 and 7 give -4.
     */
    @Override
    public int compareTo(Object another) {
        Comment object = (Comment) another;
        return this.getId() - object.getId();
    }

    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return the comment
     */
    public String getComment() {
        return comment;
    }

    /**
     * @param comment the comment to set
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * @return the create_time
     */
    public String getCreate_time() {
        return create_time;
    }

    /**
     * @param create_time the create_time to set
     */
    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    @Override
    public boolean getShowStatus() {
        // Calls equals on the stored status, so status must be set first. On a newly created
        // Comment this throws NullPointerException, while isReported simply returns true.
        if (getStatus().equals("show")) {
            return true;
        }
        return false;
    }

    @Override
    public int getReplyNum() {
        return replies_num;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * @return the approve
     */
    public int getApprove() {
        return approve;
    }

    @Override
    public boolean getApproveStatus() {
        // approve_status must be set before this is called; a null value throws
        // NullPointerException.
        if (getApprove_status().equals("yes")) {
            return true;
        }
        return false;
    }

    /**
     * @param approve the approve to set
     */
    public void setApprove(int approve) {
        this.approve = approve;
    }

    /**
     * @return the approve_status
     */
    public String getApprove_status() {
        return approve_status;
    }

    /**
     * @param approve_status the approve_status to set
     */
    public void setApprove_status(String approve_status) {
        this.approve_status = approve_status;
    }

    public CommentUserBean getUser() {
        return user;
    }

    public void setUser(CommentUserBean user) {
        this.user = user;
    }

    public CommentUserBean getReply_user() {
        return reply_user;
    }

    public void setReply_user(CommentUserBean reply_user) {
        this.reply_user = reply_user;
    }
}
