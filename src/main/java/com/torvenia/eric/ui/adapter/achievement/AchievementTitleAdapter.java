/*
 * Supplies an array of title strings to an AdapterView and tracks which row is selected. Selection
 * lives in the map selectedStates, keyed by position. The constructor fills it with false for
 * every index, selectPosition clears it and marks one entry, and getView reads it to show the
 * check image and bold text. Changing selection through selectPosition is what triggers the
 * redraw.
 */
package com.torvenia.eric.ui.adapter.achievement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvenia.eric.R;

import java.util.HashMap;

public class AchievementTitleAdapter extends BaseAdapter {

    private Context  context;
    private String[] titles;

    /**
     * Maps each position from 0 to titles.length-1 to its selected flag. selectPosition leaves
     * exactly one entry true, and a position outside that range has no key at all.
     */
    public HashMap<Integer, Boolean> selectedStates;

    public AchievementTitleAdapter(Context context, String[] title) {
        this.context = context;
        this.titles = title;
        resetSelection();
    }

    /**
     * Builds a new map rather than clearing the old one, so every key is present and false
     * afterwards. titles must not be null here, because its length is read.
     */
    public void resetSelection() {
        selectedStates = new HashMap<Integer, Boolean>();
        for (int i = 0; i < titles.length; i++) {
            selectedStates.put(i, false);
        }
    }

    /**
     * Does nothing when the position is already selected, which avoids a needless redraw. position
     * must already be a key, since a missing key would unbox null.
     */
    public void selectPosition(int position) {
        if (!selectedStates.get(position)) {
            resetSelection();
            selectedStates.put(position, true);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return null == titles ? 0 : titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TitleViewHolder holder = null;
        if (convertView == null) {
            holder = new TitleViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_missons_title_type, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.rarity_item_content);
            holder.selectedImage = (ImageView) convertView
                    .findViewById(R.id.rarity_item_right_selected_image);
            convertView.setTag(holder);
        } else {
            holder = (TitleViewHolder) convertView.getTag();
        }
        String title = titles[position];
        holder.titleView.setText(title);
        // Both branches set the selected state, image visibility and bold flag, because
        // convertView may be a recycled row that was selected before. INVISIBLE rather than GONE
        // keeps the image's space, so unselected titles stay aligned.
        holder.titleView.setSelected(selectedStates.get(position).booleanValue());
        if (selectedStates.get(position).booleanValue()) {
            holder.selectedImage.setVisibility(View.VISIBLE);
            holder.titleView.getPaint().setFakeBoldText(true);
        } else {
            holder.selectedImage.setVisibility(View.INVISIBLE);
            holder.titleView.getPaint().setFakeBoldText(false);
        }
        return convertView;
    }

    class TitleViewHolder {
        TextView titleView;
        ImageView selectedImage;
    }

}
