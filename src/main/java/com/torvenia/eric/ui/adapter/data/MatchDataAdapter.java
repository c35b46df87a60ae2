/*
 * Drives a three-row match statistics screen inside a LoadMoreAdapter: row 0 shows each player's
 * gold breakdown, row 1 a ward and hero-position map scrubbed by a seek bar, and row 2 a line
 * chart of team gold or experience difference. The row index doubles as the view type, so creation
 * and binding switch on the same numbers. All rows read the single MatchDataCountBody set through
 * setData, and each bind method returns early when the parts it needs are null or empty. The chart
 * path shares the yAxis field, which styleYAxis fills and buildChartData reads; the economic path
 * shares maxTotal between the sort and the row renderer.
 */
package com.torvenia.eric.ui.adapter.data;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;
import com.torvenia.eric.R;
import com.torvenia.eric.base.BaseViewHolder;
import com.torvenia.eric.base.CommonAdapter;
import com.torvenia.eric.base.CommonViewHolder;
import com.torvenia.eric.model.data.MatchDataCountBody;
import com.torvenia.eric.ui.wigdets.CustomSwitchButton;
import com.torvenia.eric.ui.wigdets.EconomicStructureView;
import com.torvenia.eric.ui.wigdets.ExpandListView;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.ui.wigdets.VPVisionView;
import com.torvenia.eric.utils.AppUtils;
import com.torvenia.eric.utils.DateFormatter;
import com.torvenia.eric.utils.MathUtil;
import com.torvenia.eric.utils.StatusBar.Logutils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MatchDataAdapter extends LoadMoreAdapter {
    private Context context;
    /**
     * Null until setData is called; every bind method checks it before reading match values.
     */
    private MatchDataCountBody data;
    /**
     * Largest net gold (total minus death minus buy-back) among players, set by sortPlayersByTotal
     * and used as the full-width reference for every player's bar.
     */
    private int maxTotal;

    public MatchDataAdapter(Context context) {
        this.context = context;
    }


    /**
     * Replaces the whole body and rebinds all three rows; the object is kept by reference.
     */
    public void setData(MatchDataCountBody datas) {
        this.data = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = null;
        // Each viewType equals the row position, so only 0, 1 and 2 produce a holder; any other
        // value leaves it null.
        switch (viewType) {
            case 0:
                baseViewHolder = new EconomicViewHolder(context, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_data_economic, null, false));
                break;
            case 1:
                baseViewHolder = new VisionViewHolder(context, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_data_vision, parent, false));
                break;
            case 2:
                baseViewHolder = new AnalysisViewHolder(context, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_data_analysis, parent, false));
                break;
        }
        return baseViewHolder;
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding switches on position rather than holder type, which matches only because
        // getDataItemType returns the position.
        switch (position) {
            case 0:
                bindEconomic((BaseViewHolder) holder, position);
                break;
            case 1:
                bindVision((BaseViewHolder) holder, position);
                break;
            case 2:
                bindAnalysis((BaseViewHolder) holder, position);
                break;
            default:
                break;
        }
    }

    @Override
    public int getDataCount() {
        // Always three rows whatever the data; rows whose data is missing are still created but
        // left unfilled.
        return 3;
    }

    @Override
    public int getDataItemType(int position) {
        return position;
    }

    /**
     * 绑定选手经济构成界面（含英雄图标）
     */
    public void bindEconomic(BaseViewHolder baseViewHolder, int position) {

        if (data == null) {
            return;
        }

        if (data.getGold_source_info() == null) {
            return;
        }
        if (!(data.getGold_source_info().size() > 0)) {
            return;
        }
        List<MatchDataCountBody.GoldSourceInfoBean> gold_source_info = data.getGold_source_info();
        // Sorting must run before the row adapter is built, because convert divides by maxTotal,
        // which this step sets.
        sortPlayersByTotal(gold_source_info);
        ExpandListView listView = (ExpandListView) baseViewHolder.getView(R.id.players_list);
        // A new CommonAdapter is attached on every bind, so the player rows follow the current
        // list order and maxTotal.
        listView.setAdapter(new CommonAdapter<MatchDataCountBody.GoldSourceInfoBean>(context, R.layout.item_match_data_economic_player, gold_source_info) {
            @Override
            protected void convert(CommonViewHolder holder, MatchDataCountBody.GoldSourceInfoBean goldSourceInfoBean) {
                // The bar area is the screen width less 106dp kept for the rest of the row.
                int totalwidth = AppUtils.getScreenWidth(context) - AppUtils.dp2px(context, 106);
                EconomicStructureView economicView = (EconomicStructureView) holder.getView(R.id.economic_view);
                TextView nameLabel = (TextView) holder.getView(R.id.name_label);
                TextView totalLabel = (TextView) holder.getView(R.id.total_label);
                ImageView logo = (ImageView) holder.getView(R.id.logo);

                ViewGroup.LayoutParams layoutParams = economicView.getLayoutParams();
                // Bar width is this player's net gold as a share of maxTotal. Example: totalwidth
                // 762px, total 6000, death 500, buy-back 500, maxTotal 10000 gives 762 * 5000 /
                // 10000 = 381px; the float cast keeps the product from being truncated before the
                // division.
                layoutParams.width = (int) ((float) totalwidth * (goldSourceInfoBean.getTotal() - goldSourceInfoBean.getDeath() - goldSourceInfoBean.getBuy_back()) / maxTotal);
                economicView.setLayoutParams(layoutParams);

                // The view receives every gold source, including the buy-back and death amounts
                // left out of the width above.
                economicView.setValues(goldSourceInfoBean.getBuy_back(), goldSourceInfoBean.getFill_sodier(), goldSourceInfoBean.getHero(), goldSourceInfoBean.getBuild(), goldSourceInfoBean.getOther(), goldSourceInfoBean.getDeath());

                nameLabel.setText(goldSourceInfoBean.getPlayer_name());

                Glide.with(context).load(goldSourceInfoBean.getHero_logo()).placeholder(
                        R.mipmap.default_vp_logo).into(logo);

                totalLabel.setText(context.getString(R.string.total_economic, goldSourceInfoBean.getTotal()));

            }
        });
    }

    /**
     * Makes two passes over the same list: first maxTotal from net gold, then an in-place sort by
     * gross total, so the top row need not be the player at maxTotal. Starting from
     * Integer.MIN_VALUE lets the first player's value replace it; bindEconomic only calls this
     * with a non-empty list.
     */
    private void sortPlayersByTotal(List<MatchDataCountBody.GoldSourceInfoBean> gold_source_info) {
        maxTotal = Integer.MIN_VALUE;
        for (MatchDataCountBody.GoldSourceInfoBean goldSourceInfoBean : gold_source_info) {
            maxTotal = Math.max(maxTotal, goldSourceInfoBean.getTotal() - goldSourceInfoBean.getBuy_back() - goldSourceInfoBean.getDeath());
        }

        Collections.sort(gold_source_info, new Comparator<MatchDataCountBody.GoldSourceInfoBean>() {

            @Override
            public int compare(MatchDataCountBody.GoldSourceInfoBean lhs, MatchDataCountBody.GoldSourceInfoBean rhs) {
                // Returns rhs minus lhs for descending order: comparing lhs 3000 with rhs 5000
                // gives 2000, a positive result, so the 5000 player goes first.
                return rhs.getTotal() - lhs.getTotal();
            }
        });
    }

    /**
     * 绑定视野控制图界面
     */
    public void bindVision(BaseViewHolder baseViewHolder, int position) {
        final VPVisionView visionView = (VPVisionView) baseViewHolder.getView(R.id.map);
        TextView centerTimeText = (TextView) baseViewHolder.getView(R.id.tv_map_center);
        TextView rightTimeText = (TextView) baseViewHolder.getView(R.id.tv_map_right);
        SeekBar seekBar = (SeekBar) baseViewHolder.getView(R.id.bar);
        // The listener is attached before the data check, so the seek bar is wired even with no
        // data; the map time changes only when the finger lifts, not while dragging.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                visionView.setTime(seekBar.getProgress());
            }
        });

        if (data == null) {
            return;
        }
        // Labels show the midpoint and the end of the match from a duration in seconds; a duration
        // of 2400 gives labels for 1200 and 2400 seconds.
        centerTimeText.setText(DateFormatter.secToTime(data.getDuration() / 2));
        rightTimeText.setText(DateFormatter.secToTime(data.getDuration()));
        visionView.setData(data.getDire_team().getObserver_ward_logs(), data.getDire_team().getSentry_ward_logs(),
                data.getRadiant_team().getObserver_ward_logs(), data.getRadiant_team().getSentry_ward_logs(),
                data.getDire_team().getHero_locations(), data.getRadiant_team().getHero_locations());
        // The slider range runs 90 past the match duration, and its progress goes straight to
        // setTime.
        seekBar.setMax(data.getDuration() + 90);
    }

    /**
     * 绑定队伍经济和经验差曲线图界面
     */
    public void bindAnalysis(BaseViewHolder baseViewHolder, int position) {
        // Both difference lists must be present and non-empty, since the switch can show either
        // one.
        if (data == null) {
            return;
        }
        if (data.getTeam_gold_diff_logs() == null) {
            return;
        }
        if (data.getTeam_xp_diff_logs() == null) {
            return;
        }
        if (!(data.getTeam_gold_diff_logs().size() > 0)) {
            return;
        }
        if (!(data.getTeam_xp_diff_logs().size() > 0)) {
            return;
        }
        CustomSwitchButton switchButton = (CustomSwitchButton) baseViewHolder.getView(R.id.switchBtn);
        // The Radiant team name goes on the left and Dire on the right.
        baseViewHolder.setText(R.id.tv_left, data.getRadiant_team().getName());
        baseViewHolder.setText(R.id.tv_right, data.getDire_team().getName());
        final LineChart chart = (LineChart) baseViewHolder.getView(R.id.chart);
        chart.setDescription("");
        chart.setTouchEnabled(false);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setBackgroundColor(Color.WHITE);
        chart.getLegend().c(false);
        chart.setGridBackgroundColor(Color.WHITE);

        // styleYAxis must run before buildChartData, which uses the yAxis field it stores.
        styleXAxis(chart);
        styleYAxis(chart);

        // The chart opens on gold difference; the switch below replaces the chart data wholesale.
        LineData lineData = buildChartData(data.getTeam_gold_diff_logs());
        chart.setData(lineData);

        switchButton.setOnSwitchStateChangeListener(new CustomSwitchButton.OnSwitchStateChangeListener() {

            @Override
            public void onSwitchStateChanged(boolean isOn) {
                if (isOn) {
                    chart.setData(buildChartData(data.getTeam_xp_diff_logs()));
                } else {
                    chart.setData(buildChartData(data.getTeam_gold_diff_logs()));
                }
                chart.invalidate();
            }
        });
    }

    /**
     * Builds two datasets over one shared label list: a background band and the difference curve.
     * Each input value is one minute: minute i sits at x-index (i+1)*60, and a zero point is
     * inserted where MathUtil.isContrary reports two neighbours as contrary, so the curve's colour
     * can change at the axis. The input is copied first, so the caller's list is untouched.
     */
    private LineData buildChartData(List<Integer> moneyDatas) {
        List<Integer> datas = new ArrayList<>(moneyDatas);
        List<Integer> colors = new ArrayList<>();
        List<String> xValus = new ArrayList<>();
        List<Entry> yVals1 = new ArrayList<>();
        // Makes 60 labels per value: index 0 is "0", the rest of the first block "0:00", the next
        // 60 "1:00" and so on, so 3 values give 180 labels.
        for (int i = 0; i < datas.size(); i++) {
            for (int j = 0; j < 60; j++) {
                if (i == 0 && j == 0) {
                    xValus.add("0");
                } else {
                    xValus.add(i + ":00");
                }
            }
        }

        int max = 0;
        // Walks pairs (i, i+1), so the last value is added by the special case at the bottom; with
        // fewer than two values no curve entries are made.
        for (int i = 0; i < datas.size() - 1; i++) {
            max = Math.max(max, Math.abs(datas.get(i)));
            float data = datas.get(i);
            // MPAndroidChart's Entry takes the value first and the x-index second.
            yVals1.add(new Entry(data, (i + 1) * 60));
            //对应数据的颜色
            if (datas.get(i) > 0) {
                // Colours run per segment: positive uses chart_y1_lable and negative
                // chart_y2_lable, while a zero takes the sign of the next value and adds no colour
                // when that is also zero.
                colors.add(context.getResources().getColor(R.color.chart_y1_lable));
            } else if (datas.get(i) < 0) {
                colors.add(context.getResources().getColor(R.color.chart_y2_lable));
            } else if (datas.get(i) == 0) {
                //获取当前数据值的后一位的值
                if (datas.get(i + 1) > 0) {
                    colors.add(context.getResources().getColor(R.color.chart_y1_lable));
                } else if (datas.get(i + 1) < 0) {
                    colors.add(context.getResources().getColor(R.color.chart_y2_lable));
                }
            }

            //计算曲线图中的回穿点
            if (MathUtil.isContrary(datas.get(i), datas.get(i + 1))) {
                //计算交点坐标，根据相似三角形
                int fc = Math.abs(datas.get(i)) * 60;
                // Example: values 100 then -50 at i=0 give fc 6000 and sc 150, so the zero entry
                // lands at 6000 / 150 + 60 = 100, two thirds of the way from x 60 to x 120;
                // integer division truncates to a whole index.
                int sc = Math.abs(datas.get(i)) + Math.abs(datas.get(i + 1));
                //添加交点数据实体
                int yPost = fc / sc + ((i + 1) * 60);
                // The inserted zero point takes the colour of the value after it, so the colour
                // switches at the crossing.
                yVals1.add(new Entry(0, yPost));
                //对应交点数据的颜色
                if (datas.get(i + 1) > 0) {
                    colors.add(context.getResources().getColor(R.color.chart_y1_lable));
                } else {
                    colors.add(context.getResources().getColor(R.color.chart_y2_lable));
                }
            }

            //处理最后一位数据
            if (i == datas.size() - 2) {
                // The final value enters max only here and is placed one minute after the last
                // pair, at size * 60; with 3 values that is x 180.
                max = Math.max(max, Math.abs(datas.get(i + 1)));
                float mData = datas.get(i + 1);
                yVals1.add(new Entry(mData, (i + 2) * 60));
            }
        }

        // Unboxes the colours into the int array the dataset accepts.
        int[] colorArray = new int[colors.size()];
        for (int i = 0; i < colors.size(); i++) {
            colorArray[i] = colors.get(i);
        }

        // Passes the largest absolute value to the left axis kept in the field; for 100, -50, 30
        // that is 100.
        yAxis.c((float) max);
        List<Entry> backgroundData = new ArrayList<>();
        // The background set is two points at -max, spanning x 0 to 60 times the label count.
        backgroundData.add(new Entry(-max, 0));
        backgroundData.add(new Entry(-max, xValus.size() * 60));
        LineDataSet dataSet0 = new LineDataSet(backgroundData, "背景");
        dataSet0.c(true);
        dataSet0.g(context.getResources().getColor(R.color.chart_bg));
        dataSet0.h(50);     //透明度
        dataSet0.d(0);
        LineDataSet dataSet1 = new LineDataSet(yVals1, "数据");
        dataSet1.a(Utils.b(4f));
        dataSet1.a(colorArray);
        dataSet1.b(false);  //圆点不显示
        dataSet1.a(false);  //数据不显示

        dataSet0.b(false); //圆点不显示
        dataSet0.a(false);  //数据不显示

        List<LineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet0);
        dataSets.add(dataSet1);

        LineData lineData = new LineData(xValus, dataSets);
        return lineData;
    }

    private void styleXAxis(LineChart chart) {
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.c(true);
        xAxis.b(false);
        xAxis.a(true);
        xAxis.b(context.getResources().getColor(R.color.chartLine));
        xAxis.a(context.getResources().getColor(R.color.chartLine));
        xAxis.c(context.getResources().getColor(R.color.chart_x_lable));
        xAxis.b(Utils.b(28f));
        xAxis.a(Utils.b(2f));
        xAxis.e(2 * 300 - 1);
    }

    private void styleYAxis(LineChart chart) {
        // Only the left axis is stored in the field for buildChartData to use.
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.c(false);
        yAxis = chart.getAxisLeft();
        yAxis.b(context.getResources().getColor(R.color.chartLine));
        yAxis.a(context.getResources().getColor(R.color.chartLine));
        yAxis.c(context.getResources().getColor(R.color.chart_y1_lable));
        yAxis.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        yAxis.b(Utils.b(28f));
        yAxis.a(Utils.b(2f));
        yAxis.setValueFormatter(new ChartValueFormatter());
    }

    /**
     * Written by styleYAxis and read by buildChartData, so it holds the left axis of the chart
     * styled last.
     */
    private YAxis yAxis;

    /**
     * Shortens axis values to at most four characters, five for negatives, using a k, m, b or t
     * suffix.
     */
    public class ChartValueFormatter implements YAxisValueFormatter {
        private String[] suffixes = new String[]{"", "k", "m", "b", "t"};
        private String emptySuffix = "";
        private DecimalFormat formatter = new DecimalFormat("###E0");

        @Override
        public String getFormattedValue(float v, YAxis axis) {
            return formatValue(v);
        }

        private String formatValue(double number) {
            // Logs every value before formatting it.
            Logutils.e("number===" + number);
            // Rounds to a whole number and formats it with an exponent; the "E" and its digit
            // become the suffix at index digit / 3, so E3 becomes k, E6 m and E0 nothing. Only the
            // last character is read as the exponent.
            String formatNumber = formatter.format(Math.round(number));
            formatNumber = formatNumber.replaceAll("E[0-9]", suffixes[Character.getNumericValue(formatNumber.charAt(formatNumber.length() - 1)) / 3]);
            // Each pass drops the character just before the suffix until the text fits and no bare
            // dot precedes the suffix; 12.35k becomes 12.3k, then 12.k, then 12k.
            while (formatNumber.length() > (number < 0 ? 5 : 4) || formatNumber.matches("-?[0-9]+\\.[a-z]")) {
                formatNumber = formatNumber.substring(0, formatNumber.length() - 2) + formatNumber.substring(formatNumber.length() - 1);
            }

            return formatNumber;
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    //
    // Adapter Holder
    //
    /////////////////////////////////////////////////////////////////////////////////////////

    class EconomicViewHolder extends BaseViewHolder {
        /**
         * 初始化生成ViewHolder
         * @param rootView 对应itemView
         */
        public EconomicViewHolder(Context context, View rootView) {
            super(context, rootView);
        }
    }

    /**
     * Adds no behaviour to BaseViewHolder; bindVision looks up its views through getView.
     */
    class VisionViewHolder extends BaseViewHolder {
        /**
         * 初始化生成ViewHolder
         * @param rootView 对应itemView
         */
        public VisionViewHolder(Context context, View rootView) {
            super(context, rootView);
        }
    }

    /**
     * Adds no behaviour to BaseViewHolder; bindAnalysis looks up the chart, switch and labels
     * through getView.
     */
    class AnalysisViewHolder extends BaseViewHolder {
        /**
         * 初始化生成ViewHolder
         * @param rootView 对应itemView
         */
        public AnalysisViewHolder(Context context, View rootView) {
            super(context, rootView);
        }
    }

}
