/*
 * Plain read-only data for one user in a comment: id, nickname, avatar url and level.
 */
package com.torvenia.eric.vperspectives.bean;

/**
 * The author of a comment, or the user a reply answers.
 */
public class CommentUserBean {
    private String id;
    private String nickname;
    private String avatar;
    /**
     * The comment rows show this as "lv " followed by the number.
     */
    private int level;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getLevel() {
        return level;
    }
}
