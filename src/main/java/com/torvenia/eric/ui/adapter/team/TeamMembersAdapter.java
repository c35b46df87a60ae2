/*
 * Lists a team's players in a RecyclerView. Each row shows an avatar, name, position and kda, gpm
 * and xpm figures, and a tap opens that player's page. BaseRecycleAdapter provides the items and
 * the context. This class adds createViewHolder, which inflates a row and binds its views, and
 * bindViewHolder, which casts the holder back and fills it with one player.
 */
package com.torvenia.eric.ui.adapter.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torvenia.eric.R;
import com.torvenia.eric.model.team.TeamMemberDetail;
import com.torvenia.eric.ui.activity.data.DataPlayerHomePageActivity;
import com.torvenia.eric.ui.adapter.base.BaseRecycleAdapter;

public class TeamMembersAdapter extends BaseRecycleAdapter<TeamMemberDetail.BodyBean.PlayersBean> {


    public TeamMembersAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindViewHolder(int position, TeamMemberDetail.BodyBean.PlayersBean player, RecyclerView.ViewHolder holder) {
        // createViewHolder here only ever returns ViewHolder instances, and this cast relies on
        // that.
        ViewHolder vh = (ViewHolder) holder;
        vh.bind(getContext(), player);

    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_team_members_item, parent, false));
    }

    /**
     * The holder is static, so it keeps no reference to the adapter and receives the context as a
     * bind argument.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.logo)
        RoundedImageView logo;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.position)
        TextView position;
        @Bind(R.id.kda)
        TextView kda;
        @Bind(R.id.gpm)
        TextView gpm;
        @Bind(R.id.xpm)
        TextView xpm;


        @Bind(R.id.layout)
        LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            // The views are bound once per holder; bind only changes their contents.
            ButterKnife.bind(this, itemView);
        }


        public void bind(Context context, final TeamMemberDetail.BodyBean.PlayersBean player) {
            Glide.with(context).load(player.getLogo()).crossFade().into(logo);
            name.setText(player.getName());
            position.setText(player.getPosition());
            // Each numeric stat is turned into text with String.valueOf before it is shown.
            kda.setText(String.valueOf(player.getKda()));
            gpm.setText(String.valueOf(player.getGpm()));
            xpm.setText(String.valueOf(player.getXpm()));

            // A new listener is set on each bind, so a tap opens the player this holder currently
            // shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(itemView.getContext(), DataPlayerHomePageActivity.class);
                    Bundle bundle = new Bundle();
                    // The player's id, logo and name are passed under the keys player_id,
                    // player_logo and player_name.
                    bundle.putLong("player_id", player.getId());
                    bundle.putString("player_logo", player.getLogo());
                    bundle.putString("player_name", player.getName());
                    intent.putExtras(bundle);
                    itemView.getContext().startActivity(intent);
                }
            });

        }
    }
}
