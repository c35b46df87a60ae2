/*
 * Feeds a paged RecyclerView with search results, showing each MarketItemInfo as a market card, as
 * a purchase card, or as an empty placeholder row. The base adapter calls getDataCount,
 * getDataItemType, onCreateDataViewHolder and onBindDataViewHolder. The last two choose the holder
 * from the same tests: first showEmpty plus a non-zero emptyLayoutId, then listType. Each bind
 * method loads the image with Glide, sizes it from the screen width, fills the text and attaches a
 * click handler that opens another screen.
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
import com.torvenia.eric.marketV2.purchaseinformation.ui.CreatPurchaseActivity;
import com.torvenia.eric.model.market.MarketItemInfo;
import com.torvenia.eric.ui.activity.marketv2.mine.MarketPublishBuyActivity;
import com.torvenia.eric.ui.wigdets.RotateTextView;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.DensityUtil;
import com.torvenia.eric.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/*
 *  搜索结果条目内容绑定
 *
 * */
public class MarketSearchResultAdapter extends LoadMoreAdapter {

    /**
     * Rows are read from this list by position. It must not be null, because getDataCount calls
     * size() on it.
     */
    private List<MarketItemInfo> items = new ArrayList<>();

    /**
     * Used for Glide loads, string resources, and starting activities from click handlers,
     * including the handler in EmptyVH.
     */
    private Context context;

    /**
     * Called after the activity has been started from a row click, and only when it is non-null.
     */
    private ItemClickListener itemClickListener;

    /**
     * Receives the clicked view and the position captured when the row was bound.
     */
    public interface ItemClickListener {
        public void onItemClick(View view, int postion);
    }

    /**
     * Empty mode needs both this flag and a non-zero emptyLayoutId; if either is missing, rows use
     * the data layouts.
     */
    private boolean showEmpty;

    /**
     * Layout resource for empty rows; it stays 0 until inflateEmptyView records one.
     */
    private int emptyLayoutId;

    /**
     * Records layoutId for later empty rows. It also returns a separate copy inflated with no
     * parent, so the root's layout_ attributes are not applied to that copy.
     */
    public View inflateEmptyView(int layoutId) {
        this.emptyLayoutId = layoutId;
        return LayoutInflater.from(context).inflate(layoutId, null, false);
    }

    /**
     * Only sets the flag; holders that already exist keep their type, so the rows must be
     * recreated before the change shows.
     */
    public void setShowEmpty(boolean flag) {
        this.showEmpty = flag;
    }

    /**
     * Keeps the given list itself, not a copy, and triggers no refresh.
     */
    public void setItems(List<MarketItemInfo> items) {
        this.items = items;
    }

    /**
     * 1 selects the purchase layout; any other value selects the market home layout.
     */
    private int listType;

    public MarketSearchResultAdapter(Context context, int listType) {
        this.context = context;
        this.listType = listType;
    }

    /**
     * viewType is not read. The holder is picked from showEmpty, emptyLayoutId and listType, the
     * same state getDataItemType uses.
     */
    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        if (showEmpty && emptyLayoutId != 0) {
            return new EmptyVH(LayoutInflater.from(parent.getContext()).inflate(emptyLayoutId, parent, false));
        } else {
            if (listType == 1) {
                return new MarketPurchaseItemVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.market_purchase_item, parent, false));
            } else {
                return new MarketItemVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.market_home_item, parent, false));
            }
        }
    }


    /**
     * Casts using the same tests as onCreateDataViewHolder, so the flags must not change between
     * creating a holder and binding it.
     */
    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (showEmpty && emptyLayoutId != 0) {
            bindEmptyItem((EmptyVH) holder);
        } else {
            if (listType == 1) {
                bindPurchaseItem((MarketPurchaseItemVH) holder, position);
            } else {
                bindMarketItem((MarketItemVH) holder, position);
            }
        }
    }

    /**
     * Nothing varies per row; the only handler is attached once in the EmptyVH constructor.
     */
    private void bindEmptyItem(EmptyVH holder) {

    }

    private void bindMarketItem(MarketItemVH holder, final int position) {

        final MarketItemInfo item = items.get(position);

        // getAppid() must not be null. Items with appid "570" request a 300x200 image in a 3:2
        // box; others request 256x192 in a 4:3 box. The width is half of the screen width minus
        // 43.6dp. On a 1080px screen where dpToPx(43.6f) gives 130, the width is 475. Integer
        // division then gives a height of 475 / 3 * 2 = 316 here, or 475 / 4 * 3 = 354 below.
        if (item.getAppid().equals("570")) {
            Glide.with(context).load(item.getImage() + "/c/300x200").crossFade().placeholder(R.mipmap.default_vp_logo).into(holder.marketHomeItemIcon);
            ViewGroup.LayoutParams params = holder.marketHomeItemIcon.getLayoutParams();
            params.width = (DensityUtil.getScreenWidth() - DensityUtil.dpToPx(43.6f)) / 2;
            params.height = params.width / 3 * 2;
            holder.marketHomeItemIcon.setLayoutParams(params);
        } else {
            Glide.with(context).load(item.getImage() + "/c/256x192").crossFade().placeholder(R.mipmap.default_vp_logo).into(holder.marketHomeItemIcon);
            ViewGroup.LayoutParams params = holder.marketHomeItemIcon.getLayoutParams();
            params.width = (DensityUtil.getScreenWidth() - DensityUtil.dpToPx(43.6f)) / 2;
            params.height = params.width / 4 * 3;
            holder.marketHomeItemIcon.setLayoutParams(params);
        }

        holder.marketHomeItemName.setText(item.getName());
        // Market cards show pro_price. Concatenating with "" turns the number into text for
        // formatNumber.
        holder.marketHomeItemPrice.setText(StringUtils.formatNumber("" + item.getPro_price()) + " " + context.getResources().getString(R.string.competition_bet_p));
        holder.marketHomeItemNumbers.setText(context.getResources().getString(R.string.market_home_item_has_exchange) + item.getSell_num() + context.getResources().getString(R.string.market_home_item_has_exchange_number));

        // Both branches set the visibility of the badge and the old price, because recycled
        // holders would otherwise keep the previous item's state.
        if ("buy".equals(item.getPro_type())) {  //求购
            holder.marketHomeItemNumbers.setText(context.getResources().getString(R.string.market_home_item_has_buy) + item.getSell_num() + context.getResources().getString(R.string.market_home_item_has_exchange_number));
            holder.marketHomeItemDrawIcon.setVisibility(View.GONE);
            holder.marketHomeItemOldPrice.setVisibility(View.GONE);
        } else {
            holder.marketHomeItemNumbers.setText(context.getResources().getString(R.string.market_home_item_has_exchange) + item.getSell_num() + context.getResources().getString(R.string.market_home_item_has_exchange_number));
            // The badge and the old market price appear only when the discount is strictly between
            // 0 and 10. For example, 8 shows both, while 0 or 10 hides both.
            if (item.getDiscount() < 10 && item.getDiscount() > 0) {
                holder.marketHomeItemDrawIcon.setVisibility(View.VISIBLE);
                holder.marketHomeItemOldPrice.setVisibility(View.VISIBLE);
                holder.marketHomeItemDrawIcon.setText(StringUtils.formatDiscount(item.getDiscount()) + "折");
                holder.marketHomeItemOldPrice.setText(StringUtils.formatNumber("" + item.getMarket_price()) + " " + context.getResources().getString(R.string.competition_bet_p));
            } else {
                holder.marketHomeItemDrawIcon.setVisibility(View.GONE);
                holder.marketHomeItemOldPrice.setVisibility(View.GONE);
            }
        }

        // The handler captures item and position from this bind; rebinding the holder for another
        // row replaces it.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProDetailsActivity.class);
                // The detail screen receives the whole item under arg_param_item.
                intent.putExtra("arg_param_item", item);
                context.startActivity(intent);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }


    private void bindPurchaseItem(MarketPurchaseItemVH holder, final int position) {
        final MarketItemInfo item = items.get(position);
        // Both appid branches load the same 256x192 size; only the box ratio differs, 3:2 for
        // "570" and 4:3 otherwise.
        if (item.getAppid().equals("570")) {
            Glide.with(context).load(item.getImage() + "/c/256x192").crossFade().placeholder(R.mipmap.default_vp_logo).into(holder.marketItemIcon);
            ViewGroup.LayoutParams params = holder.marketItemIcon.getLayoutParams();
            params.width = (DensityUtil.getScreenWidth() - DensityUtil.dpToPx(43.6f)) / 2;
            params.height = params.width / 3 * 2;
            holder.marketItemIcon.setLayoutParams(params);
        } else {
            Glide.with(context).load(item.getImage() + "/c/256x192").crossFade().placeholder(R.mipmap.default_vp_logo).into(holder.marketItemIcon);
            ViewGroup.LayoutParams params = holder.marketItemIcon.getLayoutParams();
            params.width = (DensityUtil.getScreenWidth() - DensityUtil.dpToPx(43.6f)) / 2;
            params.height = params.width / 4 * 3;
            holder.marketItemIcon.setLayoutParams(params);
        }
        holder.marketItemName.setText(item.getName());
        // Purchase cards are priced from market_price, not pro_price.
        holder.marketItemPrice.setText(StringUtils.formatNumber("" + item.getMarket_price()) + " " + context.getResources().getString(R.string.competition_bet_p));
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CreatPurchaseActivity.class);
                // Only the item id is passed, under arg_param_item_id.
                intent.putExtra("arg_param_item_id", item.getId());
                context.startActivity(intent);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }


    /**
     * Returns 1 for empty rows and 0 for data rows. The result ignores position, so every row has
     * the same type.
     */
    @Override
    public int getDataItemType(int position) {
        return (showEmpty && emptyLayoutId != 0) ? 1 : 0;
    }

    /**
     * Counts items even in empty mode, so that mode shows one empty row per item and none for an
     * empty list.
     */
    @Override
    public int getDataCount() {
        return items.size();
    }


    /**
     * viewHolder : show empty view
     */
    class EmptyVH extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_buy)
        TextView tvBuy;

        public EmptyVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Opens MarketPublishBuyActivity from the empty row's tv_buy view; the handler is
            // attached once per holder.
            tvBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MarketPublishBuyActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * viewHolder : show true item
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

        public MarketItemVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The strike-through is set once per holder, so rebinding keeps it.
            marketHomeItemOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }


    /**
     * Holder for market_purchase_item rows (listType 1); its views are bound in the constructor.
     */
    class MarketPurchaseItemVH extends RecyclerView.ViewHolder {
        @Bind(R.id.market_item_icon)
        ImageView marketItemIcon;
        @Bind(R.id.market_item_draw_icon)
        RotateTextView marketItemDrawIcon;
        @Bind(R.id.market_item_name)
        TextView marketItemName;
        @Bind(R.id.market_item_price)
        TextView marketItemPrice;
        @Bind(R.id.ll_item)
        LinearLayout llItem;

        public MarketPurchaseItemVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
