/*
 * Lists a player's hero statistics in a LoadMoreAdapter; each row shows the hero logo, name, games
 * played, kill/death/assist line, KDA, and win rate as both text and a ladder bar. setHeroes swaps
 * the list and triggers a full rebind. Rows are filled by position from that list, and all of them
 * share one view type.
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
import com.torvenia.eric.model.data.PlayerHeroEntity;
import com.torvenia.eric.ui.wigdets.LadderProgressView;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class PlayerHeroAdapter extends LoadMoreAdapter {

    /**
     * Starts empty, so getDataCount is 0 before setHeroes; the list passed later is kept by
     * reference.
     */
    private List<PlayerHeroEntity.BodyBean .HeroesBean > heroes = new ArrayList<>();
    private Context context;

    public void setHeroes(List<PlayerHeroEntity.BodyBean .HeroesBean > heroes) {
        this.heroes = heroes;
        notifyDataSetChanged();
    }

    public PlayerHeroAdapter(Context context) {
        this.context = context;
    }

    /**
     * Looks up the row's views once at creation, so binding only sets values.
     */
    public class PlayerHeroViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView nameText;
        public TextView kdaDetailText;
        public TextView matchTimesText;
        public TextView kdaText;
        public TextView successRateText;
        public LadderProgressView successRateBar;


        public PlayerHeroViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.player_hp_f_hero_img);
            kdaDetailText = (TextView) itemView.findViewById(R.id.player_hp_f_hero_kda_detail);
            nameText = (TextView) itemView.findViewById(R.id.player_hp_f_hero_name);
            matchTimesText = (TextView) itemView.findViewById(R.id.player_hp_f_hero_match_times);
            kdaText = (TextView) itemView.findViewById(R.id.player_hp_f_hero_kda);
            successRateBar = (LadderProgressView) itemView.findViewById(R.id.player_hp_f_hero_success_rate);
            successRateText = (TextView) itemView.findViewById(R.id.player_hp_f_hero_success_rate_txt);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.fragment_player_hero_list_item, parent, false);
        return new PlayerHeroViewHolder(itemView);
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bounds check skips positions outside the current list, leaving those holders as they
        // were.
        if (position < heroes.size()) {
            PlayerHeroEntity.BodyBean.HeroesBean hero = heroes.get(position);
            Glide.with(context).load(hero.getLogo()).crossFade().placeholder(R.mipmap.default_vp_logo).into(
                    ((PlayerHeroViewHolder) holder).icon);
            ((PlayerHeroViewHolder)holder).nameText.setText(hero.getName());
            ((PlayerHeroViewHolder) holder).matchTimesText.setText(String.valueOf(hero.getGames()));
            // Formats as kills/deaths/assists, such as 5/2/10.
            String kda = String.format("%d/%d/%d", hero.getKills(), hero.getDeaths(), hero.getAssists());
            ((PlayerHeroViewHolder) holder).kdaDetailText.setText(kda);
            ((PlayerHeroViewHolder) holder).kdaText.setText(String.valueOf(hero.getKda()));

            // A rate of zero or below shows plain "0" with no percent sign. Above zero, the
            // percent format multiplies by 100 and keeps up to two decimals, so 0.5234 becomes
            // 52.34%, with symbol placement following the default locale.
            String text = "0";
            if (hero.getWin_rate() > 0) {
                NumberFormat nf = NumberFormat.getPercentInstance();
                nf.setMaximumFractionDigits(2);
                text = nf.format(hero.getWin_rate());
            }
            ((PlayerHeroViewHolder) holder).successRateText.setText(text);

            // Both colour slots get the same green. The bar is then reset and given the rate times
            // 100, so 0.5234 becomes 52.34.
            int[] colors = {context.getResources().getColor( R.color.green_rate_bar_color),
                    context.getResources().getColor(R.color.green_rate_bar_color)
            };
            ((PlayerHeroViewHolder) holder).successRateBar.setColors(colors);
            ((PlayerHeroViewHolder) holder).successRateBar.resetLadder();
            ((PlayerHeroViewHolder) holder).successRateBar.setCurrentCount(hero.getWin_rate() * 100);
        }
    }

    @Override
    public int getDataCount() {
        return heroes.size();
    }

    @Override
    public int getDataItemType(int position) {
        // Every row uses the same layout, so a single type is reported.
        return 0;
    }
}
