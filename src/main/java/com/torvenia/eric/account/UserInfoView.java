package com.torvenia.eric.account;

/**
 * Callbacks for finished work and for error messages shown to the user.
 */
public interface UserInfoView {

    void onDone();

    void showError(String msg);


}
