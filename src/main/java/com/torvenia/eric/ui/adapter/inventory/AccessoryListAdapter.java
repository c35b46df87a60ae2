/*
 * Shows a list of dated accessory change records, each with a signed quantity and a five-column
 * grid of its items that shows only the first five until expanded. Expansion is tracked per
 * adapter position in expandedStates. The click listener set up in createViewHolder flips that
 * flag and requests a rebind. bindViewHolder reads the flag back and passes it to VH.bindItem,
 * which picks the item slice, the toggle label and the bottom spacer height. The showAllItems flag
 * given at construction is passed unchanged to every row's inner item adapter.
 */
package com.torvenia.eric.ui.adapter.inventory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.model.accessory.AccessoryDateSet;
import com.torvenia.eric.ui.adapter.base.BaseRecycleAdapter;
import com.torvenia.eric.ui.wigdets.FullyGridLayoutManager;
import com.torvenia.eric.utils.AppUtils;

public class AccessoryListAdapter extends BaseRecycleAdapter<AccessoryDateSet> {
    /**
     * Positions never toggled read as false, so every row starts collapsed. Keys are adapter
     * positions, not items.
     */
    SparseBooleanArray expandedStates = new SparseBooleanArray();
    private final boolean showAllItems;

    public AccessoryListAdapter(Context context, boolean showAllItems) {
        super(context);
        this.showAllItems = showAllItems;
    }

    @Override
    protected void bindViewHolder(final int position, AccessoryDateSet item, RecyclerView.ViewHolder viewHolder) {
        VH vh = (VH) viewHolder;
        // Reads the flag by the holder's current adapter position, the same key the toggle
        // listener writes.
        vh.bindItem(item, expandedStates.get(viewHolder.getAdapterPosition()));
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        final VH viewHolder = new VH(inflater.inflate(R.layout.item_accessory_list, parent, false), showAllItems);
        // Registered once per holder, so the listener reads the position when clicked rather than
        // capturing one at creation.
        viewHolder.expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewHolder.getAdapterPosition();
                // An expanded position becomes collapsed and vice versa. notifyItemChanged then
                // rebinds only that row, so bindItem applies the new state.
                boolean expanded = expandedStates.get(position);
                if (expanded) {
                    expandedStates.put(position, false);
                } else {
                    expandedStates.put(position, true);
                }
                notifyItemChanged(position);
            }
        });
        return viewHolder;
    }

    /**
     * Row holder that owns one grid and one InventoryItemAdapter, created once and refilled on
     * every bind.
     */
    static class VH extends RecyclerView.ViewHolder {

        @Bind(R.id.date_label)
        TextView dateLabel;
        @Bind(R.id.event_name)
        TextView eventName;
        @Bind(R.id.num_label)
        TextView numLabel;
        @Bind(R.id.item_grid)
        RecyclerView itemGrid;
        @Bind(R.id.expand)
        TextView expand;
        @Bind(R.id.expand_layout)
        View expandLayout;

        private final InventoryItemAdapter itemAdapter;

        public VH(View itemView, boolean showAllItems) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Five columns, matching the five items shown while collapsed.
            itemGrid.setLayoutManager(new FullyGridLayoutManager(itemView.getContext(), 5));
            itemAdapter = new InventoryItemAdapter(showAllItems);
            itemGrid.setAdapter(itemAdapter);
        }

        public void bindItem(AccessoryDateSet item, boolean expandMode) {
            dateLabel.setText(item.getCreate_time());
            eventName.setText(item.getEvent_name());
            String num = item.getType();
            String veal = String.valueOf(item.getNum());
            // The sign is added only to non-zero amounts. With 3 and type "income" the label is
            // "+3", with any other type it is "-3", and 0 shows as "0".
            if (item.getNum() != 0) {
                if (num.equals("income")) {
                    veal = "+" + veal;
                } else {
                    veal = "-" + veal;
                }
            }
            numLabel.setText(veal);
            // A null or empty item list hides the grid entirely.
            boolean allItemMode = (item.getItem() == null || item.getItem().size() == 0);
            if (allItemMode) {
                itemGrid.setVisibility(View.GONE);
            } else {
                itemGrid.setVisibility(View.VISIBLE);
            }
            // Only lists longer than five get the toggle. Seven items show five collapsed and all
            // seven expanded, while exactly five are always shown in full.
            boolean notFullLen = item.getItem() != null && item.getItem().size() > 5;
            if (notFullLen) {
                expand.setVisibility(View.VISIBLE);
                if (!expandMode) {
                    expand.setText("更多");
                    itemAdapter.setItems(item.getItem().subList(0, 5));
                } else {
                    expand.setText("收回");
                    itemAdapter.setItems(item.getItem());
                }

                // The spacer under the grid is 29dp tall whenever the toggle is visible.
                ViewGroup.LayoutParams layoutParams = expandLayout.getLayoutParams();
                layoutParams.height = AppUtils.dp2px(itemView.getContext(), 29);
                expandLayout.setLayoutParams(layoutParams);
            } else {
                expand.setVisibility(View.GONE);
                itemAdapter.setItems(item.getItem());
                // changes in layout heights
                ViewGroup.LayoutParams layoutParams = expandLayout.getLayoutParams();
                // Without a toggle the spacer is 0 when there are no items and 16dp otherwise.
                if (allItemMode) {
                    layoutParams.height = 0;
                } else {
                    layoutParams.height = AppUtils.dp2px(itemView.getContext(), 16);
                }
                expandLayout.setLayoutParams(layoutParams);
            }

        }
    }
}
