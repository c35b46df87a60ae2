/*
 * A body of four strings with setters only: uid and token for the user, the address to bind and
 * the code. Unset fields stay null.
 */
package com.torvenia.eric.model.params;

/**
 * Binds an email address to the user, with the code that was sent to it.
 */
public class PEmail {
    private String uid;
    private String token;
    private String email;
    /**
     * Kept as typed; this class checks neither its length nor its format.
     */
    private String verify;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }
}
