/*
 * Draws a horizontal level bar: a background strip, a filled strip up to the current progress, and
 * a dot centred on the fill edge. The constructor reads progress, max and bar size from layout
 * attributes and clamps progress into 0..max. onMeasure settles barWidth and barHeight. onDraw
 * centres the bar in the view and scales the fill edge by progress over max, so onMeasure must run
 * before the first draw.
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.torvenia.eric.R;

public class LevelProgressView extends View {
    private final Drawable backgroundDrawable;
    Drawable progressDrawable;
    private final Drawable dotDrawable;
    int progress;
    int maxProgress;
    int barHeight;
    private int barWidth;

    public LevelProgressView(Context context) {
        this(context, null);
    }

    public LevelProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by position: progress from 0, max from 1, bar height from 2 and bar
        // width from 3, each defaulting to 0.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LevelProgressView);
        if (null != array) {
            try {
                progress = array.getInteger(0, 0);
                barHeight = array.getDimensionPixelOffset(2, 0);
                barWidth = array.getDimensionPixelOffset(3, 0);
                maxProgress = array.getInteger(1, 0);
                // The clamp runs only after max is read; with progress 80 and max 50 it stores 50,
                // and with no max attribute progress always ends at 0.
                progress = Math.max(0, Math.min(progress, maxProgress));
            } finally {
                array.recycle();
            }
        }
        dotDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.level_progress_dot);
        progressDrawable = ContextCompat.getDrawable(getContext(), R.drawable.level_progress);
        backgroundDrawable = ContextCompat.getDrawable(getContext(), R.drawable.level_progress_bkg);
    }

    /**
     * Clamps against the max already set, so a value above max draws a full bar and a negative one
     * an empty bar. postInvalidate lets callers on other threads trigger the redraw.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int thumbWidth = dotDrawable.getIntrinsicWidth();
        // With an exact width the bar is that width less one dot width, so half a dot fits past
        // each end; a 300px view with a 20px dot gives a 280px bar, and a negative result is
        // clamped to 0.
        if (widthSpecMode == MeasureSpec.EXACTLY && widthSpecSize > 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            barWidth = widthSpecSize - thumbWidth;
            if (barWidth < 0) {
                barWidth = 0;
            }
        } else {
            // Without an exact width, an attribute width sizes the view to bar plus dot; with no
            // attribute width the default measuring is used and the bar stays 0 wide.
            if (barWidth == 0) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } else {
                setMeasuredDimension(getDefaultSize(barWidth + dotDrawable.getIntrinsicWidth(), widthMeasureSpec),
                        getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
            }
        }
        final int measuredHeight = getMeasuredHeight();
        // A bar height of 0 takes the measured height on the first measure; after that it is never
        // below 1, so later measures keep that value.
        if (barHeight <= 0) {
            barHeight = measuredHeight;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centres the bar in the view using the widths settled in onMeasure.
        int barLeft = (getWidth() - barWidth) / 2;
        int barTop = (getHeight() - barHeight) / 2;
        int barBottom = barTop + barHeight;
        //绘制进度条
        backgroundDrawable.setBounds(barLeft, barTop, barLeft + barWidth, barBottom);
        backgroundDrawable.draw(canvas);

        // Divides by maxProgress only when it is non-zero; otherwise the edge stays at barLeft.
        // Example: progress 30 of 60 on a 280px bar ends 140px right of barLeft.
        int progressRight = maxProgress == 0 ? barLeft : barLeft + progress * barWidth / maxProgress;
        progressDrawable.setBounds(barLeft, barTop, progressRight, barBottom);
        progressDrawable.draw(canvas);

        //绘制圆点
        dotDrawable.setBounds(progressRight - dotDrawable.getIntrinsicWidth() / 2, 0, progressRight + dotDrawable.getIntrinsicWidth() / 2, getHeight());
        dotDrawable.draw(canvas);
    }
}
