/*
 * Shows a list of image URL strings as image rows and reports taps back to an
 * OnItemClickListener2. The callback given to the constructor is passed into each holder when it
 * is created. Each holder forwards clicks on its whole row view together with its position. The
 * URL list is held by reference, so caller changes need a notify call.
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
import com.torvenia.eric.ui.adapter.OnItemClickListener2;

import java.util.List;

public class LineupDetailAdapter extends RecyclerView.Adapter {
    private List<String> urls;
    private OnItemClickListener2 callback;
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LineupDetailHolder holder = (LineupDetailHolder) viewHolder;
        bindHolder(holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, i);
    }

    public LineupDetailAdapter(Context context, List<String> urls, OnItemClickListener2 callback) {
        this.urls = urls;
        this.context = context;
        this.callback = callback;
    }

    public LineupDetailHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lineup_detail_list_item, parent, false);
        // Each holder keeps its own reference to the callback, taken when the holder is created.
        LineupDetailHolder holder = new LineupDetailHolder(view, callback);
        return holder;
    }

    public void bindHolder(LineupDetailHolder holder, final int position) {
        final String item = urls.get(position);
        // The string is handed to Glide unchanged as the image source, with the default logo shown
        // until it loads.
        Glide.with(context).load(item).crossFade().placeholder(R.mipmap.default_vp_logo).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    public class LineupDetailHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView image;
        private OnItemClickListener2 callback;

        public LineupDetailHolder(View itemView, OnItemClickListener2 li) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.lineup_right_item_image);
            callback = li;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With a null callback the tap does nothing.
            if (callback != null) {
                // Reports the tapped row view and the holder's current position, not the position
                // it was first bound at.
                callback.onItemClick(v, getPosition());
            }
        }
    }
}
