/*
 * A body holding only uid and token, each null until its setter is called.
 */
package com.torvenia.eric.model.params;

/**
 * The daily check-in of the user.
 */
public class PSignin {
    private String uid;
    private String token;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
