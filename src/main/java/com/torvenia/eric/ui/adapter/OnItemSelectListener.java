/*
 * Callback reporting that an entry was chosen or dismissed, identified by its id and name.
 */
package com.torvenia.eric.ui.adapter;

public interface OnItemSelectListener {
    void onItemSelected(int id, String name);

    void onItemDismissed(int id, String name);
}
