/*
 * A body of four strings with setters only: uid and token for the user, the number to bind and the
 * code. Unset fields stay null.
 */
package com.torvenia.eric.model.params;

/**
 * Binds a mobile number to the user, with the code that was sent to it.
 */
public class PMobile {
    private String uid;
    private String token;
    private String mobile;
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

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }
}
