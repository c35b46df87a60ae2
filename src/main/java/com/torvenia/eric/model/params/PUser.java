/*
 * A login body of nine strings with setters only: user name and password, five device fields
 * shared by name with PRegister, and two extra verification fields. Any field left unset stays
 * null, so a plain password login leaves vercode and safe_verfiy_token null.
 */
package com.torvenia.eric.model.params;

/**
 * Login by user name and password, with the device it comes from.
 */
public class PUser {
    private String username;
    private String password;
    private String identification;
    private String device;
    private String gps;
    private String os;
    private String os_type;
    private String vercode;
    /**
     * Keep the name as it stands. The value is held only in this private field, so renaming it
     * changes what code that reads fields by name finds.
     */
    private String safe_verfiy_token;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOs_type(String os_type) {
        this.os_type = os_type;
    }

    public void setVercode(String vercode) {
        this.vercode = vercode;
    }

    public void setSafe_verfiy_token(String safe_verfiy_token) {
        this.safe_verfiy_token = safe_verfiy_token;
    }
}
