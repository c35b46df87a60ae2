/*
 * Shows one row per player, and each row holds its own vertical RecyclerView of that player's
 * fight stats. For each bound player, buildFightRows flattens the player into a list: first the
 * player, then ability uses padded to the shared ability count, then item uses padded to the
 * shared item count. A fresh MatchFightPlayerAdapter is then built over that list, using the
 * damage maximum, ability count and red-damage flag given at construction. Padding gives players
 * with fewer uses the same number of ability and item rows.
 */
package com.torvenia.eric.ui.adapter.data;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.model.data.TimelineBean;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class MatchFightDetailAdapter extends LoadMoreAdapter implements View.OnClickListener {
    private Context context;
    private List<TimelineBean.PlayersBean> players;
    /**
     * maxDamage, abilityCount and itemCount are limits shared by all players; the nested adapter
     * uses maxDamage as the damage bar maximum and abilityCount to tell ability rows from item
     * rows.
     */
    private int maxDamage = 0;
    private int abilityCount = 0;
    private int itemCount = 0;
    private int currentPosition = 0;
    private boolean useRedDamage = false;

    public MatchFightDetailAdapter(List<TimelineBean.PlayersBean> dataList, Context context, int maxDamage, int maxAbilityCount, int maxItemCount, boolean needRed){
        this.players = dataList;
        this.context = context;
        this.maxDamage = maxDamage;
        this.abilityCount = maxAbilityCount;
        this.itemCount = maxItemCount;
        this.useRedDamage = needRed;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_fight_player, parent, false);
        return new MatchPlayerViewHolder(rootView);
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {

        currentPosition = position;

        // A new layout manager and nested adapter are made on every bind, so a recycled holder
        // never keeps the previous player's rows.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false);
        ((MatchPlayerViewHolder)holder).lvFightPlayer.setLayoutManager(layoutManager);

        ArrayList<Object> itemRows = buildFightRows(position);

        MatchFightPlayerAdapter playerAdapter =  new MatchFightPlayerAdapter(itemRows, this.context, maxDamage, abilityCount, useRedDamage);
        ((MatchPlayerViewHolder)holder).lvFightPlayer.setAdapter(playerAdapter);
    }

    @Override
    public int getDataCount() {
        return players.size();
    }

    @Override
    public int getDataItemType(int position) {
        // The position is returned as the view type; onCreateDataViewHolder ignores it and always
        // inflates the same layout.
        return position;
    }

    @NonNull
    private ArrayList<Object> buildFightRows(int position) {
        TimelineBean.PlayersBean user = players.get(position);
        ArrayList<Object> rows = new ArrayList<>();
        rows.add(user);

        List<TimelineBean.AbilityUsesBean> abilityUses = user.getAbility_uses();
        int abilitySize = abilityUses.size();
        if (abilitySize < abilityCount) {
            for (int i = 0; i < abilityCount-abilitySize; i++) {
                abilityUses.add(new TimelineBean.AbilityUsesBean());
            }
        }
        for (TimelineBean.AbilityUsesBean useBean : abilityUses) {
            rows.add(useBean);
        }

        List<TimelineBean.ItemUsesBean> itemUses = user.getItem_uses();
        int itemSize = itemUses.size();
        if (itemSize < itemCount) {
            for (int i = 0; i < itemCount-itemSize; i++) {
                itemUses.add(new TimelineBean.ItemUsesBean());
            }
        }
        for (TimelineBean.ItemUsesBean useBean : itemUses) {
            rows.add(useBean);
        }
        return rows;
    }

    public class MatchPlayerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.lv_fight_player)
        RecyclerView lvFightPlayer;

        public MatchPlayerViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the @Bind field from itemView.
            ButterKnife.bind(this, itemView);
        }

    }

}
