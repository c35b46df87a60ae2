/*
 * Shows a list of market items, each with an image, name and formatted price, and on a tap opens
 * CreatPurchaseActivity with the item's id. A flag and a resource id choose between the built-in
 * row layout and a caller-supplied one; onCreateDataViewHolder and onBindDataViewHolder test the
 * same condition independently, so both setters must be called before rows are created and left
 * unchanged afterwards, or the holder cast in onBindDataViewHolder fails. setItems swaps the list
 * reference without a notify call, so callers refresh the view themselves.
 */
package com.torvenia.eric.ui.adapter.marketv2;

import android.content.Context;
import android.content.Intent;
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
import com.torvenia.eric.marketV2.purchaseinformation.ui.CreatPurchaseActivity;
import com.torvenia.eric.model.market.MarketItemInfo;
import com.torvenia.eric.ui.wigdets.RotateTextView;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.DensityUtil;
import com.torvenia.eric.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PublishItemListAdapter extends LoadMoreAdapter {

    private List<MarketItemInfo> items = new ArrayList<>();
    private Context context;
    private OnItemClickListener2 listener;
    /**
     * 是否启用自定义的Layout
     */
    private boolean customLayout;
    /**
     * 自定义Layout的资源id
     */
    private int layoutResId;

    public PublishItemListAdapter(Context context) {
        this.context = context;
    }

    public void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public void setCustomLayout(boolean customLayout) {
        this.customLayout = customLayout;
    }

    /**
     * A null list makes getDataCount throw; the list is used as given, not copied.
     */
    public void setItems(List<MarketItemInfo> items) {
        this.items = items;
    }


    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // The custom layout is used only when the flag is on and a non-zero resource id was set;
        // viewType is not consulted.
        if (customLayout && layoutResId != 0) {
            return new CustomVH(
                    LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        } else {
            return new MarketItemVH(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.market_purchase_item, parent, false));
        }
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (customLayout && layoutResId != 0) {
            bindCustomHolder((CustomVH) holder);
        } else {
            bindItem((MarketItemVH) holder, position);
        }
    }

    private void bindItem(MarketItemVH holder, final int position) {
        final MarketItemInfo item = items.get(position);
        // Items with appid "570" request a 300x200 image and get a 3:2 box; all others request
        // 256x192 and get a 4:3 box. A null appid throws here.
        if (item.getAppid().equals("570")) {
            Glide
                    .with(context)
                    .load(item.getImage() + "/c/300x200").crossFade().placeholder(R.mipmap.default_vp_logo).into(holder.marketItemIcon);
            ViewGroup.LayoutParams params = holder.marketItemIcon.getLayoutParams();
            // If the screen width minus 43.6dp comes to 950 px, width is 475 and height is 475 / 3
            // * 2 = 316, because the int division runs first; the else branch gives 475 / 4 * 3 =
            // 354.
            params.width = (DensityUtil.getScreenWidth() - DensityUtil.dpToPx(43.6f)) / 2;
            params.height = params.width / 3 * 2;
            holder.marketItemIcon.setLayoutParams(params);
        } else {
            Glide
                    .with(context)
                    .load(item.getImage() + "/c/256x192").crossFade().placeholder(R.mipmap.default_vp_logo).into(holder.marketItemIcon);
            ViewGroup.LayoutParams params = holder.marketItemIcon.getLayoutParams();
            params.width = (DensityUtil.getScreenWidth() - DensityUtil.dpToPx(43.6f)) / 2;
            params.height = params.width / 4 * 3;
            holder.marketItemIcon.setLayoutParams(params);
        }

        holder.marketItemName.setText(item.getName());
        // market_price is turned into a string, formatted by StringUtils, then followed by a space
        // and the competition_bet_p string.
        holder.marketItemPrice.setText(StringUtils.formatNumber(item.getMarket_price() + "") + " " + context.getResources().getString(R.string.competition_bet_p));
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CreatPurchaseActivity.class);
                intent.putExtra("arg_param_item_id", item.getId());
                context.startActivity(intent);
                // position is the value captured at bind time, and the listener, when one is
                // registered, runs after the activity launch has been requested.
                if (listener != null)
                    listener.onItemClick(v, position);
            }
        });
    }

    private void bindCustomHolder(CustomVH holder) {

    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public int getDataItemType(int position) {
        // Each position gets its own type number; onCreateDataViewHolder ignores it and picks the
        // layout from the custom-layout settings alone.
        return position;
    }


    class MarketItemVH extends RecyclerView.ViewHolder {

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

        public MarketItemVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds no view references; custom rows are inflated from layoutResId.
     */
    class CustomVH extends RecyclerView.ViewHolder {
        public CustomVH(View itemView) {
            super(itemView);
        }
    }


    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);

    }
}
