/*
 * Draws a filled right triangle in a fixed colour resource, with the same shape and measuring
 * rules as BevelAngleTitleView but no way to change the colour. onMeasure stores the size in
 * fields that onDraw reads.
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.torvenia.eric.R;

public class CornerHeadView extends View{

    /**
     * Holds a colour resource id, not a colour value; initPaint resolves it through
     * getResources().getColor.
     */
    private int color = R.color.color_f5f6f6;
    private Paint paint;
    private int width;
    private int height;

    public CornerHeadView(Context context) {
        super(context);
        initPaint(context);
    }

    public CornerHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    private void initPaint(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(color));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The triangle's corners are bottom-left, top-right and top-left, filling the upper-left
        // half of the view.
        Path path = new Path();
        path.moveTo(0, height);
        path.lineTo(width, 0);
        path.lineTo(0, 0);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Width follows the spec for EXACTLY and AT_MOST and is 0 when unspecified; height follows
        // the spec only for EXACTLY and is otherwise 15dp.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            width = widthSize;
        } else {
            width = 0;
        }

        if (heightMode != MeasureSpec.AT_MOST && heightMode != MeasureSpec.UNSPECIFIED) {
            height = heightSize;
        } else {
            height = dpToPx(15);
        }
        setMeasuredDimension(width, height);
    }

    private int dpToPx(int dp) {
        // Rounds half away from zero: at density 2, 15dp is 30 + 0.5 = 30.5, truncated to 30 px.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density
                + (dp >= 0 ? 0.5f : -0.5f));
    }

}
