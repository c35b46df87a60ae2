/*
 * Static helpers that read the context's display metrics.
 */
package com.torvenia.eric.ui.wigdets.magicindicator.buildins;

import android.content.Context;

/**
 * Size conversions for the indicator views.
 */
public final class UIUtil {

    private UIUtil() {
    }

    /**
     * dp to pixels, rounded to the nearest pixel; e.g. 1.2 dp at density 3 gives 4 px.
     */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }

    /**
     * Width in pixels taken from the context's display metrics, with no density conversion.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
