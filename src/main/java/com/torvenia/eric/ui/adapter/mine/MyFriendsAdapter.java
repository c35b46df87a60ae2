/*
 * Supplies one fixed section of a vlayout DelegateAdapter list, with each item inflated from
 * layout_home_my_friends. The constructor fixes the LayoutHelper, the item count and the item
 * LayoutParams, which default to full width and content height. RecyclerView drives
 * onCreateViewHolder to inflate and onBindViewHolder, which only sets a fresh copy of the stored
 * params on the item view. No data is bound to the friends layout here.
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

public class MyFriendsAdapter extends DelegateAdapter.Adapter {
    private Context context;
    private LayoutHelper layoutHelper;
    private VirtualLayoutManager.LayoutParams layoutParams;
    /**
     * Only the constructor assigns this, so getItemCount reports the same value for the adapter's
     * whole life; zero hides the section.
     */
    private int itemCount = 0;

    /**
     * Falls back to params of full width and content height.
     */
    public MyFriendsAdapter(Context context, LayoutHelper layoutHelper, int itemCount) {
        this(context, layoutHelper, itemCount, new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public MyFriendsAdapter(Context context, LayoutHelper layoutHelper, int itemCount,
                            @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.itemCount = itemCount;
        this.layoutParams = layoutParams;
    }

    /**
     * Returns the helper passed in at construction, which DelegateAdapter uses to lay out this
     * section.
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
    public MyFriendsViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Gives the parent to the inflater for layout params only; attaching is left to
        // RecyclerView.
        MyFriendsViewHolder holder = new MyFriendsViewHolder(
                LayoutInflater.from(context).inflate(R.layout.layout_home_my_friends, parent, false));
        return holder;
    }

    /**
     * Copies the template params per bind so each item view holds its own instance, and editing
     * one view's params leaves the others and the template untouched. Position is not used.
     */
    public void applyLayoutParams(MyFriendsViewHolder holder, int position) {
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(layoutParams));
    }

    /**
     * Empty, so binding through the offset callback does nothing.
     */
    protected void bindRange(MyFriendsViewHolder holder, int position, int itemState) {
    }

    /* ----------------------------------------superMethode------------------------------------ */
    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int itemState) {
        // Passes the third argument straight to bindRange.
        bindRange((MyFriendsViewHolder) holder, position, itemState);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        applyLayoutParams((MyFriendsViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }
    /* ------------------------------------viewHolder -----------------------------------*/

    public class MyFriendsViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields belong to each holder and start at 0, so the constructor sets both to 1,
         * and finalize takes liveCount back to 0 for that holder alone.
         */
        public volatile int liveCount = 0;
        public int constructCount = 0;


        public MyFriendsViewHolder(View itemView) {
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
