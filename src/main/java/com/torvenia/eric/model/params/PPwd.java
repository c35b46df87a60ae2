/*
 * A body of four strings with setters only: uid and token for the user, then the old and new
 * password. Unset fields stay null.
 */
package com.torvenia.eric.model.params;

/**
 * Changes the login password of the user.
 */
public class PPwd {
    private String uid;
    private String token;
    /**
     * Both passwords are plain strings; this class does not compare them or check their length.
     */
    private String old_password;
    private String new_password;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setOld_password(String old_password) {
        this.old_password = old_password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }
}
