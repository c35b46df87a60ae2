/*
 * Callbacks for a three-tab screen: each tab gets either a page of data with a has-more flag or an
 * error message, and all tabs share one empty state.
 */
package com.torvenia.eric.d.view;

/**
 * <h1>三个tab的View</h1>
 */

public interface ThreeTabView {
    void showFirstTabPage(Object data, boolean hasMore);

    void showFirstTabError(String msg);

    void showSecondTabPage(Object data, boolean hasMore);

    void showSecondTabError(String msg);

    void showThirdTabPage(Object data, boolean hasMore);

    void showThirdTabError(String msg);

    void showEmpty();
}
