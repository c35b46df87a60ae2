/*
 * Holds the name and value pairs shown as the radar chart's vertex labels, kept in vertex order.
 */
package com.torvenia.eric.ui.wigdets.radarChart;

import java.util.ArrayList;
import java.util.List;

public class RadarLabelSet {

    /**
     * Read directly by the chart's label adapter, which needs at least six entries before it shows
     * any labels.
     */
    List<LabelItem> labels;

    public RadarLabelSet() {
        labels = new ArrayList<>();
    }

    public RadarLabelSet(List<LabelItem> labels) {
        this.labels = labels;
    }

    /**
     * A null list is ignored, so the current labels stay in place.
     */
    public void setLabels(List<LabelItem> labels) {
        if (labels != null) {
            this.labels = labels;
        }
    }

    public static class LabelItem {
        CharSequence value;
        String name;

        public LabelItem(String name, CharSequence value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public CharSequence getValue() {
            return value;
        }
    }
}
