/*
 * Callbacks for showing an empty state, a result object, or an error message with its code.
 */
package com.torvenia.eric.d.view;

public interface ActionView {
    void showEmpty();

    void showResult(Object data);

    void showError(String msg, String code);
}
