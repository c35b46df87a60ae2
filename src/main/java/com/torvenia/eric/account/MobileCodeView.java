/*
 * Callbacks for completion, errors, warnings and a separate notice that a code was sent.
 */
package com.torvenia.eric.account;

public interface MobileCodeView {

    void onDone();

    void showError(String msg);

    void showWarning(String msg);

    void onCodeSent();

}
