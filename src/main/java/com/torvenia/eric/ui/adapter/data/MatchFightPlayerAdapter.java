/*
 * Draws one player's fight details as a vertical list: a header with hero logo, damage number and
 * damage bar, then ability-use cells, then item-use cells. Rows arrive as a mixed List<Object> in
 * that order. getDataItemType picks the type from the position alone using abilityCount, so the
 * row layout and abilityCount must agree. onBindDataViewHolder stores the position in a field
 * before dispatching, and bindDamage, bindAbility and bindItem read their row through that field
 * and cast it to the bean type the position implies.
 */
package com.torvenia.eric.ui.adapter.data;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.data.TimelineBean;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.ui.wigdets.VerticalProgressBar;
import com.torvenia.eric.utils.ImageUtils;

import java.util.List;

public class MatchFightPlayerAdapter extends LoadMoreAdapter implements View.OnClickListener {
    private Context context;
    /**
     * Index 0 must be a PlayersBean, the next abilityCount entries AbilityUsesBean, and the rest
     * ItemUsesBean, because the bind methods cast by position.
     */
    private List<Object> rows;
    /**
     * Upper bound of the damage bar, shared by every player's list so bars compare on one scale.
     */
    private int maxDamage;
    /**
     * Written by onBindDataViewHolder and read by the bind methods, which take no position
     * argument and so must be called only through onBindDataViewHolder.
     */
    private int position;
    private int abilityCount;
    private boolean useRedDamage = false;

    public MatchFightPlayerAdapter(List<Object> rows, Context context, int maxDamage, int abilityCount, boolean needRed){
        this.rows = rows;
        this.context = context;
        this.maxDamage = maxDamage;
        this.abilityCount = abilityCount;
        this.useRedDamage = needRed;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Unknown view types, or an exception while inflating, produce null.
        View rootView;
        try {
            // Types 1 and 2 inflate different layouts but share PlayerItemViewHolder, since both
            // show an icon and a count.
            switch (viewType) {
                case 0:
                    rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_match_fight_header, parent, false);
                    return new PlayerDamageViewHolder(rootView);
                case 1:
                    rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_match_ability_user, parent, false);
                    return new PlayerItemViewHolder(rootView);
                case 2:
                    rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_match_item_user, parent, false);
                    return new PlayerItemViewHolder(rootView);
                default:
                    return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.position = position;

        switch (getDataItemType(position)) {
            case 0:
                bindDamage((PlayerDamageViewHolder)holder);
                break;
            case 1:
                bindAbility(holder);
                break;
            case 2:
                bindItem((PlayerItemViewHolder)holder);
                break;
        }
    }

    private void bindDamage(PlayerDamageViewHolder holder) {
        TimelineBean.PlayersBean player = (TimelineBean.PlayersBean)rows.get(position);
        Glide.with(this.context).load(player.getHero_logo()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(holder.ivLogo);

        // A dead player's logo gets the filter from ImageUtils.setFilter.
        if (player.is_death()) {
            ImageUtils.setFilter(holder.ivLogo);
        }

        holder.tvDamage.setText(player.getDamage() + "");

        // The bar switches to the red vertical drawable only when the adapter was built with
        // needRed.
        if (useRedDamage) {
            holder.vpbDamage.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_color_vertical_red));
        }

        // For example, damage 5000 is set against a bar whose range runs to the shared maxDamage,
        // such as 20000.
        holder.vpbDamage.setMax(maxDamage);
        holder.vpbDamage.setProgress(player.getDamage());
    }

    private void bindAbility(RecyclerView.ViewHolder holder) {
        TimelineBean.AbilityUsesBean use = (TimelineBean.AbilityUsesBean)rows.get(position);

        // A null icon hides the count and returns before any image load.
        if (null == use.getAbility_icon()) {
            ((PlayerItemViewHolder) holder).tvItemUsers.setVisibility(View.GONE);
            return;
        }

        Glide.with(this.context).load(use.getAbility_icon()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(((PlayerItemViewHolder)holder).ivItem);

        ((PlayerItemViewHolder)holder).tvItemUsers.setText(use.getUsed_times() + "");
        ((PlayerItemViewHolder)holder).tvItemUsers.setVisibility(View.VISIBLE);
    }

    private void bindItem(PlayerItemViewHolder holder) {
        TimelineBean.ItemUsesBean use = (TimelineBean.ItemUsesBean)rows.get(position);

        // Same null-icon handling as bindAbility, applied to item uses.
        if (null == use.getItem_icon()) {
            ((PlayerItemViewHolder) holder).tvItemUsers.setVisibility(View.GONE);
            return;
        }

        Glide.with(this.context).load(use.getItem_icon()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(((PlayerItemViewHolder)holder).ivItem);

        ((PlayerItemViewHolder)holder).tvItemUsers.setText(use.getUsed_times() + "");
        ((PlayerItemViewHolder)holder).tvItemUsers.setVisibility(View.VISIBLE);
    }

    @Override
    public int getDataCount() {
        return rows.size();
    }

    // 0: player damage header, 1: ability rows, 2: item rows
    @Override
    public int getDataItemType(int position) {
        // With abilityCount 3, position 0 is the header, 1 to 3 are abilities, and 4 onward are
        // items.
        return position == 0 ? 0
                : position < (1 + abilityCount) ? 1 : 2;
    }

    /**
     * Views for the damage header, filled by ButterKnife.
     */
    public class PlayerDamageViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.tv_damage)
        TextView tvDamage;
        @Bind(R.id.vpb_damage)
        VerticalProgressBar vpbDamage;

        public PlayerDamageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Views shared by ability and item cells.
     */
    public class PlayerItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_item)
        ImageView ivItem;
        @Bind(R.id.tv_item_users)
        TextView tvItemUsers;

        public PlayerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
