/*
 * Shows a list of report labels in which one option can be marked. setLabels supplies the labels
 * and a parallel vector of selection flags. onBindDataViewHolder draws the mark and bold text from
 * those flags. A tap on the row calls selectItem, which updates the flags and redraws the changed
 * rows, and only then is the listener told.
 */
package com.torvenia.eric.ui.adapter.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.adapter.OnItemClickListener2;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import java.util.Vector;

public class NewsReportAdapter extends LoadMoreAdapter{

    private Context context;
    private OnItemClickListener2 listener;

    private String[] labels;
    /**
     * One flag per label, by index; lastSelected is -1 while nothing has been picked.
     */
    private Vector<Boolean> selections = new Vector<>();
    private int lastSelected = -1;
    private int activePosition;

    public NewsReportAdapter(Context context, OnItemClickListener2 listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Must run before the list asks for its count, since getDataCount reads labels.length. Each
     * call appends one false flag per label.
     */
    public void setLabels(String[] labels) {
        this.labels = labels;
        for(int i = 0; i < this.labels.length; i++) {
            selections.add(false);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getDataCount() {
        return labels.length;
    }

    @Override
    public int getDataItemType(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_report, parent, false);
        return new ContentViewHolder(view, listener);
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ContentViewHolder)holder).tvValue.setText(labels[position]);
        TextPaint tp = ((ContentViewHolder)holder).tvValue.getPaint();
        // The flag sets both the check mark's visibility and fake bold on the label's paint. Both
        // branches set them because holders are reused for other rows.
        if (selections.get(position)) {
            activePosition = position;
            ((ContentViewHolder)holder).ivSelect.setVisibility(View.VISIBLE);
            tp.setFakeBoldText(true);
        } else {
            ((ContentViewHolder)holder).ivSelect.setVisibility(View.GONE);
            tp.setFakeBoldText(false);
        }
        ((ContentViewHolder)holder).rlItem.setOnClickListener(new View.OnClickListener() {
            // The selection is updated first, then the captured position is reported to the
            // listener.
            @Override
            public void onClick(View v) {
                selectItem(position);
                listener.onItemClick(v,position);
            }
        });
    }

    /**
     * Clears the previous pick and flips the new one. For example, with lastSelected 2, selecting
     * 4 sets flag 2 to false, flips flag 4 to true and redraws rows 2 and 4. Selecting 4 again
     * does nothing, so a choice can be changed but not cleared.
     */
    public void selectItem(int position) {
        if(lastSelected != position) {
            if(lastSelected != -1) {
                selections.setElementAt(false, lastSelected);
                notifyItemChanged(lastSelected);
            }
            selections.setElementAt(!selections.elementAt(position), position);
            lastSelected = position;
            notifyItemChanged(position);
        }
    }

    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.rl_item)
        RelativeLayout rlItem;
        @Bind(R.id.tv_value)
        TextView tvValue;
        @Bind(R.id.iv_select)
        ImageView ivSelect;

        private OnItemClickListener2 listener;

        public ContentViewHolder(View itemView, OnItemClickListener2 listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, getPosition());
            }
        }
    }
}
