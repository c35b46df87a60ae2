/*
 * Shows the user's own market sale listings in a RecyclerView, one row per item, and routes taps
 * on each row. The base adapter calls createViewHolder and bindViewHolder, and each PurchaseVH
 * binds its views through ButterKnife and then fills them from the item, choosing the status
 * colour, the button labels and which buttons show from the item's status value. The left button
 * opens an edit screen, the right button is forwarded to the listener, and a tap on the row opens
 * a details screen only when the item's num is at least one. The listener is the only state that
 * all holders share.
 */
package com.torvenia.eric.ui.adapter.marketv2.zs.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.marketV2.minesaledetails.ui.MineSaleDetailsActivity;
import com.torvenia.eric.marketV2.singlesale.ui.ChangeSellActivity;
import com.torvenia.eric.model.market.mine.MineSellPurchase;
import com.torvenia.eric.ui.adapter.base.BaseRecycleAdapter;
import com.torvenia.eric.utils.StringUtils;

public class MarketMineSoldAdapter extends BaseRecycleAdapter<MineSellPurchase.BodyEntity.ItemsEntity> {

    public MarketMineSoldAdapter(Context context) {
        super(context);
    }

    /**
     * Inflated with attachToRoot false so the RecyclerView attaches the row itself, and the holder
     * binds its views as soon as it is constructed.
     */
    @Override
    protected RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {

        return new PurchaseVH(inflater.inflate(R.layout.item_market_mine_sell,
                parent, false));
    }

    /**
     * The cast assumes every holder passed here was made by createViewHolder above.
     */
    @Override
    protected void bindViewHolder(
            int position, MineSellPurchase.BodyEntity.ItemsEntity item, RecyclerView.ViewHolder vh) {

        ((PurchaseVH) vh).bind(item);
    }

    /**
     * Read at click time rather than bind time, so a listener set or replaced later also applies
     * to rows already shown; while it is null, right-button clicks do nothing.
     */
    private OnSoldItemActionListener listener;

    public void setOnSoldItemActionListener(OnSoldItemActionListener l) {

        listener = l;
    }

    public class PurchaseVH extends RecyclerView.ViewHolder {

        @Bind(R.id.sell_logo)
        ImageView mLogo;

        @Bind(R.id.sell_name)
        TextView mName;

        @Bind(R.id.sell_per_price)
        TextView mPerPrice;

        @Bind(R.id.sell_status)
        TextView mStatus;

        @Bind(R.id.sell_time)
        TextView mTime;

        @Bind(R.id.sell_sells_number_left)
        TextView mSellNumberLeft;

        @Bind(R.id.sell_sells_number_right)
        TextView mSellNumberRight;

        @Bind(R.id.sell_action_button_left)
        Button mBtnActionLeft;

        @Bind(R.id.sell_action_button_right)
        Button mBtnActionRight;

        @Bind(R.id.sell_action_layout)
        RelativeLayout mActionLayout;

        @Bind(R.id.sell_complete_logo)
        ImageView mCompleteLogo;

        public PurchaseVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bind(final MineSellPurchase.BodyEntity.ItemsEntity item) {
            Glide.with(itemView.getContext())
                    .load(item.getImg_url())
                    .crossFade()
                    .into(mLogo);

            mName.setText(item.getName());
            // The format string is the title resource with "%s" appended, and the argument is the
            // formatted pro_price followed by "P".
            mPerPrice.setText(String.format(
                    itemView.getResources().getString(R.string.item_per_price_title)
                            + "%s", StringUtils.formatNumber(String.valueOf(item.getPro_price())) + "P"));
            mStatus.setText(item.getStatusX().getText());
            mTime.setText(item.getFriendly_date());

            // Holders are reused, so all visibility is reset before the status branches change it;
            // otherwise a button hidden for an earlier item would stay hidden.
            mActionLayout.setVisibility(View.VISIBLE);
            mCompleteLogo.setVisibility(View.INVISIBLE);
            mBtnActionLeft.setVisibility(View.VISIBLE);
            mBtnActionRight.setVisibility(View.VISIBLE);

            // Status values are matched ignoring case, and this branch leaves only the right
            // button, labelled to take the item off the shelf.
            if (item.getStatusX().getValue().equalsIgnoreCase("show")) { // 出售中
                mStatus.setTextColor(itemView.getResources().getColor(R.color.color_698399));
                mBtnActionRight.setText(itemView.getResources().getString(R.string.item_trade_shelves_off));
                mBtnActionLeft.setVisibility(View.GONE);
            } else if (item.getStatusX().getValue().equalsIgnoreCase("locked")) { // 已下架
                mStatus.setTextColor(itemView.getResources().getColor(R.color.color_a0a0a0));
                mBtnActionRight.setText(itemView.getResources().getString(R.string.item_trade_shelves_on));
            } else if (item.getStatusX().getValue().equalsIgnoreCase("wait")) { // 待处理
                mStatus.setTextColor(itemView.getResources().getColor(R.color.color_3c3c3c));
                mBtnActionRight.setText(itemView.getResources().getString(R.string.item_trade_cancel_issue));
                mBtnActionLeft.setVisibility(View.GONE);
            } else if (item.getStatusX().getValue().equalsIgnoreCase("no")) {
                mStatus.setTextColor(itemView.getResources().getColor(R.color.color_ff513a));
                mBtnActionRight.setVisibility(View.GONE);
            } else if (item.getStatusX().getValue().equalsIgnoreCase("finish")) {
                mStatus.setTextColor(itemView.getResources().getColor(R.color.color_3c3c3c));
                mCompleteLogo.setVisibility(View.VISIBLE);
                mBtnActionRight.setVisibility(View.GONE);
            }

            // For example, num 3 and inventory 10 show as "3" and "/10" in the two text views.
            mSellNumberLeft.setText(String.valueOf(item.getNum()));
            mSellNumberRight.setText(String.valueOf("/" + item.getInventory()));

            // Listeners are replaced on every bind and capture this item, so a recycled row acts
            // on the item it now shows. The id is passed as a string extra.
            mBtnActionLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(itemView.getContext(), ChangeSellActivity.class);
                    intent.putExtra("arg_param_item_id", String.valueOf(item.getId()));
                    itemView.getContext().startActivity(intent);
                }
            });

            // getAdapterPosition is read at click time and can be RecyclerView.NO_POSITION (-1)
            // while the row is being removed, so implementers receive both the position and the
            // item.
            mBtnActionRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemAction(getAdapterPosition(), item);
                    }
                }
            });

            // Rows whose num is zero or less ignore taps. The whole item goes into the intent,
            // which compiles only because it is Serializable or Parcelable.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(item.getNum() >= 1) {
                        Intent intent = new Intent(itemView.getContext(), MineSaleDetailsActivity.class);
                        intent.putExtra("arg_param_item", item);
                        itemView.getContext().startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Receives right-button clicks only. The adapter passes no action type, so the implementer
     * must decide from the item's status whether to take the item off the shelf, put it back or
     * cancel it.
     */
    public interface OnSoldItemActionListener {
        void onItemAction(
                int position, MineSellPurchase.BodyEntity.ItemsEntity item);
    }
}
