/*
 * Callbacks for a user screen: a detail body or error, and a VPModel result or its separate error.
 */
package com.torvenia.eric.mvp2;

import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.mine.UserDetail;

public interface UserDetailView {
    void showUserDetail(UserDetail.BodyEntity body);

    void showError(String errorMsg);

    void showModel(VPModel vpModel);

    void showUpdateError(String errorMsg);
}
