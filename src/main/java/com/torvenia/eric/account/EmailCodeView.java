/*
 * Callbacks that keep general completion, errors and warnings apart from code-sending success and
 * code errors.
 */
package com.torvenia.eric.account;

public interface EmailCodeView {

    void onDone();

    void showError(String msg);
    void showWarning(String msg);

    void onCodeSent();
    void showCodeError(String msg);

}
