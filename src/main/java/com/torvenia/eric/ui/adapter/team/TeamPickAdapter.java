/*
 * Shows team logos and lets the user pick up to two of them. selectedPositions holds the adapter
 * positions of the picked teams in the order they were picked. bindViewHolder shows the flag view
 * on those rows. A tap toggles the pick or rotates out the older one, redraws every row and
 * reports the picked teams to the SelectionListener. removeTeamById lets the owner unpick a team
 * from outside.
 */
package com.torvenia.eric.ui.adapter.team;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.data.TeamVS;
import com.torvenia.eric.ui.adapter.base.BaseRecycleAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TeamPickAdapter extends BaseRecycleAdapter<TeamVS.BodyBean> {

    public interface SelectionListener {

        void onSelectionChanged(List<TeamVS.BodyBean> selectedTeams);

    }

    private SelectionListener listener;

    /**
     * Holds adapter positions, not team ids, in pick order. It never has more than two entries,
     * and index 0 is the older pick.
     */
    private List<Integer> selectedPositions = new ArrayList<>();

    public TeamPickAdapter(Context context, List<TeamVS.BodyBean> teams) {
        super(context, teams);
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the team behind each selected position and drops only the first one whose id
     * matches. The listener is not told, and every row is redrawn even when nothing matches.
     */
    public void removeTeamById(long teamId) {
        Iterator<Integer> iterator = selectedPositions.iterator();
        while (iterator.hasNext()) {
            int index = iterator.next();
            TeamVS.BodyBean team = getItem2(index);
            if (team.getTeam_id() == teamId) {
                iterator.remove();
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new TeamPickVH(inflater.inflate(R.layout.item_team_pick, parent, false));
    }

    @Override
    protected void bindViewHolder(final int position, TeamVS.BodyBean item, RecyclerView.ViewHolder holder) {

        TeamPickVH viewHolder = (TeamPickVH) holder;
        Glide.with(holder.itemView.getContext()).load(item.getTeam_logo())
                .placeholder(R.mipmap.default_vp_logo)
                .into(viewHolder.logo);

        // The flag must be reset to GONE on unpicked rows because a recycled row may still show it
        // from an earlier bind.
        if (selectedPositions.contains(position)) {
            viewHolder.flag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.flag.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on a picked row unpicks it. With fewer than two picks the row is added.
                // Otherwise the older pick drops out. Example: picks [2, 5] and a tap on 7 give
                // [5, 7].
                if (selectedPositions.contains(position)) {
                    // The Integer cast makes this remove by value. An int would call remove(index)
                    // and drop the wrong entry or throw.
                    selectedPositions.remove((Integer) position);
                } else if (selectedPositions.size() < 2) {
                    selectedPositions.add(position);
                } else {
                    selectedPositions.set(0, selectedPositions.get(1));
                    selectedPositions.set(1, position);
                }
                // The whole list is redrawn because the row that lost its pick can be anywhere and
                // must lose its flag too.
                notifyDataSetChanged();

                if (listener != null) {
                    listener.onSelectionChanged(getSelectedTeams());
                }

            }
        });
    }

    /**
     * Builds a new list of the picked teams in pick order, so the listener receives a separate
     * list and not selectedPositions itself.
     */
    private List<TeamVS.BodyBean> getSelectedTeams() {
        List<TeamVS.BodyBean> selectedTeams = new ArrayList<>();
        for (int selectedPosition : selectedPositions) {
            selectedTeams.add(getItem2(selectedPosition));
        }
        return selectedTeams;
    }

    static class TeamPickVH extends RecyclerView.ViewHolder {

        ImageView logo;

        ImageView flag;

        public TeamPickVH(View v) {
            super(v);

            logo = (ImageView) v.findViewById(R.id.logo);
            flag = (ImageView) v.findViewById(R.id.flag);

        }
    }
}
