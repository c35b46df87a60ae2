/*
 * A body of four strings with setters only: uid and token for the user, then the address and the
 * purpose. Unset fields stay null.
 */
package com.torvenia.eric.model.params;

/**
 * Asks for a verification code sent to an email address; type names the purpose.
 */
public class PECode {
    private String uid;
    private String token;
    private String email;
    /**
     * Free text here; the allowed values are not fixed by this class.
     */
    private String type;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setType(String type) {
        this.type = type;
    }
}
