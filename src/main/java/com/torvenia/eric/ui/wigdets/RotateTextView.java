/*
 * Rotates the canvas by mDegrees about the view's centre, lets TextView draw, and restores the
 * canvas afterwards. Only what TextView's onDraw paints is turned. The background, which is drawn
 * before onDraw, and the view's bounds and touch area stay upright. The default is 45 degrees, and
 * setDegrees changes it and redraws.
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView drawn turned by a fixed angle about its centre, for a slanted corner label such as a
 * discount mark.
 */
public class RotateTextView extends TextView {

    private static final int DEFAULT_DEGREES = 45;

    private int mDegrees = DEFAULT_DEGREES;

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDegrees(int degrees) {
        mDegrees = degrees;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The save and restore pair keeps the rotation from applying to later drawing on the same
        // canvas.
        canvas.save();
        canvas.rotate(mDegrees, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
