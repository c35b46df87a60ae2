/*
 * A body of five strings with setters only: uid and token for the user, then the message title,
 * content and qq. Unset fields stay null.
 */
package com.torvenia.eric.model.params;

/**
 * A feedback message of the user.
 */
public class PFeed {
    private String uid;
    private String token;
    private String content;
    private String title;
    /**
     * Like every field here, it stays null unless setQq is called.
     */
    private String qq;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }
}
