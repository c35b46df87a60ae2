/*
 * Shows up to nine image URLs as RecyclerView tiles. onCreateViewHolder inflates
 * layout_dynamic_item, and onBindViewHolder hands each holder to loadImage. loadImage sizes the
 * image view with the shared layout params and loads the URL through Glide with a size suffix. A
 * tap on an image opens ShowImageFromWebActivity with the tapped URL and the whole list. The list
 * and the layout params come in through the constructor and are held by reference.
 */
package com.torvenia.eric.ui.adapter.dynamic;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.vperspectives.ui.ShowImageFromWebActivity;

import java.util.ArrayList;
import java.util.List;

public class DynamicImgItemAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this empty list with the caller's own list, so every bind reads
     * whatever that list holds at that moment.
     */
    List<String> images = new ArrayList<>();
    private Context context;
    /**
     * Shared by every tile; its width and height also form the size suffix of each image URL.
     */
    private LinearLayout.LayoutParams layoutParams;

    public DynamicImgItemAdapter(Context context, List<String> subList, LinearLayout.LayoutParams layoutParams) {
        this.context = context;
        this.images = subList;
        this.layoutParams = layoutParams;
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dynamic_item, parent, false);
        return new ViewHolder(v);
    }

    public void loadImage(ViewHolder holder, final int position) {
        // 动态设置 imageview 的布局参数
        holder.ivDynamic.setLayoutParams(layoutParams);
        // With width 200 and height 150, an image URL u is requested as u/c/200x150, and the logo
        // placeholder shows until it loads.
        Glide.with(context)
                .load(images.get(position) + "/c/" + layoutParams.width + "x" + layoutParams.height)
                .placeholder(R.mipmap.default_vp_logo)
                .dontAnimate()
                .into(holder.ivDynamic);
        holder.ivDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("image", images.get(position));
                // This cast only succeeds when the list passed to the constructor is an ArrayList.
                intent.putStringArrayListExtra("images", (ArrayList<String>) images);
                intent.setClass(context, ShowImageFromWebActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        loadImage((ViewHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        // Caps the grid at nine tiles: with twelve URLs only positions 0 to 8 are bound, though a
        // click still passes all twelve to the viewer.
        return Math.min(images.size(), 9);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_dynamic)
        ImageView ivDynamic;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills ivDynamic through the matching ViewBinder, so loadImage can use it as soon as
            // the holder exists.
            ButterKnife.bind(this, itemView);
        }

    }
}
