/*
 * Lets the user set a unit price and quantity for a purchase order on one product, shows the
 * running total, and submits the order through a BuyContract presenter. The product arrives in the
 * arguments via newInstance and is read in onCreate; initViews then creates the presenter and
 * wires the views. A create tap validates the price, checks login, then uses the trade password
 * cached in preferences or asks for one in a dialog. The presenter's callbacks hide the loading
 * dialog and handle three outcomes: success closes the activity, a balance error switches to a
 * top-up prompt, and a wrong password clears the cached password.
 */
package com.torvenia.eric.marketV2.purchaseinformation.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.torvenia.eric.R;
import com.torvenia.eric.app.AppApplication;
import com.torvenia.eric.marketV2.bean.ProductBean;
import com.torvenia.eric.marketV2.purchaseinformation.contract.BuyContract;
import com.torvenia.eric.marketV2.purchaseinformation.presenter.BuyPresenterImpl;
import com.torvenia.eric.ui.activity.inventory.ExchangePCoinActivity;
import com.torvenia.eric.ui.fragment.base.BaseFragment;
import com.torvenia.eric.ui.wigdets.FixWordTextView;
import com.torvenia.eric.ui.wigdets.QuantityView;
import com.torvenia.eric.utils.DensityUtil;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.ToastUtils;
import com.torvenia.eric.utils.VpDialog;

public class BuyingLeadsFragment extends BaseFragment implements BuyContract.BuyView {
    private static final String ARG_PARAM_ITEM = "arg_param_item";

    /**
     * Fields bound by BuyingLeadsFragment$$ViewBinder, which assigns them directly, so they stay
     * package-visible.
     */
    @Bind(R.id.tv_price)
    FixWordTextView mTvPrice;
    @Bind(R.id.tv_dollar)
    FixWordTextView mTvDollar;
    @Bind(R.id.edt_price)
    EditText mEdtPrice;
    @Bind(R.id.qv_num)
    QuantityView mQvNum;
    @Bind(R.id.tv_total)
    TextView mTvTotal;
    @Bind(R.id.btn_creat)
    TextView mBtnCreat;
    @Bind(R.id.tv_min_price)
    TextView mTvMinPrice;
    @Bind(R.id.tv_anout_p)
    TextView mTvAnoutP;
    @Bind(R.id.tv_no_balance)
    TextView mTvNoBalance;

    /**
     * Set only from the arguments in onCreate. It stays null if the fragment was built without
     * newInstance.
     */
    private ProductBean product;
    private BuyContract.BuyPresenter presenter;

    /**
     * The product is stored as Serializable, so it is restored with the fragment's arguments when
     * the fragment is recreated.
     */
    public static BuyingLeadsFragment newInstance(ProductBean product) {
        BuyingLeadsFragment fragment = new BuyingLeadsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM_ITEM, product);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            product = (ProductBean) getArguments().getSerializable(ARG_PARAM_ITEM);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buying_leads;
    }

    @Override
    protected void initViews() {
        // The presenter must exist before any click or callback can reach it; creating it here
        // ties it to view setup.
        presenter = new BuyPresenterImpl(this);
        setupPriceViews();
    }

    private void setupPriceViews() {
        // product is dereferenced without a null check, so this path needs the fragment to have
        // been created through newInstance.
        mTvPrice.setText(String.format(getResources().getString(R.string.market_price_system),
                product.getMarket_price()));
        // Suggested minimum is the market price times 0.96, rounded. For example, 250 gives 240.
        mTvMinPrice.setText(Html.fromHtml(String.format(getResources().getString(R.string.button_sale_tips),
                Math.round(product.getMarket_price() * 0.96))));
        mTvDollar.setText(String.format(getResources().getString(R.string.market_price_dollar),
                product.getPrice()));

        // The first five characters get 12dp text and the rest 9dp. The purchase_case string must
        // have at least five characters, or setSpan throws.
        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.purchase_case));
        builder.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(12.0f)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(9.0f)), 5, getString(R.string.purchase_case).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBtnCreat.setText(builder);

        mQvNum.setOnQuantityChangeListener(new QuantityView.OnQuantityChangeListener() {
            @Override
            public void onQuantityChanged(int newQuantity) {
                // Total is price times the new quantity, read from the current price text. An
                // empty price shows 0. For example, price 50 and quantity 3 show 150.
                if (TextUtils.isEmpty(mEdtPrice.getText().toString())) {
                    mTvTotal.setText("0");
                } else {
                    long price = Long.parseLong(mEdtPrice.getText().toString());
                    mTvTotal.setText(String.valueOf(price * newQuantity));
                }
            }

            @Override
            public void onQuantityInput(String editable, QuantityView.ChangeReason reason) {

            }
        });

        mEdtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field shows the price hint and resets the total to 0.
                if (TextUtils.isEmpty(mEdtPrice.getText().toString())) {
                    ToastUtils.showToast(getActivity() , getString(R.string.tips_input_right_price));
                    mTvTotal.setText("0");
                } else {
                    long price = Long.parseLong(mEdtPrice.getText().toString());
                    // Prices below 1 are rejected by clearing the field. Clearing fires this
                    // watcher again, which then takes the empty branch, so the hint toast appears
                    // a second time.
                    if (price < 1) {
                        ToastUtils.showToast(getActivity() , getString(R.string.tips_input_right_price));
                        mEdtPrice.setText("");
                        mTvTotal.setText("0");
                    } else {
                        // Uses the quantity view's current value, so the total stays in step
                        // whichever of price or quantity changed last.
                        int curQuantity = mQvNum.getQuantity();
                        mTvTotal.setText(String.valueOf(price * curQuantity));
                    }
                }
            }
        });

        // Setting the initial price runs afterTextChanged above, so the total is filled in once
        // both listeners are attached. The listeners must be registered before this line for that
        // to happen.
        mEdtPrice.setText(String.valueOf(product.getPurchase_market_price()));
    }

    @OnClick({R.id.btn_creat, R.id.tv_no_balance})
    public void onClick(View view) {
        // The create branch does nothing when product is null.
        switch (view.getId()) {
            case R.id.btn_creat:
                if (product != null) {
                    // The price is checked in order for empty, then below 1, the same rules the
                    // text watcher applies. This check runs on the trimmed text.
                    if (TextUtils.isEmpty(mEdtPrice.getText().toString().trim())) {
                        ToastUtils.showToast(getActivity(), getString(R.string.tips_input_right_price));
                        return;
                    }
                    if (Long.parseLong(mEdtPrice.getText().toString().trim()) < 1) {
                        ToastUtils.showToast(getActivity(), getString(R.string.tips_input_right_price));
                        return;
                    }
                    // The order continues only when isNeedShowLoginDialog returns false.
                    if (!DialogUtils.isNeedShowLoginDialog(getContext())) {
                        // The trade password is cached under "MarketTradePassword". An empty value
                        // means none is stored, and the user is asked for it instead.
                        String pwd = PreferenceUtils.getPrefString(AppApplication.getAppContext(), "MarketTradePassword", "");
                        if (TextUtils.isEmpty(pwd)) {
                            showPasswordDialog();
                        } else {
                            // Loading shown here is hidden again by onBuyError, onBuySuccess or
                            // onWrongPassword.
                            DialogUtils.showLoading(getContext());
                            presenter.buy(String.valueOf(product.getItem_id()), String.valueOf(mQvNum.getQuantity()), mEdtPrice.getText().toString().trim(), pwd);
                            MobclickAgent.onEvent(getContext() , "event_creat_purchase_click");
                        }
                    }
                }
                break;

            case R.id.tv_no_balance:
                // Request code 101 opens the top-up screen. onActivityResult does not check the
                // request code.
                startActivityForResult(new Intent(getActivity(), ExchangePCoinActivity.class), 101);
                break;
        }
    }

    @Override
    public void onBuyError(String error) {
        DialogUtils.goneLoading();
        // A balance failure is recognised by the error text containing the insufficient_balance
        // string. Any other message is only toasted.
        if (error.contains(getString(R.string.insufficient_balance))) {
            // Blocks new orders and swaps the amount label for the no-balance label until a top-up
            // returns RESULT_OK.
            mBtnCreat.setEnabled(false);
            mTvAnoutP.setVisibility(View.GONE);
            mTvNoBalance.setVisibility(View.VISIBLE);

            new VpDialog.Builder(getActivity())
                    .setTitle(getString(R.string.rchange_pcoin_tip))
                    .setPositiveButton(getString(R.string.txt_go_balance), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(getActivity(), ExchangePCoinActivity.class);
                            startActivityForResult(intent, 101);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(getString(R.string.spinach_my_bet_item_bet_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
        } else {
            ToastUtils.showToast(getActivity(), error, true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result undoes the balance-error state set in onBuyError: it re-enables the
        // button and swaps the labels back.
        if (resultCode == Activity.RESULT_OK) {
            mBtnCreat.setEnabled(true);
            mTvAnoutP.setVisibility(View.VISIBLE);
            mTvNoBalance.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBuySuccess() {
        DialogUtils.goneLoading();
        ToastUtils.showToast(getActivity(), getString(R.string.txt_publish_susscess));
        // Closes the host activity one second after the success toast. The null check covers the
        // fragment having been detached during the delay.
        mTvNoBalance.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null)
                    getActivity().finish();
            }
        }, 1000);
    }

    @Override
    public void onWrongPassword() {
        DialogUtils.goneLoading();
        // Clearing the cached password makes the next create tap open showPasswordDialog instead
        // of reusing it.
        PreferenceUtils.setPrefString(getActivity() , "MarketTradePassword", "");
        ToastUtils.showToast(getContext() , getString(R.string.tips_password_fail));
    }

    private void showPasswordDialog() {
        // setCancelable(false) means only the two buttons close the dialog.
        new VpDialog.Builder(getActivity())
                .setTitle(getString(R.string.txt_please_input_deal_pw))
                .setMsg(getString(R.string.txt_def_deal_pw))
                .setEditText(getString(R.string.txt_input_deal_pw))
                .setPositiveButton(getResources().getString(R.string.btn_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String result = ((VpDialog) dialog).getResult().trim();
                        // Blank input leaves the dialog open and shows a toast. A non-empty
                        // password sends the order but is not written to preferences here.
                        if (!TextUtils.isEmpty(result)) {
                            DialogUtils.showLoading(getActivity());
                            presenter.buy(String.valueOf(product.getItem_id()), String.valueOf(mQvNum.getQuantity()), mEdtPrice.getText().toString().trim(), result);
                            dialog.dismiss();
                        } else {
                            ToastUtils.showToast(getActivity(), getResources().getString(R.string.toast_market_password_null), false);
                        }
                    }
                }).setNegativeButton(getResources().getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setCancelable(false).show();
    }
}
