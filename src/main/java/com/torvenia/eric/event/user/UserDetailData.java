/*
 * A BaseResult with an optional UserDetail. The empty constructor leaves userDetail null until
 * something assigns it.
 */
package com.torvenia.eric.event.user;

import com.torvenia.eric.event.BaseResult;
import com.torvenia.eric.model.mine.UserDetail;

public class UserDetailData extends BaseResult {
    public UserDetailData(){

    }
    public UserDetailData(UserDetail userDetail) {
        this.userDetail = userDetail;
    }

    public UserDetail userDetail;

}
