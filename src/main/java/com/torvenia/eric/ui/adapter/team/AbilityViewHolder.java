/*
 * Shows a team's ability stats as a filled radar chart inside a RecyclerView row. The constructor
 * finds the chart and attaches one label adapter, which is kept for the life of the holder.
 * bindAbility first hands the ability bean to that label adapter. It then turns six string stats
 * into one series and adds that series to the chart. The stats are read in a fixed order, so each
 * one keeps the same index in the series on every bind.
 */
package com.torvenia.eric.ui.adapter.team;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvenia.eric.R;
import com.torvenia.eric.model.team.response.TeamIndexResponse;
import com.torvenia.eric.ui.wigdets.radarChart.VPRadarChart;

import java.util.ArrayList;
import java.util.List;

public class AbilityViewHolder extends RecyclerView.ViewHolder {


    private final VPRadarChart radarChart;


    /**
     * This one label adapter is shared by every bind of this holder; bindAbility refreshes it
     * rather than replacing it.
     */
    private final VPRadarChart.RadarLabelAdapter labelAdapter;

    public AbilityViewHolder(View itemView) {
        super(itemView);
        radarChart = (VPRadarChart) itemView.findViewById(R.id.radar_chart);

        labelAdapter = new VPRadarChart.RadarLabelAdapter();
        radarChart.setLabelAdapter(labelAdapter);

    }

    public void bindAbility(TeamIndexResponse.BodyBean.AbilityBean ability) {

        labelAdapter.updateAbility(ability);

        // A fresh series is built and added on each bind, after the labels have been updated.
        radarChart.addDataSet(buildChartData(ability));
    }

    private VPRadarChart.RadarSeries buildChartData(TeamIndexResponse.BodyBean.AbilityBean ability) {

        // The order of this array fixes the index of each stat in the series: attack is first and
        // economics is sixth.
        String[] values = new String[]{
                ability.getAttack(),
                ability.getAll(),
                ability.getOnline(),
                ability.getField(),
                ability.getRegank(),
                ability.getEconomics()};

        List<Float> floats = new ArrayList<>();

        for (String v : values) {
            // Null or empty values are drawn as 0, so each value keeps its own axis. Each value is
            // divided by 10: "85" becomes 8.5. A non-numeric string throws NumberFormatException.
            if (v != null && !v.isEmpty()) {
                Float f = ((Float.valueOf(v) / 10));
                floats.add(f);
            } else {
                floats.add(0f);
            }
        }


        VPRadarChart.RadarSeries series = new VPRadarChart.RadarSeries();
        series.setValues(floats);
        // The fill colour is resolved through the row's context on each call, so it follows that
        // context's resources.
        series.setFillColor(ContextCompat.getColor(itemView.getContext(), R.color.color_07bbda));
        series.setFillAlpha(0.8f);
        series.setFillEnabled(true);
        return series;
    }

}
