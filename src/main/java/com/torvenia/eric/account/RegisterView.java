/*
 * Callbacks RegisterPresenter uses for the registered user, warnings, errors and code failures.
 */
package com.torvenia.eric.account;

import com.torvenia.eric.model.mine.User;

public interface RegisterView {

    void onDone();

    void showError(String msg);

    void showWarning(String msg);

    void showUser(User user);

    void showCodeError(String msg);

}
