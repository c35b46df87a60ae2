/*
 * Draws and toggles a two-state switch. mOn holds the state, and setOn is the one place that
 * changes it, redraws and notifies. performClick calls setOn, so taps and code share that path.
 * onMeasure asks for 46 by 26 dp unless the parent fixes the size, and onDraw works out the track
 * and thumb from the padded bounds on every frame.
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn in code: a rounded track with a round thumb at the left (off) or right (on).
 * A tap while enabled flips it; every change of state, by tap or by setOn, is reported to the
 * state listener.
 */
public class CustomSwitchButton extends View {

    /**
     * Colours in ARGB form with full alpha: the track's colour when on, and below it the colour
     * when off.
     */
    private static final int COLOR_ON = 0xFFFF513A;
    private static final int COLOR_OFF = 0xFFDDDDDD;

    private boolean mOn = false;
    private OnSwitchStateChangeListener mListener;
    /**
     * Reused on every draw instead of being allocated in onDraw.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public CustomSwitchButton(Context context) {
        this(context, null);
    }

    public CustomSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only a clickable view turns a tap into performClick, which is where the switch flips.
        setClickable(true);
    }

    public boolean isOn() {
        return mOn;
    }

    public void setOn(boolean on) {
        // Setting the state it already has causes no redraw and no callback, so calling
        // setOn(true) twice reports only once.
        if (mOn == on) {
            return;
        }
        mOn = on;
        // invalidate schedules onDraw, which reads mOn for the colour and the thumb side.
        invalidate();
        if (mListener != null) {
            mListener.onSwitchStateChanged(mOn);
        }
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean performClick() {
        // The switch flips before any click listener set by the screen runs, so that listener
        // already reads the new state.
        if (isEnabled()) {
            setOn(!mOn);
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the parent's size when it is exact and otherwise limits the wanted
        // size to it. For example, at density 2 the view asks for 92 by 52 pixels.
        int width = resolveSize((int) (46 * density), widthMeasureSpec);
        int height = resolveSize((int) (26 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Half the height as corner radius gives the track fully round ends.
        float radius = height / 2f;

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mOn ? COLOR_ON : COLOR_OFF);
        mRect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);

        // The thumb sits a thirteenth of the height inside the track, but at least 1 pixel. For
        // example, a height of 52 gives an inset of 4, and a height of 10 gives 1.
        float inset = Math.max(1f, height / 13f);
        float thumbRadius = radius - inset;
        // The thumb centre sits one radius in from the track's right end when on, and from its
        // left end when off.
        float cx = mOn ? left + width - radius : left + radius;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, thumbRadius, mPaint);
    }

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChanged(boolean isOn);
    }
}
