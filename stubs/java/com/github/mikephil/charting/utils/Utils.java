// Replacement for the MPAndroidChart line chart (not served by any registry here), kept to what
// MatchDataAdapter uses; the short member names are the ones that caller uses.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {
    private Utils() {
    }

    /** Converts a size in pixels to dp, the unit the chart's size setters take. */
    public static float b(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
