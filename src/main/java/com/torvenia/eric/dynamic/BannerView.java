/*
 * Receives loaded banner data or a banner load error message.
 */
package com.torvenia.eric.dynamic;

public interface BannerView {
    /**
     * 展示Banner
     */
    void showBannerData(Object result);

    /**
     * 显示Banner错误
     */
    void showBannerError(String message);
}
