/*
 * get either inflates a new row and stores the holder as its tag, or recovers that holder from a
 * recycled row, so each row view is inflated only once. getView then finds each child by id once
 * and caches it.
 */
package com.torvenia.eric.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * List-view row holder: inflated once per row view and kept as the view's tag, with its child
 * views cached by id.
 */
public class CommonViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    private final View convertView;

    private CommonViewHolder(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false: the parent supplies the layout params, but the list adds the row
        // itself.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    /**
     * The holder kept on convertView, or a new row of layoutId when there is none to reuse.
     */
    public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new CommonViewHolder(context, parent, layoutId);
        }
        // The recycled view must have been made by this class, because its tag is cast back. Its
        // layoutId is not compared with the one asked for.
        return (CommonViewHolder) convertView.getTag();
    }

    /**
     * A missing id caches null and is searched again on each call.
     */
    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public View getConvertView() {
        return convertView;
    }
}
