// Replacement for the MPAndroidChart line chart (not served by any registry here), kept to what
// MatchDataAdapter uses; the short member names are the ones that caller uses.
// A y axis (left or right) with an optional fixed top value and a label formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class YAxis extends AxisBase {
    private float axisMax = Float.NaN;
    private YAxisValueFormatter valueFormatter;

    /** Fixes the top of the axis at this value; the bottom still follows the data. */
    public void c(float axisMax) {
        this.axisMax = axisMax;
    }

    public float getAxisMax() {
        return axisMax;
    }

    public void setValueFormatter(YAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public YAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
