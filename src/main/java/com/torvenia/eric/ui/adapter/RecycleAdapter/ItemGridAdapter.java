/*
 * Shows the images of one bet's staked items in a RecyclerView. The constructor picks the Dota 2
 * or CS:GO part of the bet body once and keeps its item list. Each bound row then loads its item's
 * image_url through Glide into the single ImageView of cp_item_grid_item.
 */
package com.torvenia.eric.ui.adapter.RecycleAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.bet.BetDetailMyBet;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the items staked in one item bet: the Dota 2 part of the bet when isDota is set, the
 * CS:GO part otherwise. One image per item.
 */
public class ItemGridAdapter extends RecyclerView.Adapter<ItemGridAdapter.ItemGridViewHolder> {

    /**
     * Starts empty so getItemCount is 0 when the chosen part has no items.
     */
    private List<BetDetailMyBet.BodyEntity.ItemBetEntity.ItemEntity> items = new ArrayList<>();
    private Context context;

    /**
     * bodyEntity must not be null; only the part it picks may be missing.
     */
    public ItemGridAdapter(Context context, BetDetailMyBet.BodyEntity bodyEntity, boolean isDota) {
        this.context = context;
        BetDetailMyBet.BodyEntity.ItemBetEntity bet = isDota ? bodyEntity.getDota() : bodyEntity.getCsgo();
        // A bet without an item list shows an empty grid.
        if (bet != null && bet.getItem() != null) {
            // The list is kept by reference, so later changes to it show only once the adapter is
            // notified.
            this.items = bet.getItem();
        }
    }

    @Override
    public ItemGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemGridViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cp_item_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemGridViewHolder holder, int position) {
        // Glide uses the constructor's context; the placeholder shows until the image arrives,
        // then cross-fades into it.
        Glide.with(context)
                .load(items.get(position).getImage_url())
                .placeholder(R.mipmap.default_vp_logo)
                .crossFade()
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemGridViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ItemGridViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding only sets the image.
            image = (ImageView) itemView.findViewById(R.id.item_grid_item_image);
        }
    }
}
