/*
 * Draws a full-width base line and a filled triangle pointing up from it, both in mLineColor.
 * onPositionDataProvide supplies the title bounds. onPageScrolled turns them into mAnchorX, the
 * triangle's centre, and asks for a redraw. onDraw builds the triangle from mAnchorX every time.
 * Nothing is drawn until bounds arrive, and until the first scroll event the triangle is centred
 * on x 0.
 */
package com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.torvenia.eric.ui.wigdets.magicindicator.buildins.UIUtil;
import com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * A base line along the bottom with a small upward triangle under the centre of the current
 * title; the triangle slides to the next title as the pager moves. With line height 0 only the
 * triangle is drawn.
 */
public class TriangularPagerIndicator extends View implements IPagerIndicator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * All sizes are integer pixels. The line height sets where the triangle's base sits.
     */
    private int mLineHeight;
    private int mLineColor;
    private int mTriangleHeight;
    private int mTriangleWidth;
    /**
     * The triangle's horizontal centre. Only onPageScrolled writes it.
     */
    private float mAnchorX;
    private List<PositionData> mPositionDataList;

    public TriangularPagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = UIUtil.dip2px(context, 3);
        mTriangleWidth = UIUtil.dip2px(context, 14);
        mTriangleHeight = UIUtil.dip2px(context, 8);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        mPaint.setColor(mLineColor);
        // This is the top of the base line, and the triangle's base sits on it. With a height of
        // 40, a line of 3 and a triangle height of 8, the line fills 37 to 40 and the apex is at
        // 29.
        int bottom = getHeight() - mLineHeight;
        // With a line height of 0, bottom equals the view height, so only the triangle shows,
        // resting on the bottom edge.
        if (mLineHeight > 0) {
            canvas.drawRect(0, bottom, getWidth(), getHeight(), mPaint);
        }
        // The one Path is cleared and rebuilt on every draw, so no shape from the previous
        // position carries over.
        mPath.reset();
        // Halving in float keeps odd widths centred: a width of 15 puts each base corner 7.5 from
        // the anchor.
        mPath.moveTo(mAnchorX - mTriangleWidth / 2f, bottom);
        mPath.lineTo(mAnchorX + mTriangleWidth / 2f, bottom);
        mPath.lineTo(mAnchorX, bottom - mTriangleHeight);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        // Clamped as in LinePagerIndicator, so on the last title both ends are the same and the
        // triangle stays put.
        PositionData current = mPositionDataList.get(Math.min(Math.max(position, 0), last));
        PositionData next = mPositionDataList.get(Math.min(Math.max(position + 1, 0), last));
        // Moves straight between the two title centres: centres 60 and 180 at offset 0.25 give 90.
        mAnchorX = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // The triangle does not move until the next onPageScrolled call.
        mPositionDataList = dataList;
    }

    public int getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(int lineHeight) {
        mLineHeight = lineHeight;
    }

    public int getLineColor() {
        return mLineColor;
    }

    public void setLineColor(int lineColor) {
        mLineColor = lineColor;
    }

    public void setTriangleHeight(int triangleHeight) {
        mTriangleHeight = triangleHeight;
    }

    public void setTriangleWidth(int triangleWidth) {
        mTriangleWidth = triangleWidth;
    }
}
