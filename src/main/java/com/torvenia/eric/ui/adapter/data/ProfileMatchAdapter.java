/*
 * A plain RecyclerView.Adapter for the match list nested in the first section of
 * PlayerProfileAdapter2. The list and the click listener come in through the constructor and are
 * not replaced afterwards. onCreateViewHolder and onBindViewHolder delegate to typed helpers that
 * inflate the match row and fill in the hero image, league, opponent, colored result, KDA, a
 * kills/deaths/assists line and the date. A tap passes the row's position to the listener, and
 * PlayerProfileAdapter2 uses that position to index the same list.
 */
package com.torvenia.eric.ui.adapter.data;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.data.PlayerProfileEntity;
import com.torvenia.eric.ui.adapter.OnItemClickListener2;

import java.util.ArrayList;
import java.util.List;

public class ProfileMatchAdapter extends RecyclerView.Adapter{

    private OnItemClickListener2 itemClickListener;
    private Context context;
    /**
     * The constructor replaces this empty list with its argument right away, so a null argument
     * would make getItemCount throw.
     */
    private List<PlayerProfileEntity.BodyBean.MatchesBean> matches = new ArrayList<>();

    public ProfileMatchAdapter(Context context,List<PlayerProfileEntity.BodyBean.MatchesBean> matches,OnItemClickListener2 clickListener){
        this.matches = matches;
        this.context = context;
        this.itemClickListener = clickListener;
    }


    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, so all rows share one pool of recycled holders.
        return 0;
    }

    /**
     * Uses the same row layout and view IDs as PlayerMatchAdapter, but without a load-more wrapper
     * around it.
     */
    public ProfileMatchViewHolder createMatchViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.fragment_playerhp_corps_list_item,parent,false);
        return new ProfileMatchViewHolder(itemView,itemClickListener);
    }

    public void bindMatchViewHolder(ProfileMatchViewHolder holder, int position) {
        // Positions past the list leave the holder untouched.
        if(position < matches.size()) {
            PlayerProfileEntity.BodyBean.MatchesBean match = matches.get(position);
            Glide.with(context).load(match.getHero_logo()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(holder.heroLogo);
            holder.leagueName.setText(match.getLeague_name());
            holder.vsTeam.setText(match.getVs_team());
            // Here the win flag is a boolean: true gives the victory text and success color, false
            // gives the failure text and color.
            if (match.getWin()) {
                holder.resultText.setText(context.getResources().getString(R.string.vp_data_player_result_victory));
                holder.resultText.setTextColor(context.getResources().getColor(R.color.data_player_homepage_success_color));
            } else {
                holder.resultText.setText(context.getResources().getString(R.string.vp_data_player_result_failed));
                holder.resultText.setTextColor(context.getResources().getColor(R.color.data_player_homepage_failed_color));
            }
            holder.kdaText.setText(String.valueOf(match.getKda()));
            // %d needs integer kills, deaths and assists; for example, 5, 2 and 9 show as "5/2/9".
            holder.kdaDetailText.setText(String.format("%d/%d/%d", match.getKills(), match.getDeaths(), match.getAssists()));
            holder.dateText.setText(match.getDate_time());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ProfileMatchViewHolder.
        bindMatchViewHolder((ProfileMatchViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMatchViewHolder(parent,viewType);
    }

    public class ProfileMatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public ImageView heroLogo;
        public TextView leagueName;
        public TextView vsTeam;
        public TextView resultText;
        public TextView kdaText;
        public TextView kdaDetailText;
        public TextView dateText;
        private OnItemClickListener2 listener;
        public ProfileMatchViewHolder(View itemView,OnItemClickListener2 clickListener) {
            super(itemView);
            heroLogo = (ImageView) itemView.findViewById(R.id.player_hp_corps_hero_img);
            leagueName = (TextView) itemView.findViewById(R.id.player_hp_corps_title);
            vsTeam = (TextView) itemView.findViewById(R.id.player_hp_corps_detail);
            resultText = (TextView) itemView.findViewById(R.id.player_hp_corps_result);
            kdaText = (TextView) itemView.findViewById(R.id.player_hp_corps_kda);
            kdaDetailText = (TextView) itemView.findViewById(R.id.player_hp_corps_kda_detail);
            dateText = (TextView) itemView.findViewById(R.id.player_hp_corps_date);
            this.listener = clickListener;
            // The whole row is clickable; with a null listener, taps do nothing.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(listener != null){
                listener.onItemClick(v,getPosition());
            }
        }
    }
}
