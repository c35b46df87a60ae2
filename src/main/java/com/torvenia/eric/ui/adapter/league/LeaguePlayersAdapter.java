/*
 * Lists a league's player statistics as a sectioned RecyclerView built on LoadMoreAdapter.
 * getDataCount rebuilds a position-to-type map in viewTypes and a position-to-player map in
 * players from playerBody. getDataItemType reads types back from that map, onCreateDataViewHolder
 * inflates the holder for each type, and onBindDataViewHolder fills it. Only getDataCount fills
 * the maps, so it has to run before types or players are looked up for a position. setPlayerBody
 * replaces the data and addPlayers appends to its list; both trigger a full refresh.
 */
package com.torvenia.eric.ui.adapter.league;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torvenia.eric.R;
import com.torvenia.eric.model.league.LeaguePlayer;
import com.torvenia.eric.model.league.response.LeaguePlayerBody;
import com.torvenia.eric.ui.activity.data.DataPlayerHomePageActivity;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import java.util.List;

public class LeaguePlayersAdapter extends LoadMoreAdapter {

    /**
     * TYPE_EMPTY is never stored in the map; it is the fallback for a position with no entry, and
     * onCreateDataViewHolder turns it into a separator row.
     */
    static final int TYPE_TITLE = 1;
    static final int TYPE_TOP = 2;
    static final int TYPE_SEPARATOR = 3;
    static final int TYPE_HEADER = 4;
    static final int TYPE_PLAYER = 5;
    static final int TYPE_EMPTY = 6;

    /**
     * viewTypes maps a data position to its view type, and players maps a position to its player;
     * getDataCount writes both, overwriting entries position by position.
     */
    SparseIntArray viewTypes = new SparseIntArray();
    SparseArray<LeaguePlayer> players = new SparseArray<>();

    /**
     * The current response; while it is null there are no data rows at all.
     */
    LeaguePlayerBody playerBody;

    /**
     * Row positions are recomputed on the next getDataCount call.
     */
    public void setPlayerBody(LeaguePlayerBody playerBody) {
        this.playerBody = playerBody;
        notifyDataSetChanged();
    }

    /**
     * Counts players only, not the title, header or top-stats rows.
     */
    public int getPlayerCount() {
        if (playerBody == null || playerBody.getList() == null || playerBody.getList().size() == 0)
            return 0;
        else return playerBody.getList().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Each view type has its own layout; unknown types, including TYPE_EMPTY, fall back to the
        // separator layout so a holder is always returned.
        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_league_player_header, parent, false));
            case TYPE_TITLE:
                return new TitleVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_league_player_title, parent, false));
            case TYPE_TOP:
                return new TopVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_league_player_top, parent, false));
            case TYPE_SEPARATOR:
                return new SeparatorVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_separator, parent, false));
            case TYPE_PLAYER:
                return new PlayerVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_league_player_item, parent, false));
            default:
                return new SeparatorVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_separator, parent, false));
        }
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and separator rows have nothing to fill, so only top, title and player rows are
        // handled. The type comes from the same map that chose the holder, so the casts match.
        switch (getDataItemType(position)) {
            case TYPE_TOP:
                ((TopVH) holder).bind(playerBody.getTop());
                return;
            case TYPE_TITLE:
                TitleVH titleVH = (TitleVH) holder;
                // With top stats there are two title rows: the one at position 0 gets the record
                // text and the later one the rank text. Without top stats the only title sits at
                // position 0 but gets the rank text, because getTop() is null.
                if (position == 0 && playerBody.getTop() != null)
                    titleVH.title.setText(titleVH.itemView.getContext().getResources().getString(R.string.league_player_record));
                else
                    titleVH.title.setText(titleVH.itemView.getContext().getResources().getString(R.string.league_player_rank));
                return;
            case TYPE_PLAYER:
                PlayerVH playerVH = (PlayerVH) holder;
                // players is keyed by data position, not list index: with top stats the first
                // player sits at position 5, so players.get(5) is list element 0.
                playerVH.bind(players.get(position));
        }
    }

    // Rows: title, top stats and separator when top stats exist, then title, header and one row per player
    @Override
    public int getDataCount() {
        // Example: with top stats and 3 players, positions 0-2 are title, top and separator, 3-4
        // are title and header, 5-7 are players, and 8 is returned. Without top stats the same
        // players take positions 2-4 and 5 is returned.
        int baseCount = 0;
        if (playerBody != null) {
            if (playerBody.getTop() != null) {
                viewTypes.put(baseCount++, TYPE_TITLE);
                viewTypes.put(baseCount++, TYPE_TOP);
                viewTypes.put(baseCount++, TYPE_SEPARATOR);
            }
            viewTypes.put(baseCount++, TYPE_TITLE);
            viewTypes.put(baseCount++, TYPE_HEADER);
            // A null list still yields the title and header rows, so such a body returns 2, or 5
            // with top stats.
            if(playerBody.getList()!=null) {
                for (LeaguePlayer player : playerBody.getList()) {
                    players.put(baseCount, player);
                    viewTypes.put(baseCount++, TYPE_PLAYER);
                }
            }
        }
        // Zero when playerBody is null, so the data section is empty.
        return baseCount;
    }

    @Override
    public int getDataItemType(int dataPosition) {
        // Positions past the last mapped one return TYPE_EMPTY.
        return viewTypes.get(dataPosition, TYPE_EMPTY);
    }

    /**
     * Appends a loaded page to the current body's list; a null or empty page is ignored without a
     * refresh. The next getDataCount places the new players after the existing ones.
     */
    public void addPlayers(List<LeaguePlayer> list) {
        if (list == null || list.size() == 0)
            return;
        playerBody.getList().addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Shows the leader for each of three stats, kda, gpm and avg_hurt, with a logo, name and value
     * for each.
     */
    class TopVH extends RecyclerView.ViewHolder {

        @Bind(R.id.kda_logo)
        RoundedImageView kdaLogo;
        @Bind(R.id.kda_name)
        TextView kdaName;
        @Bind(R.id.kda_kda)
        TextView kdaKda;
        @Bind(R.id.gpm_logo)
        RoundedImageView gpmLogo;
        @Bind(R.id.gpm_name)
        TextView gpmName;
        @Bind(R.id.gpm_gpm)
        TextView gpmGpm;
        @Bind(R.id.hurt_logo)
        RoundedImageView hurtLogo;
        @Bind(R.id.hurt_name)
        TextView hurtName;
        @Bind(R.id.hurt_hurt)
        TextView hurtHurt;

        public TopVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final LeaguePlayerBody.Top top) {
            // An exception here, such as from a null stat group, is caught and printed; binding
            // stops at that point, so the views after it keep what they showed before.
            try {
                Context context = itemView.getContext();
                Glide.with(context).load(top.getKda().getLogo()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(kdaLogo);
                kdaName.setText(top.getKda().getName());
                // KDA is shown through String.valueOf as returned, while the gpm and hurt values
                // are cast to int before display.
                kdaKda.setText(String.valueOf(top.getKda().getData()));
                Glide.with(context).load(top.getGpm().getLogo()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(gpmLogo);
                gpmName.setText(top.getGpm().getName());
                gpmGpm.setText(String.valueOf((int) top.getGpm().getData()));
                Glide.with(context).load(top.getAvg_hurt().getLogo()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(hurtLogo);
                hurtName.setText(top.getAvg_hurt().getName());
                hurtHurt.setText(String.valueOf((int) top.getAvg_hurt().getData()));

                // Each logo opens that player's home page with id, logo and name in a Bundle. The
                // listeners are set again on every bind, so a recycled row follows its current
                // data.
                kdaLogo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(itemView.getContext(), DataPlayerHomePageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putLong("player_id", top.getKda().getId());
                        bundle.putString("player_logo", top.getKda().getLogo());
                        bundle.putString("player_name", top.getKda().getName());
                        intent.putExtras(bundle);
                        itemView.getContext().startActivity(intent);
                    }
                });
                gpmLogo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(itemView.getContext(), DataPlayerHomePageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putLong("player_id", top.getGpm().getId());
                        bundle.putString("player_logo", top.getGpm().getLogo());
                        bundle.putString("player_name", top.getGpm().getName());
                        intent.putExtras(bundle);
                        itemView.getContext().startActivity(intent);
                    }
                });
                hurtLogo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(itemView.getContext(), DataPlayerHomePageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putLong("player_id", top.getAvg_hurt().getId());
                        bundle.putString("player_logo", top.getAvg_hurt().getLogo());
                        bundle.putString("player_name", top.getAvg_hurt().getName());
                        intent.putExtras(bundle);
                        itemView.getContext().startActivity(intent);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    class TitleVH extends RecyclerView.ViewHolder {

        /**
         * Found with findViewById rather than binding, so the title layout must contain
         * R.id.title.
         */
        public TextView title;

        public TitleVH(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
        }
    }

    /**
     * Header and separator rows only show their static layouts, so their holders bind nothing.
     */
    class HeaderVH extends RecyclerView.ViewHolder {

        public HeaderVH(View itemView) {
            super(itemView);
        }
    }

    class SeparatorVH extends RecyclerView.ViewHolder {

        public SeparatorVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Fills one ranked player row from a LeaguePlayer.
     */
    class PlayerVH extends RecyclerView.ViewHolder {

        @Bind(R.id.rank)
        TextView rank;
        @Bind(R.id.logo)
        RoundedImageView logo;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.team_logo)
        ImageView teamLogo;
        @Bind(R.id.kda)
        TextView kda;
        @Bind(R.id.gpm)
        TextView gpm;
        @Bind(R.id.xpm)
        TextView xpm;
        @Bind(R.id.layout)
        LinearLayout layout;

        public PlayerVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final LeaguePlayer player) {
            // A null player skips all binding.
            if (player != null) {
                rank.setText(String.valueOf(player.getRank()));
                Glide.with(itemView.getContext()).load(player.getLogo()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(logo);
                Glide.with(itemView.getContext()).load(player.getTeam_logo()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(teamLogo);
                name.setText(player.getName());
                kda.setText(String.valueOf(player.getKda()));
                // gpm and xpm are cast to int for display, while kda keeps its String.valueOf
                // form.
                gpm.setText(String.valueOf((int) player.getGpm()));
                xpm.setText(String.valueOf((int) player.getXpm()));

                // Tapping anywhere on the row opens the player home page with the same three
                // extras that the top-stats logos send.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(itemView.getContext(), DataPlayerHomePageActivity.class);
                        Bundle bundle = new Bundle();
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
}
