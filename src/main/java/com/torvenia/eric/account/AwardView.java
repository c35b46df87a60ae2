/*
 * Callbacks for reporting that work finished or passing an error message.
 */
package com.torvenia.eric.account;

public interface AwardView {

    void onDone();

    void showError(String msg);


}
