/*
 * Base for ListView-style adapters: subclasses supply createView and bindView, and the base
 * handles the list, count, lookup and view reuse. A null list from either constructor or from
 * setItems becomes an empty ArrayList, so items is never null.
 */
package com.torvenia.eric.ui.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    Context context;
    List<T> items;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<T>();
        }
    }

    public BaseListAdapter(Context context) {
        this(context, null);
    }

    public void setItems(List<T> items) {
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<T>();
        }
        notifyDataSetChanged();
    }

    protected Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        // A position at or past the end yields null instead of throwing.
        return position >= items.size() ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view is inflated only when the ListView has none to recycle. bindView runs every time,
        // so it must reset every field it sets.
        if (convertView == null) {
            convertView = createView(LayoutInflater.from(parent.getContext()), parent);
        }
        bindView(position, getItem(position), convertView);
        return convertView;
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup parent);

    protected abstract void bindView(int position, T item, View convertView);
}
