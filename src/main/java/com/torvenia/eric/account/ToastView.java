package com.torvenia.eric.account;

/**
 * Callbacks that signal completion or pass an error message along.
 */
public interface ToastView {

    void onDone();

    void showError(String msg);


}
