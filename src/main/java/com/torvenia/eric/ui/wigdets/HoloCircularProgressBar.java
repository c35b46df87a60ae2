/*
 * Draws a square ring from three paints that share one stroke width. The setters only clamp or
 * store a value and call invalidate, so they can be called in any order. onDraw works out the
 * geometry again on every pass from the current size. It draws the full background ring first,
 * then the progress arc starting at the top. After that it draws the optional marker tick at the
 * marker's angle and the optional thumb dot where the arc ends.
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that shows a progress from 0 to 1 as an arc running clockwise from the top over a
 * background ring. A marker line can show a second value, and a thumb dot can mark the arc's end.
 */
public class HoloCircularProgressBar extends View {

    private static final int COLOR_PROGRESS = 0xFFFF513A;
    private static final int COLOR_BACKGROUND = 0xFFEEEFEF;

    private float mProgress = 0f;
    private float mMarkerProgress = 0f;
    private boolean mMarkerEnabled = true;
    private boolean mThumbEnabled = true;
    private final float mStrokeWidth;
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();

    public HoloCircularProgressBar(Context context) {
        this(context, null);
    }

    public HoloCircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HoloCircularProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Stroke width is 6 dp converted to pixels, for example 18 px at density 3. The ring band,
        // how far the marker reaches and the thumb's radius all come from this one value.
        mStrokeWidth = 6 * getResources().getDisplayMetrics().density;
        mBackgroundPaint.setStyle(Paint.Style.STROKE);
        mBackgroundPaint.setStrokeWidth(mStrokeWidth);
        mBackgroundPaint.setColor(COLOR_BACKGROUND);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mStrokeWidth);
        mProgressPaint.setColor(COLOR_PROGRESS);
        mThumbPaint.setStyle(Paint.Style.FILL);
        mThumbPaint.setColor(COLOR_PROGRESS);
    }

    public float getProgress() {
        return mProgress;
    }

    /**
     * Progress from 0 to 1; values outside are clamped, e.g. 0.45 draws 162 degrees of arc.
     */
    public void setProgress(float progress) {
        // Clamping keeps the sweep between 0 and 360 degrees: -0.2 draws nothing and 1.5 draws the
        // full ring.
        mProgress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public void setMarkerProgress(float markerProgress) {
        mMarkerProgress = Math.max(0f, Math.min(1f, markerProgress));
        invalidate();
    }

    public void setMarkerEnabled(boolean enabled) {
        mMarkerEnabled = enabled;
        invalidate();
    }

    public void setThumbEnabled(boolean enabled) {
        mThumbEnabled = enabled;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // The smaller side is used for both dimensions so the ring stays round: a 300 by 200 offer
        // is measured as 200 by 200.
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The smaller side is used again because the parent may still lay the view out non-square.
        // The inset of one full stroke width leaves exactly enough room for the marker's outer end
        // and the thumb, which both reach one stroke width past the ring's centre line.
        float size = Math.min(getWidth(), getHeight());
        float inset = mStrokeWidth;
        mArcRect.set(inset, inset, size - inset, size - inset);
        float radius = mArcRect.width() / 2f;
        float cx = mArcRect.centerX();
        float cy = mArcRect.centerY();

        // The background is a full circle, so its start angle makes no difference.
        canvas.drawArc(mArcRect, 0, 360, false, mBackgroundPaint);
        float sweep = 360f * mProgress;
        // Canvas angles run clockwise from three o'clock, so starting at -90 puts the start of the
        // arc at the top.
        canvas.drawArc(mArcRect, -90, sweep, false, mProgressPaint);

        if (mMarkerEnabled) {
            // The same -90 shift gives the marker the top as its origin: a marker progress of 0.25
            // gives 0 degrees, and the tick sits at three o'clock.
            double angle = Math.toRadians(360f * mMarkerProgress - 90);
            // The tick runs from one stroke width inside the ring's centre line to one stroke
            // width outside it, so it crosses the whole band.
            float inner = radius - mStrokeWidth;
            float outer = radius + mStrokeWidth;
            canvas.drawLine(cx + (float) (inner * Math.cos(angle)), cy + (float) (inner * Math.sin(angle)),
                    cx + (float) (outer * Math.cos(angle)), cy + (float) (outer * Math.sin(angle)), mProgressPaint);
        }
        if (mThumbEnabled) {
            // The thumb sits on the ring's centre line at the end of the arc; with progress 0 it
            // sits at the top.
            double angle = Math.toRadians(sweep - 90);
            canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), mStrokeWidth, mThumbPaint);
        }
    }
}
