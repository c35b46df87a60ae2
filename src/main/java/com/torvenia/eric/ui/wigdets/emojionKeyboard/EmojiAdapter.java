/*
 * Copies the items it is given into its own list, so later changes to the caller's list do not
 * reach the rows. Rows are plain TextViews that are created with fixed padding and text size and
 * reused when the list offers one. Every bind, new or reused, redraws the text through
 * EmojiKeyboardHelper.displayEmoticons with the item's code.
 */
package com.torvenia.eric.ui.wigdets.emojionKeyboard;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvenia.eric.ui.wigdets.emojionKeyboard.sender.EmojiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for sent messages: one text row per item, its code shown with emoji and bracketed
 * emoticons turned into images.
 */
public class EmojiAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<EmojiItem> mItems = new ArrayList<>();

    public EmojiAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null list just clears the rows; the list view is always refreshed.
     */
    public void setItems(List<EmojiItem> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds one item at the end, or at the start when fromHead is set; notify refreshes the list
     * at once.
     */
    public void addItem(EmojiItem item, boolean notify, boolean fromHead) {
        // A null item is ignored and does not trigger a refresh.
        if (item == null) {
            return;
        }
        if (fromHead) {
            mItems.add(0, item);
        } else {
            mItems.add(item);
        }
        // With notify false, the caller must call notifyDataSetChanged before the list next lays
        // out, or the list view's count gets out of step.
        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public EmojiItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so adding at the head shifts the id of every later item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // Only a TextView can be reused; any other recycled view is ignored and a new row is
        // built.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(mContext);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        EmojiKeyboardHelper.displayEmoticons(textView, mItems.get(position).getCode());
        return textView;
    }
}
