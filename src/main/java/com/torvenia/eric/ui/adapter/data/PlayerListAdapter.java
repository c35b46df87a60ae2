/*
 * Shows a ranked list of players inside a LoadMoreAdapter, which supplies the player rows through
 * onCreateDataViewHolder, onBindDataViewHolder, getDataCount and getDataItemType. setPlayers swaps
 * in a new list and refreshes the rows. Binding copies rank, name, position, score and two images
 * into a PlayerViewHolder. A tap on a row's root layout is passed, with the row's position, to the
 * OnItemClickListener2 given at construction.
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
import com.torvenia.eric.model.data.PlayerList;
import com.torvenia.eric.ui.adapter.OnItemClickListener2;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PlayerListAdapter extends LoadMoreAdapter {

    /**
     * Starts empty, so getDataCount returns 0 until setPlayers is called; after that it holds the
     * caller's list itself, not a copy.
     */
    private List<PlayerList.BodyBean.ListBean> players = new ArrayList<>();
    private OnItemClickListener2 itemClickListener;
    private Context context;

    public PlayerListAdapter(Context context, OnItemClickListener2 clickListener){
        this.context = context;
        this.itemClickListener = clickListener;
    }

    /**
     * A null argument is ignored and the current list stays on screen; any other list replaces it
     * and every row is redrawn.
     */
    public void setPlayers(List<PlayerList.BodyBean.ListBean> players) {
        if(players != null) {
            this.players = players;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_player_item,parent,false);
        return new PlayerViewHolder(itemView,itemClickListener);
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions at or past the list size leave the holder as it was.
        if (position < players.size()) {
            // Rank is cast to int and turned into a String by concatenation, so setText uses the
            // text overload rather than the int one, which would be read as a string resource id.
            PlayerList.BodyBean.ListBean player = players.get(position);
            ((PlayerViewHolder) holder).rankText.setText((int) player.getRank() + "");
            ((PlayerViewHolder) holder).nameText.setText(player.getName());
            ((PlayerViewHolder) holder).corpsNameText.setText(player.getPosition());
            ((PlayerViewHolder) holder).scoreText.setText(String.valueOf(player.getScore()));
            // Glide shows the default logo while each image loads, and dontAnimate skips the
            // fade-in; the avatar goes into a CircleImageView, the team logo into a plain
            // ImageView.
            Glide.with(context).load(player.getLogo()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(((PlayerViewHolder) holder).avatar);
            Glide.with(context).load(player.getTeam_logo()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(((PlayerViewHolder) holder).corpsLogo);
        }
    }

    @Override
    public int getDataCount() {
        return players.size();
    }

    @Override
    public int getDataItemType(int position) {
        // Every row reports view type 0, so all rows share one pool of recycled holders.
        return 0;
    }

    /**
     * Looks up the row's views once per inflated layout, so binding does no view searches.
     */
    public class PlayerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView rankText;
        public TextView nameText;
        public TextView scoreText;
        public TextView corpsNameText;
        public ImageView corpsLogo;
        public CircleImageView avatar;
        public View rootLayout;
        private OnItemClickListener2 listener;
        public PlayerViewHolder(View v,OnItemClickListener2 clickListener) {
            super(v);
            rankText = (TextView) v.findViewById(R.id.fragment_player_no);
            nameText = (TextView) v.findViewById(R.id.fragment_player_name);
            scoreText = (TextView) v.findViewById(R.id.fragment_player_score);
            corpsNameText = (TextView) v.findViewById(R.id.fragment_player_corps_name);
            corpsLogo = (ImageView) v.findViewById(R.id.fragment_player_corps_logo);
            avatar = (CircleImageView) v.findViewById(R.id.fragment_player_avatar);
            rootLayout = v.findViewById(R.id.players_root_layout);
            listener = clickListener;
            // Only the root layout is clickable, so the view handed to the listener is that layout
            // and the position is the holder's current one from getPosition.
            rootLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(listener != null){
                listener.onItemClick(v,getPosition());
            }
        }
    }
}
