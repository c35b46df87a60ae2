/*
 * A body of four strings with setters only, where a single class serves every kind of profile
 * text. Unset fields stay null.
 */
package com.torvenia.eric.model.params;

/**
 * Changes one profile text of the user; type names which one (nickname, about).
 */
public class PNickname {
    private String uid;
    private String token;
    /**
     * type selects which text changes, and content carries the new value.
     */
    private String type;
    private String content;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
