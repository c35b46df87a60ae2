/*
 * Shows a paged list of deal records in a RecyclerView, using LoadMoreAdapter's hooks for data
 * count, item type and binding. The first record uses a header layout that also shows a buy or
 * sale label, chosen by the constructor's type. Every later record uses the plain row layout.
 * setItems replaces the list and addItems appends a page; both ignore null and refresh the whole
 * list.
 */
package com.torvenia.eric.marketV2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvenia.eric.R;
import com.torvenia.eric.base.BaseViewHolder;
import com.torvenia.eric.marketV2.bean.ProductDealHistoryBean;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class DealHistoryAdapter extends LoadMoreAdapter {
    private Context context;
    private List<ProductDealHistoryBean.ItemsBean> items;
    /**
     * 0 selects the buy label in the header; any other value selects the sale label.
     */
    private int type;


    public void setItems(List<ProductDealHistoryBean.ItemsBean> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void addItems(List<ProductDealHistoryBean.ItemsBean> items) {
        if (items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }


    public DealHistoryAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
        // The list is created here and afterwards only cleared or appended to, so setItems and
        // addItems never see a null list.
        items = new ArrayList<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        // viewType comes from getDataItemType, which gives 0 for position 0 and 1 for every other
        // row; any other value leaves holder null.
        switch (viewType) {
            case 0:
                holder = new HeadHolder(context, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_my_sale_details_strack, parent, false));
                break;
            case 1:
                holder = new ItemHolder(context, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_my_sale_details, parent, false));
                break;

        }

        return holder;
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Position 0 is still a real record: the header layout shows its deal info plus the buy or
        // sale label, so no record is skipped.
        if (position == 0) {
            bindHeader((BaseViewHolder) holder, items.get(position));
        } else {
            bindItem((BaseViewHolder) holder, items.get(position));
        }
    }

    private void bindItem(BaseViewHolder holder, ProductDealHistoryBean.ItemsBean bean) {
        bindDealInfo(holder, bean);
    }

    private void bindDealInfo(BaseViewHolder holder, ProductDealHistoryBean.ItemsBean bean) {
        holder.setText(R.id.tv_badge_name, bean.getBuyer());
        holder.setText(R.id.tv_num, "X" + bean.getNum());
        // Shows the total rather than the unit cost: a cost of 5 with num 3 is shown as 15.
        holder.setText(R.id.tv_price, String.valueOf(bean.getCost() * bean.getNum()));
        holder.setText(R.id.tv_time, bean.getFriendly_date());

    }

    private void bindHeader(BaseViewHolder holder, ProductDealHistoryBean.ItemsBean bean) {
        bindDealInfo(holder, bean);
        // Only the header layout has tv_from, so the label is set here and not in bindDealInfo.
        holder.setText(R.id.tv_from, type == 0 ? context.getString(R.string.type_buy) : context.getString(R.string.type_sale));
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public int getDataItemType(int position) {
        return position == 0 ? 0 : 1;
    }

    class HeadHolder extends BaseViewHolder {

        public HeadHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }

    class ItemHolder extends BaseViewHolder {

        public ItemHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}
