/*
 * Supplies one fixed section of a vlayout DelegateAdapter list, with each item inflated from
 * layout_home_my_earning. The constructor fixes the LayoutHelper, the item count and the item
 * LayoutParams, defaulting the params to full width and content height. RecyclerView calls
 * onCreateViewHolder to inflate a holder and onBindViewHolder to give its view a fresh copy of
 * those params. No other content is bound.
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

public class MyEarningAdapter extends DelegateAdapter.Adapter {
    private Context context;
    private LayoutHelper layoutHelper;
    private VirtualLayoutManager.LayoutParams layoutParams;
    /**
     * Written only by the constructor; getItemCount returns it unchanged, so the section never
     * grows or shrinks.
     */
    private int itemCount = 0;

    /**
     * Delegates with default params of full width and content height.
     */
    public MyEarningAdapter(Context context, LayoutHelper layoutHelper, int itemCount) {
        this(context, layoutHelper, itemCount, new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public MyEarningAdapter(Context context, LayoutHelper layoutHelper, int itemCount,
                            @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.itemCount = itemCount;
        this.layoutParams = layoutParams;
    }

    /**
     * Returns the helper supplied at construction, which positions this section within the
     * VirtualLayoutManager.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /* ----------------------------------------ViewHolder------------------------------------ */
    public MyEarningViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent so the XML layout params resolve, without attaching, since
        // RecyclerView attaches item views itself.
        MyEarningViewHolder holder = new MyEarningViewHolder(
                LayoutInflater.from(context).inflate(R.layout.layout_home_my_earning, parent, false));
        return holder;
    }

    /**
     * Creates a new params object from the stored template on each bind, so item views never share
     * one instance. Position is ignored, so every item gets identical sizing.
     */
    public void applyLayoutParams(MyEarningViewHolder holder, int position) {
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(layoutParams));
    }

    /**
     * Empty, so the offset callback adds no binding.
     */
    protected void bindRange(MyEarningViewHolder holder, int position, int itemState) {
    }

    /* ----------------------------------------superMethode------------------------------------ */
    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int itemState) {
        // Forwards the third argument as is to bindRange.
        bindRange((MyEarningViewHolder) holder, position, itemState);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        applyLayoutParams((MyEarningViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }
    /* ------------------------------------viewHolder -----------------------------------*/

    public class MyEarningViewHolder extends RecyclerView.ViewHolder {
        /**
         * These are per-instance counters starting at 0. After the constructor, each holder's
         * counters read 1, and finalize returns liveCount to 0; they never count across holders.
         */
        public volatile int liveCount = 0;
        public int constructCount = 0;


        public MyEarningViewHolder(View itemView) {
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
