/*
 * Sets up a radar chart for display: six axis labels, all with the same text and score, and two
 * data series of six values each. The red series falls from 0.8 to 0.3. The blue series uses a
 * different pattern of values. Each series has a translucent fill, an opaque outline and a stroke
 * width of 2. The label set is attached first, then both series are added to the chart in order.
 */
package com.torvenia.eric.ui.activity.test;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.radarChart.RadarLabelSet;
import com.torvenia.eric.ui.wigdets.radarChart.VPRadarChart;

import java.util.ArrayList;
import java.util.List;

public class TextRadarActivity extends AppCompatActivity {
    @Bind(R.id.radar_chart)
    VPRadarChart radarChart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_radar);
        ButterKnife.bind(this);

        // Six labels are made, matching the six values in each series below; all six carry
        // identical text and score.
        RadarLabelSet.LabelItem nengli = new RadarLabelSet.LabelItem("进攻", "9.0");
        RadarLabelSet.LabelItem nengli2 = new RadarLabelSet.LabelItem("进攻", "9.0");
        RadarLabelSet.LabelItem nengli3 = new RadarLabelSet.LabelItem("进攻", "9.0");
        RadarLabelSet.LabelItem nengli4 = new RadarLabelSet.LabelItem("进攻", "9.0");
        RadarLabelSet.LabelItem nengli5 = new RadarLabelSet.LabelItem("进攻", "9.0");
        RadarLabelSet.LabelItem nengli6 = new RadarLabelSet.LabelItem("进攻", "9.0");

        List<RadarLabelSet.LabelItem> labelItems = new ArrayList<>();
        labelItems.add(nengli);
        labelItems.add(nengli2);
        labelItems.add(nengli3);
        labelItems.add(nengli4);
        labelItems.add(nengli5);
        labelItems.add(nengli6);

        // The labels are wrapped in a RadarLabelSet before being given to the chart.
        RadarLabelSet radarLabelSet = new RadarLabelSet();
        radarLabelSet.setLabels(labelItems);

        radarChart.setLabelItemSet(radarLabelSet);

        List<Float> f = new ArrayList<>();
        // Red values step down by 0.1, from 0.8 at the first position to 0.3 at the sixth.
        f.add(0.8f);
        f.add(0.7f);
        f.add(0.6f);
        f.add(0.5f);
        f.add(0.4f);
        f.add(0.3f);
        VPRadarChart.RadarSeries red = new VPRadarChart.RadarSeries();
        red.setValues(f);
        // Colors are ARGB ints: alpha 0x33 (51 of 255, about 20% opacity) gives a see-through red
        // fill, and alpha 0xff gives a fully opaque red outline.
        red.setFillColor(0x33ff0000);
        red.setLineColor(0xffff0000);
        red.setStrokeWidth(2);
        red.setFillEnabled(true);

        List<Float> f2 = new ArrayList<>();
        // Blue values fall from 0.5 to 0.2 and then rise to 0.7 and 0.6, so the two shapes cross.
        f2.add(0.5f);
        f2.add(0.4f);
        f2.add(0.3f);
        f2.add(0.2f);
        f2.add(0.7f);
        f2.add(0.6f);
        VPRadarChart.RadarSeries blue = new VPRadarChart.RadarSeries();
        blue.setValues(f2);
        // The blue series uses the same scheme: a 0x33-alpha fill and an opaque outline.
        blue.setFillColor(0x330000ff);
        blue.setLineColor(0xff0000ff);
        blue.setStrokeWidth(2);
        blue.setFillEnabled(true);

        radarChart.addDataSet(red);
        radarChart.addDataSet(blue);

    }
}
