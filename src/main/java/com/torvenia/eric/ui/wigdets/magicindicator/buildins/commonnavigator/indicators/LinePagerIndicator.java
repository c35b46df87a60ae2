/*
 * Draws the indicator as a rounded rectangle whose horizontal span is interpolated between the
 * bounds of two titles. The navigator first hands over title bounds through onPositionDataProvide.
 * Each onPageScrolled call then recomputes mLineRect and the blended line colour from the current
 * and next title and asks for a redraw; onDraw only paints what those fields hold. Setters only
 * store values: they show after the next scroll event or redraw. The line is drawn only once
 * setColors has supplied at least one colour.
 */
package com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.torvenia.eric.ui.wigdets.magicindicator.buildins.UIUtil;
import com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

/**
 * A line under the current title that slides and stretches to the next title as the pager moves.
 * An optional thin underline runs under the whole navigator.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line has the fixed line width, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    /**
     * Selects which title bounds onPageScrolled reads; the default spans the whole title.
     */
    private int mMode = MODE_MATCH_EDGE;
    /**
     * Lifts the line above the bottom edge by this many pixels; both its top and its bottom move
     * up.
     */
    private float mYOffset;
    private float mLineHeight;
    /**
     * Insets the line from both sides of the title or text bounds. Only the MATCH_EDGE and
     * WRAP_CONTENT modes use it; MODE_EXACTLY ignores it.
     */
    private float mXOffset;
    /**
     * Read only in MODE_EXACTLY.
     */
    private float mLineWidth;
    private float mRoundRadius;
    /**
     * The underline is painted only when this is above 0.
     */
    private float mUnderLineHeight;
    private int mUnderLineColor;
    /**
     * Null until setColors runs. While it is null or empty, the line is not drawn and no colour
     * blending happens.
     */
    private List<Integer> mColors;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator mEvaluator = new ArgbEvaluator();
    /**
     * Kept by reference, not copied, so later changes to the list show up at the next scroll
     * event.
     */
    private List<PositionData> mPositionDataList;
    /**
     * Written by onPageScrolled and read by onDraw. It stays empty until the first scroll event,
     * so nothing but the underline can show before then.
     */
    private final RectF mLineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        // Default line height and fixed line width, taken from UIUtil.dip2px of 3 and 10.
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The underline spans the full width at the bottom and does not depend on position data.
        // It is painted first, so the line is drawn over it.
        if (mUnderLineHeight > 0) {
            mPaint.setColor(mUnderLineColor);
            canvas.drawRect(0, getHeight() - mUnderLineHeight, getWidth(), getHeight(), mPaint);
        }
        // A zero or negative width skips the line. That happens before any scroll, and also when
        // mXOffset is at least half the title width, because right then ends up at or left of
        // left.
        if (mColors != null && !mColors.isEmpty() && mLineRect.width() > 0) {
            mPaint.setColor(mLinePaintColor);
            canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
        }
    }

    /**
     * The colour the line is painted in. setColors sets it to the first colour, and each scroll
     * event re-blends it.
     */
    private int mLinePaintColor;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Without title bounds there is nothing to line up with, so the rectangle and colour keep
        // their previous values.
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        if (mColors != null && !mColors.isEmpty()) {
            // Colours repeat by page. With three colours, position 4 takes index 1 and blends
            // towards index 2. Math.abs keeps the index non-negative: position -1 takes index 1
            // and blends towards index 0.
            int currentColor = mColors.get(Math.abs(position) % mColors.size());
            int nextColor = mColors.get(Math.abs(position + 1) % mColors.size());
            // Blends each ARGB channel at fraction positionOffset: 0 gives currentColor, 1 gives
            // nextColor.
            mLinePaintColor = (Integer) mEvaluator.evaluate(positionOffset, currentColor, nextColor);
        }
        // Clamps both indices into the list. On the last of 5 titles, position 4 makes current and
        // next both index 4, so the line holds still, and a position past the end maps to the last
        // title.
        int last = mPositionDataList.size() - 1;
        PositionData current = mPositionDataList.get(Math.min(Math.max(position, 0), last));
        PositionData next = mPositionDataList.get(Math.min(Math.max(position + 1, 0), last));

        float leftX;
        float nextLeftX;
        float rightX;
        float nextRightX;
        // Each mode produces the same four edges (current left and right, next left and right),
        // which the interpolation below uses.
        if (mMode == MODE_MATCH_EDGE) {
            leftX = current.mLeft + mXOffset;
            nextLeftX = next.mLeft + mXOffset;
            rightX = current.mRight - mXOffset;
            nextRightX = next.mRight - mXOffset;
        } else if (mMode == MODE_WRAP_CONTENT) {
            leftX = current.mContentLeft + mXOffset;
            nextLeftX = next.mContentLeft + mXOffset;
            rightX = current.mContentRight - mXOffset;
            nextRightX = next.mContentRight - mXOffset;
        } else {
            // Centres a line of mLineWidth under the title. For a title at left 100, width 80 and
            // line width 30, the edges are 125 and 155.
            leftX = current.mLeft + (current.width() - mLineWidth) / 2;
            nextLeftX = next.mLeft + (next.width() - mLineWidth) / 2;
            rightX = current.mLeft + (current.width() + mLineWidth) / 2;
            nextRightX = next.mLeft + (next.width() + mLineWidth) / 2;
        }
        // Each edge moves linearly by itself, so the line stretches or shrinks when the two titles
        // differ in width. For example, left 125 and next left 225 at offset 0.4 give 165.
        mLineRect.left = leftX + (nextLeftX - leftX) * positionOffset;
        mLineRect.right = rightX + (nextRightX - rightX) * positionOffset;
        // Example: with a height of 48, a line height of 6 and a Y offset of 2, the line runs from
        // 40 to 46.
        mLineRect.top = getHeight() - mLineHeight - mYOffset;
        mLineRect.bottom = getHeight() - mYOffset;
        invalidate();
    }

    /**
     * Selection alone moves nothing; the line follows scroll events only.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // The line moves to the new bounds at the next onPageScrolled call, not straight away.
        mPositionDataList = dataList;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public float getXOffset() {
        return mXOffset;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public int getMode() {
        return mMode;
    }

    /**
     * One of MODE_MATCH_EDGE, MODE_WRAP_CONTENT and MODE_EXACTLY.
     */
    public void setMode(int mode) {
        // Any other value throws and leaves the current mode unchanged.
        if (mode == MODE_EXACTLY || mode == MODE_MATCH_EDGE || mode == MODE_WRAP_CONTENT) {
            mMode = mode;
        } else {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
    }

    public void setUnderLineHeight(float underLineHeight) {
        mUnderLineHeight = underLineHeight;
    }

    public void setUnderLineColor(int underLineColor) {
        mUnderLineColor = underLineColor;
    }

    /**
     * Line colours by page, repeating; one colour gives one line colour for all pages.
     */
    public void setColors(Integer... colors) {
        // Arrays.asList wraps the varargs array, so the list has a fixed size and shares that
        // array. Calling with no arguments gives an empty list, and onDraw then skips the line.
        mColors = Arrays.asList(colors);
        if (!mColors.isEmpty()) {
            // Gives the line a colour before the first scroll event blends one. With an empty
            // list, the previous colour stays.
            mLinePaintColor = mColors.get(0);
        }
    }

    public List<Integer> getColors() {
        return mColors;
    }
}
