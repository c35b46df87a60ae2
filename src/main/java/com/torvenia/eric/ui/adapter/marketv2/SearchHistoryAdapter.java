/*
 * Lists stored search-history entries as tappable keyword rows inside a LoadMoreAdapter.
 * setHistory replaces the list that getDataCount and onBindDataViewHolder both read. Each bound
 * row's click passes that entry's name to the OnKeywordClickListener, if one has been set.
 */
package com.torvenia.eric.ui.adapter.marketv2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vp.moes.greendao.GreenSearchHistory;
import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends LoadMoreAdapter {
    private Context context;
    /**
     * Starts as an empty list, so the count is 0 until setHistory is called.
     */
    private List<GreenSearchHistory> history;
    private OnKeywordClickListener keywordListener;

    class KeywordViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView keywordView;

        public KeywordViewHolder(View itemView) {
            super(itemView);
            this.container = (LinearLayout) itemView.findViewById(R.id.ll_search_item);
            this.keywordView = (TextView) itemView.findViewById(R.id.tv_search_keyword);
        }
    }

    public interface OnKeywordClickListener {
        void onKeywordClick(String str);
    }

    public SearchHistoryAdapter(Context context) {
        this.history = new ArrayList();
        this.context = context;
    }

    /**
     * Only swaps the reference and calls no notify method, so the caller must refresh the adapter
     * for the new list to be shown.
     */
    public void setHistory(List<GreenSearchHistory> history) {
        this.history = history;
    }

    @Override
    public int getDataItemType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new KeywordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.market_search_keyword_item, parent, false));
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int realPosition) {
        // The name is captured per bind, so the click listener reports the keyword shown in this
        // row even after the holder is reused for another entry.
        final String keyword = this.history.get(realPosition).getName();
        ((KeywordViewHolder) holder).keywordView.setText(keyword);
        ((KeywordViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until a listener has been registered.
                if (SearchHistoryAdapter.this.keywordListener != null) {
                    SearchHistoryAdapter.this.keywordListener.onKeywordClick(keyword);
                }
            }
        });
    }

    @Override
    public int getDataCount() {
        return this.history.size();
    }

    public void setKeywordListener(OnKeywordClickListener keywordListener) {
        this.keywordListener = keywordListener;
    }
}
