/*
 * Formats durations and tests timestamps against the local calendar, as pure static functions over
 * int and long values.
 */
package com.torvenia.eric.utils;

import java.util.Calendar;

public class DateFormatter {

    /**
     * Seconds as "mm:ss", or "hh:mm:ss" from one hour on: 125 gives "02:05", 3725 gives "01:02:05".
     */
    public static String secToTime(int seconds) {
        int hour = seconds / 3600;
        // Hours are not wrapped at 24, so 90000 seconds gives "25:00:00".
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        if (hour > 0) {
            return twoDigits(hour) + ":" + twoDigits(minute) + ":" + twoDigits(second);
        }
        return twoDigits(minute) + ":" + twoDigits(second);
    }

    private static String twoDigits(int value) {
        // Pads only single digits; 100 or more prints in full.
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * True when the unix time (in seconds) falls on yesterday's calendar day in the local zone.
     */
    public static boolean isYestodayTime(long timestamp) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        Calendar time = Calendar.getInstance();
        // Seconds are scaled to milliseconds. The year is compared too, and Calendar.add rolls 1
        // January back into the previous year, so the check holds across New Year.
        time.setTimeInMillis(timestamp * 1000);
        return time.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && time.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR);
    }
}
