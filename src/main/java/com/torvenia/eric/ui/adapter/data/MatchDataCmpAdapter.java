/*
 * Shows a row of selectable images in which a tap leaves exactly one item checked. The chosen
 * state lives in each MatchDataCmpItem's checked flag, and bindHolder shows the marker image for
 * checked items. A tap on an image unchecks all items, checks the tapped one, redraws the list and
 * then tells the SelectionListener. The listener may be set with setListener or through the public
 * field, and may stay null.
 */
package com.torvenia.eric.ui.adapter.data;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.data.MatchDataCmpItem;

import java.util.List;

public class MatchDataCmpAdapter extends RecyclerView.Adapter {

    private List<MatchDataCmpItem> items;
    private Context context;
    public SelectionListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MatchDataCmpHolder holder = (MatchDataCmpHolder) viewHolder;
        bindHolder(holder, i);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, i);
    }

    public MatchDataCmpAdapter(Context context, List<MatchDataCmpItem> items){
        this.items   = items;
        this.context = context;
    }

    public MatchDataCmpHolder inflateHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_match_profile_cmp_data_item, parent, false);
        MatchDataCmpHolder holder = new MatchDataCmpHolder(view);
        return holder;
    }

    public void bindHolder(MatchDataCmpHolder holder, final int position){
        final MatchDataCmpItem item = items.get(position);

        Glide.with(context).load(item.getImgUrl()).crossFade().placeholder(R.mipmap.default_vp_logo).into(holder.image);
        if (item.isChecked())
            holder.selectedImage.setVisibility(View.VISIBLE);
        else
            holder.selectedImage.setVisibility(View.GONE);
        // A new listener is attached on every bind and captures the bind-time position. This stays
        // correct because every change made here ends in notifyDataSetChanged, which rebinds all
        // rows.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception is only printed. If items.get fails, clearChecked has already run,
                // so all items end up unchecked and the listener is not called.
                try {
                    clearChecked();
                    items.get(position).setChecked(true);
                    // A full redraw is needed because the row that was checked before must hide
                    // its marker, not only the tapped row.
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onItemSelected(position);
                    }
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Gives the list size; an empty list gives 0.
        return (!items.isEmpty()) ? items.size() : 0;
    }

    private void clearChecked(){
        for (int i=0;i<items.size();i++){
            items.get(i).setChecked(false);
        }
    }
    public class MatchDataCmpHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView image,selectedImage;
        public MatchDataCmpHolder(View itemView) {
            super(itemView);
            image  = (ImageView)itemView.findViewById(R.id.image_item);
            selectedImage = (ImageView)itemView.findViewById(R.id.image_sel_item);
        }

        @Override
        public void onClick(View v) {

        }
    }

    public interface SelectionListener {
        public void onItemSelected(int position);
    }

    public void setListener(SelectionListener listener){
        this.listener = listener;
    }
}
