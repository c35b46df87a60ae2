/*
 * A registration body of eight strings with setters only: mobile, password and code, plus five
 * fields that describe the device. The device fields match those of PUser by name. Any field left
 * unset stays null.
 */
package com.torvenia.eric.model.params;

/**
 * Registration of a new account by mobile number, with the device it comes from.
 */
public class PRegister {
    private String mobile;
    private String password;
    private String identification;
    private String device;
    private String gps;
    private String os;
    private String os_type;
    /**
     * The code field is named verify here but vercode in PUser, so the two bodies are not
     * interchangeable.
     */
    private String verify;

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public void setVerify(String verify) {
        this.verify = verify;
    }
}
