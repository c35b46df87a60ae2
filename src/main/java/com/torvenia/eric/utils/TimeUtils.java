/*
 * Formats a signed count as hh:mm:ss or mm:ss, dividing by 3600 and 60 as units of seconds, and
 * prefixes negative values with "- ".
 */
package com.torvenia.eric.utils;

public class TimeUtils {

    public static String millisToChartTimeString(int millis) {
        String str;
        boolean flag = true;

        // Formats the magnitude; the sign is added back at the end.
        if (millis < 0) {
            millis = Math.abs(millis);
            flag = false;
        }

        // Exactly 3600 falls through to the minute branch and gives "60:00"; exactly 60 gives
        // "01:00".
        if (millis > 3600) {
            // Over an hour, 3725 gives "01:02:05". Hours are not limited to two digits, so 360000
            // gives "100:00:00".
            str = (millis / 3600 < 10 ? "0" + (millis / 3600) : "" +  (millis / 3600))  + ":" +
                    (millis % 3600 / 60 < 10 ? "0" + (millis % 3600 / 60) : "" +  (millis % 3600 / 60)) + ":" +
                    (millis % 60 < 10 ? "0" + (millis % 60) : "" +  (millis % 60));
        } else if (millis >= 60) {
            str = (millis % 3600 / 60 < 10 ? "0" + (millis % 3600 / 60) : "" +  (millis % 3600 / 60))  + ":" +
                    (millis % 60 < 10 ? "0" + (millis % 60) : "" +  (millis % 60));
        } else if (millis == 0) {
            str = "00:00";
        } else {
            // Under a minute, 7 gives "00:07" and -7 gives "- 00:07".
            str = "00:" + (millis % 60 < 10 ? "0" + (millis % 60) : "" +  (millis % 60));
        }

        if (!flag) {
            str = "- " + str;
        }
        return str;
    }
}
