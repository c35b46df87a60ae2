/*
 * Holds two public static mode numbers, with MODE_SECOND computed as MODE_FIRST + 1 = 2.
 */
package com.torvenia.eric.ui.activity.test;

public class TestModes {
    public static int MODE_FIRST = 1;
    public static int MODE_SECOND = MODE_FIRST + 1;
}
