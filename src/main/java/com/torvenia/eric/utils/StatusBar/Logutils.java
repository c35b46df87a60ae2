/*
 * Forwards a message to android.util.Log at error priority under a constant tag.
 */
package com.torvenia.eric.utils.StatusBar;

import android.util.Log;

/**
 * Error-level log lines under one fixed tag.
 */
public class Logutils {

    private static final String TAG = "Logutils";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
