/*
 * Callbacks ResetPasswordPresenter uses for reset results, code-sending results and plain toast
 * messages.
 */
package com.torvenia.eric.account;

public interface ResetPasswordView {

    void onDone();

    void showError(String msg);

    void showWarning(String msg);

    void onCodeSent();

    void showCodeError(String msg);

    void showToast(String msg);

}
