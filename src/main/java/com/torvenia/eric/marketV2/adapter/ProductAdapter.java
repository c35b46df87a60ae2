/*
 * Lists the offers for one product, which is given once to the constructor. Row 0 uses a header
 * layout that shows the product's market and dollar prices above the first offer. Every row shows
 * the offering user's name, inventory, price and avatar. The buy button packs product and offer
 * fields into a TransferPayBean and opens PayDetailActivity with it.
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
import com.torvenia.eric.marketV2.bean.ProductBean;
import com.torvenia.eric.marketV2.bean.ProductTypeBean;
import com.torvenia.eric.marketV2.bean.TransferPayBean;
import com.torvenia.eric.ui.activity.marketv2.rechange.PayDetailActivity;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends LoadMoreAdapter {
    private Context context;
    private List<ProductTypeBean.ItemsBean> items;
    /**
     * Shared by every row: the header prices and the product fields sent to the pay screen come
     * from this bean, not from the offer.
     */
    private ProductBean productBean;


    public void setItems(List<ProductTypeBean.ItemsBean> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void addItems(List<ProductTypeBean.ItemsBean> items) {
        if (items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }


    public ProductAdapter(Context context, ProductBean productBean) {
        this.context = context;
        this.productBean = productBean;
        items = new ArrayList<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new HeadHolder(context, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_pro_cell_head, parent, false));
                break;
            case 1:
                holder = new BuyHolder(context, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_buying_direct, parent, false));
                break;

        }

        return holder;
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Row 0 also binds the first offer through bindHeader, so the header doubles as the first
        // offer's row.
        if (position == 0) {
            bindHeader((BaseViewHolder) holder, items.get(position));
        } else {
            bindItem((BaseViewHolder) holder, items.get(position));
        }
    }

    private void bindItem(BaseViewHolder holder, final ProductTypeBean.ItemsBean bean) {
        bindBuyItem(holder, bean);
    }

    /**
     * bean is final so the click listener below can still read it after binding returns.
     */
    private void bindBuyItem(BaseViewHolder holder, final ProductTypeBean.ItemsBean bean) {
        holder.setText(R.id.tv_badge_name, bean.getNickname());
        holder.setText(R.id.tv_inventory, "X" + bean.getInventory());
        holder.setText(R.id.tv_market_price, String.valueOf(bean.getPrice()));
        // A new listener is set on each bind, so a recycled holder always buys the offer it now
        // shows.
        holder.setOnClickListener(R.id.btn_buy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PayDetailActivity.class);
                // The argument order matters. Name, image, quality name and rarity come from
                // productBean. Then price, inventory, max buy number, own gold, nickname, avatar,
                // user id and product id come from the offer.
                TransferPayBean transferPayBean = new TransferPayBean(productBean.getName(),
                        productBean.getImg_url(),
                        productBean.getQuality().getName(),
                        productBean.getRarity(),
                        bean.getPrice(),
                        bean.getInventory(),
                        bean.getMax_buy_num(),
                        bean.getOwn_gold(),
                        bean.getNickname(),
                        bean.getAvatar(),
                        bean.getUser_id(),
                        bean.getProduct_id());
                // The bean is stored under the key arg_param_item, and the receiving screen has to
                // read that same key.
                intent.putExtra("arg_param_item", transferPayBean);
                context.startActivity(intent);
            }
        });

        // Glide loads the avatar into the round image and shows default_avatar until it arrives;
        // dontAnimate skips the fade. The cast needs img_pic to be a CircleImageView in both the
        // header and the row layouts.
        Glide.with(context).load(bean.getAvatar()).dontAnimate().placeholder(R.mipmap.default_avatar).into((CircleImageView) holder.getView(R.id.img_pic));
    }

    private void bindHeader(BaseViewHolder holder, ProductTypeBean.ItemsBean bean) {
        // Both string resources are format patterns with one argument. The header shows
        // product-wide prices here, and bindBuyItem then sets the offer's own price.
        holder.setText(R.id.tv__head_price, String.format(context.getResources().getString(R.string.market_price_system), productBean.getMarket_price()));
        holder.setText(R.id.tv_head_dollar, String.format(context.getResources().getString(R.string.market_price_dollar), productBean.getPrice()));
        bindBuyItem(holder, bean);
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public int getDataItemType(int position) {
        // Only position 0 is a header, so a list with one offer shows only the header layout.
        return position == 0 ? 0 : 1;
    }

    class HeadHolder extends BaseViewHolder {

        public HeadHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }

    class BuyHolder extends BaseViewHolder {

        public BuyHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}
