/*
 * Fills a head-to-head comparison of two teams with three rows once TeamVSData is set: a basic
 * comparison with a two-colour ladder bar, an ability radar and a detail summary. View types equal
 * positions, so row 0 gets CompareBasicVH, row 1 CompareAbilityVH and row 2 CompareDetailVH.
 * worldRankMode is fixed at construction. It switches the row 0 title and hint, chooses the full
 * or the key summary for row 2, and is also passed to CompareDetailVH. Each row binds inside its
 * own try block, so an exception while reading the response is printed and leaves only that row
 * partly filled.
 */
package com.torvenia.eric.ui.adapter.team;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torvenia.eric.R;
import com.torvenia.eric.model.data.TeamVSData;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

public class TeamVsAdapter extends LoadMoreAdapter {
    /**
     * Null until setTeamVs is called, and getDataCount returns 0 while it is null.
     */
    TeamVSData teamVs;
    /**
     * Used for the bar colours. The world rank hint is read through the holder's own context
     * instead.
     */
    Context context;
    boolean worldRankMode;

    public TeamVsAdapter(Context context, boolean worldRankMode) {
        this.worldRankMode = worldRankMode;
        this.context = context;
    }

    public void setTeamVs(TeamVSData teamVs) {
        this.teamVs = teamVs;
        notifyDataSetChanged();
    }

    public TeamVSData getTeamVs() {
        return this.teamVs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 or 1 gets the detail holder. Since getDataItemType returns the
        // position, the third row arrives here as type 2.
        return viewType == 0 ? new CompareBasicVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_world_rank, parent, false)) :
                (viewType == 1 ? new CompareAbilityVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ability_compare, parent, false)) :
                        new CompareDetailVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_compare, parent, false), worldRankMode));
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (position) {
            case 0:
                try {
                    CompareBasicVH vh = (CompareBasicVH) holder;
                    TeamVSData.BodyBean.ContrastBean contrastBean = teamVs.getBody().getContrast();
                    vh.leftName.setText(teamVs.getBody().getInfo().getLeft_team().getName());
                    vh.rightName.setText(teamVs.getBody().getInfo().getRight_team().getName());
                    if (contrastBean != null) {
                        // The right team's share of the sum of the two contrast values, as a
                        // fraction from 0 to 1. Example: left 3 and right 1 give 1 / 4 = 0.25,
                        // which is drawn below as 25.
                        float right = (float) contrastBean.getRight_team() / (contrastBean.getLeft_team() + contrastBean.getRight_team());
                        vh.rankProgress.setCompleteColors(new int[]{
                                context.getResources().getColor(R.color.ladderprogressview_team_cmpdata_left),
                                context.getResources().getColor(R.color.ladderprogressview_team_cmpdata_left),
                                context.getResources().getColor(R.color.ladderprogressview_team_cmpdata_right),
                                context.getResources().getColor(R.color.ladderprogressview_team_cmpdata_right)
                        });

                        // When both values are zero the share has no meaning, so the bar is set to
                        // the middle, 50.
                        if(contrastBean.getLeft_team() + contrastBean.getRight_team() == 0){
                            vh.rankProgress.setCurrentCount(100 * 0.5f);
                        }else {
                            vh.rankProgress.setCurrentCount(100 * right);
                        }
                        vh.rankProgress.setLadderMargin(10);
                        vh.rankProgress.setPointWidth(15);
                        vh.leftRank.setText(String.valueOf(contrastBean.getLeft_team()));
                        vh.rightRank.setText(String.valueOf(contrastBean.getRight_team()));
                    }
                    if (worldRankMode) {
                        vh.mCompareTitle.setText("世界排名");
                        vh.mCompareHint.setText(vh.itemView.getContext().getString(R.string.hint_work_rank));
                    } else {
                        vh.mCompareTitle.setText("交手胜负");
                        // Head-to-head mode shows the total number of meetings, the sum of both
                        // values. Example: 3 and 1 give 4.
                        vh.mCompareHint.setText("双方共交手 " + (contrastBean.getLeft_team() + contrastBean.getRight_team()) + " 次");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    TeamVSData.BodyBean.RadarMapBean abilityBean = teamVs.getBody().getRadar_map();
                    ((CompareAbilityVH) holder).setData(teamVs.getBody().getInfo().getLeft_team().getName(), teamVs.getBody().getInfo().getRight_team().getName(), abilityBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    TeamVSData.BodyBean.SummaryBean summary = teamVs.getBody().getSummary();
                    CompareDetailVH detailVH = (CompareDetailVH) holder;
                    // World rank mode shows the full summary, and head-to-head mode shows only the
                    // key summary.
                    if (worldRankMode) {
                        detailVH.setFullSummary(teamVs.getBody().getInfo().getLeft_team().getName(), teamVs.getBody().getInfo().getRight_team().getName(), summary);
                    } else {
                        detailVH.setKeySummary(teamVs.getBody().getInfo().getLeft_team().getName(), teamVs.getBody().getInfo().getRight_team().getName(), summary);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public int getDataCount() {
        // There are three fixed rows once data is set.
        return teamVs == null ? 0 : 3;
    }

    @Override
    public int getDataItemType(int position) {
        // Positions 0 to 2 double as the view types that onCreateDataViewHolder switches on.
        return position;
    }
}
