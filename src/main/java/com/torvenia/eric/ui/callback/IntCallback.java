/*
 * Callback taking one int value, which the parameter names size.
 */
package com.torvenia.eric.ui.callback;

public interface IntCallback {
    void accept(int size);
}
