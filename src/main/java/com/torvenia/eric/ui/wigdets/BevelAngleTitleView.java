/*
 * Draws a filled right triangle in one colour, black unless setColor changes it. onMeasure records
 * width and height in fields, and onDraw uses them as the triangle's extent.
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class BevelAngleTitleView extends View {

    private int color = Color.BLACK;

    private Paint paint;
    private int height;
    private int width;

    public BevelAngleTitleView(Context context) {
        super(context);
        initPaint(context);
    }

    public BevelAngleTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public BevelAngleTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint(context);
    }

    private void initPaint(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The vertices are bottom-left, top-right and top-left, so the triangle fills the
        // upper-left half, with its diagonal running from the bottom-left corner to the top-right
        // corner.
        Path path = new Path();
        path.moveTo(0, height);
        path.lineTo(width, 0);
        path.lineTo(0, 0);
        path.close();
        canvas.drawPath(path, paint);
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);


        // Width takes the offered size for EXACTLY or AT_MOST, so wrap_content fills the available
        // space; it is 0 when UNSPECIFIED.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            width = widthSize;
        } else {
            width = 0;
        }

        // Height uses the spec only for EXACTLY; wrap_content and unspecified heights get a fixed
        // 15dp.
        if (heightMode != MeasureSpec.AT_MOST && heightMode != MeasureSpec.UNSPECIFIED) {
            height = heightSize;
        } else {
            height = dpToPx(15);
        }
        setMeasuredDimension(width, height);
    }

    private int dpToPx(int dp) {
        // Rounds half away from zero: at density 1.5, 15dp gives 22.5 + 0.5 = 23 px.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density
                + (dp >= 0 ? 0.5f : -0.5f));
    }
}
