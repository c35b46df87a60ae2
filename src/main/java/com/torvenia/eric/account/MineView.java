/*
 * Callbacks SignInPresenter uses to report completion, errors, warnings, social user data and
 * award counts.
 */
package com.torvenia.eric.account;

import com.torvenia.eric.model.mine.UserSocial;
import com.torvenia.eric.model.v2.AwardCount;

public interface MineView {

    void onDone();

    void showError(String msg);

    void showWarning(String msg);

    void showSocial(UserSocial info);

    void showAwards(AwardCount info);


}
