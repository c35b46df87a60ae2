/*
 * Generic base for LoadMoreAdapter lists: subclasses supply createViewHolder and bindViewHolder,
 * and the base keeps the item list and answers the count and view-type hooks. The list is held by
 * reference, so the list passed in and the one getItems returns are the same object the adapter
 * renders. setItems swaps the list and refreshes everything, addItems appends, and removeItem
 * deletes one row with a removal notice.
 */
package com.torvenia.eric.ui.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseRecycleAdapter<T> extends LoadMoreAdapter {
    private List<T> items = new ArrayList<T>();
    private Context context;

    public BaseRecycleAdapter(Context context) {
        this.context = context;
    }

    public BaseRecycleAdapter(Context context, List<T> items) {
        this.context = context;
        // The list must be non-null here, because only setItems replaces null with an empty list.
        this.items = items;
    }

    public void setItems(List<T> items) {
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<T>();
        }
        notifyDataSetChanged();
    }

    public T getItem2(int position) {
        // Returns null for a null list or for a position at or past the end.
        return items == null || position >= items.size() ? null : items.get(position);
    }

    public List<T> getItems() {
        return items;
    }

    protected Context getContext() {
        return context;
    }


    public void addItems(Collection<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Only the upper bound is checked, so a position at or past the size is ignored. Notifying
        // just that row lets the view animate the removal instead of rebinding everything.
        if (position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's.
        return createViewHolder(LayoutInflater.from(getContext()), parent);
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder(position, items.get(position), holder);
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public int getDataItemType(int position) {
        // Every row uses one view type.
        return 0;
    }

    protected abstract RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent);

    protected abstract void bindViewHolder(int position, T item,
                                           RecyclerView.ViewHolder viewHolder);
}
