/*
 * Shows one list row comparing two teams: their names and a radar chart with one filled polygon
 * per team. setData stores the radar bean, sets both names and hands the two team beans to
 * drawRadar. drawRadar rebuilds the chart from scratch through buildRadarSeries and then installs
 * a label adapter built from the same two beans.
 */
package com.torvenia.eric.ui.adapter.team;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.model.data.TeamVSData;
import com.torvenia.eric.ui.wigdets.radarChart.VPRadarChart;

import java.util.ArrayList;
import java.util.List;

public class CompareAbilityVH extends RecyclerView.ViewHolder {
    @Bind(R.id.top_team_name)
    TextView topTeamName;
    @Bind(R.id.bottom_team_name)
    TextView bottomTeamName;
    @Bind(R.id.radar_chart)
    VPRadarChart radarChart;
    TeamVSData.BodyBean.RadarMapBean radarMap;

    public CompareAbilityVH(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }


    /**
     * radarMap and both of its team beans must be non-null, since they are dereferenced without
     * checks.
     */
    public void setData(String topTeamName, String bottomTeamName, TeamVSData.BodyBean.RadarMapBean radarMap) {
        this.radarMap = radarMap;
        this.topTeamName.setText(topTeamName);
        this.bottomTeamName.setText(bottomTeamName);
        drawRadar(radarMap.getLeft_team(), radarMap.getRight_team());
    }

    /**
     * Takes six stats in a fixed order (attack, all, online, field, regank, economics) and divides
     * each by 10, so a stat of 75 becomes 7.5. A null stat fails when it is unboxed.
     */
    private VPRadarChart.RadarSeries buildRadarSeries(TeamVSData.BodyBean.RadarMapBean.RadarTeamBean radarTeamBean) {
        //雷达图显示
        Float[] data = {radarTeamBean.getAttack(), radarTeamBean.getAll(), radarTeamBean.getOnline(), radarTeamBean.getField(),
                radarTeamBean.getRegank(), radarTeamBean.getEconomics()};
        List<Float> valus = new ArrayList<Float>();
        for (Float d : data) {
            valus.add(Float.valueOf(d) / 10);
        }
        VPRadarChart.RadarSeries series = new VPRadarChart.RadarSeries();
        series.setValues(valus);
        series.setStrokeWidth(2);
        series.setFillEnabled(true);
        return series;

    }

    private void drawRadar(TeamVSData.BodyBean.RadarMapBean.RadarTeamBean left_team, TeamVSData.BodyBean.RadarMapBean.RadarTeamBean right_team) {
        // Clearing first keeps a recycled holder from piling new series on top of the previous
        // row's.
        radarChart.clearDataSets();

        // The right team's series is added before the left team's; both get the same 0.8 fill
        // alpha and differ only in colour.
        VPRadarChart.RadarSeries seriesTop = buildRadarSeries(right_team);
        seriesTop.setFillColor(ContextCompat.getColor(itemView.getContext(),R.color.color_a5b9bd));
        seriesTop.setFillAlpha(0.8f);

        VPRadarChart.RadarSeries seriesBottom= buildRadarSeries(left_team);
        seriesBottom.setFillColor(ContextCompat.getColor(itemView.getContext(),R.color.color_53c3d6));
        seriesBottom.setFillAlpha(0.8f);

        radarChart.addDataSet(seriesTop);
        radarChart.addDataSet(seriesBottom);

        radarChart.setLabelAdapter(new VPRadarChart.CompareLabelAdapter(left_team, right_team));
    }
}
