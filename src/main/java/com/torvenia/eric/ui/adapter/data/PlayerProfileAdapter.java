/*
 * Shows a fixed list of a player's heroes in a RecyclerView, one row per hero with logo, name, win
 * rate, wins and losses. The framework callbacks onCreateViewHolder and onBindViewHolder only
 * forward to createHeroViewHolder and bindViewHolder, which do the inflating and filling. The list
 * is passed once to the constructor and kept by reference.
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

import java.text.NumberFormat;
import java.util.List;

public class PlayerProfileAdapter extends RecyclerView.Adapter  {

    private List<PlayerProfileEntity .BodyBean .HeroesBean > heroes;
    private Context context;

    public PlayerProfileAdapter(Context context, List<PlayerProfileEntity .BodyBean .HeroesBean > heroes) {
        this.heroes = heroes;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single view type is reported.
        return 0;
    }

    public PlayerProfileViewHolder createHeroViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.fragment_playerhp_hero_list_item, parent, false);
        return new PlayerProfileViewHolder(itemView);
    }

    public void bindViewHolder(PlayerProfileViewHolder holder, int position) {
        // Positions past the list are left unfilled.
        if (position < heroes.size()) {
            PlayerProfileEntity.BodyBean.HeroesBean hero = heroes.get(position);

            // dontAnimate shows the logo without a transition, whereas PlayerHeroAdapter
            // cross-fades.
            Glide.with(context).load(hero.getLogo()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(
                    holder.icon);

            holder.nameText.setText(hero.getName());

            // Unlike PlayerHeroAdapter, a zero rate still goes through the percent format and
            // shows 0%; 0.6 shows as 60%.
            NumberFormat nf = NumberFormat.getPercentInstance();
            nf.setMaximumFractionDigits(2);
            String text = nf.format(hero.getWin_rate());
            holder.winRateText.setText(text);

            holder.winsText.setText(String.valueOf(hero.getWin()));
            holder.lossesText.setText(String.valueOf(hero.getLoss()));
        }
    }


    @Override
    public int getItemCount() {
        return heroes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so it is always a PlayerProfileViewHolder.
        bindViewHolder((PlayerProfileViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHeroViewHolder(parent, viewType);
    }

    /**
     * Looks up the row's views once, so each bind only sets text and the image.
     */
    public class PlayerProfileViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView nameText;
        public TextView  winRateText;
        public TextView winsText;
        public TextView lossesText;

        public PlayerProfileViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.player_hp_hero_img);
            nameText = (TextView) itemView.findViewById(R.id.player_hp_hero_name);
            winsText = (TextView) itemView.findViewById(R.id.player_hp_hero_success_times);
            lossesText = (TextView) itemView.findViewById(R.id.player_hp_hero_failed_times);
            winRateText = (TextView) itemView.findViewById(R.id.player_hp_hero_success_rate);
        }
    }
}
