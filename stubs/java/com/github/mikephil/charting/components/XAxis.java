// Replacement for the MPAndroidChart line chart (not served by any registry here), kept to what
// MatchDataAdapter uses; the short member names are the ones that caller uses.
// The x axis: one label per x value, skipping some between drawn labels.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;
    private int labelsToSkip;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    /** Number of x values skipped between two drawn labels. */
    public void e(int labelsToSkip) {
        this.labelsToSkip = labelsToSkip;
    }

    public int getLabelsToSkip() {
        return labelsToSkip;
    }
}
