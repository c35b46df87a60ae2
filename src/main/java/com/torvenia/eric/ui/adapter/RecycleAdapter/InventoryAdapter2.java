/*
 * Shows inventory entries as tiles from the market_inventory_item layout, with price, image, a
 * rarity or exterior label, a status note and a selection overlay. Callers fill the public items
 * list with clear and addItems. bindItem then hands the nested item to the holder's bind and sets
 * status, selection and the click handler from the outer entry. A tap on the image goes to the
 * OnItemClickListener2, if one is set, with the entry and its position. The overlay only shows the
 * entry's isSelect value at bind time, and the adapter itself never changes that value.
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
import com.torvenia.eric.model.inventory.Inventorys;
import com.torvenia.eric.model.inventory.Inventorys.BodyEntity.ListEntity;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.MathUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class InventoryAdapter2 extends LoadMoreAdapter {
    public List<ListEntity> items = new ArrayList<>();
    private Context context;
    private final boolean isDota2;

    public InventoryAdapter2(Context context, boolean isDota2) {
        this.context = context;
        this.isDota2 = isDota2;
    }

    /**
     * Empties the list without notifying, so the RecyclerView keeps the old count until a later
     * notify such as the one in addItems.
     */
    public void clear() {
        items.clear();
    }

    /**
     * Appends to what is already held, so a refresh needs clear first. Passing null makes addAll
     * throw.
     */
    public void addItems(Collection<ListEntity> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new InventoryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.market_inventory_item, parent, false));
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ListEntity entity = items.get(position);
        bindItem((InventoryViewHolder) holder, (entity));
    }

    private void bindItem(final InventoryViewHolder holder, final ListEntity entity) {
        holder.bind(entity.getItem(), isDota2);
        // The status note depends on the entry's status. "locked" and "sent" show their string
        // resources, while "normal" and any other value hide it. The comparison is case-sensitive
        // and the status must be non-null.
        if (entity.getStatus().equals("locked")) {//是否锁住
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(context.getResources().getString(R.string.market_inventory_dont_locked));
        } else if (entity.getStatus().equals("sent")) {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(context.getResources().getString(R.string.market_inventory_dont_sent));
        } else if (entity.getStatus().equals("normal")) {
            holder.statusText.setVisibility(View.GONE);
        } else {
            holder.statusText.setVisibility(View.GONE);
        }
        //是否选中
        if (entity.isSelect()) {
            holder.selectLayout.setVisibility(View.VISIBLE);
        } else {
            holder.selectLayout.setVisibility(View.GONE);
        }
        // A new listener replaces the old one on each bind. getAdapterPosition is read at tap
        // time, so it follows later moves, and it can be RecyclerView.NO_POSITION while a layout
        // is pending.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition(), entity);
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

    public static class InventoryViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout selectLayout;
        ImageView imageView;
        TextView priceText;
        TextView statusText;
        TextView rarityText;

        public InventoryViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.market_inv_item_iv);
            priceText = (TextView) itemView.findViewById(R.id.market_inv_item_price);
            selectLayout = (RelativeLayout) itemView.findViewById(R.id.market_inv_item_select_layout);
            statusText = (TextView) itemView.findViewById(R.id.market_inv_item_dont_layout);
            rarityText = (TextView) itemView.findViewById(R.id.market_inv_item_rarity);
        }

        //DOTA2 和CSGO参数放在一起
        public void bind(Inventorys.BodyEntity.ListEntity.ItemEntity entity, boolean isDota2) {
            // The price is concatenated as returned, with no scaling, so 12.5 shows as "$12.5".
            priceText.setText("$" + entity.getPrice());
            Glide.with(itemView.getContext())
                    .load(entity.getImage_url() + "/c/150x100")
                    .crossFade()
                    .placeholder(R.mipmap.default_vp_logo)
                    .into(imageView);
            // DOTA2 tiles are labeled by rarity name and other tiles by exterior name, and both
            // colors come from the parsed rarity number. A rarity that does not parse is printed,
            // and the label's color stays as the recycled view left it.
            try {
                if (isDota2) {
                    rarityText.setText(entity.getRarity_name());
                    rarityText.setTextColor(MathUtil.matchInvsRarityColor(itemView.getContext(), Integer.parseInt(entity.getRarity())));
                } else {
                    rarityText.setText(entity.getExterior_name());
                    rarityText.setTextColor(MathUtil.matchInvsCSGORarityColor(itemView.getContext(), Integer.parseInt(entity.getRarity())));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }

    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    public OnItemClickListener2 itemClickListener;

    public interface OnItemClickListener2 {
        void onItemClick(int position, ListEntity entity);
    }
}
