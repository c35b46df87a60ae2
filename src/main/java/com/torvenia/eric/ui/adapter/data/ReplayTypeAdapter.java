/*
 * Feeds a list of replay types into an AdapterView as single-choice text items. selectedStates
 * maps each index to whether its title is drawn selected, and getView applies that state to the
 * row. On a click, getView clears every entry, marks the clicked index, redraws through
 * notifyDataSetChanged and reports the type's string to the registered ReplayTypeListener. Callers
 * can reset every entry with setAllChecked.
 */
package com.torvenia.eric.ui.adapter.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.model.enums.ReplayTypeEnum;

import java.util.HashMap;

public class ReplayTypeAdapter extends BaseAdapter {

    private Context context;
    private final ReplayTypeEnum[] types;
    private ReplayTypeListener selectionListener;
    /**
     * Keys run from 0 to types.length - 1. The constructor fills every key with false, so getView
     * finds an entry for each listed type.
     */
    public HashMap<Integer, Boolean> selectedStates;

    public ReplayTypeAdapter(Context context, ReplayTypeEnum[] types) {
        this.context = context;
        this.types = types;
        selectedStates = new HashMap<>();
        setAllChecked(false);
    }

    public void setAllChecked(boolean isChecked) {
        for (int index = 0; index < types.length; ++ index) {
            selectedStates.put(index, isChecked);
        }
    }

    public void setOnTypeSelectedListener(ReplayTypeListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public int getCount() {
        return types == null ? 0 : types.length;
    }

    @Override
    public Object getItem(int position) {
        return types[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // When a recycled view is passed in, the holder stored in its tag is reused, so
        // findViewById runs only once per row view.
        ReplayTypeHolder holder = null;
        if (convertView == null) {
            holder = new ReplayTypeHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.replay_pop_type_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.tv_type);
            convertView.setTag(holder);
        } else {
            holder = (ReplayTypeHolder) convertView.getTag();
        }

        holder.title.setSelected(selectedStates.get(position));
        holder.title.setText(types[position].getName());
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every entry is cleared first, so the toggle that follows always sets the clicked
                // index to true. Clicking an item that is already selected leaves it selected.
                setAllChecked(false);
                selectedStates.put(position, !selectedStates.get(position));
                notifyDataSetChanged();
                if (selectionListener != null) {
                    selectionListener.onTypeSelected(types[position].getType());
                }
            }
        });
        return convertView;
    }

    class ReplayTypeHolder {
        TextView title;
    }

    public interface ReplayTypeListener {
        void onTypeSelected(String type);
    }
}
