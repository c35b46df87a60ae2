/*
 * Callbacks for the achievement screen: a page or an error for each of three tabs, a shared empty
 * state, and notice that an award was claimed.
 */
package com.torvenia.eric.presenter.achievement;

/**
 * <h1>成就的View</h1>
 */

public interface AchievementView {
    void showFirstTabPage(Object data, boolean hasMore);

    void showFirstTabError(String msg);

    void showSecondTabPage(Object data, boolean hasMore);

    void showSecondTabError(String msg);

    void showThirdTabPage(Object data, boolean hasMore);

    void showThirdTabError(String msg);

    void showEmpty();

    void onAwardClaimed();
}
