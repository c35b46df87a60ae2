/*
 * Lists offers for a market item so the user can sell into them, or replaces the list with a
 * single tips row. Each offer row shows a name, inventory and price. Tapping the avatar opens that
 * user's store, and tapping the button opens a quantity dialog that sends a sell request. The
 * request uses the trade password saved in preferences; if none is saved, showPasswordDialog asks
 * for one and saves it only after a successful sale. Each success posts an EventBean.ProEventBean
 * on the event bus; the list itself is not changed here.
 */
package com.torvenia.eric.marketV2.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.app.AppApplication;
import com.torvenia.eric.base.BaseViewHolder;
import com.torvenia.eric.marketV2.bean.EventBean;
import com.torvenia.eric.marketV2.bean.ProductTypeBean;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.market.MarketItemInfo;
import com.torvenia.eric.ui.activity.marketv2.MarketStoreActivity;
import com.torvenia.eric.ui.wigdets.QuantityView;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.ToastUtils;
import com.torvenia.eric.utils.VpDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SaleAdapter extends LoadMoreAdapter {
    private Context context;
    private List<ProductTypeBean.ItemsBean> items;
    /**
     * Item-wide prices, used by the header and by the tips row.
     */
    private MarketItemInfo info;
    /**
     * True from showTips until the next setItems. While it is set, every row is type 2 and is
     * bound by setOnRetryListener; addItems leaves the flag unchanged.
     */
    private boolean showTipsMode = false;
    private String tips;
    private VpDialog dialog;

    // Replaces the list with a single placeholder row that shows the given tips text
    public void showTips(String tips) {
        showTipsMode = true;
        items.clear();
        // The empty bean only makes the count 1 so the tips row is drawn; its fields are never
        // read in tips mode.
        items.add(new ProductTypeBean.ItemsBean());
        this.tips = tips;
        notifyDataSetChanged();
    }

    public void setItems(List<ProductTypeBean.ItemsBean> items) {
        if (items != null) {
            // A new list leaves tips mode, but a page appended through addItems does not.
            showTipsMode = false;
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


    public SaleAdapter(Context context, MarketItemInfo info) {
        this.context = context;
        this.info = info;
        items = new ArrayList<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        // 0 is the header, 1 is an offer row and 2 is the tips row, matching what getDataItemType
        // returns.
        switch (viewType) {
            case 0:
                holder = new HeadHolder(context, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_pro_cell_head, parent, false));
                break;
            case 1:
                holder = new BuyHolder(context, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_buying_direct, parent, false));
                break;
            case 2:
                holder = new EmptyHolder(context, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_empty_result, parent, false));
                break;

        }

        return holder;
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Tips mode is checked first because its single row sits at position 0 and would otherwise
        // take the header path.
        if (showTipsMode) {
            setOnRetryListener((BaseViewHolder) holder);
        } else if (position == 0) {
            bindHeader((BaseViewHolder) holder, items.get(position));
        } else {
            bindItem((BaseViewHolder) holder, items.get(position));
        }
    }

    /**
     * Fills the empty-result layout with the tips text and the same item-wide prices as the
     * header, so the prices still show when there are no offers.
     */
    private void setOnRetryListener(BaseViewHolder holder) {
        holder.setText(R.id.tv_tips, tips);
        holder.setText(R.id.tv__head_price, String.format(context.getResources().getString(R.string.market_price_system), info.getMarket_price()));
        holder.setText(R.id.tv_head_dollar, String.format(context.getResources().getString(R.string.market_price_dollar), info.getPrice()));
    }

    private void bindItem(BaseViewHolder holder, final ProductTypeBean.ItemsBean bean) {
        bindSaleInfo(holder, bean);
    }

    private void bindSaleInfo(BaseViewHolder holder, final ProductTypeBean.ItemsBean bean) {
        holder.setText(R.id.tv_badge_name, bean.getNickname());
        holder.setText(R.id.tv_inventory, "X" + bean.getInventory());
        holder.setText(R.id.tv_market_price, String.valueOf(bean.getPrice()));
        holder.setTag(R.id.btn_buy, this);
        holder.setTag(R.id.img_pic, this);
        // The buy layout is shared with ProductAdapter, so its button is relabelled here as a sell
        // button.
        holder.setText(R.id.btn_buy, context.getResources().getString(R.string.my_vp_stock_sell));
        holder.setOnClickListener(R.id.img_pic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the store of the user behind this row, passing the user id, nickname and
                // avatar as extras.
                Intent detailIntent = new Intent(context, MarketStoreActivity.class);
                detailIntent.putExtra("suid", bean.getUser_id());
                detailIntent.putExtra("name", bean.getNickname());
                detailIntent.putExtra("avatar", bean.getAvatar());
                context.startActivity(detailIntent);
            }
        });

        holder.setOnClickListener(R.id.btn_buy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops here whenever isNeedShowLoginDialog returns true, before any dialog or
                // request.
                if (DialogUtils.isNeedShowLoginDialog(context)) {
                    return;
                }
                // The sell dialog opens only when the user holds some of this item; otherwise a
                // tips_no_user_inventory toast is shown.
                if (bean.getOwn_inventory() > 0) {

                    // Inflated with no parent because the dialog, not a list row, will own this
                    // view.
                    View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_cell, null);
                    TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
                    TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
                    final QuantityView qv_num = (QuantityView) view.findViewById(R.id.qv_num);
                    TextView tv_inventory = (TextView) view.findViewById(R.id.tv_inventory);

                    tv_price.setText(String.valueOf(bean.getPrice()));
                    tv_num.setText(String.valueOf(bean.getInventory()));
                    tv_inventory.setText(String.valueOf(bean.getOwn_inventory()));

                    // The quantity picker starts at the row's max buy number.
                    qv_num.setQuantity(bean.getMax_buy_num());
                    // The cap is the smaller of the user's stock and the row's inventory: owning 8
                    // against an inventory of 5 caps the quantity at 5, and owning 3 caps it at 3.
                    qv_num.setQuantityMax(bean.getOwn_inventory() > bean.getInventory() ? bean.getInventory() : bean.getOwn_inventory());

                    dialog = new VpDialog.Builder(context)
                            .setTitle(context.getResources().getString(R.string.market_sale_title))
                            .setView(view)
                            .setPositiveButton(context.getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Without a saved trade password, ask the user for it first
                                    String password = PreferenceUtils.getPrefString(AppApplication.getAppContext(), "MarketTradePassword", "");
                                    if (TextUtils.isEmpty(password)) {
                                        showPasswordDialog(bean.getProduct_id(), String.valueOf(qv_num.getQuantity()));
                                    } else {
                                        // With a saved password the sale is sent at once; the
                                        // loading view is shown, and both callbacks below hide it
                                        // again.
                                        DialogUtils.showLoading(context);
                                        // qv_num is read when confirm is pressed, so the quantity
                                        // the user picked is the one sent.
                                        Map params = buildPurchaseParams(bean.getProduct_id(), String.valueOf(qv_num.getQuantity()), password);
                                        // The request runs on the io scheduler and its callbacks
                                        // run on the main thread, where the toasts and the loading
                                        // view are touched.
                                        ApiManager.getYiiApi3().doPurchaseSell(params).subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new ApiSubscriber<VPModel>() {
                                                    @Override
                                                    public void onSuccess(VPModel model) {
                                                        DialogUtils.goneLoading();
                                                        ToastUtils.showToast(context, context.getResources().getString(R.string.toast_market_sale_success), true);
                                                        // Posted after every successful sale; whatever
                                                        // listens for ProEventBean decides what to refresh.
                                                        ApiManager.getEventBus().post(new EventBean.ProEventBean());
                                                    }

                                                    @Override
                                                    public void onFailure(ApiResult result) {
                                                        DialogUtils.goneLoading();
                                                        if (result.isSuccess()) {
                                                            // A rejected trade password is dropped so it is asked for again
                                                            if (result.getMessage().contains("交易密码错误")) {
                                                                PreferenceUtils.setPrefString(AppApplication.getAppContext(), "MarketTradePassword", "");
                                                            }
                                                        }
                                                        // The server message is shown for every failure,
                                                        // whether or not the saved password was cleared.
                                                        ToastUtils.showToast(context, result.getMessage(), true);
                                                    }
                                                });
                                    }
                                    // Closes the sell dialog right after the request is sent or
                                    // handed to the password dialog, without waiting for the
                                    // result.
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton(context.getResources().getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .show();
                } else {
                    ToastUtils.showToast(context, context.getString(R.string.tips_no_user_inventory), true);
                }
            }
        });

        // Same avatar load as in the offer rows; img_pic must be a CircleImageView in both
        // layouts.
        Glide.with(context).load(bean.getAvatar()).dontAnimate().placeholder(R.mipmap.default_avatar).into((CircleImageView) holder.getView(R.id.img_pic));
    }

    /**
     * The header is also the first offer: item prices at the top, then the same row content that
     * bindSaleInfo gives every offer.
     */
    private void bindHeader(BaseViewHolder holder, ProductTypeBean.ItemsBean bean) {
        holder.setText(R.id.tv__head_price, String.format(context.getResources().getString(R.string.market_price_system), info.getMarket_price()));
        holder.setText(R.id.tv_head_dollar, String.format(context.getResources().getString(R.string.market_price_dollar), info.getPrice()));
        bindSaleInfo(holder, bean);
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public int getDataItemType(int position) {
        // Tips mode overrides position, so its single row is type 2 even at position 0.
        return showTipsMode ? 2 : position == 0 ? 0 : 1;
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


    class EmptyHolder extends BaseViewHolder {

        public EmptyHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }

    // Asks for the trade password, sells, and remembers the password once the sale succeeds
    private void showPasswordDialog(final String productId, final String num) {
        // With setCancelable(false), only the two buttons close this dialog.
        new VpDialog.Builder(context).setTitle(context.getString(R.string.txt_please_input_deal_pw))
                .setMsg(context.getString(R.string.txt_def_deal_pw))
                .setEditText(context.getString(R.string.txt_input_deal_pw))
                .setPositiveButton(context.getResources().getString(R.string.btn_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The input is trimmed, so a password made only of spaces counts as empty.
                        final String s = ((VpDialog) dialog).getResult().trim();
                        // Empty input sends nothing and shows a toast; dismiss is only called on
                        // the branch that sends.
                        if (!TextUtils.isEmpty(s)) {
                            DialogUtils.showLoading(context);
                            ApiManager.getYiiApi3().doPurchaseSell(buildPurchaseParams(productId, num, s)).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<VPModel>() {
                                @Override
                                public void onSuccess(VPModel model) {
                                    // The password is saved only after the server accepts the
                                    // sale, so later sales use it without asking again.
                                    PreferenceUtils.setPrefString(AppApplication.getAppContext(), "MarketTradePassword", s);
                                    DialogUtils.goneLoading();
                                    ToastUtils.showToast(context, context.getResources().getString(R.string.toast_market_sale_success), true);
                                    ApiManager.getEventBus().post(new EventBean.ProEventBean());
                                }

                                @Override
                                public void onFailure(ApiResult result) {
                                    DialogUtils.goneLoading();
                                    if (result.isSuccess()) {
                                        // For the same wrong-password message checked in the sell
                                        // dialog, the saved password is cleared and a
                                        // tips_password_fail toast replaces the server text; other
                                        // failures show the server message.
                                        if (result.getMessage().contains("交易密码错误")) {
                                            PreferenceUtils.setPrefString(AppApplication.getAppContext(), "MarketTradePassword", "");
                                            ToastUtils.showToast(context, context.getString(R.string.tips_password_fail), true);
                                        } else {
                                            ToastUtils.showToast(context, result.getMessage(), true);
                                        }
                                    } else {
                                        ToastUtils.showToast(context, result.getMessage(), true);
                                    }
                                }
                            });
                            // The dialog is dismissed as soon as the request is sent, before any
                            // reply arrives.
                            dialog.dismiss();
                        } else ToastUtils.showToast(context, context.getString(R.string.toast_market_password_null), false);
                    }
                }).setNegativeButton(context.getResources().getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setCancelable(false).show();
    }

    /**
     * Builds a raw map of string values; the quantity arrives already as text, so a picked
     * quantity of 3 is sent as "3".
     */
    private Map buildPurchaseParams(String productId, String num, String password) {
        Map map = new HashMap();
        map.put("product_id", productId);
        map.put("num", num);
        map.put("password", password);
        return map;
    }
}
