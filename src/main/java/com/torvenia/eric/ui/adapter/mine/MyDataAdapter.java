/*
 * Supplies one fixed section of a vlayout DelegateAdapter list, with each item inflated from
 * layout_home_my_data and no data bound to it. The caller chooses the LayoutHelper, the item count
 * and, optionally, the item LayoutParams at construction. RecyclerView then calls
 * onCreateViewHolder to inflate an item, and onBindViewHolder, which only gives that item view its
 * own copy of the stored params.
 */
package com.torvenia.eric.ui.adapter.mine;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.torvenia.eric.R;

public class MyDataAdapter extends DelegateAdapter.Adapter {
    private Context context;
    private LayoutHelper layoutHelper;
    private VirtualLayoutManager.LayoutParams layoutParams;
    /**
     * Assigned only in the constructor, so the section's size is fixed for the adapter's lifetime.
     */
    private int itemCount = 0;

    /**
     * Uses full width and content height when no params are given.
     */
    public MyDataAdapter(Context context, LayoutHelper layoutHelper, int itemCount) {
        this(context, layoutHelper, itemCount, new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public MyDataAdapter(Context context, LayoutHelper layoutHelper, int itemCount,
                         @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.itemCount = itemCount;
        this.layoutParams = layoutParams;
    }

    /**
     * Hands the constructor's helper to DelegateAdapter, which uses it to place this section's
     * items.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /* ----------------------------------------ViewHolder------------------------------------ */
    public MyDataViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent only to resolve layout params and leaves attaching to RecyclerView.
        MyDataViewHolder holder = new MyDataViewHolder(
                LayoutInflater.from(context).inflate(R.layout.layout_home_my_data, parent, false));
        return holder;
    }

    /**
     * Copies the stored params on every bind, so each item view owns a separate object. Sharing
     * the stored one would let a change on one view reach every item and the template. Position is
     * not used, so all items get the same size.
     */
    public void applyLayoutParams(MyDataViewHolder holder, int position) {
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(layoutParams));
    }

    /**
     * Empty, so the offset variant of binding changes nothing.
     */
    protected void bindRange(MyDataViewHolder holder, int position, int itemState) {
    }

    /* ----------------------------------------superMethode------------------------------------ */
    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int itemState) {
        // Passes the third argument through unchanged to bindRange.
        bindRange((MyDataViewHolder) holder, position, itemState);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        applyLayoutParams((MyDataViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /* ------------------------------------viewHolder -----------------------------------*/
    public class MyDataViewHolder extends RecyclerView.ViewHolder {
        /**
         * These counters start at 0 per instance, so each holder reads 1 after construction, and
         * liveCount drops back to 0 when finalize runs.
         */
        public volatile int liveCount = 0;
        public int constructCount = 0;

        public MyDataViewHolder(View itemView) {
            super(itemView);
            constructCount++;
            liveCount++;
        }

        @Override
        protected void finalize() throws Throwable {
            liveCount--;
            super.finalize();
        }
    }
}
