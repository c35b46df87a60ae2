/*
 * A BaseResult that may carry a UserDetail. The no-argument constructor leaves userDetail null, so
 * readers must check it.
 */
package com.torvenia.eric.event.avatar;

import com.torvenia.eric.event.BaseResult;
import com.torvenia.eric.model.mine.UserDetail;

public class UserDetailEvent extends BaseResult {
    public UserDetailEvent() {

    }

    public UserDetailEvent(UserDetail userDetail) {
        this.userDetail = userDetail;
    }

    public UserDetail userDetail;
}
