/*
 * Feeds a RecyclerView with a league's team statistics: an optional top block (a title, a row of
 * three leading teams and a separator), then a title, a column header and one row per team.
 * getDataCount walks the current LeagueTeamBody and records each position's view type in viewTypes
 * and each team row's team in teams; getDataItemType, onCreateDataViewHolder and
 * onBindDataViewHolder then read those maps. setBody replaces the data and addTeams appends to it,
 * each followed by notifyDataSetChanged. Tapping a leading team's logo or a team row opens
 * TeamDetailActivity with that team's name, id and logo.
 */
package com.torvenia.eric.ui.adapter.league;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.league.LeagueTeam;
import com.torvenia.eric.model.league.response.LeagueTeamBody;
import com.torvenia.eric.ui.activity.data.team.TeamDetailActivity;
import com.torvenia.eric.ui.wigdets.LadderProgressView;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.MathUtil;

import java.util.List;

public class LeagueTeamsAdapter extends LoadMoreAdapter {

    public static final int TYPE_SEPARATOR = 3;

    public static final int TYPE_TITLE = 1;

    public static final int TYPE_TOP = 2;

    public static final int TYPE_HEADER = 4;

    public static final int TYPE_TEAM = 5;

    /**
     * Returned by getDataItemType for positions getDataCount has not mapped;
     * onCreateDataViewHolder falls back to a separator for it.
     */
    public static final int TYPE_UNKOWN = 6;

    /**
     * Position-to-view-type map filled by getDataCount; with a top block, positions 0 to 4 hold
     * TITLE, TOP, SEPARATOR, TITLE, HEADER and teams start at 5.
     */
    SparseIntArray viewTypes = new SparseIntArray();

    /**
     * Team for each TYPE_TEAM position, filled alongside viewTypes; rows are looked up here by
     * adapter position, not in body's list.
     */
    SparseArray<LeagueTeam> teams = new SparseArray<>();

    /**
     * Null until setBody; getDataCount returns 0 while it is null.
     */
    LeagueTeamBody body;

    public LeagueTeamsAdapter() {
    }

    /**
     * Swaps in new data and refreshes the whole list; positions are recomputed the next time
     * getDataCount runs.
     */
    public void setBody(LeagueTeamBody teamBody) {
        this.body = teamBody;
        notifyDataSetChanged();
    }

    public int getListSize() {
        // Counts only team entries, treating a missing body, a missing list or an empty list as 0;
        // title, top and header rows are not included.
        return body == null || body.getList() == null || body.getList().size() == 0 ? 0 : body.getList().size();
    }

    @Override
    public android.support.v7.widget.RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        android.support.v7.widget.RecyclerView.ViewHolder viewHolder = null;
        // Each type gets its own layout; default covers TYPE_UNKOWN and any other value with a
        // separator, so a holder is always returned.
        switch (viewType) {
            case TYPE_SEPARATOR:
                viewHolder = new SeparatorVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_separator, parent, false));
                break;
            case TYPE_TITLE:
                viewHolder = new TitleVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_league_player_title, parent, false));
                break;
            case TYPE_TOP:
                viewHolder = new TopVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_league_team_top, parent, false));
                break;
            case TYPE_HEADER:
                viewHolder = new HeaderVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.header_league_team_list, parent, false));
                break;
            case TYPE_TEAM:
                viewHolder = new TeamVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_league_team_item, parent, false));
                break;
            default:
                viewHolder = new SeparatorVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_separator, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindDataViewHolder(android.support.v7.widget.RecyclerView.ViewHolder viewHolder, int position) {
        // The switch reads viewTypes, so getDataCount must have run for the current body first;
        // HEADER and SEPARATOR rows have nothing to bind.
        switch (getDataItemType(position)) {
            case TYPE_TITLE:
                TitleVH titleVH = (TitleVH) viewHolder;
                // Position 0 is the top block's title only when a top exists: with a top, position
                // 0 shows league_player_record and position 3 league_team_rank; without one,
                // position 0 shows league_team_rank.
                if (position == 0 && body.getTop() != null) {
                    titleVH.titleView.setText(titleVH.itemView.getContext().getResources().getString(R.string.league_player_record));
                } else {
                    titleVH.titleView.setText(titleVH.itemView.getContext().getResources().getString(R.string.league_team_rank));
                }
                break;
            case TYPE_TOP:
                ((TopVH) viewHolder).bindTop(body.getTop());
                break;
            case TYPE_TEAM:
                ((TeamVH) viewHolder).bindTeam(teams.get(position));
                break;
        }
    }

    @Override
    public int getDataCount() {
        // position is both the next free index and, at the end, the row count; a body with a top
        // and 10 teams gives 3 + 2 + 10 = 15.
        int position = 0;
        if (body != null) {
            if (body.getTop() != null) {
                viewTypes.put(position, TYPE_TITLE);
                position++;
                viewTypes.put(position, TYPE_TOP);
                position++;
                viewTypes.put(position, TYPE_SEPARATOR);
                position++;
            }
            // The ranking title and column header appear whenever a body exists, even when its
            // list is null or empty.
            viewTypes.put(position, TYPE_TITLE);
            position++;
            viewTypes.put(position, TYPE_HEADER);
            position++;
            if (body.getList() != null) {
                for (com.torvenia.eric.model.league.LeagueTeam npl : body.getList()) {
                    teams.put(position, npl);
                    viewTypes.put(position, TYPE_TEAM);
                    position++;
                }
            }
        }
        return position;
    }

    @Override
    public int getDataItemType(int position) {
        return viewTypes.get(position, TYPE_UNKOWN);
    }


    /**
     * Holds a section title; its one view is looked up directly rather than through a binder.
     */
    class TitleVH extends android.support.v7.widget.RecyclerView.ViewHolder {
        public TextView titleView;

        public TitleVH(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title);
        }
    }

    class TopVH extends android.support.v7.widget.RecyclerView.ViewHolder {

        @Bind(R.id.win_rate_logo)
        ImageView winRateLogo;
        @Bind(R.id.win_rate_name)
        TextView winRateName;
        @Bind(R.id.win_rate_val)
        TextView winRateVal;
        @Bind(R.id.kill_logo)
        ImageView killLogo;
        @Bind(R.id.kill_name)
        TextView killName;
        @Bind(R.id.kill_val)
        TextView killVal;
        @Bind(R.id.gpm_logo)
        ImageView gpmLogo;
        @Bind(R.id.gpm_name)
        TextView gpmName;
        @Bind(R.id.gpm_val)
        TextView gpmVal;

        public TopVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the three leading-team cells and their click targets from top; any exception, such
         * as a null top or group, is printed and the remaining steps are skipped, leaving later
         * cells as they were.
         */
        public void bindTop(final LeagueTeamBody.Top top) {
            try {
                final Context context = itemView.getContext();
                Glide.with(context).load(top.getWin_rate().getLogo()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(winRateLogo);
                winRateName.setText(top.getWin_rate().getName());
                // Win rate arrives as a fraction: 0.625 becomes 62.5 before
                // MathUtil.doubleResultTo1Decimal, then a percent sign is appended.
                winRateVal.setText(String.valueOf(MathUtil.doubleResultTo1Decimal(top.getWin_rate().getData() * 100.0) + "%"));
                Glide.with(context).load(top.getKill().getLogo()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(killLogo);
                killName.setText(top.getKill().getName());
                // The int cast truncates, so a kill value of 12.9 shows as 12; gpm below is
                // handled the same way.
                killVal.setText(String.valueOf((int) top.getKill().getData()));
                Glide.with(context).load(top.getGpm().getLogo()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(gpmLogo);
                gpmName.setText(top.getGpm().getName());
                gpmVal.setText(String.valueOf((int) top.getGpm().getData()));
                // Each logo opens TeamDetailActivity for its own group's team with title, team_id
                // and logo extras, read from top when clicked.
                winRateLogo.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(itemView.getContext(), TeamDetailActivity.class);
                        intent.putExtra("title", top.getWin_rate().getName());
                        intent.putExtra("team_id", top.getWin_rate().getId());
                        intent.putExtra("logo", top.getWin_rate().getLogo());
                        itemView.getContext().startActivity(intent);
                    }
                });

                killLogo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(itemView.getContext(), TeamDetailActivity.class);
                        intent.putExtra("title", top.getKill().getName());
                        intent.putExtra("team_id", top.getKill().getId());
                        intent.putExtra("logo", top.getKill().getLogo());
                        itemView.getContext().startActivity(intent);
                    }
                });
                gpmLogo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(itemView.getContext(), TeamDetailActivity.class);
                        intent.putExtra("title", top.getGpm().getName());
                        intent.putExtra("team_id", top.getGpm().getId());
                        intent.putExtra("logo", top.getGpm().getLogo());
                        itemView.getContext().startActivity(intent);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Column header row with a static layout; nothing is bound to it.
     */
    class HeaderVH extends android.support.v7.widget.RecyclerView.ViewHolder {

        public HeaderVH(View itemView) {
            super(itemView);
        }
    }

    class SeparatorVH extends android.support.v7.widget.RecyclerView.ViewHolder {

        public SeparatorVH(View itemView) {
            super(itemView);
        }
    }

    class TeamVH extends android.support.v7.widget.RecyclerView.ViewHolder {
        @Bind(R.id.rank)
        TextView rank;
        @Bind(R.id.logo)
        ImageView logo;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.gpm)
        TextView gpm;
        @Bind(R.id.kda)
        TextView kda;
        @Bind(R.id.win_rate)
        TextView winRate;
        @Bind(R.id.win_ladder_progress)
        LadderProgressView ladderProView;

        public TeamVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindTeam(final LeagueTeam team) {
            if (team != null) {
                rank.setText(String.valueOf(team.getRank()));
                Glide.with(itemView.getContext()).load(team.getLogo()).placeholder(R.mipmap.default_vp_logo).into(logo);
                name.setText(team.getName());
                gpm.setText(String.valueOf((int)team.getGpm()));
                kda.setText(String.valueOf(team.getKda()));
                // Same percentage formatting as the top block's win rate.
                winRate.setText(String.valueOf(MathUtil.doubleResultTo1Decimal(team.getWin_rate()*100.0))+ "%");
                try {
                    // Casting truncates the percentage: a win rate of 0.587 gives progress 58.
                    int progress = (int) (team.getWin_rate()*100.0);
                    // Both ladder colours use one resource, and the count is set before
                    // resetLadder runs; a failure here is only printed, so the text fields above
                    // stay filled.
                    ladderProView.setColors(new int[]{itemView.getContext().getResources().getColor(R.color.ladderprogressview_bet_weekrank_color), itemView.getContext().getResources().getColor(R.color.ladderprogressview_bet_weekrank_color)});
                    ladderProView.setLadderMargin(-15);
                    ladderProView.setCurrentCount(progress);
                    ladderProView.resetLadder();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Replaced on each bind, so a recycled row opens the team it currently shows.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(itemView.getContext(), TeamDetailActivity.class);
                        intent.putExtra("title", team.getName());
                        intent.putExtra("team_id", team.getId());
                        intent.putExtra("logo", team.getLogo());
                        itemView.getContext().startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Appends to body's list in place, so body and its list must be non-null; null or empty input
     * is ignored, and new teams take positions after the current rows when getDataCount next runs.
     */
    public void addTeams(List<LeagueTeam> infos) {
        if (infos != null && infos.size() != 0) {
            body.getList().addAll(infos);
            notifyDataSetChanged();
        }

    }
}
