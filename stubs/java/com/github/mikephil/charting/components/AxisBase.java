// Replacement for the MPAndroidChart line chart (not served by any registry here), kept to what
// MatchDataAdapter uses; the short member names are the ones that caller uses.
// What both axes share: line, grid and label style. Sizes are in dp.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public abstract class AxisBase extends ComponentBase {
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private int axisLineColor = Color.GRAY;
    private int gridColor = Color.LTGRAY;
    private int textColor = Color.BLACK;
    private float axisLineWidth = 1f;
    private float textSize = 10f;
    private Typeface typeface;

    /** Draws the axis line along the chart's edge or not. */
    public void a(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    /** Draws a grid line at each label or not. */
    public void b(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    /** Colour of the axis line. */
    public void a(int axisLineColor) {
        this.axisLineColor = axisLineColor;
    }

    /** Colour of the grid lines. */
    public void b(int gridColor) {
        this.gridColor = gridColor;
    }

    /** Colour of the labels. */
    public void c(int textColor) {
        this.textColor = textColor;
    }

    /** Width of the axis line and grid lines, in dp. */
    public void a(float axisLineWidth) {
        this.axisLineWidth = axisLineWidth;
    }

    /** Size of the labels, in dp. */
    public void b(float textSize) {
        this.textSize = textSize;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public boolean isDrawAxisLine() {
        return drawAxisLine;
    }

    public boolean isDrawGridLines() {
        return drawGridLines;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public int getGridColor() {
        return gridColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public float getTextSize() {
        return textSize;
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
