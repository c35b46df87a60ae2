/*
 * Adds paging to a ListView through a footer row holding a progress layout and a status label. The
 * list registers itself as its own scroll listener and calls the OnLoadMoreListener when the
 * footer comes into view while loadStatus is 2. Callers report results with setLoadComplete or
 * setLoadStatus. Tapping the label in the "all loaded" or "failed" state starts another load.
 * Outside scroll listeners are kept separately and receive every event after the list's own check.
 */
package com.torvenia.eric.ui.wigdets.VPDRefreshRecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvenia.eric.R;

public class RecyclerViewListView extends ListView implements View.OnClickListener, AbsListView.OnScrollListener {

    private OnLoadMoreListener loadMoreHandler;
    /**
     * The ListView's own listener slot always holds this object, so a listener set from outside is
     * stored here and has each callback forwarded to it.
     */
    private AbsListView.OnScrollListener scrollListener;

    private View loadingLayout;
    private TextView statusLabel;
    private ProgressBar progressBar;

    private View footerView;
    /**
     * Starts true, so initView always inflates and attaches the footer during construction.
     */
    private boolean canLoadMore = true;
    // 0: hidden, 1: loading, 2: idle with more to load, 3: all loaded, 4: failed
    private int loadStatus;

    /**
     * The other two constructors chain into this one, so initView runs once per instance.
     */
    public RecyclerViewListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public RecyclerViewListView(Context context) {
        this(context, null);
    }

    public RecyclerViewListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setLoadMoreHandler(OnLoadMoreListener loadMoreHandler) {
        this.loadMoreHandler = loadMoreHandler;
    }

    private void initView() {
        if (canLoadMore) {
            inflateFooter();
            addFooterView(footerView);
        }
        // super is called because the overridden setOnScrollListener only stores the outside
        // listener.
        super.setOnScrollListener(this);
    }

    /**
     * The footer view is inflated only once and then reused; removing it leaves loadStatus
     * unchanged.
     */
    public void setCanLoadMore(boolean canload) {
        if (canLoadMore != canload) {
            if (canload) {
                if (footerView == null) {
                    inflateFooter();
                }
                addFooterView(footerView);
            } else {
                removeFooterView(footerView);
            }
            canLoadMore = canload;
        }
    }

    private void inflateFooter() {
        // Inflating with this list as parent but without attaching gives the footer matching
        // layout params; addFooterView does the actual attach.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.listview_loading_footer, this, false);

        loadingLayout = footerView.findViewById(R.id.loading_layout);
        statusLabel = (TextView) footerView.findViewById(R.id.non_loading_label);
        progressBar = (ProgressBar) footerView.findViewById(R.id.loading_progress_bar);

        statusLabel.setOnClickListener(this);
        // A newly inflated footer begins in state 0 with both views left as the layout sets them.
        loadStatus = 0;
    }

    /**
     * Setting any status attaches the footer again if it was removed. The same status twice does
     * nothing, and a value outside 0–4 is stored without changing any view.
     */
    public void setLoadStatus(int status) {

        if (!canLoadMore)
            setCanLoadMore(true);

        if (loadStatus != status) {
            if (status == 1) {
                loadingLayout.setVisibility(VISIBLE);
                statusLabel.setVisibility(GONE);
            } else if (status == 4) {
                loadingLayout.setVisibility(GONE);
                statusLabel.setVisibility(VISIBLE);
                statusLabel.setText("加载失败，点击重试");
            } else if (status == 3) {
                loadingLayout.setVisibility(GONE);
                statusLabel.setVisibility(VISIBLE);
                statusLabel.setText("全部加载完毕");
            } else if (status == 2) {
                // State 2 shows the same progress layout as state 1, so an idle footer already
                // looks like it is loading.
                loadingLayout.setVisibility(VISIBLE);
                statusLabel.setVisibility(GONE);
            } else if (status == 0) {
                loadingLayout.setVisibility(GONE);
                statusLabel.setVisibility(GONE);
            }
            loadStatus = status;
        }

    }

    public void setLoadComplete(boolean hasMore) {
        if (hasMore)
            setLoadStatus(2);
        else
            setLoadStatus(3);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null)
            scrollListener.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount includes the footer. With 20 rows plus the footer the total is 21, so the
        // load starts once position 20 is visible.
        if (getLastVisiblePosition() + 1 == totalItemCount && loadStatus == 2) {
            if (loadMoreHandler != null) {
                //设置状态
                setLoadStatus(1);
                //加载更多
                loadMoreHandler.onLoadMore();
            }
        }
        if (scrollListener != null)
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public void onClick(View v) {
        // Clicks pass only in states 3 or 4, and only when a handler is set.
        if (v == statusLabel && (loadStatus == 4 || loadStatus == 3) && loadMoreHandler != null) {
            // Switching to 1 first hides the label, and the click check then rejects further taps
            // until the load reports back.
            setLoadStatus(1);
            loadMoreHandler.onLoadMore();
        }
    }

    /**
     * Overridden so that outside code cannot replace the list as its own scroll listener.
     */
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    public OnScrollListener getOnScrollListener() {
        return scrollListener;
    }

    /**
     * Colors only the footer, and only once it has been inflated.
     */
    public void setLoadingFooterBackGroundColor(int color) {
        if (footerView != null)
            footerView.setBackgroundColor(color);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
