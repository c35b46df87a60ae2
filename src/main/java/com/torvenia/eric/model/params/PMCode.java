/*
 * A body of four strings with setters only: uid and token for the user, then the number and the
 * purpose. Unset fields stay null.
 */
package com.torvenia.eric.model.params;

/**
 * Asks for a verification code sent to a mobile number; type names the purpose.
 */
public class PMCode {
    private String uid;
    private String token;
    /**
     * Kept as text, so leading zeros and any prefix survive as given.
     */
    private String mobile;
    private String type;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setType(String type) {
        this.type = type;
    }
}
