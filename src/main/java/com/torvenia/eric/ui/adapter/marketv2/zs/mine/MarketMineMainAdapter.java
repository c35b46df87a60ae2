/*
 * Feeds a RecyclerView with the user's market summary: one header row built from a MineTrading
 * record, one fixed heading row, then one row per trading item. Each call to getDataCount rebuilds
 * a position-to-type map, and getDataItemType reads that map. Both holder methods then switch on
 * the same type codes to create and fill TitleVH, HeaderVH, TradingVH or SeparatorVH. setTrading,
 * setItems and addItems replace or extend the data and redraw the whole list.
 */
package com.torvenia.eric.ui.adapter.marketv2.zs.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.market.MarketItemInfo;
import com.torvenia.eric.model.market.mine.MineTrading;
import com.torvenia.eric.model.market.mine.MineTradingList;
import com.torvenia.eric.ui.activity.marketv2.zs.mine.MarketMineBuysActivity;
import com.torvenia.eric.ui.activity.marketv2.zs.mine.MarketMinePurchaseActivity;
import com.torvenia.eric.ui.activity.marketv2.zs.mine.MarketMineSellActivity;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.StringUtils;

import java.util.List;

/**
 * 我的模块适配器
 */
public class MarketMineMainAdapter extends LoadMoreAdapter {

    /**
     * Trading rows in display order; adapter position p shows items.get(p - 2) because the header
     * and the heading take the first two positions.
     */
    private List<MineTradingList.BodyEntity.ItemsEntity> items;
    private MineTrading trading;

    /**
     * Maps each adapter position to a type code: 1 for the header, 2 for the heading, 3 for a
     * trading row. Only getDataCount fills it, and any position missing from it reads as 4.
     */
    SparseIntArray viewTypes = new SparseIntArray();

    public MarketMineMainAdapter(Context context) {
    }

    /**
     * Inflates one layout per type code without attaching it to parent, which lets RecyclerView
     * attach it. Any code other than 1 to 3 yields a separator row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 1:
                viewHolder = new TitleVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_markt_main_header, parent, false));
                break;
            case 2:
                viewHolder = new HeaderVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_markt_main_list_header, parent, false));
                break;
            case 3:
                viewHolder = new TradingVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_markt_main_list_item, parent, false));
                break;
            default:
                viewHolder = new SeparatorVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_separator, parent, false));
                break;
        }

        return viewHolder;
    }

    /**
     * A null argument is ignored, so the previous header data stays and the list is not redrawn.
     */
    public void setTrading(MineTrading trading) {
        if (null != trading) {
            this.trading = trading;
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the caller's list object itself, so later addItems calls append into that same list. A
     * null argument leaves the current list unchanged.
     */
    public void setItems(List<MineTradingList.BodyEntity.ItemsEntity> data) {
        if (null != data) {
            this.items = data;
            notifyDataSetChanged();
        }
    }

    public void addItems(List<MineTradingList.BodyEntity.ItemsEntity> data) {
        if (null != data) {
            this.items.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getDataItemType(position)) {
            case 1:
                TitleVH titleVH = (TitleVH) holder;
                titleVH.bind(trading);
                break;
            case 2:
                HeaderVH headerVH = (HeaderVH) holder;
                break;
            case 3:
                TradingVH tradingVH = (TradingVH) holder;
                // Subtracts the two leading rows: with three items, positions 2, 3 and 4 bind
                // items 0, 1 and 2.
                tradingVH.bind(items.get(position - 2));
                break;
            default:
                break;
        }
    }

    /**
     * Reflects the items as of the last getDataCount call; any position not put in the map falls
     * back to 4, the separator type.
     */
    @Override
    public int getDataItemType(int position) {
        return viewTypes.get(position, 4);
    }

    /**
     * Rebuilds the type map as a side effect of counting. With three items it stores position 0 as
     * 1, position 1 as 2, and positions 2 to 4 as 3, then returns 5. With a null list it returns
     * 2, which covers only the header and the heading.
     */
    @Override
    public int getDataCount() {
        int currIndex = 0;
        viewTypes.put(currIndex, 1);
        currIndex++;
        viewTypes.put(currIndex, 2);
        currIndex++;
        if (null != items) {
            for (int i = 0; i < items.size(); i++) {
                viewTypes.put(currIndex, 3);
                currIndex++;
            }
        }
        return currIndex;
    }

    // 分割线
    class SeparatorVH extends RecyclerView.ViewHolder {
        public SeparatorVH(View v) {
            super(v);
        }
    }

    // 头部标题
    class HeaderVH extends RecyclerView.ViewHolder {
        public HeaderVH(View v) {
            super(v);
        }
    }

    // 头部
    class TitleVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.mine_p_number)
        TextView mineP;
        @Bind(R.id.mine_cumulative_cost_p)
        TextView costP;
        @Bind(R.id.mine_cumulative_earning_p)
        TextView earningP;

        @Bind(R.id.main_tab_sells_on_sell)
        TextView onSellNum;
        @Bind(R.id.main_tab_sells_sold)
        TextView soldNum;
        @Bind(R.id.main_tab_sells_bought)
        TextView boughtNum;
        @Bind(R.id.main_tab_sells_purchase)
        TextView purchaseNum;

        @Bind(R.id.main_tab_nav_sell_layout)
        LinearLayout mSellLayout;
        @Bind(R.id.main_tab_nav_buy_layout)
        LinearLayout mBuyLayout;
        @Bind(R.id.main_tab_nav_purchase_layout)
        LinearLayout mPurchaseLayout;

        /**
         * Binds the fields before wiring clicks, because the three layouts stay null until
         * ButterKnife.bind runs. This holder itself handles the clicks of all three layouts.
         */
        public TitleVH(View v) {
            super(v);
            ButterKnife.bind(this, v);
            mSellLayout.setOnClickListener(this);
            mBuyLayout.setOnClickListener(this);
            mPurchaseLayout.setOnClickListener(this);
        }

        /**
         * Writes nothing when trading or its body is null, so the views keep their earlier text.
         * Gold, cost and income go through StringUtils.formatNumber, while the four counts appear
         * as plain numbers.
         */
        public void bind(MineTrading trading) {
            if (null != trading && null != trading.getBody()) {
                mineP.setText(StringUtils.formatNumber(String.valueOf(trading.getBody().getGold())));
                // A zero cost shows "0" instead of "-0". Any other cost gets a leading minus: a
                // cost of 1500 becomes "-" followed by the formatted 1500.
                if (trading.getBody().getCost() == 0) {
                    costP.setText("0");
                } else {
                    costP.setText("-" + StringUtils.formatNumber(String.valueOf(trading.getBody().getCost())));
                }
                earningP.setText(StringUtils.formatNumber(String.valueOf(trading.getBody().getIncome())));
                onSellNum.setText(String.valueOf(trading.getBody().getShow_num()));
                soldNum.setText(String.valueOf(trading.getBody().getSell()));
                boughtNum.setText(String.valueOf(trading.getBody().getBuy_num()));
                purchaseNum.setText(String.valueOf(trading.getBody().getPurchase_num()));
            }
        }

        @Override
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.main_tab_nav_sell_layout:
                    intent = new Intent(itemView.getContext(), MarketMineSellActivity.class);
                    itemView.getContext().startActivity(intent);
                    break;
                case R.id.main_tab_nav_buy_layout:
                    intent = new Intent(itemView.getContext(), MarketMineBuysActivity.class);
                    itemView.getContext().startActivity(intent);
                    break;
                case R.id.main_tab_nav_purchase_layout:
                    intent = new Intent(itemView.getContext(), MarketMinePurchaseActivity.class);
                    itemView.getContext().startActivity(intent);
                    break;
            }
        }
    }

    // 列表
    class TradingVH extends RecyclerView.ViewHolder {
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.action)
        TextView action;
        @Bind(R.id.logo)
        ImageView logo;
        @Bind(R.id.number)
        TextView number;
        @Bind(R.id.p)
        TextView p;
        @Bind(R.id.status)
        TextView status;

        public TradingVH(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * Dereferences type and status without checks. A type of "sell" in any letter case shows
         * the sell label, and every other type shows the buy label.
         */
        public void bind(MineTradingList.BodyEntity.ItemsEntity item) {
            time.setText(item.getFriendly_date());
            action.setText(item.getType().equalsIgnoreCase("sell") ? itemView.getContext().getResources().getString(R.string.sell) : itemView.getContext().getResources().getString(R.string.buy));
            number.setText(String.valueOf(item.getTotal_num()));
            p.setText(StringUtils.formatNumber(String.valueOf(item.getTotal())));
            status.setText(item.getStatusX().getText());
            // The logo comes from the first product, cast to MarketItemInfo. Any exception here,
            // such as one from an empty product list, is caught, so the text already set still
            // shows.
            try {
                Glide.with(itemView.getContext()).load(((MarketItemInfo) item.getProduct().get(0)).getImg_url()).crossFade().into(logo);
            } catch (Exception e) {
            }
        }
    }
}
