/*
 * Shows the current user's buy orders in a load-more RecyclerView, one row per product, with a
 * separator view for any position that has no row. setMineBuy replaces the order page and
 * appendMineBuy adds later pages, and both trigger a refresh. getDataCount then flattens the
 * orders into two position-keyed maps: rows holds the order and product for each position, and
 * viewTypes holds its view type. The create, type and bind methods read those maps by position,
 * and because the maps are filled only inside getDataCount, it must run after each data change
 * before positions are typed or bound. Tapping a seller avatar opens that seller's store screen.
 */
package com.torvenia.eric.ui.adapter.marketv2.zs.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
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
import com.torvenia.eric.model.market.mine.MineBuy;
import com.torvenia.eric.ui.activity.marketv2.MarketStoreActivity;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MarketMineBuysAdapter extends LoadMoreAdapter {
    /**
     * Position-to-view-type map written by getDataCount and read by getDataItemType; a position
     * with no entry reads as 4, the separator type.
     */
    SparseIntArray viewTypes = new SparseIntArray();
    /**
     * Position-to-row map written alongside viewTypes; entries are overwritten on each count, so a
     * position is only meaningful up to the latest count.
     */
    SparseArray<BuyRow> rows = new SparseArray<>();

    /**
     * Context given to the constructor, used by both holders to start the store activity from an
     * avatar click.
     */
    private Context context;
    public MarketMineBuysAdapter(Context mcontext){
        context = mcontext;
    }
    /**
     * A null page is ignored and the current list stays on screen; otherwise the whole list is
     * replaced, and the refresh rebuilds the maps through getDataCount.
     */
    public void setMineBuy(MineBuy buys){
        if (buys!=null){
            mineBuys = buys;
            notifyDataSetChanged();
        }
    }
    /**
     * Adds the new page's orders to the existing list in place, or takes the new page whole when
     * the existing item list is null. It needs setMineBuy to have been
     * called before with a non-null body, or mineBuys is null here.
     */
    public void appendMineBuy(MineBuy buy){
        // A new page with a null item list is dropped and no refresh happens.
        if (buy!=null && buy.getBody().getItems()!=null){
            if (mineBuys.getBody().getItems()==null){
                mineBuys = buy;
            }else {
                // Appending grows the list held by the first page, so earlier positions keep their
                // rows and the new orders follow them.
                mineBuys.getBody().getItems().addAll(buy.getBody().getItems());
            }
            notifyDataSetChanged();
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {

        // Types 1 and 2 share the multi-product layout and differ only in binding; type 3 uses the
        // single-product layout, and any other type, including the default 4, gets a separator.
        switch (viewType) {
            case 1:
                ItemVH vh = new ItemVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market_mine_buys_item, parent, false));
                return vh;
            case 2:
                ItemVH vh1 = new ItemVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market_mine_buys_item, parent, false));
                return vh1;
            case 3:
                SingleVH vh2 = new SingleVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market_mine_buys, parent, false));
                return vh2;
            default:
                SeparatorVH vh3 = new SeparatorVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_separator, parent, false));
                return vh3;
        }

    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Type 2, the last product of an order, passes true so its row shows the order layout;
        // type 1 rows hide it, and separators need no binding.
        switch (getDataItemType(position)) {
            case 1:

                ((ItemVH) holder).bindData(position, rows.get(position), false);
                break;
            case 2:
                ((ItemVH) holder).bindData(position, rows.get(position), true);
                break;
            case 3:
                ((SingleVH) holder).bindData(position, rows.get(position));
                break;
            default:
                break;
        }
    }

    @Override
    public int getDataItemType(int position) {

       // Falls back to 4 when getDataCount wrote no type for this position, which
       // onCreateDataViewHolder turns into a separator.
       return viewTypes.get(position,4);

    }

    private MineBuy mineBuys;
    // One row per product: 3 for a single-product order, otherwise 1 for its rows and 2 for its last row
    @Override
    public int getDataCount() {
        // Example: two orders with 1 and 3 products give position 0 type 3, positions 1 and 2 type
        // 1, position 3 type 2, and a count of 4.
        int count = 0;
        // With no page yet, or a page whose item list is null, the count is 0 and the maps are not
        // touched.
        if (mineBuys!=null){
            if (mineBuys.getBody().getItems()!=null){
                for (int i = 0; i < mineBuys.getBody().getItems().size(); i++) {

                    for (int j = 0; j < mineBuys.getBody().getItems().get(i).getProduct().size(); j++) {

                        BuyRow row = new BuyRow();
                        row.setItem(mineBuys.getBody().getItems().get(i));
                        row.setProduct(mineBuys.getBody().getItems().get(i).getProduct().get(j));

                        // Positions are assigned in order and then product order, so the row and
                        // the type for one position always come from the same product.
                        rows.put(count, row);
                        if (mineBuys.getBody().getItems().get(i).getProduct().size() == 1) {
                            viewTypes.put(count, 3);
                            count++;
                        } else {
                            viewTypes.put(count, mineBuys.getBody().getItems().get(i).getProduct().size() == j + 1 ? 2 : 1);
                            count++;
                        }

                    }


                }
            }
        }


        return count;
    }
    /**
     * Pairs one product with the order it belongs to, so a row can show product fields alongside
     * order-wide fields such as total, status and seller.
     */
    class BuyRow {
        private MineBuy.BodyEntity.ItemsEntity.ProductEntity product;
        private MineBuy.BodyEntity.ItemsEntity item;


        public MineBuy.BodyEntity.ItemsEntity.ProductEntity getProduct() {
            return product;
        }

        public void setProduct(MineBuy.BodyEntity.ItemsEntity.ProductEntity product) {
            this.product = product;
        }

        public MineBuy.BodyEntity.ItemsEntity getItem() {
            return item;
        }

        public void setItem(MineBuy.BodyEntity.ItemsEntity item) {
            this.item = item;
        }
    }
    /**
     * Holder for a row of a multi-product order; bindData shows or hides its order layout per row.
     */
    public class ItemVH extends RecyclerView.ViewHolder {
        @Bind(R.id.buys_logo)
        ImageView mLogo;
        @Bind(R.id.buys_name)
        TextView mName;
        @Bind(R.id.buys_one_price)
        TextView mPerPrice;
        @Bind(R.id.buys_all_price)
        TextView mTotalPrice;
        @Bind(R.id.buys_status)
        TextView mStatus;
        @Bind(R.id.buys_time)
        TextView mTime;
        @Bind(R.id.buys_sellers_name)
        TextView mSellerName;
        @Bind(R.id.buys_sellers_avatar)
        CircleImageView mSellerLogo;
        @Bind(R.id.buys_order_number)
        TextView mOrderNumber;
        @Bind(R.id.buys_order_layout)
        LinearLayout mOrderLayout;
        public ItemVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindData(int position, BuyRow row, boolean gone) {
            // Every field is set on each bind because a recycled holder still shows the previous
            // row's content.
            Glide.with(itemView.getContext()).load(row.getProduct().getImg_url()).crossFade().into(mLogo);
            mName.setText(row.getProduct().getName());
            // The text is the title string followed by the formatted product price, a P suffix,
            // two spaces, and x with the quantity; a quantity of 2 ends the text with x2.
            mPerPrice.setText(String.format(itemView.getResources().getString(R.string.item_per_price_title) + "%s", StringUtils.formatNumber(String.valueOf(row.getProduct().getPro_price())) + "P" + "  x" + row.getProduct().getNum()));
            // The total comes from the order, so every product row of one order shows the same
            // total.
            mTotalPrice.setText(StringUtils.formatNumber(String.valueOf(row.getItem().getTotal())) + "P");
            mStatus.setText(row.getItem().getStatusX().getText());
            mTime.setText(row.getItem().getFriendly_date());
            mSellerName.setText(row.getItem().getSeller().getNickname());
            Glide.with(itemView.getContext()).load(row.getItem().getSeller().getAvatar()).crossFade().into(mSellerLogo);
            mOrderNumber.setText(row.getItem().getTrade_id());
            // The flag is true only for type 2, so the order layout appears on one row per
            // multi-product order.
            if (gone){
                mOrderLayout.setVisibility(View.VISIBLE);
            }else {
                mOrderLayout.setVisibility(View.GONE);
            }
            // A new listener is set on each bind, so a recycled holder opens the seller of the row
            // it now shows; the seller id is sent as a string under suid, together with the name
            // and avatar.
            mSellerLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MarketStoreActivity.class);
                    intent.putExtra("suid", ""+row.getItem().getSeller().getId());
                    intent.putExtra("name", row.getItem().getSeller().getNickname());
                    intent.putExtra("avatar", row.getItem().getSeller().getAvatar());
                    context.startActivity(intent);
                }
            });

        }
    }
    /**
     * Holder for an order with exactly one product; it binds the same fields as ItemVH but has no
     * order layout to toggle.
     */
    public class SingleVH extends RecyclerView.ViewHolder {
        @Bind(R.id.buys_logo)
        ImageView mLogo;
        @Bind(R.id.buys_name)
        TextView mName;
        @Bind(R.id.buys_one_price)
        TextView mPerPrice;
        @Bind(R.id.buys_all_price)
        TextView mTotalPrice;
        @Bind(R.id.buys_status)
        TextView mStatus;
        @Bind(R.id.buys_time)
        TextView mTime;
        @Bind(R.id.buys_sellers_name)
        TextView mSellerName;
        @Bind(R.id.buys_sellers_avatar)
        CircleImageView mSellerLogo;
        @Bind(R.id.buys_order_number)
        TextView mOrderNumber;
        public SingleVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindData(int position, BuyRow row) {
            Glide.with(itemView.getContext()).load(row.getProduct().getImg_url()).crossFade().into(mLogo);
            mName.setText(row.getProduct().getName());
            mPerPrice.setText(String.format(itemView.getResources().getString(R.string.item_per_price_title) + "%s", StringUtils.formatNumber(String.valueOf(row.getProduct().getPro_price())) + "P" + "  x" + row.getProduct().getNum()));
            mTotalPrice.setText(StringUtils.formatNumber(String.valueOf(row.getItem().getTotal())) + "P");
            mStatus.setText(row.getItem().getStatusX().getText());
            mTime.setText(row.getItem().getFriendly_date());
            mSellerName.setText(row.getItem().getSeller().getNickname());
            Glide.with(itemView.getContext()).load(row.getItem().getSeller().getAvatar()).crossFade().into(mSellerLogo);
            mOrderNumber.setText(row.getItem().getTrade_id());
            // Same store-opening click as in ItemVH, rebuilt on each bind for the current row.
            mSellerLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MarketStoreActivity.class);
                    intent.putExtra("suid", ""+row.getItem().getSeller().getId());
                    intent.putExtra("name", row.getItem().getSeller().getNickname());
                    intent.putExtra("avatar", row.getItem().getSeller().getAvatar());
                    context.startActivity(intent);
                }
            });

        }
    }
    /**
     * Holder for the separator layout, used for any position with no row; onBindDataViewHolder
     * leaves it as inflated.
     */
    class SeparatorVH extends RecyclerView.ViewHolder {

        public SeparatorVH(View view) {

            super(view);
        }
        }
}
