// Replacement for the emoticon keyboard library (not served by any registry here); the short names
// are the ones its callers use.
// Size helpers.
package sj.keyboard.d;

import android.graphics.Paint;
import android.widget.TextView;

public class a_2 {
    /** The emoticon size for a text view: the height of one line of its text. */
    public static int a(TextView textView) {
        Paint.FontMetricsInt fm = textView.getPaint().getFontMetricsInt();
        return fm.descent - fm.ascent;
    }
}
