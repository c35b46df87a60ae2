/*
 * Feeds a paged, load-more list of currency history rows, showing a time, a source text and an
 * amount whose unit follows mode. setEntries supplies the whole list and getDataCount reports its
 * size. Every row uses data view type 0, so one holder class serves all rows.
 */
package com.torvenia.eric.ui.adapter.inventory;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.model.mine.VCoinHistory;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class CoinHistoryAdapter extends LoadMoreAdapter {

    private int mode;
    /**
     * Starts empty, so getDataCount returns 0 before setEntries. setEntries only replaces the
     * reference and does not notify, so callers refresh the adapter themselves.
     */
    private List<VCoinHistory.BodyEntity> entries = new ArrayList<>();

    /**
     * 0. V币
     * 1. P豆
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setEntries(List<VCoinHistory.BodyEntity> entries) {
        this.entries = entries;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.coin_detail_item, parent, false);
        return new CoinHistoryVH(v);
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        VCoinHistory.BodyEntity bodyEntity = entries.get(position);
        ((CoinHistoryVH) holder).date.setText(bodyEntity.getTime() == null ? "" : bodyEntity.getTime());
        ((CoinHistoryVH) holder).source.setText(bodyEntity.getContent() == null ? "" : bodyEntity.getContent());
        // Mode 0 formats getMoney and mode 1 formats getNum, each followed by a space and its
        // unit, and a null value gives an empty label. Any other mode leaves coinInfo as the
        // recycled holder last set it.
        if (mode == 0) {
            ((CoinHistoryVH) holder).coinInfo.setText(bodyEntity.getMoney() == null ? "" : bodyEntity.getMoney() + " V币");
        } else if (mode == 1) {
            ((CoinHistoryVH) holder).coinInfo.setText(bodyEntity.getNum() == null ? "" : bodyEntity.getNum() + " P豆");

        }
    }

    @Override
    public int getDataCount() {
        return entries.size();
    }

    @Override
    public int getDataItemType(int position) {
        return 0;
    }

    public class CoinHistoryVH extends RecyclerView.ViewHolder {

        public TextView date;
        public TextView source;
        public TextView sourceDetail;
        public TextView coinInfo;

        public CoinHistoryVH(View itemView) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.date);
            source = (TextView) itemView.findViewById(R.id.source);
            sourceDetail = (TextView) itemView.findViewById(R.id.source_detail);
            coinInfo = (TextView) itemView.findViewById(R.id.coin_info);
        }
    }
}
