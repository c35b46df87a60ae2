/*
 * Shows a list of LineupChildrenItem entries, each as a row with a 1-based ordinal and a logo
 * image. RecyclerView calls onCreateViewHolder and onBindViewHolder, which hand off to
 * inflateHolder and bindHolder. The list is kept by reference from the constructor, so any change
 * to it must be followed by a notify call from the caller.
 */
package com.torvenia.eric.ui.adapter.data;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.data.LineupChildrenItem;

import java.util.List;

public class LineupChildrenAdapter extends RecyclerView.Adapter {

    private List<LineupChildrenItem> items;
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns a LineupChildrenHolder; this
        // adapter has a single view type.
        LineupChildrenHolder holder = (LineupChildrenHolder) viewHolder;
        bindHolder(holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, i);
    }

    public LineupChildrenAdapter(Context context, List<LineupChildrenItem> items){
        this.items   = items;
        this.context = context;
    }

    public LineupChildrenHolder inflateHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.match_detail_item_children_item, parent, false);
        LineupChildrenHolder holder = new LineupChildrenHolder(view);
        return holder;
    }

    public void bindHolder(LineupChildrenHolder holder, final int position){
        final LineupChildrenItem item = items.get(position);

        // The label is the row's index plus one, so the first row shows 1 and the third shows 3.
        holder.flagText.setText(String.valueOf(position + 1));
        // Glide is tied to the constructor's context rather than the parent's, and the placeholder
        // shows until the logo loads.
        Glide.with(context).load(item.getLogo()).crossFade().placeholder(R.mipmap.default_vp_logo).into(holder.logoImage);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class LineupChildrenHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public ImageView logoImage;
        public TextView flagText;

        public LineupChildrenHolder(View itemView) {
            super(itemView);

            flagText = (TextView)itemView.findViewById(R.id.item_flag);
            logoImage = (ImageView)itemView.findViewById(R.id.item_img);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

}
