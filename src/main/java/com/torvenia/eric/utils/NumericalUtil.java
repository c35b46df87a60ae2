/*
 * Converts dp to pixels with Math.round and the system density, so no Context is needed.
 */
package com.torvenia.eric.utils;

import android.content.res.Resources;

public class NumericalUtil {

    /**
     * dp转px with the system display density; negative values stay negative (-25dp at density 2
     * gives -50).
     */
    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
