/*
 * getView asks CommonViewHolder for a row, either reused from the recycled view or newly inflated
 * from layoutId. It passes that row and the item at the position to convert, then returns the row
 * view.
 */
package com.torvenia.eric.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List-view adapter for one row layout: subclasses only fill a row from its item in convert.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected final Context context;

    /**
     * The caller's list itself, not a copy, so the count and items follow any later changes to it.
     */
    protected final List<T> datas;

    private final int layoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes when items are inserted or removed before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder = CommonViewHolder.get(context, convertView, parent, layoutId);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    /**
     * Runs for every row shown, including recycled rows that still hold the previous item's
     * values, so it must set every child it uses.
     */
    protected abstract void convert(CommonViewHolder holder, T t);
}
