/*
 * Builds a player's profile page from one PlayerProfileEntity as four fixed rows, with the row
 * position also serving as the view type. Row 0 is a nested list of matches, 1 a nested list of
 * heroes, 2 a set of record numbers and 3 a radar chart of abilities. onCreateDataViewHolder picks
 * the layout and holder for the type, and onBindDataViewHolder sends the same number to one bind
 * method, so types and positions must stay in step. setProfile only stores the entity, and rows
 * read it when they are next bound. Match taps start DataMatchHomePageActivity, and the
 * more-matches button calls into the hosting DataPlayerHomePageActivity.
 */
package com.torvenia.eric.ui.adapter.data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.model.data.PlayerProfileEntity;
import com.torvenia.eric.ui.activity.data.DataMatchHomePageActivity;
import com.torvenia.eric.ui.activity.data.DataPlayerHomePageActivity;
import com.torvenia.eric.ui.adapter.OnItemClickListener2;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.ui.wigdets.radarChart.RadarLabelSet;
import com.torvenia.eric.ui.wigdets.radarChart.VPRadarChart;
import com.torvenia.eric.ui.wigdets.recyclerView.NoScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PlayerProfileAdapter2 extends LoadMoreAdapter{

    private Context context;
    /**
     * Null until setProfile is called; while it is null, binding leaves every row empty.
     */
    private PlayerProfileEntity profile;
    private int viewType;

    public PlayerProfileAdapter2(Context context, OnItemClickListener2 clickListener){
        this.context = context;
    }

    public void setProfile(PlayerProfileEntity profile){
        this.profile = profile;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // The try also covers the holder constructors, so a failure while finding views ends in
        // the null return just as an inflation failure does; types outside 0 to 3 reach that
        // return through the default branch.
        try {
            switch (viewType){
                case 0:
                    View itemView1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_playerhp_corps_item,parent,false);
                    return new MatchListViewHolder(itemView1);
                case 1:
                    View itemView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_playerhp_hero_item,parent,false);
                    return new HeroListViewHolder(itemView2);
                case 2:
                    View itemView3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_playerhp_dota2_item,parent,false);
                    return new Dota2ViewHolder(itemView3);
                case 3:
                    View itemView4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_playerhp_radar_item,parent,false);
                    return new RadarViewHolder(itemView4);
                default:
                    break;
            }
        } catch (Exception e) {
            // a layout that fails to inflate yields no holder
        }
        return null;
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(this.profile != null){
            this.viewType = position;
            // Because getDataItemType returns the position, the holder here was created by the
            // same case number, which is what makes each cast in the bind methods hold.
            switch (position){
                case 0:
                    bindMatches(profile.getBody().getMatches(),holder);
                    break;
                case 1:
                    bindHeroes(profile.getBody().getHeroes(),holder);
                    break;
                case 2:
                    bindRecord(profile.getBody().getRecord(),holder);
                    break;
                case 3:
                    bindAbility(profile.getBody().getAbility(),holder);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getDataCount() {
        // There are always four sections, whether or not a profile is set; rows without a profile
        // are simply not bound.
        return 4;
    }

    @Override
    public int getDataItemType(int position) {
        return position;
    }

    /**
     * Installs a fresh ProfileMatchAdapter on the nested list at each bind, so the rows shown come
     * from the profile current at that bind.
     */
    private void bindMatches(final List<PlayerProfileEntity.BodyBean.MatchesBean> matches, RecyclerView.ViewHolder holder){
        // The listener closes over the same matches list that is given to the nested adapter, so
        // the position it receives indexes that list; for example, a tap on the third row opens
        // the match at index 2.
        OnItemClickListener2 itemClickListener = new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                PlayerProfileEntity.BodyBean.MatchesBean match = matches.get(position);
                Intent intent = new Intent(view.getContext(), DataMatchHomePageActivity.class);
                Bundle bundle = new Bundle();
                // The match id travels as a long under "match_id" and the league name under
                // "title"; the receiving activity must read these keys.
                bundle.putLong("match_id", match.getId());
                bundle.putString("title",match.getLeague_name());
                intent.putExtras(bundle);
                // Starts the activity from the adapter's context rather than from the tapped
                // view's context.
                context.startActivity(intent);
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((MatchListViewHolder)holder).corpsList.setLayoutManager(layoutManager);
        ((MatchListViewHolder)holder).corpsList.setAdapter(new ProfileMatchAdapter(context,matches,itemClickListener));
    }

    /**
     * Follows the same pattern as bindMatches, but the hero rows go through PlayerProfileAdapter
     * and get no click handling.
     */
    private void bindHeroes(List<PlayerProfileEntity.BodyBean.HeroesBean> heroes, RecyclerView.ViewHolder holder){
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((HeroListViewHolder)holder).heroList.setLayoutManager(layoutManager);
        ((HeroListViewHolder)holder).heroList.setAdapter(new PlayerProfileAdapter(context,heroes));
    }

    /**
     * Writes eight record values as text through String.valueOf; record must be non-null, and
     * getBody() must be non-null for every section.
     */
    private void bindRecord(PlayerProfileEntity.BodyBean.RecordBean record, RecyclerView.ViewHolder holder){
        ((Dota2ViewHolder)holder).hitTimesText.setText(String.valueOf(record.getAlone_max_kills()));
        ((Dota2ViewHolder)holder).deadTimesText.setText(String.valueOf(record.getAlone_max_deaths()));
        ((Dota2ViewHolder)holder).gpmText.setText(String.valueOf(record.getAlone_max_gpm()));
        ((Dota2ViewHolder)holder).xpmText.setText(String.valueOf(record.getAlone_max_xpm()));
        ((Dota2ViewHolder)holder).totalHitText.setText(String.valueOf(record.getAll_roshan()));
        ((Dota2ViewHolder)holder).totalWalkText.setText(String.valueOf(record.getAll_go_ballistic()));
        ((Dota2ViewHolder)holder).totalThreeHitText.setText(String.valueOf(record.getAll_triple_kill()));
        ((Dota2ViewHolder)holder).totalOneBloodText.setText(String.valueOf(record.getMax_win_streak()));
    }

    /**
     * Builds the radar's six labeled axes in a fixed order, each LabelItem pairing a display label
     * with the matching score read from ability.
     */
    private void bindAbility(PlayerProfileEntity.BodyBean.AbilityBean ability,RecyclerView.ViewHolder holder){

        RadarLabelSet.LabelItem attack = new RadarLabelSet.LabelItem("进攻",ability.getAttack());
        RadarLabelSet.LabelItem all = new RadarLabelSet.LabelItem("综合",ability.getAll());
        RadarLabelSet.LabelItem online = new RadarLabelSet.LabelItem("对线",ability.getOnline());
        RadarLabelSet.LabelItem field = new RadarLabelSet.LabelItem("野区",ability.getField());
        RadarLabelSet.LabelItem regank = new RadarLabelSet.LabelItem("反 Gank",ability.getRegank());
        RadarLabelSet.LabelItem economics = new RadarLabelSet.LabelItem("经济",ability.getEconomics());

        // This list sets the order of the axes on the chart; valueSet below also has six entries.
        List<RadarLabelSet.LabelItem> labelItems = new ArrayList<>();
        labelItems.add(attack);
        labelItems.add(all);
        labelItems.add(online);
        labelItems.add(field);
        labelItems.add(regank);
        labelItems.add(economics);

        RadarLabelSet labelSet = new RadarLabelSet();
        labelSet.setLabels(labelItems);
        ((RadarViewHolder)holder).radarChart.setLabelItemSet(labelSet);

        // The series is drawn from these six fixed values, one for each label in the order above.
        List<Float> valueSet = new ArrayList<>();
        valueSet.add(0.8f);
        valueSet.add(0.7f);
        valueSet.add(0.6f);
        valueSet.add(0.5f);
        valueSet.add(0.4f);
        valueSet.add(0.3f);

        VPRadarChart.RadarSeries series = new VPRadarChart.RadarSeries();
        series.setValues(valueSet);
        series.setFillColor(context.getResources().getColor(R.color.radar_region_color));//设置填充色
        series.setLineColor(context.getResources().getColor(R.color.radar_boder_color));//设置线的颜色
        series.setStrokeWidth(2);//设置线的宽度
        series.setFillEnabled(true);//设置是否填充区域

        ((RadarViewHolder)holder).radarChart.addDataSet(series);
    }

    /**
     * Holds the nested match list and the more-matches button of section 0.
     */
    public class MatchListViewHolder extends RecyclerView.ViewHolder{
        public NoScrollRecyclerView corpsList;
        private TextView moreMatchesButton;
        public MatchListViewHolder(View itemView) {
            super(itemView);
            corpsList = (NoScrollRecyclerView) itemView.findViewById(R.id.player_homepage_corps_list);
            moreMatchesButton = (TextView) itemView.findViewById(R.id.player_more_matches);
            // The cast requires the adapter's context to be a DataPlayerHomePageActivity; with any
            // other context a tap throws ClassCastException. The tap calls that activity's
            // selectPage with 1.
            moreMatchesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((DataPlayerHomePageActivity)context).selectPage(1);
                }
            });
        }
    }

    /**
     * Holds the nested hero list that bindHeroes fills.
     */
    public class HeroListViewHolder extends RecyclerView.ViewHolder{
        public NoScrollRecyclerView heroList;
        public HeroListViewHolder(View itemView) {
            super(itemView);
            heroList = (NoScrollRecyclerView) itemView.findViewById(R.id.player_homepage_hero_list);
        }
    }

    /**
     * Eight TextViews that bindRecord fills, one for each record value.
     */
    public class Dota2ViewHolder extends RecyclerView.ViewHolder{

        public TextView hitTimesText;
        public TextView deadTimesText;
        public TextView gpmText;
        public TextView xpmText;
        public TextView totalHitText;
        public TextView totalWalkText;
        public TextView totalThreeHitText;
        public TextView totalOneBloodText;

        public Dota2ViewHolder(View itemView) {
            super(itemView);
            hitTimesText = (TextView) itemView.findViewById(R.id.dota2_hit_times);
            deadTimesText = (TextView) itemView.findViewById(R.id.dota2_dead_times);
            gpmText = (TextView) itemView.findViewById(R.id.dota2_gpm);
            xpmText = (TextView) itemView.findViewById(R.id.dota2_xpm);
            totalHitText = (TextView) itemView.findViewById(R.id.dota2_total_hit);
            totalWalkText = (TextView) itemView.findViewById(R.id.dota2_total_walk);
            totalThreeHitText = (TextView) itemView.findViewById(R.id.dota2_total_three_hit);
            totalOneBloodText = (TextView) itemView.findViewById(R.id.dota2_total_one_blood);
        }
    }

    /**
     * Holds the chart that bindAbility labels and gives a data series.
     */
    public class RadarViewHolder extends RecyclerView.ViewHolder{
        public VPRadarChart radarChart;
        public RadarViewHolder(View itemView) {
            super(itemView);
            radarChart = (VPRadarChart) itemView.findViewById(R.id.vp_data_player_radar_chart);
        }
    }
}
