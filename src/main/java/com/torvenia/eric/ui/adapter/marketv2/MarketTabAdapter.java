/*
 * Supplies the tabs of a RecyclerTabLayout that is linked to a ViewPager, each tab showing a title
 * and an icon loaded with Glide from the URL at the same position. bindTab marks the tab selected
 * when it matches the current indicator position. It then either starts an asynchronous load,
 * whose callback stores the bitmap in bitmapCache under its URL, or draws the icon straight from
 * that cache. Unselected tabs are drawn at half alpha and selected ones fully opaque. Tapping a
 * tab sends the pager to that tab's position, and the RecyclerView callbacks simply delegate to
 * createTabViewHolder and bindTab.
 */
package com.torvenia.eric.ui.adapter.marketv2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;
import com.torvenia.eric.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketTabAdapter extends RecyclerTabLayout.PagerTabAdapter {
    /**
     * Keyed by URL, so two tabs with the same URL share one entry. With duplicates the cache size
     * can never reach the list sizes, and every bind goes back to Glide.
     */
    private Map<String, Bitmap> bitmapCache;
    private Context context;
    private List<String> imageUrls;
    private List<String> titles;

    public MarketTabAdapter(Context context, ViewPager pager, List<String> titles, List<String> imageUrls) {
        super(pager);
        // Starts empty, so a null imageUrls argument still lets the size checks in bindTab work on
        // an empty list.
        this.imageUrls = new ArrayList();
        this.bitmapCache = new HashMap();
        this.context = context;
        if (titles != null) {
            this.titles = titles;
        }
        if (imageUrls != null) {
            this.imageUrls = imageUrls;
        }
    }

    /**
     * The lists are held by reference, so this also empties the lists the caller passed to the
     * constructor.
     */
    public void clear() {
        this.titles.clear();
        this.imageUrls.clear();
        this.bitmapCache.clear();
    }

    /**
     * The load is tied to the application context and shows the placeholder until the bitmap
     * arrives. Any exception thrown while starting the load is swallowed, so the tab simply keeps
     * no icon.
     */
    private void loadImage(String path, SimpleTarget<Bitmap> target) {
        try {
            Glide.with(this.context.getApplicationContext()).load(path).asBitmap().placeholder(R.mipmap.default_vp_logo).into(target);
        } catch (Exception e) {
        }
    }

    public TabViewHolder createTabViewHolder(ViewGroup parent, int viewType) {
        return new TabViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_tab_layout, parent, false));
    }

    public void bindTab(TabViewHolder holder, int position) {
        holder.titleView.setText(this.titles.get(position));
        // Kept in z because the cached branch below reuses it to choose the alpha.
        boolean z = position == getCurrentIndicatorPosition();
        holder.titleView.setSelected(z);
        // Cached icons are used only once every tab's icon has been loaded
        if (this.bitmapCache.size() != this.titles.size() || this.bitmapCache.size() != this.imageUrls.size()) {
            // Tolerates fewer URLs than titles. For example, with 3 titles and 2 URLs, position 2
            // gets a title but no icon.
            if (this.imageUrls.size() > 0 && position < this.imageUrls.size()) {
                final String url = this.imageUrls.get(position);
                final MarketTabAdapter marketTabAdapter = this;
                final TabViewHolder tabViewHolder = holder;
                loadImage(url, new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // Filling the cache is what eventually makes the size check above pass, so
                        // later binds skip Glide.
                        marketTabAdapter.bitmapCache.put(url, resource);
                        Drawable icon = new BitmapDrawable(resource);
                        // setCompoundDrawables uses the drawable's existing bounds, so they are
                        // set here to the bitmap's pixel size.
                        icon.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                        tabViewHolder.titleView.setCompoundDrawables(icon, null, null, null);
                        // Selection is read when the load finishes rather than taken from z,
                        // because the tab may have been selected or deselected while the load was
                        // running.
                        if (!tabViewHolder.titleView.isSelected()) {
                            tabViewHolder.titleView.setAlpha(0.5f);
                        } else {
                            tabViewHolder.titleView.setAlpha(1.0f);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    }
                });
            }
        } else {
            // Reached only when the cache holds as many entries as there are titles and URLs, so
            // the URL at this position is expected to be present.
            Bitmap bmp = this.bitmapCache.get(this.imageUrls.get(position));
            Drawable icon = new BitmapDrawable(bmp);
            icon.setBounds(0, 0, bmp.getWidth(), bmp.getHeight());
            holder.titleView.setCompoundDrawables(icon, null, null, null);
            if (!z) {
                holder.titleView.setAlpha(0.5f);
            } else {
                holder.titleView.setAlpha(1.0f);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.titles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTab((TabViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTabViewHolder(parent, viewType);
    }

    /**
     * Non-static so it can reach the adapter's context and its ViewPager.
     */
    public class TabViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public TextView titleView;

        public TabViewHolder(View itemView) {
            super(itemView);
            this.itemLayout = (RelativeLayout) itemView.findViewById(R.id.navi_item_layout);
            this.titleView = (TextView) itemView.findViewById(R.id.navi_title);
            // 1 = Gravity.CENTER_HORIZONTAL
            this.titleView.setGravity(1);
            // Each tab gets a fixed width of 45dp and a MATCH_PARENT height (-1), converted to
            // pixels for this screen.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ScreenUtil.instance(MarketTabAdapter.this.context)
                    .dip2px(45), -1);
            // Adds a 10dp right margin and a 5dp bottom margin.
            params.setMargins(0, 0, ScreenUtil.instance(MarketTabAdapter.this.context).dip2px(10),
                    ScreenUtil.instance(MarketTabAdapter.this.context).dip2px(5));
            this.itemLayout.setLayoutParams(params);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects where the holder sits now
                    // rather than where it was bound.
                    MarketTabAdapter.this.getViewPager().setCurrentItem(TabViewHolder.this.getAdapterPosition());
                }
            });
        }
    }
}
