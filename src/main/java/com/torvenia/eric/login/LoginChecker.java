/*
 * Keeps one lazily created checker that tests whether a user id is stored in preferences and, when
 * none is, opens the launch screen for a result.
 */
package com.torvenia.eric.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.torvenia.eric.ui.activity.mine.auth.LaunchActivity;
import com.torvenia.eric.utils.PreferenceUtils;

/**
 * <h1>登录状态检测器</h1>
 */

public class LoginChecker {
    private Context context;
    public LoginListener listener = null;

    private volatile static LoginChecker instance = null;

    /**
     * The first call creates the instance and later calls return the same one; the method is
     * synchronized and also locks on the class around creation.
     */
    public static synchronized LoginChecker getInstance() {
        if (instance == null) {
            synchronized (LoginChecker.class) {
                if (instance == null) {
                    instance = new LoginChecker();
                }
            }
        }
        return instance;
    }

    private LoginChecker() {

    }

    public LoginChecker setContext(Context context) {
        this.context = context;
        return instance;
    }

    /**
     * 未登录时打开登录页并返回false
     */
    public boolean checkLogin(Activity activity) {
        boolean isLogin = true;
        String uid = PreferenceUtils.getPrefString(activity, "uid", "");
        // A missing or empty stored uid counts as logged out. The launch screen is then started
        // with request code 1, so the calling activity receives the outcome in onActivityResult
        // under that code.
        if (TextUtils.isEmpty(uid)) {
            Intent intent = new Intent(activity, LaunchActivity.class);
            activity.startActivityForResult(intent, 1);
            isLogin = false;
        }
        return isLogin;
    }
}
