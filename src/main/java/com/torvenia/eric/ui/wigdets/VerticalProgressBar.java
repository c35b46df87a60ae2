/*
 * Draws a standard ProgressBar turned on its side. onSizeChanged gives the base class the view's
 * size with width and height swapped, and onDraw rotates the canvas according to rotationMode
 * before the base class paints into it.
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 垂直的进度条
 */
public class VerticalProgressBar extends ProgressBar{

    /**
     * 1: 旋转90度; 2: 旋转-90度; 3: 旋转180度; 其他值不绘制
     */
    private int rotationMode = 2;

    public VerticalProgressBar(Context context) {
        super(context);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The swap makes the base class lay out its bar along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec,
                                          int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        switch (rotationMode) {
            case 1://90
                canvas.rotate(90, canvas.getWidth(), 0);
                canvas.translate(10, 0);
                super.onDraw(canvas);
                break;
            case 2://270
                // After rotating by -90 and shifting by the view height, the bar's start lands at
                // the bottom of the view and its end at the top, so progress grows upward.
                canvas.rotate(-90);
                canvas.translate(-canvas.getHeight(), 0);
                super.onDraw(canvas);
                break;
            case 3://180
                canvas.rotate(180, canvas.getWidth(), 0);
                canvas.translate(canvas.getWidth(), -canvas.getHeight());
                super.onDraw(canvas);
                break;
            default:
                break;
        }

    }

    /**
     * 设置显示模式
     */
    public void setCurrMode(int mode) {
        rotationMode = mode;
        // Redraws at once, so a new mode shows without waiting for a progress change.
        this.invalidate();
    }
}
