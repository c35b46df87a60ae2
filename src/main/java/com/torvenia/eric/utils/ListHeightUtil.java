/*
 * Sizes a ListView to the full height of all its rows, so it shows every item at once instead of
 * scrolling.
 */
package com.torvenia.eric.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class ListHeightUtil {
    public static void setListViewHeight(ListView listView, BaseAdapter adapter) {
        // The list's current adapter is read and must be a BaseAdapter, or this cast throws.
        BaseAdapter listAdapter = (BaseAdapter) listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // Measure specs of 0 are UNSPECIFIED, so each row reports its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int dividerHeight = listView.getDividerHeight();
        // Dividers sit only between rows; for example, 3 rows of 50 px with 2 px dividers give 150
        // + 2 * 2 = 154 px.
        params.height = totalHeight + (dividerHeight * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
}
