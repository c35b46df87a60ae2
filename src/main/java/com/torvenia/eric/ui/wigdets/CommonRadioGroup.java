/*
 * Lays out RadioGroup children left to right and wraps them onto new rows when a row runs out of
 * width. onMeasure walks the children to sum the row heights and find the widest row. onLayout
 * walks them again with the same wrapping test to place each child, so both passes must keep
 * matching rules. Each child's margins count toward both width and height.
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

public class CommonRadioGroup extends RadioGroup {

    public CommonRadioGroup(Context context) {
        super(context);
    }

    public CommonRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);

        final int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;
        int height = 0;

        int lineWidth = 0;
        int lineHeight = 0;

        // Children are measured with the group's own specs before their sizes are read below.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int cCount = this.getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            ViewGroup.MarginLayoutParams cParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int childWdith = child.getMeasuredWidth() + cParams.leftMargin
                    + cParams.rightMargin;

            // A child that would push the row plus horizontal padding past the offered width
            // starts a new row: the finished row's width and height are folded in, and the child
            // starts the next row. For example, with width 300, no padding and children 120 px
            // wide, the running widths are 120, then 240, then 360 > 300 wraps. That leaves a
            // 240-wide first row and the third child alone on the second row.
            if (lineWidth + childWdith + getPaddingLeft() + getPaddingRight() > widthSpecSize) {
                width = Math.max(lineWidth, width);
                height += lineHeight;
                lineHeight = child.getMeasuredHeight() + cParams.topMargin
                        + cParams.bottomMargin;

                Log.v("RadioGroupEx", "maxHeight:" + height + "---maxWidth:" + width);

                lineWidth = childWdith;
            } else {
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight()
                        + cParams.topMargin + cParams.bottomMargin);
                lineWidth += childWdith;
            }
            // The wrap test never closes the last row, so it is added here. With no children the
            // loop does not run and the size is padding only.
            if (i == cCount - 1) {
                height += lineHeight;
                width = Math.max(lineWidth, width);
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // An EXACTLY spec wins in each dimension; otherwise the computed size, including padding,
        // is used.
        setMeasuredDimension(
                (widthSpecMode == MeasureSpec.EXACTLY) ? widthSpecSize : width,
                (heightSpecMode == MeasureSpec.EXACTLY) ? heightSpecSize : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cCount = getChildCount();

        int maxLineHeight = 0;
        int curHeight = getPaddingTop();
        int curWidth = getPaddingLeft();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);

            ViewGroup.MarginLayoutParams cParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();

            int widthUsed = cParams.leftMargin
                    + cParams.rightMargin
                    + child.getMeasuredWidth();

            // Uses the same wrapping rule as onMeasure, but tested against the laid-out width r -
            // l. A wrap returns to the left padding and moves down by the tallest child of the
            // previous row.
            if (widthUsed
                    + curWidth
                    + getPaddingRight() > (r - l)) {
                curWidth = getPaddingLeft();
                curHeight += maxLineHeight;
                maxLineHeight = getChildAt(i).getMeasuredHeight()
                        + cParams.topMargin + cParams.bottomMargin;
            } else {
                maxLineHeight = Math.max(maxLineHeight,
                        child.getMeasuredHeight() + cParams.topMargin
                                + cParams.bottomMargin);
            }

            // Each child sits inside its margins at the current cursor, and the cursor then
            // advances by the child's full width including margins.
            int left = curWidth + cParams.leftMargin;
            int top = curHeight + cParams.topMargin;
            int right = left + child.getMeasuredWidth();
            int bottom = top + child.getMeasuredHeight();
            child.layout(left, top, right, bottom);

            curWidth += cParams.leftMargin + child.getMeasuredWidth() + cParams.rightMargin;
        }
    }

}
