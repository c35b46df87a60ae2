// Replacement for the MPAndroidChart line chart (not served by any registry here), kept to what
// MatchDataAdapter uses. A View that draws the configured lines over the x values: grid
// background, y labels on the left (and right when enabled), x labels, grid and axis lines, each
// line by segment colour with its optional fill down to zero. It has no touch gestures.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.DecimalFormat;
import java.util.List;

public class LineChart extends View {
    private static final int Y_LABEL_COUNT = 6;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * The legend is handed out for configuration but never drawn; the library's chart draws it
     * below the chart by default.
     */
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat defaultFormat = new DecimalFormat("###,###,##0.#");
    private LineData data;
    /**
     * The description starts empty, so none is drawn until one is set; the library's chart shows a
     * default description text.
     */
    private String description = "";
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    /**
     * Touch, drag and scale flags are only stored and read back, because this view never handles
     * touches. The library's chart uses them to enable highlighting, dragging and pinch zoom.
     */
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public void setGridBackgroundColor(int gridBackgroundColor) {
        this.gridBackgroundColor = gridBackgroundColor;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    private static float px(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing at all is drawn, where the library's chart shows a no-data message.
        if (data == null || data.getXVals() == null) {
            return;
        }
        // Value range: the data's, with the left axis's fixed top when set.
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                yMin = Math.min(yMin, e.getVal());
                yMax = Math.max(yMax, e.getVal());
            }
        }
        if (yMin > yMax) {
            yMin = 0;
            yMax = 1;
        }
        // Unlike the library, the range gets no top or bottom padding and does not start at zero.
        // Only the left axis's maximum is applied; the right axis never affects the range.
        if (!Float.isNaN(axisLeft.getAxisMax())) {
            yMax = axisLeft.getAxisMax();
        }
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        int xCount = Math.max(data.getXVals().size() - 1, 1);

        String[] yLabels = new String[Y_LABEL_COUNT];
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            // The labels are six evenly spaced values over the range, so they can be uneven
            // numbers; the library rounds its label interval. Example: with a range of 0 to 7 they
            // are 0, 1.4, 2.8, 4.2, 5.6 and 7.
            float v = yMin + (yMax - yMin) * i / (Y_LABEL_COUNT - 1);
            yLabels[i] = axisLeft.getValueFormatter() != null
                    ? axisLeft.getValueFormatter().getFormattedValue(v, axisLeft) : defaultFormat.format(v);
        }

        float gap = px(4);
        float left = gap;
        float right = getWidth() - gap;
        float top = gap;
        float bottom = getHeight() - gap;
        if (axisLeft.isEnabled()) {
            applyText(axisLeft);
            float w = 0;
            for (String s : yLabels) {
                w = Math.max(w, paint.measureText(s));
            }
            left += w + gap;
        }
        if (axisRight.isEnabled()) {
            applyText(axisRight);
            float w = 0;
            for (String s : yLabels) {
                w = Math.max(w, paint.measureText(s));
            }
            right -= w + gap;
        }
        if (xAxis.isEnabled()) {
            applyText(xAxis);
            float h = paint.getFontSpacing() + gap;
            // Any position other than BOTTOM is drawn as top here; the library also has both-sided
            // and inside placements.
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom -= h;
            } else {
                top += h;
            }
        }
        if (right <= left || bottom <= top) {
            return;
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(gridBackgroundColor);
        canvas.drawRect(left, top, right, bottom, paint);

        // y grid lines and labels
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            float y = bottom - (bottom - top) * i / (Y_LABEL_COUNT - 1);
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLines()) {
                // Grid lines take the axis line width; the library keeps a separate grid line
                // width.
                line(canvas, left, y, right, y, axisLeft.getGridColor(), axisLeft.getAxisLineWidth());
            }
            if (axisLeft.isEnabled()) {
                applyText(axisLeft);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(yLabels[i], left - gap, y + paint.getTextSize() / 3, paint);
            }
            if (axisRight.isEnabled()) {
                applyText(axisRight);
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(yLabels[i], right + gap, y + paint.getTextSize() / 3, paint);
            }
        }

        // x grid lines and labels
        if (xAxis.isEnabled()) {
            int step = xAxis.getLabelsToSkip() + 1;
            for (int i = 0; i < data.getXVals().size(); i += step) {
                float x = left + (right - left) * i / xCount;
                if (xAxis.isDrawGridLines()) {
                    line(canvas, x, top, x, bottom, xAxis.getGridColor(), xAxis.getAxisLineWidth());
                }
                applyText(xAxis);
                paint.setTextAlign(Paint.Align.CENTER);
                String label = data.getXVals().get(i);
                float half = paint.measureText(label) / 2;
                float lx = Math.max(half, Math.min(getWidth() - half, x));
                float ly = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                        ? bottom + gap - paint.ascent() : top - gap - paint.descent();
                canvas.drawText(label, lx, ly, paint);
            }
        }

        // lines, clipped to the content area
        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        float zero = Math.max(yMin, Math.min(yMax, 0f));
        float zeroY = bottom - (bottom - top) * (zero - yMin) / (yMax - yMin);
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) {
                continue;
            }
            float[] xs = new float[entries.size()];
            float[] ys = new float[entries.size()];
            for (int i = 0; i < entries.size(); i++) {
                xs[i] = left + (right - left) * entries.get(i).getXIndex() / xCount;
                ys[i] = bottom - (bottom - top) * (entries.get(i).getVal() - yMin) / (yMax - yMin);
            }
            if (set.isDrawFilled()) {
                Path path = new Path();
                path.moveTo(xs[0], zeroY);
                for (int i = 0; i < xs.length; i++) {
                    path.lineTo(xs[i], ys[i]);
                }
                path.lineTo(xs[xs.length - 1], zeroY);
                path.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, paint);
            }
            for (int i = 0; i + 1 < xs.length; i++) {
                line(canvas, xs[i], ys[i], xs[i + 1], ys[i + 1], set.getColor(i), set.getLineWidth());
            }
            for (int i = 0; i < xs.length; i++) {
                if (set.isDrawCircles()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getColor(i));
                    canvas.drawCircle(xs[i], ys[i], px(3), paint);
                }
                if (set.isDrawValues()) {
                    // Value labels use the left axis's text style and each point's line colour,
                    // not the data set's own value text size and colour as in the library.
                    applyText(axisLeft);
                    paint.setColor(set.getColor(i));
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(defaultFormat.format(entries.get(i).getVal()), xs[i], ys[i] - gap, paint);
                }
            }
        }
        canvas.restore();

        // axis lines
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLine()) {
            line(canvas, left, top, left, bottom, axisLeft.getAxisLineColor(), axisLeft.getAxisLineWidth());
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLine()) {
            line(canvas, right, top, right, bottom, axisRight.getAxisLineColor(), axisRight.getAxisLineWidth());
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLine()) {
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom : top;
            line(canvas, left, y, right, y, xAxis.getAxisLineColor(), xAxis.getAxisLineWidth());
        }

        if (description != null && description.length() > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            paint.setTypeface(null);
            paint.setTextSize(px(9));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, right - gap, bottom - gap, paint);
        }
    }

    private void applyText(com.github.mikephil.charting.components.AxisBase axis) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTypeface(axis.getTypeface());
        paint.setTextSize(px(axis.getTextSize()));
    }

    private void line(Canvas canvas, float x1, float y1, float x2, float y2, int color, float widthDp) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(px(widthDp));
        canvas.drawLine(x1, y1, x2, y2, paint);
    }
}
