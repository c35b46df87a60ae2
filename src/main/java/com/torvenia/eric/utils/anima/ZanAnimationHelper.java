/*
 * Builds a red "+1" label inside a non-focusable, wrap-content PopupWindow and lets the screen
 * dismiss it. The bottom padding taken from offset puts that many pixels of space below the text
 * inside the popup.
 */
package com.torvenia.eric.utils.anima;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The small "+1" bubble that floats up over a like button; the screen closes it when it goes
 * away so the window does not leak.
 */
public class ZanAnimationHelper {

    /**
     * Created once in the constructor and never reassigned.
     */
    private PopupWindow zanPopWin;

    /**
     * @param offset distance in pixels kept between the bubble and the liked view
     */
    public ZanAnimationHelper(Context context, int offset) {
        TextView plusOne = new TextView(context);
        plusOne.setText("+1");
        plusOne.setTextColor(Color.RED);
        plusOne.setPadding(0, 0, 0, offset);
        zanPopWin = new PopupWindow(plusOne, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
    }

    /**
     * Dismisses only a popup that is showing, so calling this when nothing is shown does nothing.
     */
    public void closeZanPopWin() {
        if (zanPopWin != null && zanPopWin.isShowing()) {
            zanPopWin.dismiss();
        }
    }
}
