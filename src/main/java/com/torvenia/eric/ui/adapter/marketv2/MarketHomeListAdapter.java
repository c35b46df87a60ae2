/*
 * Adapter that fills a load-more RecyclerView with market items, working through LoadMoreAdapter's
 * data hooks (create, bind, count, type). It has two modes. If setUseCustomLayout(true) was called
 * and inflateLayout has recorded a nonzero layout id, rows come from that layout and get no data
 * bound. Otherwise rows use market_home_item, and bindItem fills in the image, name, price, sales
 * count and discount badge from the list given to setItems. Clicking a bound row opens
 * ProDetailsActivity with the item, then tells the optional listener.
 */
package com.torvenia.eric.ui.adapter.marketv2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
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
import com.torvenia.eric.marketV2.prodetails.ui.ProDetailsActivity;
import com.torvenia.eric.model.market.MarketItemInfo;
import com.torvenia.eric.ui.wigdets.RotateTextView;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.DensityUtil;
import com.torvenia.eric.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 市集 界面的适配器。
 */
public class MarketHomeListAdapter extends LoadMoreAdapter {

    /**
     * Used for Glide loads, string resources and starting the detail activity; view-holder
     * inflation uses the parent's context instead.
     */
    private Context context;
    /**
     * Has effect only together with a nonzero layoutResId; with either one missing, the default
     * market_home_item rows are used.
     */
    private boolean useCustomLayout;
    private int layoutResId;

    /**
     * Called after the detail activity has been started, with the clicked view and its data
     * position.
     */
    private OnItemClickListener2 itemClickListener;

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }


    public MarketHomeListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Records the id that custom-mode holders will inflate. The returned view is inflated without
     * a parent, and the adapter does not keep it.
     */
    public View inflateLayout(int layoutResId) {
        this.layoutResId = layoutResId;
        return LayoutInflater.from(this.context).inflate(layoutResId, null, false);
    }

    public void setUseCustomLayout(boolean useCustomLayout) {
        this.useCustomLayout = useCustomLayout;
    }

    private List<MarketItemInfo> items = new ArrayList<>();

    /**
     * Keeps the given list itself, not a copy; getDataCount and bindItem read it directly.
     */
    public void setItems(List<MarketItemInfo> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Same test as in onBindDataViewHolder, so each holder is cast back to the class it was
        // created as; changing either field after holders exist breaks that match.
        if (useCustomLayout && layoutResId != 0) {
            SimpleViewHolder viewHolder = new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
            return viewHolder;
        } else {
            return new MarketItemVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.market_home_item, parent, false));
        }
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (useCustomLayout && layoutResId != 0) {
            SimpleViewHolder simpleVH = (SimpleViewHolder) viewHolder;
            bindSimpleHolder(simpleVH);
        } else {
            MarketItemVH vh = (MarketItemVH) viewHolder;
            bindItem(vh, position);
        }

    }


    /**
     * Custom-layout rows are left exactly as inflated.
     */
    private void bindSimpleHolder(SimpleViewHolder simpleVH) {

    }


    private void bindItem(MarketItemVH viewHolder, final int position) {

        // position is a data position and must be below getDataCount().
        final MarketItemInfo item = items.get(position);

        // app 570 uses 3:2 images, the rest 4:3
        if (item.getAppid().equals("570")) {
            // getAppid() must not be null, since equals is called on it.
            Glide.with(context).load(item.getImage() + "/c/300x200")
                    .placeholder(R.mipmap.default_vp_logo)
                    .into(viewHolder.marketHomeItemIcon);

            ViewGroup.LayoutParams layoutParams = viewHolder.marketHomeItemIcon.getLayoutParams();
            // Integer arithmetic: for a 1080 px screen and a 130 px margin, width = 950 / 2 = 475
            // and height = 475 / 3 * 2 = 158 * 2 = 316, because the division truncates before the
            // multiply.
            layoutParams.width = (DensityUtil.getScreenWidth() - DensityUtil.dpToPx(43.6f)) / 2;
            layoutParams.height = (layoutParams.width / 3) * 2;
            viewHolder.marketHomeItemIcon.setLayoutParams(layoutParams);
        } else {
            Glide.with(context).load(item.getImage() + "/c/256x192")
                    .placeholder(R.mipmap.default_vp_logo)
                    .into(viewHolder.marketHomeItemIcon);

            ViewGroup.LayoutParams layoutParams = viewHolder.marketHomeItemIcon.getLayoutParams();
            layoutParams.width = (DensityUtil.getScreenWidth() - DensityUtil.dpToPx(43.6f)) / 2;
            // Same width as above; at 475 px, height = 475 / 4 * 3 = 118 * 3 = 354.
            layoutParams.height = (layoutParams.width / 4) * 3;
            viewHolder.marketHomeItemIcon.setLayoutParams(layoutParams);
        }

        viewHolder.marketHomeItemName.setText(item.getName());
        viewHolder.marketHomeItemPrice.setText(StringUtils.formatNumber(item.getPro_price() + "") + " " + context.getResources().getString(R.string.competition_bet_p));

        // The literal is on the left, so a null pro_type falls into the else branch and does not
        // throw.
        if ("buy".equals(item.getPro_type())) {
            viewHolder.marketHomeItemNumbers.setText(context.getResources().getString(R.string.market_home_item_has_buy) + item.getSell_num() + context.getResources().getString(R.string.market_home_item_has_exchange_number));
            viewHolder.marketHomeItemDrawIcon.setVisibility(View.GONE);
            viewHolder.marketHomeItemOldPrice.setVisibility(View.GONE);
        } else {
            viewHolder.marketHomeItemNumbers.setText(context.getResources().getString(R.string.market_home_item_has_exchange) + item.getSell_num() + context.getResources().getString(R.string.market_home_item_has_exchange_number));

            // The badge shows only for a discount strictly between 0 and 10; for example, 8.5
            // shows the formatted 8.5 followed by 折 plus the market price, while 0 or 10 hide
            // both. Both branches set visibility because recycled holders keep their last state.
            if (item.getDiscount() < 10.0 && item.getDiscount() > 0) {
                viewHolder.marketHomeItemDrawIcon.setVisibility(View.VISIBLE);
                viewHolder.marketHomeItemOldPrice.setVisibility(View.VISIBLE);
                viewHolder.marketHomeItemDrawIcon.setText(StringUtils.formatDiscount(item.getDiscount()) + "折");
                viewHolder.marketHomeItemOldPrice.setText(StringUtils.formatNumber(item.getMarket_price() + "") + " " + context.getResources().getString(R.string.competition_bet_p));
            } else {
                viewHolder.marketHomeItemDrawIcon.setVisibility(View.GONE);
                viewHolder.marketHomeItemOldPrice.setVisibility(View.GONE);
            }
        }

        // A new listener is made on every bind, capturing this item and this bind's position.
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProDetailsActivity.class);
                intent.putExtra("arg_param_item", item);
                context.startActivity(intent);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    /**
     * Returns the data position itself as the type; onCreateDataViewHolder ignores viewType, so
     * the choice of layout never depends on it.
     */
    @Override
    public int getDataItemType(int data_position) {
        return data_position;
    }

    /**
     * Holds no fields, since custom-layout rows are never filled in.
     */
    class SimpleViewHolder extends RecyclerView.ViewHolder {

        public SimpleViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Its view fields are set by ButterKnife.bind in the constructor, through the matching
     * ViewBinder.
     */
    class MarketItemVH extends RecyclerView.ViewHolder {

        @Bind(R.id.market_home_item_icon)
        ImageView marketHomeItemIcon;
        @Bind(R.id.market_home_item_draw_icon)
        RotateTextView marketHomeItemDrawIcon;
        @Bind(R.id.market_home_item_name)
        TextView marketHomeItemName;
        @Bind(R.id.market_home_item_price)
        TextView marketHomeItemPrice;
        @Bind(R.id.market_home_item_old_price)
        TextView marketHomeItemOldPrice;
        @Bind(R.id.market_home_item_numbers)
        TextView marketHomeItemNumbers;
        @Bind(R.id.ll_item)
        LinearLayout llItem;


        public MarketItemVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Strikes through the old price once per holder; bindItem only changes its text and
            // visibility.
            marketHomeItemOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

    }
}
