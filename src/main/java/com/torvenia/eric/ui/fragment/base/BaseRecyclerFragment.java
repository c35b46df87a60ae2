/*
 * Wraps one VPDRefreshRecyclerView in a fragment. initViews finds it in fragment_base_recycler,
 * routes its refresh, load-more and retry events to the abstract hooks, and then calls
 * initRecycler, which takes a fresh layout manager and adapter from the subclass. After that the
 * subclass starts its requests. As each answers, it calls one of the show, finish or fail methods,
 * which only forward to the widget.
 */
package com.torvenia.eric.ui.fragment.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreRecyclerView;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;

/**
 * Base for list screens: one pull-to-refresh, load-more list with loading, empty and error panels.
 * Subclasses supply the adapter and layout manager and answer the three list operations (pull
 * refresh, load more, retry from the error panel); the methods below move the list between its
 * states once a request answers.
 */
public abstract class BaseRecyclerFragment extends BaseFragment {

    /**
     * Set only in initViews; every method below needs it, so none may run before that.
     */
    private VPDRefreshRecyclerView mRefreshRecycler;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_recycler;
    }

    /**
     * Subclasses that override this must call super first: it looks up the list and installs the
     * adapter before they touch it.
     */
    @Override
    protected void initViews() {
        mRefreshRecycler = (VPDRefreshRecyclerView) rootView.findViewById(R.id.base_refresh_recycler);
        // The listener's onLoadMore and onRetry share names with this fragment's, so those calls
        // are qualified with BaseRecyclerFragment.this; unqualified they would call the listener's
        // own method again without end.
        mRefreshRecycler.setOperationHandler(new VPDRefreshRecyclerView.OperationListener() {
            @Override
            public void onRefresh2() {
                onRefresh();
            }

            @Override
            public void onLoadMore() {
                BaseRecyclerFragment.this.onLoadMore();
            }

            @Override
            public void onRetry() {
                BaseRecyclerFragment.this.onRetry();
            }
        });
        // Runs last, so the event handler is in place before the adapter; subclasses may override
        // initRecycler to postpone this.
        initRecycler();
    }

    /**
     * Asks the subclass for a new adapter and layout manager and puts them on the list.
     */
    protected void initRecycler() {
        // Each call gets new instances from the create methods, so calling it again replaces the
        // adapter and its rows.
        mRefreshRecycler.setLayoutManager(createLayoutManager());
        mRefreshRecycler.setRecyclerAdapter(createAdapter());
    }

    protected abstract LoadMoreAdapter createAdapter();

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    /**
     * The list was pulled down.
     */
    protected abstract void onRefresh();

    /**
     * The list was scrolled to its footer.
     */
    protected abstract void onLoadMore();

    /**
     * The reload button on the error panel was tapped; the list already shows loading.
     */
    protected abstract void onRetry();

    protected View getRootView() {
        return rootView;
    }

    public LoadMoreRecyclerView getRecyclerView() {
        // The inner list must be a LoadMoreRecyclerView, or this cast throws.
        return (LoadMoreRecyclerView) mRefreshRecycler.getRecyclerView();
    }

    protected void setRefreshEnabled(boolean enabled) {
        mRefreshRecycler.setSupportRefresh(enabled);
    }

    protected void setLoadMoreEnabled(boolean enabled) {
        mRefreshRecycler.setSupportLoadMore(enabled);
    }

    /**
     * Puts a header that stays above the list, e.g. column titles.
     */
    protected View setHeaderLayout(@LayoutRes int layout) {
        // Returns the inflated header so the subclass can fill its views.
        return mRefreshRecycler.inflateStickyHeader(layout);
    }

    protected void setEmptyLayout(@LayoutRes int layout) {
        mRefreshRecycler.inflateEmptyView(layout);
    }

    /**
     * Shows the stock no-data panel with this text when a load returns no rows.
     */
    protected void setEmptyText(@StringRes int text) {
        mRefreshRecycler.setEmptyText(text);
    }

    protected void setEmptyText(String text) {
        // Unlike the id overload, this inflates include_no_data itself and writes into
        // lv_empty_tx; a layout without that view keeps its own text.
        View emptyView = mRefreshRecycler.inflateEmptyView(R.layout.include_no_data);
        TextView tx = (TextView) emptyView.findViewById(R.id.lv_empty_tx);
        if (tx != null) {
            tx.setText(text);
        }
    }

    protected void setListBackgroundColor(int color) {
        // Colours the inner RecyclerView, not the refresh wrapper around it.
        mRefreshRecycler.getRecyclerView().setBackgroundColor(color);
    }

    /**
     * Draws a one-pixel line of this colour under every row.
     */
    protected void setDividerColor(int color) {
        // Each call adds one more decoration, and each reserves its own pixel below every row.
        mRefreshRecycler.addItemDecoration(new LineDecoration(color));
    }

    protected void scrollToPosition(int position) {
        mRefreshRecycler.getRecyclerView().scrollToPosition(position);
    }

    /**
     * Full-page loading panel; the rows are hidden until a finish or show call.
     */
    protected void showLoading() {
        mRefreshRecycler.showLoading();
    }

    /**
     * Full-page error panel with its reload button; stops any refresh or load-more under way.
     */
    protected void showError() {
        mRefreshRecycler.showError();
    }

    protected void showEmptyPage() {
        mRefreshRecycler.showEmpty();
    }

    /**
     * Shows the rows (or the empty panel when there are none) and closes the refresh header.
     */
    protected void showContent() {
        mRefreshRecycler.showDataAfterRefresh();
    }

    /**
     * The first page (or a retry) has arrived: shows the rows and sets whether more can load.
     */
    protected void finishLoad(boolean hasMore) {
        mRefreshRecycler.finishLoadSuccess(hasMore);
    }

    /**
     * A pull refresh has answered with new rows.
     */
    protected void finishRefresh(boolean hasMore) {
        mRefreshRecycler.finishRefresh(hasMore);
    }

    /**
     * A pull refresh has ended without new rows (e.g. it failed); the rows shown stay.
     */
    protected void completeRefresh() {
        mRefreshRecycler.completeRefresh();
    }

    /**
     * The next page has arrived.
     */
    protected void finishLoadMore(boolean hasMore) {
        mRefreshRecycler.finishLoadMore(hasMore);
    }

    /**
     * The next page failed; the footer offers a retry.
     */
    protected void loadMoreFailed() {
        mRefreshRecycler.loadMoreFailed();
    }

    /**
     * Starts a pull refresh from code, as if the list had been pulled.
     */
    protected void autoRefresh() {
        mRefreshRecycler.autoRefresh();
    }

    /**
     * Unlike ItemDecorationProvider, it skips no row, footer included, and uses no insets.
     */
    private static class LineDecoration extends RecyclerView.ItemDecoration {

        private final Paint paint = new Paint();

        LineDecoration(int color) {
            paint.setColor(color);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // One pixel under every row, matching the one-pixel rect drawn in onDraw.
            outRect.set(0, 0, 0, 1);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // Spans the list's inner width, between the paddings.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int top = child.getBottom();
                c.drawRect(left, top, right, top + 1, paint);
            }
        }
    }
}
