/*
 * Shows inventory entries as an image with a dollar price, using one layout for every row, and
 * reports taps to an optional OnItemClickListener2 with the row's current position. The list
 * passed to the constructor is kept and edited directly by clear, addItem and removeItem, and each
 * edit is followed by the matching notify call.
 */
package com.torvenia.eric.ui.adapter.bet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.inventory.Inventorys;

import java.util.ArrayList;
import java.util.List;

public class InventoryAdapter extends RecyclerView.Adapter<InventoryAdapter.InventoryViewHolder> {

    /**
     * Public and shared with the caller: the constructor replaces this empty list with the
     * caller's own list, so changes made from outside need a notify call before they show.
     */
    public List<Inventorys.BodyEntity.ListEntity> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener2 listener;

    public InventoryAdapter(Context context, List<Inventorys.BodyEntity.ListEntity> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public InventoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new InventoryViewHolder(inflater.inflate(R.layout.market_inventory_item_bet, parent, false));
    }

    @Override
    public void onBindViewHolder(final InventoryViewHolder holder, int position) {
        Inventorys.BodyEntity.ListEntity item = items.get(position);

        // The price text is the item price prefixed with a dollar sign.
        holder.price.setText("$" + item.getItem().getPrice());
        holder.price.setVisibility(View.VISIBLE);

        // A fixed suffix is appended to the image URL before Glide loads it with a cross-fade.
        Glide.with(context)
                .load(item.getItem().getImage_url() + "/c/150x100")
                .crossFade().into(holder.image);

        // A click listener is attached only if one was set before this bind, so set it before rows
        // are bound.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at tap time instead of using the bind position, so rows
                    // moved by addItem or removeItem report where they are now.
                    int position = holder.getLayoutPosition();
                    listener.onItemClick(holder.itemView, position);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void clear() {

        items.clear();
        notifyDataSetChanged();
    }

    public void addItem(Inventorys.BodyEntity.ListEntity item) {
        // New items go to the top, and notifyItemInserted(0) shifts the existing rows down without
        // rebinding all of them.
        items.add(0, item);
        notifyItemInserted(0);
    }

    public void removeItem(int position) {

        // The position must be in range, or List.remove throws IndexOutOfBoundsException.
        items.remove(position);
        notifyItemRemoved(position);
    }


    class InventoryViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView price;


        public InventoryViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.market_inv_item_iv);
            price = (TextView) itemView.findViewById(R.id.market_inv_item_price);
        }
    }

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);

    }
}
