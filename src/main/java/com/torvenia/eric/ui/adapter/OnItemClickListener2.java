/*
 * Callback for a tapped list row, given its view and position.
 */
package com.torvenia.eric.ui.adapter;

import android.view.View;

public interface OnItemClickListener2 {
    void onItemClick(View item, int position);
}
