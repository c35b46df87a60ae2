// Replacement for the BaseRecyclerViewAdapterHelper library (not served by any registry here): a
// RecyclerView adapter over a list of T, one layout per row filled by the subclass's convert(),
// with a header, an empty view and a load-more footer.
// Rows: the header (when added), then the data rows, then the footer while load-more is on. With
// no data and an empty view set, the empty view takes the data rows' place (after the header only
// with setHeaderAndEmpty(true)). Binding the last data row asks the listener for more once;
// loadMoreComplete allows the next ask, loadMoreFail shows a retry mark that asks again when
// tapped, loadMoreEnd hides the footer.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int EMPTY_VIEW = 0x00000555;

    private static final int STATUS_LOADING = 1;
    private static final int STATUS_FAIL = 2;
    private static final int STATUS_END = 3;

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private LinearLayout headerLayout;
    private FrameLayout emptyLayout;
    private boolean headerAndEmpty;
    private RequestLoadMoreListener loadMoreListener;
    private boolean enableLoadMore;
    private boolean loadingMore;
    private int loadMoreStatus = STATUS_LOADING;
    private RecyclerView recyclerView;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    /** Makes the holder for a data row; a subclass with its own holder type overrides this. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        loadingMore = false;
        loadMoreStatus = STATUS_LOADING;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        mData.addAll(data);
        // Here addData refreshes the whole list with notifyDataSetChanged, while the library
        // notifies only the inserted range after the header.
        notifyDataSetChanged();
    }

    public void setData(int index, T data) {
        mData.set(index, data);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public void setHeaderAndEmpty(boolean headerAndEmpty) {
        this.headerAndEmpty = headerAndEmpty;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        this.loadMoreListener = listener;
        this.enableLoadMore = true;
        notifyDataSetChanged();
    }

    public void setEnableLoadMore(boolean enable) {
        this.enableLoadMore = enable;
        notifyDataSetChanged();
    }

    public void loadMoreComplete() {
        loadingMore = false;
        loadMoreStatus = STATUS_LOADING;
        notifyDataSetChanged();
    }

    public void loadMoreFail() {
        loadingMore = false;
        loadMoreStatus = STATUS_FAIL;
        notifyDataSetChanged();
    }

    public void loadMoreEnd() {
        loadingMore = false;
        // loadMoreEnd drops the footer row at once. In the library, loadMoreEnd() without an
        // argument keeps the footer and shows an end-of-data view; only loadMoreEnd(true) hides
        // it.
        loadMoreStatus = STATUS_END;
        notifyDataSetChanged();
    }

    private boolean showEmpty() {
        return mData.isEmpty() && emptyLayout != null;
    }

    private int footerCount() {
        return loadMoreListener != null && enableLoadMore && !mData.isEmpty() && loadMoreStatus != STATUS_END ? 1 : 0;
    }

    /** Whether an adapter position holds a data row. */
    public boolean isDataPosition(int adapterPosition) {
        if (showEmpty()) {
            return false;
        }
        int index = adapterPosition - getHeaderLayoutCount();
        return index >= 0 && index < mData.size();
    }

    @Override
    public int getItemCount() {
        if (showEmpty()) {
            return (headerAndEmpty ? getHeaderLayoutCount() : 0) + 1;
        }
        return getHeaderLayoutCount() + mData.size() + footerCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (showEmpty()) {
            return headerAndEmpty && getHeaderLayoutCount() == 1 && position == 0 ? HEADER_VIEW : EMPTY_VIEW;
        }
        int header = getHeaderLayoutCount();
        if (position < header) {
            return HEADER_VIEW;
        }
        if (position - header < mData.size()) {
            return 0;
        }
        return LOADING_VIEW;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        switch (viewType) {
            case HEADER_VIEW:
                detach(headerLayout);
                return createBaseViewHolder(headerLayout);
            case EMPTY_VIEW:
                detach(emptyLayout);
                return createBaseViewHolder(emptyLayout);
            case LOADING_VIEW:
                return createBaseViewHolder(createFooter(parent.getContext()));
            default:
                return createBaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
        }
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Here the footer is built in code and has no text. While loading or after loadMoreComplete it
     * shows a 40dp row with a spinner; after loadMoreFail it shows a single retry glyph. The
     * library's default load-more view instead inflates a layout with separate loading, failed and
     * end messages.
     */
    private View createFooter(Context context) {
        FrameLayout footer = new FrameLayout(context);
        int height = (int) (40 * context.getResources().getDisplayMetrics().density);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        footer.addView(progress, new FrameLayout.LayoutParams(height * 3 / 4, height * 3 / 4, Gravity.CENTER));
        TextView retry = new TextView(context);
        retry.setText("\u21BB");
        retry.setTextSize(20);
        retry.setGravity(Gravity.CENTER);
        footer.addView(retry, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return footer;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case EMPTY_VIEW:
                break;
            case LOADING_VIEW:
                bindFooter((ViewGroup) holder.itemView);
                break;
            default:
                int index = position - getHeaderLayoutCount();
                convert(holder, mData.get(index));
                if (index == mData.size() - 1) {
                    requestMore();
                }
                break;
        }
    }

    private void bindFooter(ViewGroup footer) {
        boolean failed = loadMoreStatus == STATUS_FAIL;
        footer.getChildAt(0).setVisibility(failed ? View.GONE : View.VISIBLE);
        footer.getChildAt(1).setVisibility(failed ? View.VISIBLE : View.GONE);
        footer.setOnClickListener(failed ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMoreStatus = STATUS_LOADING;
                notifyDataSetChanged();
                requestMore();
            }
        } : null);
    }

    private void requestMore() {
        if (footerCount() == 0 || loadingMore || loadMoreStatus != STATUS_LOADING) {
            return;
        }
        loadingMore = true;
        Runnable ask = new Runnable() {
            @Override
            public void run() {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMoreRequested();
                }
            }
        };
        if (recyclerView != null) {
            recyclerView.post(ask);
        } else {
            ask.run();
        }
    }
}
