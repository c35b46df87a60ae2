/*
 * Inner grid adapter for one row's item list, drawing each entry with InventoryAdapter2's holder
 * and the market item layout. setItems swaps the list reference and refreshes the whole grid. The
 * showAll flag fixed at construction is passed to every holder's bind.
 */
package com.torvenia.eric.ui.adapter.inventory;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torvenia.eric.R;
import com.torvenia.eric.model.inventory.Inventorys;
import com.torvenia.eric.ui.adapter.RecycleAdapter.InventoryAdapter2;

import java.util.List;

public class InventoryItemAdapter extends RecyclerView.Adapter {

    private List<Inventorys.BodyEntity.ListEntity.ItemEntity> items;
    private final boolean showAll;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns
        // InventoryAdapter2.InventoryViewHolder instances.
        bindViewHolder((InventoryAdapter2.InventoryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    public InventoryItemAdapter(boolean showAll) {
        this.showAll = showAll;
    }

    public void setItems(List<Inventorys.BodyEntity.ListEntity.ItemEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public InventoryAdapter2.InventoryViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new InventoryAdapter2.InventoryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.market_inventory_item, parent, false));
    }

    public void bindViewHolder(InventoryAdapter2.InventoryViewHolder holder, int position) {
        holder.bind(items.get(position), showAll);
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setItems, counts as an empty grid.
        return items == null ? 0 : items.size();
    }
}
