/*
 * A body of three strings with setters only. Fields that are never set stay null.
 */
package com.torvenia.eric.model.params;

/**
 * Exchanges the given number of coins for the user.
 */
public class PPBuy {
    private String uid;
    private String token;
    /**
     * The count is a String, so format the number before calling setNum.
     */
    private String num;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
