/*
 * Shows the items of a BulkSale as editable sale rows in a RecyclerView and keeps a parallel list
 * of BulkSaleResult entries with the user's price, sell quantity, limit switch and limit count for
 * each item. setBulkSale rebuilds saleResults one-for-one from the body's items, and removeItem
 * drops the same index from both lists, so index i in one list describes item i in the other. The
 * data count is the item count plus one, and the extra last position is a tips row. Each BuysVH
 * bind wires buttons, a switch and three text watchers that write edits back into saleResults at
 * the holder's current adapter position. The price and sell-number watchers also notify the
 * OnDataChangeListener.
 */
package com.torvenia.eric.ui.adapter.marketv2.zs;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.market.mine.BulkSale;
import com.torvenia.eric.model.market.mine.BulkSaleResult;
import com.torvenia.eric.ui.wigdets.CustomSwitchButton;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 商品出售adapter
 */
public class MarketBulkSaleAdapter extends LoadMoreAdapter {

    /**
     * Receives close-button taps with the row's adapter position and item. The adapter does not
     * remove the row on its own; that happens in removeItem.
     */
    private OnItemCloseListener itemCloseListener;
    /**
     * Called after removeItem and after every price or sell-number edit. Limit-number edits do not
     * call it.
     */
    private OnDataChangeListener dataChangeListener;

    /**
     * Source items for the rows. It stays null until setBulkSale receives data, and getDataCount
     * reports zero until then.
     */
    public BulkSale bulkSale;
    /**
     * Parallel to bulkSale's item list, one entry per item at the same index, holding what the
     * user entered for that item.
     */
    public List<BulkSaleResult> saleResults;

    public MarketBulkSaleAdapter(Context context) {
        saleResults = new ArrayList<>();
    }

    /**
     * 设置批量出售数据
     */
    public void setBulkSale(BulkSale bulkSale) {
        // Input without a body or an item list is ignored, so the previous bulkSale and
        // saleResults stay as they were.
        if (bulkSale != null && bulkSale.getBody() != null && bulkSale.getBody().getItems() != null) {
            this.bulkSale = bulkSale;

            // Cleared before rebuilding so the result list has exactly one entry per new item.
            saleResults.clear();

            for (BulkSale.BodyEntity.ItemsEntity e : bulkSale.getBody().getItems()) {
                // Default entry: price and market_price both start at the item's market price,
                // sell quantity is 1, limit count is 0, the limit is off and the description is
                // empty. For example, an item with market price 500 starts with price 500 and
                // inventory 1.
                BulkSaleResult result = new BulkSaleResult();
                result.setItem_id(e.getItem_id());
                result.setDescription("");
                result.setPrice(e.getMarket_price());
                result.setMarket_price(e.getMarket_price());
                result.setInventory(1);
                result.setMax_num(0);
                result.setLimit(false);
                saleResults.add(result);
            }

            // Rebinds every row, so each holder reloads its fields from the fresh defaults.
            notifyDataSetChanged();
        }
    }

    /**
     * 移除某项
     */
    public void removeItem(int position) {
        // setBulkSale must already have supplied data, and position must be an item index. The
        // tips position equals the item count and is out of range for both lists. Both lists are
        // cut at the same index to keep them aligned.
        bulkSale.getBody().getItems().remove(position);
        saleResults.remove(position);
        // Only a removal is signalled, so the rows after it shift without being rebound. Their
        // callbacks therefore look up saleResults by getAdapterPosition instead of the position
        // captured at bind time.
        notifyItemRemoved(position);
        if (dataChangeListener != null)
            dataChangeListener.onDataChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 1 is an item row and type 2 is the tips footer. Any other type inflates a separator
        // layout, which reuses the plain TipsViewHolder.
        switch (viewType) {
            case 1:
                holder = new BuysVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market_bulk_sale, parent, false));
                break;
            case 2:
                holder = new TipsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market_bulk_sale_tips, parent, false));
                break;
            default:
                holder = new TipsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_separator, parent, false));
        }

        return holder;
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only item rows carry data. The tips row's layout is static.
        switch (getDataItemType(position)) {
            case 1:
                BuysVH buysVH = (BuysVH) holder;
                if (bulkSale != null && bulkSale.getBody() != null)
                    buysVH.bind(position, bulkSale.getBody().getItems().get(position));
                break;
            case 2:
                break;
        }
    }

    // The position after the last item holds the tips footer
    @Override
    public int getDataItemType(int position) {
        return position == bulkSale.getBody().getItems().size() ? 2 : 1;
    }

    @Override
    public int getDataCount() {
        // Counts one row past the items for the footer. For example, 3 items give a count of 4:
        // positions 0 to 2 are items and position 3 is the tips row.
        return (bulkSale != null && bulkSale.getBody() != null && bulkSale.getBody().getItems() != null)
                ? (bulkSale.getBody().getItems().size() + 1) : 0;
    }

    public void setItemCloseListener(OnItemCloseListener itemCloseListener) {
        this.itemCloseListener = itemCloseListener;
    }

    /**
     * Holder with no bound views, used for the tips and separator layouts.
     */
    class TipsViewHolder extends RecyclerView.ViewHolder {
        public TipsViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * One sale row. The constructor binds its views, and bind attaches listeners that read and
     * write the saleResults entry for this row.
     */
    public class BuysVH extends RecyclerView.ViewHolder {

        @Bind(R.id.item_bulk_logo)
        ImageView mLogo;
        @Bind(R.id.item_bulk_name)
        TextView mName;
        @Bind(R.id.item_bulk_inc_prices)
        TextView mIncPrice;
        @Bind(R.id.item_bulk_close)
        ImageView mBtnClose;

        @Bind(R.id.item_bulk_per_price)
        EditText mEdtPerPrice;
        @Bind(R.id.item_bulk_sale_invNum)
        TextView mInvNum;
        @Bind(R.id.item_bulk_sale_sellNum)
        EditText mEdtSellNum;
        @Bind(R.id.item_bule_sale_sellNum_reduce)
        ImageView mSellNumReduce;
        @Bind(R.id.item_bulk_sale_sellNum_add)
        ImageView mSellNumAdd;
        @Bind(R.id.item_bulk_limit_button)
        CustomSwitchButton mBtnLimit;

        @Bind(R.id.item_bulk_limit_num_reduce)
        ImageView mLimitReduce;
        @Bind(R.id.item_bulk_limit_num_add)
        ImageView mLimitAdd;
        @Bind(R.id.item_bulk_limit_num)
        EditText mLimitEdtNum;
        @Bind(R.id.item_bulk_limit_num_layout)
        RelativeLayout mLimitNumLayout;

        /**
         * Kept as fields so the next bind on this holder can detach them before attaching new
         * ones.
         */
        private TextWatcher priceWatcher;
        private TextWatcher sellNumWatcher;
        private TextWatcher limitNumWatcher;

        /**
         * Steps the sell number or the limit number by one by rewriting the EditText. The matching
         * text watcher then parses the new text, stores it and enables or disables the buttons.
         */
        class QuantityClickListener implements View.OnClickListener {

            BulkSale.BodyEntity.ItemsEntity item;

            public QuantityClickListener(BulkSale.BodyEntity.ItemsEntity item) {
                this.item = item;
            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.item_bule_sale_sellNum_reduce:
                        // Empty text is left alone, so a tap on an empty field does nothing.
                        String sellNumStr = mEdtSellNum.getText().toString();
                        if (!TextUtils.isEmpty(sellNumStr))
                            mEdtSellNum.setText(String.valueOf(Integer.parseInt(sellNumStr) - 1));
                        break;
                    case R.id.item_bulk_sale_sellNum_add:
                        String addNumStr = mEdtSellNum.getText().toString();
                        if (!TextUtils.isEmpty(addNumStr))
                            mEdtSellNum.setText(String.valueOf(Integer.parseInt(addNumStr) + 1));
                        break;
                    case R.id.item_bulk_limit_num_reduce:
                        // Same one-step rule as for the sell number, applied to the limit field.
                        String limitNumReduceStr = mLimitEdtNum.getText().toString();
                        if (!TextUtils.isEmpty(limitNumReduceStr))
                            mLimitEdtNum.setText(String.valueOf(Integer.parseInt(limitNumReduceStr) - 1));
                        break;
                    case R.id.item_bulk_limit_num_add:
                        String limitNumAddStr = mLimitEdtNum.getText().toString();
                        if (!TextUtils.isEmpty(limitNumAddStr))
                            mLimitEdtNum.setText(String.valueOf(Integer.parseInt(limitNumAddStr) + 1));
                        break;
                }
            }
        }

        public BuysVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * position is used only to read the row's initial state during bind. The callbacks re-read
         * getAdapterPosition because rows shift after a removal.
         */
        private void bind(final int position, final BulkSale.BodyEntity.ItemsEntity item) {
            // Glide shows the default logo until the image at the item's URL loads, then fades it
            // in.
            Glide.with(itemView.getContext()).load(item.getImg_url()).placeholder(R.mipmap.default_vp_logo).crossFade().into(mLogo);
            mName.setText(item.getName());
            // Shows the item's market price formatted by StringUtils.formatNumber, with a "P"
            // suffix after it.
            mIncPrice.setText("官方参考价：" + StringUtils.formatNumber(String.valueOf(item.getMarket_price())) + "P");
            mInvNum.setText(String.valueOf(item.getUser_inventory()));
            // The switch and the limit layout's visibility come from saleResults, so a recycled
            // holder does not keep the previous row's limit state.
            mBtnLimit.setOn(saleResults.get(position).isLimit());
            if (saleResults.get(position).isLimit()) {
                mLimitNumLayout.setVisibility(View.VISIBLE);
            } else {
                mLimitNumLayout.setVisibility(View.GONE);
            }

            // A new listener is set on every bind, and it reports the holder's position at tap
            // time together with the item it was bound to.
            mBtnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemCloseListener != null)
                        itemCloseListener.onItemClose(getAdapterPosition(), item);
                }
            });

            // Stores the switch state into the row's result and shows or hides the limit-count
            // layout to match it.
            mBtnLimit.setOnSwitchStateChangeListener(new CustomSwitchButton.OnSwitchStateChangeListener() {
                @Override
                public void onSwitchStateChanged(boolean isOn) {
                    // Writes through the holder's current adapter position; a row being removed has
                    // none.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    saleResults.get(getAdapterPosition()).setLimit(isOn);

                    if (isOn) {
                        mLimitNumLayout.setVisibility(View.VISIBLE);
                    } else {
                        mLimitNumLayout.setVisibility(View.GONE);
                    }
                }
            });

            // With zero inventory, both add buttons are disabled.
            if (item.getUser_inventory() == 0) {
                mLimitAdd.setEnabled(false);
                mSellNumAdd.setEnabled(false);
            }

            // Both reduce buttons start disabled. The setText calls at the end of bind fire the
            // watchers, which decide the final button states.
            mSellNumReduce.setEnabled(false);
            mLimitReduce.setEnabled(false);

            // The previous bind's watchers are removed before new ones are added, so a recycled
            // holder only keeps the watchers of its current bind.
            mEdtPerPrice.removeTextChangedListener(priceWatcher);
            // Stores the typed price as an integer, or 0 if the field is empty. For example, "250"
            // stores price 250. Any exception from parsing or from the list lookup is caught and
            // printed, and the stored value stays unchanged.
            priceWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        String priceStr = mEdtPerPrice.getText().toString();
                        if (TextUtils.isEmpty(priceStr)) {
                            saleResults.get(getAdapterPosition()).setPrice(0L);
                        } else {
                            saleResults.get(getAdapterPosition()).setPrice(Integer.parseInt(priceStr));
                            Logger.d("TAG", "---------------  saleResultList.get(position).getPrice : " + saleResults.get(getAdapterPosition()).getPrice());
                        }

                        if (dataChangeListener != null)
                            dataChangeListener.onDataChanged();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            mEdtPerPrice.addTextChangedListener(priceWatcher);

            mEdtSellNum.removeTextChangedListener(sellNumWatcher);
            sellNumWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Moves the caret to the end, because setText from a button or a clamp would
                    // otherwise leave it at the start.
                    mEdtSellNum.setSelection(mEdtSellNum.getText().toString().length());

                    try {
                        String numberStr = mEdtSellNum.getText().toString();
                        if (TextUtils.isEmpty(numberStr)) {
                            // Refilling the empty field with "1" fires this watcher again with
                            // "1", and that nested call also stores inventory 1.
                            mEdtSellNum.setText("1");
                            saleResults.get(getAdapterPosition()).setInventory(1);
                        } else {
                            // The typed number is stored before it is checked against inventory.
                            // If it is above user_inventory, the setText below fires this watcher
                            // again, and the nested call overwrites the stored value with the cap.
                            // For example, with inventory 5, typing 8 first stores 8, then the
                            // text becomes "5" and the nested call stores 5.
                            saleResults.get(getAdapterPosition()).setInventory(Integer.parseInt(numberStr));

                            if (item.getUser_inventory() == 0) {
                                mSellNumReduce.setEnabled(false);
                                mSellNumAdd.setEnabled(false);
                            } else {
                                if (Integer.parseInt(numberStr) == 1) {
                                    mSellNumReduce.setEnabled(false);
                                    mSellNumAdd.setEnabled(true);
                                } else if (Integer.parseInt(numberStr) > item.getUser_inventory()) {
                                    mEdtSellNum.setText(String.valueOf(item.getUser_inventory()));
                                    mSellNumAdd.setEnabled(false);
                                    mSellNumReduce.setEnabled(true);
                                } else {
                                    mSellNumReduce.setEnabled(true);
                                    mSellNumAdd.setEnabled(true);
                                }
                            }
                        }

                        if (dataChangeListener != null)
                            dataChangeListener.onDataChanged();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            mEdtSellNum.addTextChangedListener(sellNumWatcher);

            mLimitEdtNum.removeTextChangedListener(limitNumWatcher);
            // Applies the same store-then-clamp steps as the sell watcher to max_num. Values of 1
            // or less disable the reduce button, and this watcher never calls dataChangeListener.
            limitNumWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    mLimitEdtNum.setSelection(mLimitEdtNum.getText().toString().length());
                    try {
                        String limitNumberStr = mLimitEdtNum.getText().toString();
                        if (TextUtils.isEmpty(limitNumberStr)) {
                            // An emptied limit field becomes "1", so the stored max_num is 1 and
                            // not 0.
                            mLimitEdtNum.setText("1");
                            saleResults.get(getAdapterPosition()).setMax_num(1);
                        } else {
                            saleResults.get(getAdapterPosition()).setMax_num(Integer.parseInt(limitNumberStr));

                            if (item.getUser_inventory() == 0) {
                                mLimitReduce.setEnabled(false);
                                mLimitAdd.setEnabled(false);
                            } else {
                                if (Integer.parseInt(limitNumberStr) <= 1) {
                                    mLimitReduce.setEnabled(false);
                                    mLimitAdd.setEnabled(true);
                                } else if (Integer.parseInt(limitNumberStr) > item.getUser_inventory()) {
                                    mLimitEdtNum.setText(String.valueOf(item.getUser_inventory()));
                                    mLimitAdd.setEnabled(false);
                                    mLimitReduce.setEnabled(true);
                                } else {
                                    mLimitReduce.setEnabled(true);
                                    mLimitAdd.setEnabled(true);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            mLimitEdtNum.addTextChangedListener(limitNumWatcher);

            // All four buttons share one listener class, which tells them apart by view id.
            mSellNumReduce.setOnClickListener(new QuantityClickListener(item));
            mSellNumAdd.setOnClickListener(new QuantityClickListener(item));
            mLimitReduce.setOnClickListener(new QuantityClickListener(item));
            mLimitAdd.setOnClickListener(new QuantityClickListener(item));

            // These setText calls fire the watchers just attached, which write the values back and
            // set the buttons. For a fresh item, the sell quantity "1" disables sell-reduce, and
            // the limit "0" counts as 1 or less, so limit-reduce stays disabled. Rows with zero
            // inventory get every button disabled.
            mEdtSellNum.setText(String.valueOf(saleResults.get(position).getInventory()));
            mLimitEdtNum.setText(String.valueOf(saleResults.get(position).getMax_num()));
            // Set last, so the price watcher's change notification fires after the sell watcher's.
            mEdtPerPrice.setText(String.valueOf(saleResults.get(position).getPrice()));
        }
    }

    /**
     * The position is the holder's adapter position at tap time, which fits removeItem's index.
     */
    public interface OnItemCloseListener {
        void onItemClose(int position, BulkSale.BodyEntity.ItemsEntity item);
    }

    /**
     * Fired with no arguments, so listeners read bulkSale and saleResults directly for the new
     * totals.
     */
    public interface OnDataChangeListener {
        void onDataChanged();
    }

    /**
     * Only one listener is kept, and a later call replaces it.
     */
    public void setDataChangeListener(OnDataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }
}
