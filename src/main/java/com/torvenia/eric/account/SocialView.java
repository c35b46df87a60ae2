package com.torvenia.eric.account;

/**
 * Callbacks that report completion or an error message to a screen.
 */
public interface SocialView {

    void onDone();

    void showError(String msg);


}
