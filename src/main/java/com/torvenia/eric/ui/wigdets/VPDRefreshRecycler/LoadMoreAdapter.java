/*
 * Wraps a subclass's data items in a RecyclerView adapter that can add one footer row after them.
 * View type 0 is reserved for the footer, and every data type is shifted up by one so subclass
 * types can start at zero; onCreateViewHolder shifts them back. The requested footer state is
 * stored in the adapter and applied to the footer holder whenever one exists. Tapping the footer
 * label in state 3 or 4 switches it to loading and calls the retry listener. Item clicks are
 * handled by the adapter itself, using the position stored as each item view's tag.
 */
package com.torvenia.eric.ui.wigdets.VPDRefreshRecycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.adapter.OnItemClickListener2;

public abstract class LoadMoreAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Footer type; the +1 shift in getItemViewType keeps every data type above it.
     */
    public final int mFooterViewType = 0;
    private boolean mShowFooter = false;
    private boolean mLoadingMore = false;
    private int mFooterState = 0;
    FooterViewHolder mFooterHolder;
    OnItemClickListener2 mItemClickListener;

    public int getFooterState() {
        // Reads the holder rather than mFooterState, so this returns 0 until a footer holder has
        // been created.
        return mFooterHolder == null ? 0 : mFooterHolder.mFooterState;
    }

    public interface OnRetryListener {
        void onRetry();
    }

    OnRetryListener mRetryListener;

    public void setOnRetryListener(OnRetryListener listener) {
        mRetryListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == mFooterViewType) {
            View loadMoreView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listview_loading_footer, parent, false);
            // Only the most recently created footer holder is kept, and it receives the pending
            // state right away.
            mFooterHolder = new FooterViewHolder(loadMoreView);
            setFooterState(mFooterState);
            viewHolder = mFooterHolder;
        } else {
            // Reverses the +1 shift, so view type 3 reaches the subclass as type 2.
            viewHolder = onCreateDataViewHolder(parent, viewType - 1);
            if (mItemClickListener != null) {
                // The listener is attached only to holders created after setOnItemClickListener
                // has run.
                viewHolder.itemView.setOnClickListener(this);
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType != mFooterViewType) {
            onBindDataViewHolder(holder, position);
        }
        // Stores the adapter position that onClick reads back; the footer is tagged too.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer takes position getDataCount(), one past the last data item. With 5 items,
        // positions 0–4 are data and position 5 is the footer.
        if (position == getDataCount() && mShowFooter) {
            return mFooterViewType;
        } else {
            return getDataItemType(position) + 1;
        }
    }

    @Override
    public int getItemCount() {
        int dataCount = getDataCount();
        return mShowFooter ? dataCount + 1 : dataCount;
    }

    public void setShowFooter(boolean show) {
        if (mShowFooter != show) {
            mShowFooter = show;
            // A full refresh, because the item count changes by one.
            notifyDataSetChanged();
        }
    }

    public void setFooterState(int state) {
        // Kept, so a state set before the footer has been created is applied when it is made.
        mFooterState = state;
        if (mFooterHolder != null && mFooterHolder.mFooterState != state) {
            mFooterHolder.setFooterState(state);
        }
    }

    public void setOnItemClickListener(OnItemClickListener2 clickListener) {
        mItemClickListener = clickListener;
    }


    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // The position comes from the tag set in onBindViewHolder.
            mItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public abstract int getDataCount();

    public abstract int getDataItemType(int position);

    public abstract RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position);

    public class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Package-visible so getFooterState can read it.
         */
        int mFooterState;
        private final View mLoadingLayout;
        private final TextView mLabelView;
        private final ProgressBar mProgressBar;

        public FooterViewHolder(View itemView) {
            super(itemView);
            mFooterState = 0;
            mLoadingLayout = itemView.findViewById(R.id.loading_layout);
            mLabelView = (TextView) itemView.findViewById(R.id.non_loading_label);
            mProgressBar = (ProgressBar) itemView.findViewById(R.id.loading_progress_bar);
            mLabelView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // footer states: 0 normal, 1 loading, 2 grid loading, 3 no more data, 4 error
            if ((mFooterState == 3 || mFooterState == 4) && mRetryListener != null) {
                // Switches to loading before calling back, so a second tap during the retry falls
                // outside states 3 and 4 and is ignored.
                setFooterState(1);
                mRetryListener.onRetry();
            }
        }

        /**
         * Each state toggles between the loading layout and the label. States 1 and 2 look the
         * same here. An unknown value changes no visibility but is still stored.
         */
        public void setFooterState(int state) {
            if (state == 1) {
                mLoadingLayout.setVisibility(View.VISIBLE);
                mLabelView.setVisibility(View.GONE);
            } else if (state == 4) {
                mLoadingLayout.setVisibility(View.GONE);
                mLabelView.setVisibility(View.VISIBLE);
                mLabelView.setText("加载失败，点击重试");
            } else if (state == 3) {
                mLoadingLayout.setVisibility(View.GONE);
                // The label is made visible here, so this text shows whatever the earlier state was.
                mLabelView.setVisibility(View.VISIBLE);
                mLabelView.setText("全部加载完毕");
            } else if (state == 2) {
                mLoadingLayout.setVisibility(View.VISIBLE);
                mLabelView.setVisibility(View.GONE);
            } else if (state == 0) {
                mLoadingLayout.setVisibility(View.GONE);
                mLabelView.setVisibility(View.GONE);
            }
            mFooterState = state;
        }
    }

    /**
     * A holder around an empty plain View created from the context, so it shows no content.
     */
    public static final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        public PlaceholderViewHolder(Context context) {
            super(new View(context));
        }
    }
}
