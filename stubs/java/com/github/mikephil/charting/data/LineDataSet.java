// Replacement for the MPAndroidChart line chart (not served by any registry here), kept to what
// MatchDataAdapter uses; the short member names are the ones that caller uses.
// One line: its points, segment colours, width, optional fill down to zero, dots and value labels.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    private final List<Entry> entries;
    private final String label;
    private int[] colors = {Color.rgb(64, 89, 128)};
    private float lineWidth = 1f;
    private boolean drawFilled;
    private int fillColor = Color.rgb(140, 234, 255);
    private int fillAlpha = 85;
    private boolean drawCircles = true;
    private boolean drawValues = true;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<Entry>() : entries;
        this.label = label;
    }

    /** Fills the area between the line and zero. */
    public void c(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    /** Colour of the fill. */
    public void g(int fillColor) {
        this.fillColor = fillColor;
    }

    /** Opacity of the fill, 0 to 255. */
    public void h(int fillAlpha) {
        this.fillAlpha = fillAlpha;
    }

    /** One colour for the whole line. */
    public void d(int color) {
        this.colors = new int[]{color};
    }

    /** Segment colours: segment i (from point i to i + 1) takes colors[i % colors.length]. */
    public void a(int[] colors) {
        this.colors = colors;
    }

    /** Line width in dp. */
    public void a(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /** Draws a dot at each point or not. */
    public void b(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    /** Draws each point's value above it or not. */
    public void a(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getColor(int index) {
        return colors.length == 0 ? Color.BLACK : colors[index % colors.length];
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public boolean isDrawFilled() {
        return drawFilled;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    public boolean isDrawCircles() {
        return drawCircles;
    }

    public boolean isDrawValues() {
        return drawValues;
    }
}
