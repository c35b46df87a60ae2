/*
 * Renders league hero statistics as a flat sequence of rows built from a LeagueHeroBody. The rows
 * are an optional block of title, top summary and separator, then a ranking title, a column header
 * and one row per hero. getDataCount walks the body and records each position's view type in
 * itemTypes and each hero in heroes. getDataItemType and onBindDataViewHolder only read those
 * maps, so positions are known only after getDataCount has run. setBody and appendHeroes change
 * the data and then notify the adapter.
 */
package com.torvenia.eric.ui.adapter.league;

import android.content.Context;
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
import com.torvenia.eric.model.league.LeagueHero;
import com.torvenia.eric.model.league.response.LeagueHeroBody;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.MathUtil;

import java.util.List;

public class LeagueHeroesAdapter extends LoadMoreAdapter {

    /**
     * Null until setBody is called.
     */
    LeagueHeroBody body;
    /**
     * Maps position to row type: 1 title, 2 top summary, 3 separator, 4 column header, 5 hero.
     */
    SparseIntArray itemTypes = new SparseIntArray();
    /**
     * Hero entries, keyed by the same positions that carry type 5 in itemTypes.
     */
    SparseArray<LeagueHero> heroes = new SparseArray<>();


    public void setBody(LeagueHeroBody body) {
        this.body = body;
        notifyDataSetChanged();
    }

    /**
     * Counts only heroes, not the title, summary, separator or header rows. It returns 0 when
     * there is no body or its list is null or empty.
     */
    public int getHeroCount() {
        if (body == null || body.getList() == null || body.getList().size() == 0)
            return 0;
        return body.getList().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        // Any unknown type, including the fallback 6 from getDataItemType, gets an empty separator
        // row, so a holder is always returned.
        switch (viewType) {
            case 1:
                holder = new TitleVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_league_player_title, parent, false));
                break;
            case 2:
                holder = new TopVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_league_hero_top, parent, false));
                break;
            case 3:
                holder = new SeparatorVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_separator, parent, false));
                break;
            case 4:
                holder = new HeaderVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_league_hero_header, parent, false));
                break;
            case 5:
                holder = new HeroVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_league_hero_item, parent, false));
                break;
            default:
                holder = new SeparatorVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_separator, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Types 3 and 4 have nothing to bind, and unmatched types pass through the switch
        // untouched.
        int type = getDataItemType(position);

        switch (type) {
            case 5:
                HeroVH playerVH = (HeroVH) holder;
                LeagueHero item = heroes.get(position);
                playerVH.bindHero(item);
                break;
            case 1:
                TitleVH titleVH = (TitleVH) holder;
                // Position 0 is the summary title only when a top block exists. The ranking title,
                // at 0 without a top block or at 3 with one, gets the rank string.
                if (position == 0 && body.getTop() != null) {
                    titleVH.title.setText(titleVH.itemView.getContext().getResources().getString(R.string.league_player_record));
                } else {
                    titleVH.title.setText(titleVH.itemView.getContext().getResources().getString(R.string.league_hero_rank));
                }
                break;
            case 2:
                TopVH topVH = (TopVH) holder;
                topVH.bindTop(body.getTop());
                break;

        }

    }

    @Override
    public int getDataCount() {
        // With a top block and two heroes, positions 0 to 2 are title, top and separator, 3 is the
        // ranking title, 4 the header and 5 to 6 the heroes, giving 7. Without a top block the
        // same body gives title 0, header 1, heroes 2 to 3 and a count of 4. A null body gives 0.
        int count = 0;

        if (body != null) {
            if (body.getTop() != null) {
                itemTypes.put(count, 1);
                count++;
                itemTypes.put(count, 2);
                count++;
                itemTypes.put(count, 3);
                count++;
            }
            itemTypes.put(count, 1);
            count++;

            itemTypes.put(count, 4);
            count++;

            if (body.getList() != null) {
                for (LeagueHero item : body.getList()) {
                    heroes.put(count, item);
                    itemTypes.put(count, 5);
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public int getDataItemType(int position) {
        // Positions that getDataCount never wrote return 6, which onCreateDataViewHolder renders
        // as a separator.
        return itemTypes.get(position, 6);
    }

    class HeroVH extends RecyclerView.ViewHolder {


        @Bind(R.id.rank)
        TextView rank;
        @Bind(R.id.logo)
        ImageView logo;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.bp_rate)
        TextView bpRate;
        @Bind(R.id.pick)
        TextView pick;
        @Bind(R.id.ban)
        TextView ban;
        @Bind(R.id.win_rate)
        TextView winRate;
        @Bind(R.id.layout)
        LinearLayout layout;

        public HeroVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindHero(LeagueHero hero) {
            // A null hero leaves the recycled row showing what it last displayed.
            if (hero != null) {
                rank.setText(String.valueOf(hero.getRank()));
                Glide.with(itemView.getContext()).load(hero.getLogo()).placeholder(R.mipmap.default_vp_logo).into(logo);
                name.setText(hero.getName());
                // Rates arrive as fractions. They are multiplied by 100 and passed through
                // MathUtil.doubleResultTo1Decimal before the percent sign is appended.
                bpRate.setText(String.valueOf(MathUtil.doubleResultTo1Decimal(hero.getBp() * 100.0) + "%"));
                pick.setText(String.valueOf(hero.getPick()));
                ban.setText(String.valueOf(hero.getBan()));
                winRate.setText(String.valueOf(MathUtil.doubleResultTo1Decimal(hero.getWin_rate() * 100.0)) + "%");
            }
        }
    }

    class TitleVH extends RecyclerView.ViewHolder {
        public TextView title;

        public TitleVH(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
        }
    }

    class SeparatorVH extends RecyclerView.ViewHolder {
        public SeparatorVH(View itemView) {
            super(itemView);
        }
    }

    class HeaderVH extends RecyclerView.ViewHolder {
        public HeaderVH(View itemView) {
            super(itemView);
        }
    }


    class TopVH extends RecyclerView.ViewHolder {

        @Bind(R.id.pick_logo)
        RoundedImageView pickLogo;
        @Bind(R.id.pick_name)
        TextView pickName;
        @Bind(R.id.pick_val)
        TextView pickVal;
        @Bind(R.id.ban_logo)
        RoundedImageView banLogo;
        @Bind(R.id.ban_name)
        TextView banName;
        @Bind(R.id.ban_val)
        TextView banVal;
        @Bind(R.id.win_rate_logo)
        RoundedImageView winRateLogo;
        @Bind(R.id.win_rate_name)
        TextView winRateName;
        @Bind(R.id.win_rate_val)
        TextView winRateVal;

        public TopVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindTop(LeagueHeroBody.Top top) {
            // Any failure in this block, such as a null pick, ban or win_rate entry, is caught and
            // printed. Views set before the failure keep their new values and the rest stay
            // unchanged.
            try {
                Context ctx = itemView.getContext();
                Glide.with(ctx).load(top.getPick().getLogo()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(pickLogo);
                pickName.setText(top.getPick().getName());
                pickVal.setText(String.valueOf(top.getPick().getData()));

                Glide.with(ctx).load(top.getBan().getLogo()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(banLogo);
                banName.setText(top.getBan().getName());
                banVal.setText(String.valueOf(top.getBan().getData()));

                Glide.with(ctx).load(top.getWin_rate().getLogo()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(winRateLogo);
                winRateName.setText(top.getWin_rate().getName());
                // Only the win rate is scaled to a percentage; pick and ban values are shown as
                // they come.
                winRateVal.setText(String.valueOf(MathUtil.doubleResultTo1Decimal(top.getWin_rate().getData() * 100.0) + "%"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null or empty input is ignored. Otherwise the heroes are appended to body's own list, so
     * setBody must first supply a body with a non-null list. The next getDataCount places the new
     * rows after the existing heroes.
     */
    public void appendHeroes(List<LeagueHero> list) {
        if (list == null || list.size() == 0) {
            return;
        }

        body.getList().addAll(list);
        notifyDataSetChanged();
    }
}
