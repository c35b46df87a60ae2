/*
 * Draws a horizontal progress bar whose filled part is a trapezoid or parallelogram, painted with
 * a left-to-right gradient over the whole view width. The setters only change fields and request a
 * redraw; onDraw rebuilds the shader and path from those fields on every draw. After markComplete,
 * the unfilled part is drawn as a second shape past a gap, and the gradient switches colour pair
 * at the progress point.
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 梯形进度条
 */
public class LadderProgressView extends View {
    private Paint paint; // 画笔
    private int viewWidth; //  该view的宽度
    private int viewHeight; //  该view的高度

    /**
     * setCurrentCount clamps against the value held at the moment it is called, and resetLadder
     * changes this to 115.
     */
    private float maxCount = 100.0f; // 最大的进度
    private float currentCount = 100.0f; // 当前进度

    private int pointWidth = 10; // 突出的距离

    private boolean inverted = false; // 是否反转
    private boolean complete = false; // 是否填充完


    /**
     * Horizontal offset of the bottom edge at the slanted end: a positive value shortens it, a
     * negative value lengthens it, and 0 gives a rectangle.
     */
    private int ladderWidth = 15; // 梯形的腰宽
    private int[] colors = new int[]{Color.RED, Color.BLUE}; // 默认颜色
    private int[] completeColors = new int[]{Color.RED, Color.BLUE, Color.YELLOW, Color.CYAN}; // 满了之后的颜色，第一个红色 第二个蓝色 充满整个视图 第三个黄色 第四个青色 不满进度

    public LadderProgressView(Context context) {
        super(context);
        initPaint(context);
    }

    public LadderProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint(context);
    }

    public LadderProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    private void initPaint(Context context){
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float currentPercent = currentCount / maxCount;
        // Example: width 300, count 40 and max 100 give currentPoint 120.
        int currentPoint = (int) (viewWidth * currentPercent);

        // Stops 0, p, p, 1 give a hard switch at p. Entries 0 and 1 span the filled part and
        // entries 2 and 3 the rest, so completeColors needs exactly four entries.
        if(complete){
            // 梯形进度完成时，设置渐变梯度
            Shader mShader = new LinearGradient(0, 0, viewWidth, 0,
                    completeColors, new float[]{0.0f, currentPercent, currentPercent, 1.0f},
                    Shader.TileMode.REPEAT);
            paint.setShader(mShader);
        }else{
            // 梯形进度未完成时，设置简单的渐变梯度
            Shader mShader = new LinearGradient(0, 0, viewWidth, 0,
                    colors, new float[]{0.0f, 1.0f},
                    Shader.TileMode.REPEAT);
            // LinearGradient throws IllegalArgumentException if colors does not hold exactly two
            // entries for these two stops.
            paint.setShader(mShader);
        }
        Path path = new Path();
        // With ladderWidth 15, not inverted and currentPoint 120, the corners are (0,h), (105,h),
        // (120,0) and (0,0). Inverted moves the slant to the left end.
        path.moveTo(inverted ? ladderWidth : 0, viewHeight);
        path.lineTo(inverted ? currentPoint : currentPoint - ladderWidth, viewHeight);
        path.lineTo(currentPoint, 0.0f);
        path.lineTo(0.0f, 0.0f);
        if(complete){
            // Starts a second contour. With pointWidth 10 and ladderWidth 15 it runs from 130 at
            // the bottom and 145 at the top out to the right edge.
            path.moveTo(currentPoint + pointWidth, viewHeight); // 接着画剩余部分
            path.lineTo(viewWidth, viewHeight);
            path.lineTo(viewWidth, 0.0f);
            path.lineTo(currentPoint + pointWidth + ladderWidth, 0.0f);
        }
        path.close();

        canvas.drawPath(path, paint);
    }

    public void setColors(int[] colors){
        this.colors = colors;
    }

    public void setCompleteColors(int[] colors){
        completeColors = colors;
        // The checks use the literals 0 and 100, not maxCount. They swap in entries 3 and 2, or 0
        // and 1, as the two-colour pair and flatten the shape. An array shorter than four throws;
        // the exception is printed and the redraw below still runs.
        try {
            if(currentCount == 0.0f){
                this.colors = new int[]{completeColors[3], completeColors[2]};
                clearLadder();
                setPointWidth(0);
            }else if(currentCount == 100.0f){
                this.colors = new int[]{completeColors[0], completeColors[1]};
                clearLadder();
                setPointWidth(0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        postInvalidate();
    }

    /**
     * 设置最大值
     * @param max
     */
    public void setMaxCount(float max){
        // Neither redraws nor re-clamps currentCount.
        maxCount = max;
    }

    /**
     * 设置当前梯形视图
     * @param current
     */
    public void setCurrentCount(float current){
        // Clamps only from above, so a negative value is kept.
        currentCount = current > maxCount ? maxCount : current;
        postInvalidate(); // 所有线程都可以使用
    }

    public void markComplete(){
        complete = true;
        postInvalidate();
    }

    /**
     * Redraws the bar with the count and colors set so far.
     */
    public void refreshProgress(){
        postInvalidate();
    }

    /**
     * 设置为正立梯形
     *     3
     *   1   2
     * 0       4
     */
    public void resetLadder(){
        // With ladderWidth -15 the bottom edge runs 15 px past the top. For width 230 and count
        // 100, the top ends at 200 and the bottom at 215.
        ladderWidth = 15;
        maxCount = 115.0f;
        ladderWidth = -ladderWidth;
        postInvalidate();
    }

    /**
     * 设置为平行四边形
     *  ____________
     * /_          _\
     */
    public void setBottomLadder(int margin){
        // Negated as in resetLadder: margin 20 ends the bottom edge 20 px beyond currentPoint.
        ladderWidth = margin;
        ladderWidth = -ladderWidth;
        postInvalidate();
    }

    /**
     * 设置为无梯形，即长方体
     *  ___________
     * /__________/
     */
    public void clearLadder(){
        ladderWidth = 0;
        postInvalidate();
    }


    /**
     * 设置梯形底边距离-如果为0就是长方体
     * @param margin
     */
    public void setLadderMargin(int margin){
        ladderWidth = margin;
        postInvalidate();
    }

    public void setPointWidth(int width){
        pointWidth = width;
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        switch (widthMode) {
            // mode为确定值或者填充,则宽度默认填满，否则为0
            case Integer.MIN_VALUE:
            case MeasureSpec.EXACTLY:
                viewWidth = widthSize;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                viewWidth = 0;
                break;
        }
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                viewHeight = heightSize;
                break;
            // 否则就是设定默认值15dp
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
            default:
                viewHeight = dpToPx(15);
                break;
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }

    private int dpToPx(int dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f * (dp >= 0 ? 1 : -1));
    }
}
