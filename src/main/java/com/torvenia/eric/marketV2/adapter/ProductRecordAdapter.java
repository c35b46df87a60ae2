/*
 * Feeds a load-more RecyclerView with the trade history of one product. The first row is a header
 * that shows the system and dollar prices given to the constructor above the first record, and
 * later rows show one record each. showEmptyTips replaces all rows with a single tips row that
 * still shows those prices. The isEmptyState flag picks both the view type in getDataItemType and
 * the binder in onBindDataViewHolder, so the two must stay in step. Tapping a record's avatar
 * opens the trading user's store.
 */
package com.torvenia.eric.marketV2.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.base.BaseViewHolder;
import com.torvenia.eric.marketV2.bean.ProductHistoryBean;
import com.torvenia.eric.ui.activity.marketv2.MarketStoreActivity;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ProductRecordAdapter extends LoadMoreAdapter {

    private List<ProductHistoryBean> records;
    private Context context;
    /**
     * Both prices are fixed at construction, and nothing in the adapter changes them; the header
     * and empty rows format them with the same string resources.
     */
    private long marketPrice;
    private double dollarPrice;
    /**
     * Set by showEmptyTips and cleared only by a non-null setRecords; there is no append method
     * here, so a new page must come in through setRecords.
     */
    private boolean isEmptyState;
    private String tipsText;

    public void showEmptyTips(String tips) {
        this.isEmptyState = true;
        this.records.clear();
        // A blank placeholder giving a data count of one; bindEmptyState never reads it.
        this.records.add(new ProductHistoryBean());
        this.tipsText = tips;
        this.notifyDataSetChanged();
    }

    /**
     * Unlike showEmptyTips, this clears isEmptyState, so records given after the empty state is
     * shown render as the header and regular rows.
     */
    public void setRecords(List<ProductHistoryBean> product) {
        // A null list is ignored, which also leaves the empty state shown.
        if (product != null) {
            this.isEmptyState = false;
            this.records.clear();
            this.records.addAll(product);
            this.notifyDataSetChanged();
        }
    }

    public ProductRecordAdapter(Context ctx, double aDollarPrice, long aMarketPrice) {
        this.context = ctx;
        this.marketPrice = aMarketPrice;
        this.dollarPrice = aDollarPrice;
        records = new ArrayList<>();
    }

    /**
     * Type 0 inflates the header layout, 1 the record layout and 2 the empty layout; other types
     * return null.
     */
    @Override public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;

        switch (viewType) {
            case 0:
                holder = new RecordHeadHolder(
                        context,
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pro_record_head,
                        parent, false));
                break;
            case 1:
                holder = new RecordItemHolder(
                        context,
                    LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_pro_record, parent, false));
                break;
            case 2:
                holder = new RecordEmptyHolder(
                        context,LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_empty_result, parent, false));
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Checked before the position so the placeholder never reaches bindRecordDetails, which
        // reads the trade user of each record.
        if (isEmptyState) {
            bindEmptyState((BaseViewHolder) holder);
        } else {
            // Position 0 is bound as the header and still shows the first record.
            if (position == 0) bindHeader((BaseViewHolder) holder, records.get(position));
            else bindRecord((BaseViewHolder) holder, records.get(position));
        }
    }

    private void bindRecord(BaseViewHolder holder, final ProductHistoryBean record) {
        bindRecordDetails(holder, record);
    }

    private void bindRecordDetails(BaseViewHolder holder, final ProductHistoryBean record) {
        // Every bound record needs a non-null trade user, since it is dereferenced here for the
        // name and below for the id, name and avatar passed to the store screen.
        holder.setText(R.id.tv_badge_name, record.getTrade_user().getNickname());
        holder.setText(R.id.tv_type, record.getType());
        holder.setText(R.id.tv_num, String.valueOf(record.getNum()));
        holder.setText(R.id.tv_price, String.valueOf(record.getPrice()));
        holder.setText(R.id.tv_time, record.getTime());

        // The listener captures this record, so a recycled row opens the store of whichever record
        // was bound to it last.
        holder.setOnClickListener(R.id.img_pic,new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(context, MarketStoreActivity.class);
                intent.putExtra("suid", record.getTrade_user().getId());
                intent.putExtra("name", record.getTrade_user().getNickname());
                intent.putExtra("avatar", record.getTrade_user().getAvatar());
                context.startActivity(intent);
            }
        });

        Glide.with(context)
            .load( record.getTrade_user().getAvatar())
            .dontAnimate()
            .placeholder(R.mipmap.default_avatar)
            .into((CircleImageView) holder.getView(R.id.img_pic));
    }

    /**
     * Sets the two prices, then the same record views a regular row uses, so the head layout must
     * hold both sets of ids.
     */
    private void bindHeader(BaseViewHolder holder, final ProductHistoryBean record) {

        holder.setText(R.id.tv__head_price, String.format(context.getResources().getString(R.string.market_price_system), marketPrice));
        holder.setText(R.id.tv_head_dollar, String.format(context.getResources().getString(R.string.market_price_dollar), dollarPrice));

        bindRecordDetails(holder, record);
    }

    private void bindEmptyState(BaseViewHolder holder) {
        holder.setText(R.id.tv_tips, tipsText);
        holder.setText(R.id.tv__head_price, String.format(context.getResources().getString(R.string.market_price_system), marketPrice));
        holder.setText(R.id.tv_head_dollar, String.format(context.getResources().getString(R.string.market_price_dollar), dollarPrice));
    }

    @Override
    public int getDataCount() {
        return records.size();
    }

    @Override
    public int getDataItemType(int position) {
        // 2: empty tips, 0: header row, 1: regular row
        if (isEmptyState) return 2;
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    class RecordEmptyHolder extends BaseViewHolder {

        public RecordEmptyHolder(Context mContext, View itemView) {
            super(mContext, itemView);
        }
    }

    class RecordItemHolder extends BaseViewHolder {

        public RecordItemHolder(Context mContext, View itemView) {
            super(mContext, itemView);
        }
    }

    class RecordHeadHolder extends BaseViewHolder {
        public RecordHeadHolder(Context mContext, View itemView) {
            super(mContext, itemView);
        }
    }
}
