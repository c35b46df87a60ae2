/*
 * Draws mCount dots in a row centred inside the padding, and paints the dot at mSelection in the
 * selected colour. setViewPager moves the single listener from the old pager to the new one, then
 * takes the count from the pager's adapter and the selection from its current item. The count must
 * be set before the selection because setSelection ignores positions that have no dot. A change of
 * count requests a new layout, since the measured width depends on the number of dots.
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots, one per page, with the selected page's dot in the selected colour. Tied to a pager
 * it follows page changes and takes the page count from the pager's adapter.
 */
public class PageIndicatorView extends View {

    private static final int COLOR_SELECTED = 0xFFFFFFFF;
    private static final int COLOR_NORMAL = 0x80FFFFFF;

    private int mCount;
    private int mSelection;
    private final float mRadius;
    private final float mSpacing;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;

    /**
     * The listener is held as one instance so the same object can later be removed from the pager.
     */
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setSelection(position);
        }
    };

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mSpacing = 8 * density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaching from the old pager stops its page changes from moving this indicator.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        if (mViewPager != null) {
            mViewPager.addOnPageChangeListener(mPageListener);
            if (mViewPager.getAdapter() != null) {
                // If the pager has no adapter the count is left as it was, and the setSelection
                // call below is dropped whenever the current item has no dot.
                setCount(mViewPager.getAdapter().getCount());
            }
            setSelection(mViewPager.getCurrentItem());
        }
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = Math.max(0, count);
        // Keeps the selection on an existing dot: shrinking from 5 dots to 3 while dot 4 is
        // selected resets the selection to 0.
        if (mSelection >= mCount) {
            mSelection = 0;
        }
        requestLayout();
        invalidate();
    }

    public int getSelection() {
        return mSelection;
    }

    /**
     * Marks the dot at position; a position outside the dots is ignored.
     */
    public void setSelection(int position) {
        if (position < 0 || position >= mCount) {
            return;
        }
        mSelection = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is every dot's diameter plus one gap between each pair. At density 2 (radius
        // 6, spacing 16), 4 dots need 48 + 48 = 96 px plus padding. The max call keeps zero dots
        // from producing a negative gap.
        int desiredWidth = (int) (mCount * 2 * mRadius + Math.max(0, mCount - 1) * mSpacing) + getPaddingLeft() + getPaddingRight();
        int desiredHeight = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or at-most size from the parent take precedence over the
        // wanted size.
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Returning here also keeps (mCount - 1) from becoming -1 in the total below.
        if (mCount <= 0) {
            return;
        }
        float total = mCount * 2 * mRadius + (mCount - 1) * mSpacing;
        // The row starts at the left edge of the centred row, and adding one radius moves it to
        // the first dot's centre.
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f + mRadius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mSelection ? COLOR_SELECTED : COLOR_NORMAL);
            canvas.drawCircle(x, y, mRadius, mPaint);
            // Each step moves one diameter plus one gap to the next dot's centre.
            x += 2 * mRadius + mSpacing;
        }
    }
}
