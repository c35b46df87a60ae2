/*
 * Callbacks that report completion or an error message to the implementing screen.
 */
package com.torvenia.eric.account;

public interface CheckInView {

    void onDone();

    void showError(String msg);


}
