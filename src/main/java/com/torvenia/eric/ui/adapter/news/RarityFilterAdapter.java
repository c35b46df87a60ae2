/*
 * Backs a list of rarity or quality filter options, showing each option's text, a colored bevel
 * arrow and a selection tick. Selection lives in checkedStates, a public map from position to flag
 * that initChecked fills with false for every item and that callers toggle directly; getView reads
 * it to show or hide the tick. The rarityMode flag picks which color table, indexed by position,
 * colors the text and arrow.
 */
package com.torvenia.eric.ui.adapter.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.model.market.FilterRarity;
import com.torvenia.eric.ui.wigdets.BevelAngleTitleView;
import com.torvenia.eric.utils.MathUtil;

import java.util.HashMap;
import java.util.List;

public class RarityFilterAdapter extends BaseAdapter {
    private Context context;
    private List<FilterRarity.BodyEntity> items;
    /**
     * Keys are positions, not item ids, and getView unboxes the value for each shown position, so
     * the map needs an entry for every position in items.
     */
    public HashMap<Integer, Boolean> checkedStates;
    private boolean rarityMode = false;

    public RarityFilterAdapter(Context context, List<FilterRarity.BodyEntity> items,boolean rarityMode) {
        this.context = context;
        this.items = items;
        this.rarityMode = rarityMode;
        initChecked();
    }

    /**
     * Rebuilds the map from scratch, clearing every selection; items must be non-null here because
     * its size is read.
     */
    public void initChecked() {
        checkedStates = new HashMap<Integer, Boolean>();
        for (int i = 0; i < items.size(); i++) {
            checkedStates.put(i, false);
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RarityViewHolder holder;
        // A recycled row brings its holder back through the tag, so findViewById runs only when a
        // row is first inflated.
        if (convertView == null) {
            holder = new RarityViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.vp_stock_order_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.rarity_item_content);
            holder.arrow = (BevelAngleTitleView) convertView.findViewById(R.id.rarity_item_top_arrow_image);
            holder.selectedIcon = (ImageView) convertView.findViewById(R.id.rarity_item_right_selected_image);
            convertView.setTag(holder);
        }else{
            holder = (RarityViewHolder) convertView.getTag();
        }

        FilterRarity.BodyEntity item = items.get(position);
        holder.title.setText(item.getText());

        // Checked State
        if(checkedStates.get(position))
            holder.selectedIcon.setVisibility(View.VISIBLE);
        else
            holder.selectedIcon.setVisibility(View.INVISIBLE);

        // Bevel Line Color
        try {
            // Colors are chosen by position rather than by the item, so option order must line up
            // with the color tables; any exception is caught and printed, leaving the row's
            // previous colors.
            if(rarityMode) {
                holder.title.setTextColor(MathUtil.matchInvsRarityColor(context, position));
                holder.arrow.setColor(MathUtil.matchInvsRarityColor(context, position));
            }else {
                holder.title.setTextColor(MathUtil.matchInvsQualityColor(context, position));
                holder.arrow.setColor(MathUtil.matchInvsQualityColor(context, position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    class RarityViewHolder {
        TextView title;
        BevelAngleTitleView arrow;
        ImageView selectedIcon;
    }
}
