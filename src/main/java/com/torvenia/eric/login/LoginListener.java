package com.torvenia.eric.login;

/**
 * <h1>登录状态监听器</h1>
 */

public interface LoginListener {
}
