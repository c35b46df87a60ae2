package com.torvenia.eric.mvp.profile;

/**
 * Receives the outcome of an identity binding request: either success or error text.
 */
public interface BindIdentityView {

    void onBindSuccess();

    void onBindError(String message);
}
