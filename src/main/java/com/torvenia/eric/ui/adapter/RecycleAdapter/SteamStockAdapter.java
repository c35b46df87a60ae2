/*
 * Shows Steam stock items as tiles from the market_inventory_item layout, binding price, image,
 * label and selection overlay directly in onBindDataViewHolder rather than in the holder. addItems
 * replaces the whole list and clear empties it, and both notify the view at once. The rarityMode
 * flag from the constructor decides whether a tile shows the rarity name with the DOTA2 color
 * mapping or the exterior name with the CSGO mapping. Image taps go to the optional
 * OnItemClickListener2.
 */
package com.torvenia.eric.ui.adapter.RecycleAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.inventory.SteamStock;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.MathUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

//steamStockModel
public class SteamStockAdapter extends LoadMoreAdapter {
    public List<SteamStock.BodyEntity.ItemsEntity> items = new ArrayList<>();
    private Context context;

    public SteamStockAdapter(Context context, boolean rarityMode) {
        this.context = context;
        this.rarityMode = rarityMode;
    }

    private boolean rarityMode;

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears before adding, so each call replaces the contents instead of appending as
     * InventoryAdapter2.addItems does.
     */
    public void addItems(Collection<SteamStock.BodyEntity.ItemsEntity> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new SteamStockViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.market_inventory_item, parent, false));
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SteamStockViewHolder holder1 = (SteamStockViewHolder) holder;

        final SteamStock.BodyEntity.ItemsEntity entity = items.get(position);
        // The price is divided by 100.0 before printing, using Java's default double formatting.
        // For example, 1250 shows as "$12.5" and 1200 as "$12.0".
        holder1.priceText.setText("$" + entity.getPrice() / 100.0);
        // Images load with the adapter's context, with "/c/150x100" appended to the item's image
        // URL.
        Glide.with(context)
                .load(entity.getImage_url() + "/c/150x100")
                .crossFade()
                .placeholder(R.mipmap.default_vp_logo)
                .into(holder1.imageView);
        // The rarity value goes to MathUtil without parsing. Any exception while setting the label
        // is printed, and the rest of the label setup is skipped.
        try {
            if (rarityMode) {
                holder1.rarityText.setText(entity.getRarity_name());
                holder1.rarityText.setTextColor(MathUtil.matchInvsRarityColor(context, entity.getRarity()));
            } else {
                Logger.d("TAG", "1111111111");
                holder1.rarityText.setText(entity.getExterior_name());
                holder1.rarityText.setTextColor(MathUtil.matchInvsCSGORarityColor(context, entity.getRarity()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This list shows no status note, so the note is hidden on every bind.
        holder1.statusText.setVisibility(View.GONE);
        if (entity.isSelect()) {
            holder1.selectLayout.setVisibility(View.VISIBLE);
        } else {
            holder1.selectLayout.setVisibility(View.GONE);
        }
        // The listener reports the position captured at this bind, so after a removal without a
        // rebind it can name a different row.
        holder1.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, entity);
                }
            }
        });
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public int getDataItemType(int position) {
        return 0;
    }

    static class SteamStockViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout selectLayout;
        ImageView imageView;
        TextView priceText;
        TextView statusText;
        TextView rarityText;

        public SteamStockViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.market_inv_item_iv);
            priceText = (TextView) itemView.findViewById(R.id.market_inv_item_price);
            selectLayout = (RelativeLayout) itemView.findViewById(R.id.market_inv_item_select_layout);
            statusText = (TextView) itemView.findViewById(R.id.market_inv_item_dont_layout);
            rarityText = (TextView) itemView.findViewById(R.id.market_inv_item_rarity);
        }
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }

    public OnItemClickListener2 itemClickListener;

    public interface OnItemClickListener2 {
        void onItemClick(int position, SteamStock.BodyEntity.ItemsEntity entity);
    }
}
