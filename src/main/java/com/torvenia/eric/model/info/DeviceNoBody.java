/*
 * Holds a device number string and a token_valid flag through plain getters and setters with no
 * checks; the flag defaults to false.
 */
package com.torvenia.eric.model.info;

public class DeviceNoBody {

    String device_no;
    boolean token_valid;
    public boolean isToken_valid() {
        return token_valid;
    }

    public void setToken_valid(boolean token_valid) {
        this.token_valid = token_valid;
    }

    public String getDevice_no() {
        return device_no;
    }

    public void setDevice_no(String device_no) {
        this.device_no = device_no;
    }
}
