/*
 * Lists the user's purchase entries on top of BaseRecycleAdapter. createViewHolder inflates a
 * PurchaseVH for each row, and bindViewHolder hands it that row's item. PurchaseVH.bind fills in
 * the name, unit price, time, quantities and image. It then uses the status value to colour the
 * status text and to decide whether an action button or a completion mark shows. Button taps go to
 * an OnPurchaseActionListener set through setListener. A tap on the row itself opens a detail
 * screen when the item's count is at least one.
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
import com.torvenia.eric.marketV2.minesaledetails.ui.MineBuyDetailsActivity;
import com.torvenia.eric.model.market.mine.MineSellPurchase;
import com.torvenia.eric.ui.adapter.base.BaseRecycleAdapter;
import com.torvenia.eric.utils.StringUtils;

/**
 * 购入
 */
public class MarketMinePurchaseAdapter extends BaseRecycleAdapter<MineSellPurchase.BodyEntity.ItemsEntity> {

    /**
     * Read when a tap happens, not when the row is bound, so a listener set after rows are shown
     * still receives taps. While it is null, taps on the action button do nothing.
     */
    private OnPurchaseActionListener listener;

    public MarketMinePurchaseAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new PurchaseVH(inflater.inflate(R.layout.item_market_mine_purchase, parent, false));
    }

    @Override
    protected void bindViewHolder(int position, MineSellPurchase.BodyEntity.ItemsEntity item, RecyclerView.ViewHolder holder) {
        PurchaseVH purchaseVH = (PurchaseVH) holder;
        purchaseVH.bind(item);
    }

    public class PurchaseVH extends RecyclerView.ViewHolder {

        @Bind(R.id.purchase_logo)
        ImageView mLogo;
        @Bind(R.id.purchase_name)
        TextView mName;
        @Bind(R.id.purchase_per_price)
        TextView mPerPrice;

        @Bind(R.id.purchase_status)
        TextView mStatus;
        @Bind(R.id.purchase_time)
        TextView mTime;

        @Bind(R.id.purchase_sells_number_left)
        TextView mSellNumberLeft;
        @Bind(R.id.purchase_sells_number_right)
        TextView mSellNumberRight;

        @Bind(R.id.purchase_action_layout)
        RelativeLayout mActionLayout;
        @Bind(R.id.purchase_action_button)
        Button mBtnAction;
        @Bind(R.id.purchase_complete_logo)
        ImageView mCompleteLogo;

        public PurchaseVH(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        private void bind(final MineSellPurchase.BodyEntity.ItemsEntity item) {
            Glide.with(itemView.getContext()).load(item.getImg_url()).crossFade().into(mLogo);
            mName.setText(item.getName());
            // The localized title serves as the format, and the formatted price follows it with a
            // "P" suffix: a price of 200 shows the title, the formatted 200, then "P".
            mPerPrice.setText(String.format(itemView.getResources().getString(R.string.item_per_price_title) + "%s", StringUtils.formatNumber(String.valueOf(item.getPro_price())) + "P"));
            mStatus.setText(item.getStatusX().getText());
            mTime.setText(item.getFriendly_date());

            // Both optional parts are hidden first because holders are reused. Only "show" and
            // "wait" reveal the button, with cancel-purchase or cancel-issue text, and only
            // "finish" reveals the completion logo; "locked" and "no" change only the text colour.
            mActionLayout.setVisibility(View.GONE);
            mCompleteLogo.setVisibility(View.GONE);
            if (item.getStatusX().getValue().equalsIgnoreCase("show")) {
                //在售
                mStatus.setTextColor(itemView.getResources().getColor(R.color.color_698399));
                mBtnAction.setText(itemView.getResources().getString(R.string.item_trade_cancel_purchase));
                mActionLayout.setVisibility(View.VISIBLE);
            } else if (item.getStatusX().getValue().equalsIgnoreCase("locked")) {
                //锁定
                mStatus.setTextColor(itemView.getResources().getColor(R.color.color_a0a0a0));
            } else if (item.getStatusX().getValue().equalsIgnoreCase("wait")) {
                //发行中
                mStatus.setTextColor(itemView.getResources().getColor(R.color.color_3c3c3c));
                mBtnAction.setText(itemView.getResources().getString(R.string.item_trade_cancel_issue));
                mActionLayout.setVisibility(View.VISIBLE);
            } else if (item.getStatusX().getValue().equalsIgnoreCase("no")) {
                //流标
                mStatus.setTextColor(itemView.getResources().getColor(R.color.color_ff513a));
            } else if (item.getStatusX().getValue().equalsIgnoreCase("finish")) {
                //结标
                mStatus.setTextColor(itemView.getResources().getColor(R.color.color_3c3c3c));
                mCompleteLogo.setVisibility(View.VISIBLE);
            }

            // With a count of 3 and an inventory of 10, the two views read "3" and "/10".
            mSellNumberLeft.setText(String.valueOf(item.getNum()));
            mSellNumberRight.setText(String.valueOf("/" + item.getInventory()));

            // A new listener is attached on every bind so it holds this row's item.
            // getAdapterPosition gives the holder's position at tap time, not at bind time.
            mBtnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onAction(getAdapterPosition(), item);
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens MineBuyDetailsActivity only when the count is at least 1 and passes
                    // the whole item under "arg_param_item". Rows with a count of 0 ignore taps.
                    if (item.getNum() >= 1) {
                        Intent intent = new Intent(itemView.getContext(), MineBuyDetailsActivity.class);
                        intent.putExtra("arg_param_item", item);
                        itemView.getContext().startActivity(intent);
                    }
                }
            });
        }
    }

    public void setListener(OnPurchaseActionListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter position and the item of the row whose action button was tapped. The
     * item's status value separates cancel-purchase rows ("show") from cancel-issue rows ("wait").
     */
    public interface OnPurchaseActionListener {
        void onAction(int pos, MineSellPurchase.BodyEntity.ItemsEntity item);
    }
}
