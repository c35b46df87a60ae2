/*
 * Draws a list of marker bitmaps onto a 120 dp map area. Each marker's point is converted from a
 * 127-unit grid, where y points up, into pixel coordinates, where y points down. setList and
 * setColor store state and call invalidate, and onDraw reads the list on the next draw. onMeasure
 * takes the offered width for EXACTLY or AT_MOST, and the exact height or otherwise 15 dp.
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.torvenia.eric.utils.Logger;

import java.util.List;
import java.util.Map;

/**
 * 英雄/装备 出现位置地图
 */
public class HeroMapView extends View {
    private Paint paint;
    private int color = Color.BLACK; // 默认黑色
    private int measuredWidth;
    private int measuredHeight;
    /**
     * Each entry needs a Point under "point" and a Bitmap under "bitmap"; a missing point throws
     * NullPointerException in onDraw.
     */
    private List<Map<String, Object>> markers;
    private Context context;

    public HeroMapView(Context context){
        super(context);
        init(context);
    }

    public HeroMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeroMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Logger.d("TAG", "11111111"+measuredHeight, new Object[0]);
        if(markers != null){
            for(int i = 0; i < markers.size(); i++){
                Map<String, Object> data = markers.get(i);
                // Example at density 2: dpToPx(120) is 240, so point (127, 0) draws its top-left
                // corner at (240, 240) and (0, 127) at (0, 0). The integer division truncates.
                Point value = (Point) data.get("point");

                // 坐标按127的比例映射到120dp的地图上
                canvas.drawBitmap((Bitmap) data.get("bitmap"), value.x * dpToPx(120) / 127, (127 - value.y) * dpToPx(120) / 127, paint);
            }
        }
    }


    /**
     * 设置颜色
     * @param color
     */
    public void setColor(int color){
        this.color = color;
        paint.setColor(color);
        invalidate();
    }

    /**
     * The list is stored by reference, so later changes to it show only after another invalidate.
     */
    public void setList(List<Map<String, Object>> markers){
        this.markers = markers;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Integer.MIN_VALUE is the bit pattern of MeasureSpec.AT_MOST, so wrap_content also takes
        // the offered width.
        switch (widthMode) {
            // mode为确定值或者填充,则宽度默认填满，否则为0
            case Integer.MIN_VALUE:
            case MeasureSpec.EXACTLY:
                measuredWidth = widthSize;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                measuredWidth = 0;
                break;
        }
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                measuredHeight = heightSize;
                break;
            // 否则就是设定默认值15dp
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
            default:
                measuredHeight = dpToPx(15);
                break;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Rounds half away from zero: 15 dp at density 1.5 gives 22.5 + 0.5 = 23, and -15 dp gives -23
     * after the cast truncates toward zero.
     */
    private int dpToPx(int dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f * (dp >= 0 ? 1 : -1));
    }
}
