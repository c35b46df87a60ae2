/*
 * Callback taking one untyped value, which the parameter names order.
 */
package com.torvenia.eric.ui.callback;

public interface ObjectCallback {
    void accept(Object order);
}
