/*
 * Adds endless scrolling to a RecyclerView: when the footer row managed by a LoadMoreAdapter comes
 * into view while its state is idle (2), the footer switches to loading and the OnLoadMoreListener
 * is called. Callers then report the outcome through setLoadComplete or showLoadError, which move
 * the footer state on and decide whether scrolling can fire again. The adapter's retry callback
 * reuses the same listener. In grid layouts, the footer and an optional header row are made to
 * span the full width.
 */
package com.torvenia.eric.ui.wigdets.VPDRefreshRecycler;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

public class LoadMoreRecyclerView extends RecyclerView {

    /**
     * Shared by the scroll trigger and the footer's retry callback; while null, neither starts a
     * load.
     */
    private OnLoadMoreListener loadMoreHandler;
    private LayoutManager layoutManager;
    /**
     * Starts true, so the footer is shown as soon as an adapter is set unless
     * setSupportLoadMore(false) runs first.
     */
    private boolean supportLoadMore = true;
    /**
     * Only read by the grid span lookup, where it makes position 0 take a full row.
     */
    private boolean hasHeader = false;
    LoadMoreAdapter adapter;

    public LoadMoreRecyclerView(Context context) {
        super(context);
        initScrollListener();
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScrollListener();
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScrollListener();
    }

    public void setHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    public void setLoadMoreHandler(OnLoadMoreListener loadMoreHandler) {
        this.loadMoreHandler = loadMoreHandler;
    }

    /**
     * This overload takes a LoadMoreAdapter, so only calls with that type record the adapter that
     * the scroll trigger and span lookup read.
     */
    public void setAdapter(LoadMoreAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
        if (this.adapter != null)
            this.adapter.setOnRetryListener(new LoadMoreAdapter.OnRetryListener() {
            @Override
            public void onRetry() {
                if (loadMoreHandler != null) {
                    loadMoreHandler.onLoadMore();
                }
            }
        });
        // Footer visibility follows whatever supportLoadMore is at this moment, so the order of
        // this call and setSupportLoadMore does not matter.
        if (this.adapter != null)
            this.adapter.setShowFooter(supportLoadMore);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;

        // A null layout manager is replaced with a vertical, non-reversed LinearLayoutManager, so
        // getLayoutManager is not null after this call.
        if (layoutManager == null)
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        if (layoutManager instanceof GridLayoutManager) {
            // The span count is read once here; the lookup keeps using this value even if the
            // count changes later.
            final int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With spanCount 3 and 10 adapter items, position 9 (the footer) returns 3,
                    // position 0 returns 3 only when hasHeader is set, and every other position
                    // returns 1.
                    boolean isFullSpan = (adapter != null) && ((isSupportLoadMore() && position == adapter.getItemCount() - 1)
                            || (hasHeader && position == 0));
                    return isFullSpan ? spanCount : 1;
                }
            });
        }
        super.setLayoutManager(layoutManager);
    }

    private void initScrollListener() {
        super.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView v, int leftRigth, int topBottom) {
                super.onScrolled(v, leftRigth, topBottom);
                //判断当前FootView的状态，判断是否满足load more的条件
                // footer state 2: idle, more data can be loaded
                if (loadMoreHandler != null && supportLoadMore && adapter.getFooterState() == 2
                        && getLastVisiblePosition() + 1 == adapter.getItemCount()) {
                    //如果当前可以loadmore,将FootView设置为loading状态
                    adapter.setFooterState(1);
                    //加载更多
                    loadMoreHandler.onLoadMore();
                }
            }
        });
    }

    public boolean isSupportLoadMore() {
        return supportLoadMore;
    }

    /**
     * Does nothing when the value is unchanged; otherwise it updates the footer first, then the
     * flag.
     */
    public void setSupportLoadMore(boolean canLoadMore) {
        if (supportLoadMore != canLoadMore) {
            if (adapter != null)
                adapter.setShowFooter(canLoadMore);
            supportLoadMore = canLoadMore;
        }
    }

    /**
     * The footer state is set before setSupportLoadMore, so hasMore false both marks everything
     * loaded and passes false to adapter.setShowFooter, which also stops the scroll trigger.
     */
    public void setLoadComplete(boolean hasMore) {
        // 2: more can be loaded, 3: everything loaded
        if (hasMore)
            adapter.setFooterState(2);
        else
            adapter.setFooterState(3);
        setSupportLoadMore(hasMore);
    }

    /**
     * State 4 is not the idle state, so scrolling cannot start another load; only the adapter's
     * retry path calls the handler again.
     */
    public void showLoadError() {
        // 4: loading failed
        adapter.setFooterState(4);
    }

    /**
     * Returns the highest adapter position currently visible, which the scroll trigger compares
     * with the item count.
     */
    private int getLastVisiblePosition() {
        int position;
        if (getLayoutManager() instanceof LinearLayoutManager) {
            position = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        } else if (getLayoutManager() instanceof GridLayoutManager) {
            position = ((GridLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        } else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) getLayoutManager();
            // A staggered grid reports one last position per span; the largest of them is the
            // furthest item shown.
            int[] lastPositions = new int[layoutManager.getSpanCount()];
            layoutManager.findLastVisibleItemPositions(lastPositions);
            position = findMaxValue(lastPositions);
        } else {
            // Any other layout manager is treated as showing its last item, so the trigger then
            // depends only on the footer state.
            position = getLayoutManager().getItemCount() - 1;
        }
        return position;
    }

    /**
     * On an empty array this returns Integer.MIN_VALUE.
     */
    private int findMaxValue(int[] lastPositions) {
        int max = Integer.MIN_VALUE;
        for (int value : lastPositions) {
            max = Math.max(max, value);
        }
        return max;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
