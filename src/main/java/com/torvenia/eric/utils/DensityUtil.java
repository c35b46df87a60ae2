/*
 * Converts dp to pixels and reads the screen width, from either a Context's resources or the
 * system resources, which need no Context.
 */
package com.torvenia.eric.utils;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtil {

    /**
     * dip转换px, rounded to nearest: 8.7dip at density 2 gives 17.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Same as dip2px, with the system display density.
     */
    public static int dpToPx(float dpValue) {
        // Needs no Context, so it can run before any activity exists.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
