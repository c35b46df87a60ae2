/*
 * Rows bind through chained calls that each look up a child by id. The first lookup for an id goes
 * through findViewById, and later lookups read the cache, which lasts as long as the holder and
 * its item view.
 */
package com.torvenia.eric.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * RecyclerView holder that finds child views by id once and keeps them, with shortcuts for the
 * usual text, click and tag settings.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Child views keyed by view id, filled lazily by getView.
     */
    private final SparseArray<View> views = new SparseArray<>();

    protected final Context context;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    /**
     * Returns the cached child, or searches itemView and caches the result. An id that is absent
     * from the layout is stored as null, so it is searched again on each call.
     */
    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    /**
     * The view must be a TextView, or the cast throws ClassCastException.
     */
    public BaseViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /** Keeps the tag under the view's id, leaving the plain tag to the image loader. */
    public BaseViewHolder setTag(int viewId, Object tag) {
        getView(viewId).setTag(viewId, tag);
        return this;
    }
}
