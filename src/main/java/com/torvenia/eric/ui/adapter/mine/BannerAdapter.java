/*
 * Supplies one section of a vlayout DelegateAdapter list whose items are ImageCycleView carousels
 * inflated from layout_viewpager. The host passes a LayoutHelper and a fixed item count to the
 * constructor, hands over the banner list through setBanners, and RecyclerView then drives
 * creation, binding and recycling through the overridden callbacks. Binding pushes the stored list
 * into the carousel, and recycling detaches the carousel's pager adapter. setBanners should run
 * before the first bind, or the carousel receives a null list.
 */
package com.torvenia.eric.ui.adapter.mine;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.torvenia.eric.R;
import com.torvenia.eric.model.dynamic.DynamicBannerEntity;
import com.torvenia.eric.ui.wigdets.imagecycleview.ImageCycleView;

import java.util.List;

public class BannerAdapter extends DelegateAdapter.Adapter {
    private Context context;
    private LayoutHelper layoutHelper;
    private VirtualLayoutManager.LayoutParams layoutParams;
    /**
     * Set only by the constructor, so the number of carousel items this section reports never
     * changes afterwards; zero leaves the section empty.
     */
    private int itemCount = 0;
    /**
     * Held by reference and null until setBanners is called; every bind passes this same list to
     * the carousel.
     */
    private List<DynamicBannerEntity.BodyBean.DataBean> banners;

    /**
     * Defaults the item params to full width and content height.
     */
    public BannerAdapter(Context context, LayoutHelper layoutHelper, int itemCount) {
        this(context, layoutHelper, itemCount, new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public BannerAdapter(Context context, LayoutHelper layoutHelper, int itemCount,
                         @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.itemCount = itemCount;
        this.layoutParams = layoutParams;
    }

    /**
     * Returns the helper given at construction, which decides where this section's items sit in
     * the VirtualLayoutManager.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Runs on recycle. The cast assumes the inflated root is an ImageCycleView. Clearing its
     * pager's adapter removes the old pages, so the recycled view shows nothing stale until
     * bindBanners sets banners again.
     */
    public void releaseViewHolder(BannerViewHolder holder) {
        ((ImageCycleView) holder.itemView).getmAdvPager().setAdapter(null);
    }

    /**
     * Inflates against the parent so the XML layout params resolve, but does not attach, because
     * RecyclerView adds the item view itself.
     */
    public BannerViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        BannerViewHolder holder = new BannerViewHolder(
                LayoutInflater.from(context).inflate(R.layout.layout_viewpager, parent, false));
        return holder;
    }

    /**
     * Position is ignored, so every item gets the whole banner list. The click listener is empty,
     * so tapping a page has no effect here.
     */
    public void bindBanners(BannerViewHolder holder, int position) {
        ((ImageCycleView) holder.itemView).setBanners(banners, new ImageCycleView.OnImageClickListener() {
            @Override
            public void onPageClick(int pos, View v) {
            }
        });
    }

    /**
     * Empty, so the offset-based bind callback adds nothing beyond onBindViewHolder.
     */
    protected void bindRange(BannerViewHolder holder, int position, int itemState) {
    }

    /* ----------------------------------------superMethode------------------------------------ */
    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int itemState) {
        // Forwards the third argument unchanged to bindRange.
        bindRange((BannerViewHolder) holder, position, itemState);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBanners((BannerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // Holders reach this only after RecyclerView recycles them, so a visible carousel keeps
        // its pager adapter.
        releaseViewHolder((BannerViewHolder) viewHolder);
    }

    /* ----------------------------------- set data ------------------------------ */
    public void setBanners(List<DynamicBannerEntity.BodyBean.DataBean> banners) {
        // Stores the reference without notifying the adapter, so views that are already bound keep
        // the previous list until they are bound again.
        this.banners = banners;
    }

    /* ------------------------------------viewHolder -----------------------------------*/
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * These are instance fields starting at 0, so the constructor brings each holder's own
         * counters to 1 and finalize brings liveCount back to 0. They count that one holder only,
         * not all holders.
         */
        public volatile int liveCount = 0;
        public int constructCount = 0;

        public BannerViewHolder(View itemView) {
            super(itemView);
            constructCount++;
            liveCount++;
        }

        @Override
        protected void finalize() throws Throwable {
            liveCount--;
            super.finalize();
        }
    }
}
