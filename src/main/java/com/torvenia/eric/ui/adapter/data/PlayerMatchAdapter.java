/*
 * Lists a player's matches inside a LoadMoreAdapter, with setMatches installing the list and
 * refreshing the rows. Each row shows the hero image, league, opponent, a colored win or loss
 * label, KDA, a kills/deaths/assists line and the date. A tap anywhere on a row goes to the
 * OnItemClickListener2 with that row's position. The row layout and view IDs are the same ones
 * ProfileMatchAdapter uses.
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
import com.torvenia.eric.model.data.PlayerMatchEntity;
import com.torvenia.eric.ui.adapter.OnItemClickListener2;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlayerMatchAdapter extends LoadMoreAdapter {
    private Context context;
    private OnItemClickListener2 itemClickListener;
    /**
     * Empty until setMatches runs, so getDataCount is 0. setMatches stores the list as given with
     * no null check, so callers must pass a non-null list.
     */
    private List<PlayerMatchEntity.BodyBean.MatchesBean> matches = new ArrayList<>();

    public PlayerMatchAdapter(Context context, OnItemClickListener2 clickListener){
        this.context = context;
        this.itemClickListener = clickListener;
    }

    public void setMatches(List<PlayerMatchEntity.BodyBean.MatchesBean> matches){
        this.matches = matches;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's and ignores viewType,
        // so every type gets the same row layout.
        View itemView = LayoutInflater.from(context).inflate(R.layout.fragment_playerhp_corps_list_item,parent,false);
        return new MatchViewHolder(itemView,itemClickListener);
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions past the list are left unbound.
        if(position < matches.size()) {
            // After the result label, kills, deaths and assists are joined by String.format, e.g.
            // 5, 2 and 9 give "5/2/9"; %d needs integer values, and floating ones would throw
            // IllegalFormatConversionException.
            PlayerMatchEntity.BodyBean.MatchesBean match = matches.get(position);
            Glide.with(context).load(match.getHero_logo()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(((MatchViewHolder) holder).heroLogo);
            ((MatchViewHolder) holder).leagueName.setText(match.getLeague_name());
            ((MatchViewHolder) holder).vsTeam.setText(match.getVs_team());
            // The win flag is a String compared exactly with "true", so any other value, such as
            // "True" or "1", shows as a loss; the value must not be null here.
            if (match.getWin().equals("true")) {
                ((MatchViewHolder) holder).resultText.setText(context.getResources().getString(R.string.vp_data_player_result_victory));
                ((MatchViewHolder) holder).resultText.setTextColor(context.getResources().getColor(R.color.data_player_homepage_success_color));
            } else {
                ((MatchViewHolder) holder).resultText.setText(context.getResources().getString(R.string.vp_data_player_result_failed));
                ((MatchViewHolder) holder).resultText.setTextColor(context.getResources().getColor(R.color.data_player_homepage_failed_color));
            }
            ((MatchViewHolder) holder).kdaText.setText(String.valueOf(match.getKda()));
            ((MatchViewHolder) holder).kdaDetailText.setText(String.format("%d/%d/%d", match.getKills(), match.getDeaths(), match.getAssists()));
            ((MatchViewHolder) holder).dateText.setText(match.getDate_time());
        }
    }

    @Override
    public int getDataCount() {
        return matches.size();
    }

    @Override
    public int getDataItemType(int position) {
        // Returning the position gives each row its own view type. RecyclerView recycles holders
        // only within a type, so rows never reuse each other's holders and a new holder is created
        // for each position.
        return position;
    }

    public class MatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public ImageView heroLogo;
        public TextView leagueName;
        public TextView vsTeam;
        public TextView resultText;
        public TextView kdaText;
        public TextView kdaDetailText;
        public TextView dateText;
        private OnItemClickListener2 listener;
        public MatchViewHolder(View itemView,OnItemClickListener2 clickListener) {
            super(itemView);
            heroLogo = (ImageView) itemView.findViewById(R.id.player_hp_corps_hero_img);
            leagueName = (TextView) itemView.findViewById(R.id.player_hp_corps_title);
            vsTeam = (TextView) itemView.findViewById(R.id.player_hp_corps_detail);
            resultText = (TextView) itemView.findViewById(R.id.player_hp_corps_result);
            kdaText = (TextView) itemView.findViewById(R.id.player_hp_corps_kda);
            kdaDetailText = (TextView) itemView.findViewById(R.id.player_hp_corps_kda_detail);
            dateText = (TextView) itemView.findViewById(R.id.player_hp_corps_date);
            this.listener = clickListener;
            // The whole row is the click target, unlike PlayerListAdapter, which uses a root
            // layout inside the row.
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
