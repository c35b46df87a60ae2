/*
 * Feeds a load-more RecyclerView with the sell listings of one market item. The first row is a
 * header that shows the item's system and dollar prices above the first listing, and every later
 * row is a plain listing. An empty state replaces all rows with one tips row that still shows the
 * two prices. setItems replaces the list, appendItems adds a further page, and showEmptyTips swaps
 * in a single blank placeholder; the isEmptyState flag these methods set decides both the view
 * type and the binder for each position. Tapping an avatar opens the seller's store, and tapping
 * buy opens the payment screen with a bundle of item and listing fields.
 */
package com.torvenia.eric.marketV2.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.base.BaseViewHolder;
import com.torvenia.eric.marketV2.bean.ProductTypeBean;
import com.torvenia.eric.marketV2.bean.TransferPayBean;
import com.torvenia.eric.model.market.MarketItemInfo;
import com.torvenia.eric.ui.activity.marketv2.MarketStoreActivity;
import com.torvenia.eric.ui.activity.marketv2.rechange.PayDetailActivity;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.DialogUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailAdapter extends LoadMoreAdapter {

    private Context context;
    /**
     * Backing list owned by the adapter; callers' elements are added into it with addAll, so later
     * changes to a passed list are not seen until the next set or append.
     */
    private List<ProductTypeBean.ItemsBean> items;
    /**
     * The item the listings belong to; it supplies the header prices and the item-level fields of
     * the purchase bundle.
     */
    private MarketItemInfo marketItem;
    /**
     * True only after showEmptyTips and until the next non-null setItems or appendItems; while
     * true, every position uses view type 2.
     */
    private boolean isEmptyState;
    private String tipsText;

    /**
     * A null list is ignored and leaves both the rows and the empty state as they are; otherwise
     * the rows are replaced and a full refresh is posted.
     */
    public void setItems(List<ProductTypeBean.ItemsBean> items) {
        if (items != null) {
            this.isEmptyState = false;
            this.items.clear();
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }
    }

    public void showEmptyTips(String tips) {
        this.isEmptyState = true;
        this.items.clear();
        // A blank placeholder, so getDataCount returns 1 and exactly one tips row is laid out;
        // bindEmptyState reads only tipsText and marketItem, never this item.
        this.items.add(new ProductTypeBean.ItemsBean());
        this.tipsText = tips;
        this.notifyDataSetChanged();
    }

    /**
     * Adds a further page after the current rows, so position 0 stays the header; null is ignored.
     */
    public void appendItems(List<ProductTypeBean.ItemsBean> items) {
        if (items != null) {
            this.isEmptyState = false;
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }
    }

    public ProductDetailAdapter(Context ctx, MarketItemInfo marketItem) {
        this.context = ctx;
        this.marketItem = marketItem;
        items = new ArrayList<>();
    }

    /**
     * View types come from getDataItemType: 0 uses the header layout, 1 the listing layout and 2
     * the empty layout; any other type returns null.
     */
    @Override public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new DetailHeadHolder(
                        context,
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pro_cell_head,
                        parent, false));
                break;
            case 1:
                holder = new DetailItemHolder(
                        context,
                    LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_buying_direct, parent, false));
                break;
            case 2:
                holder = new DetailEmptyHolder(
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
        // The empty state is checked first because otherwise the placeholder at position 0 would
        // be bound as a header.
        if (isEmptyState) {
            bindEmptyState((BaseViewHolder) holder);
        } else {
            // The header row also carries the first listing, so items.get(0) goes through
            // bindHeader rather than being skipped.
            if (position == 0) bindHeader((BaseViewHolder) holder, items.get(position));
            else bindItem((BaseViewHolder) holder, items.get(position));
        }
    }

    @Override
    public int getDataCount() {
        return items.size();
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

    class DetailEmptyHolder extends BaseViewHolder {

        public DetailEmptyHolder(Context mContext, View itemView) {
            super(mContext, itemView);
        }
    }

    private void bindEmptyState(BaseViewHolder holder) {
        holder.setText(R.id.tv_tips, tipsText);
        // market_price is formatted with the system-price string and price with the dollar string,
        // the same pair the header row shows.
        holder.setText(R.id.tv__head_price, String.format(context.getResources().getString(R.string.market_price_system), marketItem.getMarket_price()));
        holder.setText(R.id.tv_head_dollar, String.format(context.getResources().getString(R.string.market_price_dollar), marketItem.getPrice()));
    }

    private void bindItem(BaseViewHolder holder, final ProductTypeBean.ItemsBean item) {
        bindItemDetails(holder, item);
    }

    private void bindItemDetails(BaseViewHolder holder, final ProductTypeBean.ItemsBean item) {
        holder.setText(R.id.tv_badge_name, item.getNickname());
        holder.setText(R.id.tv_inventory, "X" + item.getInventory());
        holder.setText(R.id.tv_market_price, String.valueOf(item.getPrice()));

        holder.setTag(R.id.btn_buy,this);
        holder.setTag(R.id.img_pic,this);

        // The listener captures this row's item, so each rebind installs a fresh listener for
        // whichever item is now at that position.
        holder.setOnClickListener(R.id.img_pic,new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(context, MarketStoreActivity.class);
                intent.putExtra("suid", item.getUser_id());
                intent.putExtra("name", item.getNickname());
                intent.putExtra("avatar", item.getAvatar());
                context.startActivity(intent);
            }
        });

        Glide.with(context)
            .load(item.getAvatar())
            .dontAnimate()
            .placeholder(R.mipmap.default_avatar)
            .into((CircleImageView) holder.getView(R.id.img_pic));

        holder.setOnClickListener(R.id.btn_buy,new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Returns early when the login check returns true, so neither the analytics event
                // nor the payment screen follows.
                if (DialogUtils.isNeedShowLoginDialog(context)) return;

                MobclickAgent.onEvent(context, "event_purchase_buy_click");
                Intent intent = new Intent(context, PayDetailActivity.class);
                // Item-level fields (name, image, quality name, rarity) come from marketItem, and
                // the seller-level fields come from this row's listing; the bundle is passed under
                // arg_param_item.
                TransferPayBean tb = new TransferPayBean(marketItem.getName(),
                    marketItem.getImg_url(), marketItem.getQuality().getName(),
                    marketItem.getRarity(), item.getPrice(), item.getInventory(),
                    item.getMax_buy_num(), item.getOwn_gold(), item.getNickname(),
                    item.getAvatar(), item.getUser_id(), item.getProduct_id());
                intent.putExtra("arg_param_item", tb);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Sets the two item prices, then fills the same listing views a regular row uses, so the
     * header layout must contain both sets of view ids.
     */
    private void bindHeader(BaseViewHolder holder, final ProductTypeBean.ItemsBean item) {
        holder.setText(R.id.tv__head_price, String.format(context.getResources().getString(R.string.market_price_system), marketItem.getMarket_price()));
        holder.setText(R.id.tv_head_dollar, String.format(context.getResources().getString(R.string.market_price_dollar), marketItem.getPrice()));
        bindItemDetails(holder, item);
    }

    class DetailItemHolder extends BaseViewHolder {

        public DetailItemHolder(Context mContext, View itemView) {
            super(mContext, itemView);
        }
    }

    class DetailHeadHolder extends BaseViewHolder {

        public DetailHeadHolder(Context mContext, View itemView) {
            super(mContext, itemView);
        }
    }
}
