/*
 * Shows a team's players as a grid inside one RecyclerView row. TeamMembersVH owns a GridView and
 * one PlayerAdapter built with the holder, and setPlayers hands the player list to that adapter
 * and attaches it to the grid. PlayerAdapter inflates each cell and keeps its view lookups in a
 * PlayerViewHolder stored as the cell's tag, then binds the logo and name. Tapping a cell starts
 * DataPlayerHomePageActivity with the player's id, logo and name as extras.
 */
package com.torvenia.eric.ui.adapter.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.team.response.TeamIndexResponse;
import com.torvenia.eric.ui.activity.data.DataPlayerHomePageActivity;
import com.torvenia.eric.ui.adapter.base.BaseListAdapter;

import java.util.List;

public class TeamMembersVH extends RecyclerView.ViewHolder {

    private final GridView membersGrid;

    /**
     * Created once in the constructor with the row's context and reused on every bind, so
     * rebinding the row only swaps its items.
     */
    private PlayerAdapter membersAdapter;

    public TeamMembersVH(View itemView) {
        super(itemView);

        membersGrid = (GridView) itemView.findViewById(R.id.membersGrid);

        membersAdapter = new PlayerAdapter(itemView.getContext());
    }

    /**
     * The adapter is attached again after its items change, so the grid rebuilds its cells from
     * the new list each time the row is bound.
     */
    public void setPlayers(List<TeamIndexResponse.BodyBean.PlayersBean> players) {
        membersAdapter.setItems(players);
        membersGrid.setAdapter(membersAdapter);
    }

    static class PlayerAdapter extends BaseListAdapter<TeamIndexResponse.BodyBean.PlayersBean> {

        public PlayerAdapter(Context context) {
            super(context);
        }

        @Override
        protected View createView(LayoutInflater inflater, ViewGroup parent) {
            final View view = inflater.inflate(R.layout.item_member_vh, parent, false);
            PlayerViewHolder viewHolder = new PlayerViewHolder(view);
            // The holder is stored in the tag so that bindView can fetch it without looking the
            // views up again.
            view.setTag(viewHolder);
            return view;
        }

        @Override
        protected void bindView(int position, final TeamIndexResponse.BodyBean.PlayersBean player, View view) {
            // The tag was set in createView, so a reused cell skips the findViewById calls.
            PlayerViewHolder viewHolder = (PlayerViewHolder) view.getTag();
            viewHolder.bindPlayer(player);
            // The listener is replaced on every bind, so a recycled cell opens the player it shows
            // now and not the one it was first bound to.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), DataPlayerHomePageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("player_id", player.getId());
                    bundle.putString("player_logo", player.getLogo());
                    bundle.putString("player_name", player.getName());
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                }
            });
        }

        class PlayerViewHolder {
            private final ImageView logo;
            private final TextView nameText;

            public PlayerViewHolder(View view) {
                logo = (ImageView) view.findViewById(R.id.logo);
                nameText = (TextView) view.findViewById(R.id.name);
            }

            public void bindPlayer(TeamIndexResponse.BodyBean.PlayersBean player) {
                // dontAnimate turns off Glide's fade-in, which would otherwise replay on recycled
                // cells, and the default logo shows while the image loads.
                Glide.with(getContext()).load(player.getLogo())
                        .dontAnimate()
                        .placeholder(R.mipmap.default_vp_logo)
                        .into(logo);
                nameText.setText(player.getName());
            }
        }

    }

}
