/*
 * Screen for changing the listed price and quantity of a single item for sale. initData creates
 * the presenter, requests the item's change info by the id passed in the intent and attaches input
 * listeners. The presenter answers through the ChangeSellView callbacks, and showChangeInfo stores
 * the item in product and fills the views. The price field and quantity stepper keep a running
 * total at 95% of price times quantity, and the switch shows or hides the second quantity input
 * and records its state in meijianOn. Submitting needs a loaded product and a non-empty price,
 * then sends the change with a stored trade password, or with one typed into a dialog when none is
 * stored.
 */
package com.torvenia.eric.marketV2.singlesale.ui;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.app.AppApplication;
import com.torvenia.eric.marketV2.bean.ProductChangebean;
import com.torvenia.eric.marketV2.singlesale.presenter.ChangeSellContract;
import com.torvenia.eric.marketV2.singlesale.presenter.ChangeSellPresenterImpl;
import com.torvenia.eric.ui.activity.SwipeBackActivity;
import com.torvenia.eric.ui.wigdets.CustomSwitchButton;
import com.torvenia.eric.ui.wigdets.FixWordTextView;
import com.torvenia.eric.ui.wigdets.QuantityView;
import com.torvenia.eric.utils.DensityUtil;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.ToastUtils;
import com.torvenia.eric.utils.VpDialog;

public class ChangeSellActivity extends SwipeBackActivity implements ChangeSellContract.ChangeSellView {

    @Bind(R.id.tv_slot)
    TextView mTvSlot;
    @Bind(R.id.tv_toolbar_title)
    TextView mTvTitle;
    @Bind(R.id.tv_hero)
    TextView mTvHero;
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.img_pic)
    ImageView mImgPic;
    @Bind(R.id.tv_rarity)
    TextView mTvRarity;
    @Bind(R.id.tv_quality)
    TextView mTvQuality;
    @Bind(R.id.tv_min_price)
    TextView mTvMinPrice;
    @Bind(R.id.edt_price)
    EditText mEdtPrice;
    @Bind(R.id.tv_inventory)
    TextView mTvInventory;
    @Bind(R.id.qv_num)
    QuantityView mQvNum;
    @Bind(R.id.sbtn)
    CustomSwitchButton mSbtn;
    @Bind(R.id.tv_meijian)
    TextView mTvMeijian;
    @Bind(R.id.tv_total)
    TextView mTvTotal;
    @Bind(R.id.submit)
    TextView mSubmit;
    @Bind(R.id.tv_price)
    FixWordTextView mTvPrice;
    @Bind(R.id.tv_dollar)
    FixWordTextView mTvDollar;
    @Bind(R.id.qv_meijian)
    QuantityView mQvMeijian;
    @Bind(R.id.img_status)
    ImageView mImgStatus;

    /**
     * Mirrors the last state reported by the switch listener and is sent as a flag with every
     * submit.
     */
    private boolean meijianOn;
    private ChangeSellContract.ChangeSellPresenter presenter;
    /**
     * Null until showChangeInfo delivers the item; submit returns early while it is null.
     */
    private ProductChangebean product;

    @OnClick({R.id.imb_back, R.id.submit})
    public void onClick(View view) {
        // Both buttons share this handler, so the branch is chosen by view id.
        switch (view.getId()) {
            case R.id.imb_back:
                finish();
                break;
            case R.id.submit:
                if (product == null) {
                    return;
                }
                String price = mEdtPrice.getText().toString().trim();
                if (TextUtils.isEmpty(price)) {
                    ToastUtils.showToast(this, getString(R.string.tips_input_price), true);
                    return;
                }
                // When this check says a login dialog is needed, the submit ends here without
                // sending a request.
                if (!DialogUtils.isNeedShowLoginDialog(AppApplication.getAppContext())) {
                    String password = PreferenceUtils.getPrefString(AppApplication.getAppContext(),
                            "MarketTradePassword", "");
                    // An empty stored trade password switches to the dialog, which submits with
                    // the typed password instead.
                    if (TextUtils.isEmpty(password)) {
                        showPasswordDialog();
                    } else {
                        // Every presenter callback in this class calls goneLoading, so this
                        // indicator is hidden by whichever one answers.
                        DialogUtils.showLoading(AppApplication.getAppContext());
                        //单品改价提交
                        presenter.submitChange(String.valueOf(product.getItem_id()), mEdtPrice.getText().toString().trim(),
                                String.valueOf(mQvMeijian.getQuantity()), String.valueOf(mQvNum.getQuantity()),
                                meijianOn, password);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String errorMsg) {
        DialogUtils.goneLoading();
        ToastUtils.showToast(this, errorMsg, true);
    }

    @Override
    public void showChangeInfo(ProductChangebean bean) {
        DialogUtils.goneLoading();
        product = bean;
        showProduct();
    }

    @Override
    public void onChangeSuccess() {
        DialogUtils.goneLoading();
        ToastUtils.showToast(this, getString(R.string.tips_change_susscess), true);
        // Posting on a view delays the finish by 2000 ms so the success toast is seen before the
        // screen closes.
        mTvTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    /**
     * Leaves the screen open so the user can submit again; no stored password is changed here.
     */
    @Override
    public void onPasswordError() {
        DialogUtils.goneLoading();
        ToastUtils.showToast(this, getString(R.string.tips_password_fail), true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_sale;
    }

    @Override
    protected void initData() {
        super.initData();
        // Passed unchanged to the presenter, including null when the intent lacks this extra.
        String item_id = getIntent().getStringExtra("arg_param_item_id");
        presenter = new ChangeSellPresenterImpl(this);
        // Hands the presenter to the base activity's lifecycle callback before the load request is
        // issued.
        setLifecycleCallback(presenter);
        DialogUtils.showLoading(this);
        presenter.loadChangeInfo(item_id);
        initListeners();
    }

    private void initListeners() {
        // submit label: first six characters at 12dp, the rest at 9dp
        SpannableStringBuilder style = new SpannableStringBuilder(getString(R.string.purchase_change_case));
        // The resource text must have at least six characters, since setSpan rejects an end beyond
        // the text length.
        style.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(12)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(9)), 6, getString(R.string.purchase_change_case).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSubmit.setText(style);
        mQvNum.setOnQuantityChangeListener(new QuantityView.OnQuantityChangeListener() {
            @Override
            public void onQuantityChanged(int newQuantity) {
                // An empty price shows a total of 0 instead of being parsed.
                if (TextUtils.isEmpty(mEdtPrice.getText().toString())) {
                    mTvTotal.setText("0");
                } else {
                    // Total is price times quantity at 95%, rounded to nearest: price 99 and
                    // quantity 3 give 297 * 0.95 = 282.15, shown as 282.
                    long price = Long.parseLong(mEdtPrice.getText().toString());
                    int num = mQvNum.getQuantity();
                    mTvTotal.setText(String.valueOf(Math.round(price * num * 0.95)));
                }
            }

            @Override
            public void onQuantityInput(String currentText, QuantityView.ChangeReason reason) {
                // do nothing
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
                // Runs after every edit so the total follows the price field.
                if (TextUtils.isEmpty(mEdtPrice.getText().toString())) {
                    mTvTotal.setText("0");
                } else {
                    long price = Long.parseLong(mEdtPrice.getText().toString());
                    int num = mQvNum.getQuantity();
                    // Same 95% total in whole-number arithmetic, where the division drops any
                    // remainder: price 101 and quantity 2 give 202 * 95 / 100 = 19190 / 100 = 191.
                    mTvTotal.setText(String.valueOf(price * num * 95 / 100));
                }
            }
        });
        mSbtn.setOnSwitchStateChangeListener(new CustomSwitchButton.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChanged(boolean isOn) {
                // Stored for the next submit; the second quantity label and input are shown only
                // while the switch is on.
                meijianOn = isOn;
                if (isOn) {
                    mTvMeijian.setVisibility(View.VISIBLE);
                    mQvMeijian.setVisibility(View.VISIBLE);
                } else {
                    mTvMeijian.setVisibility(View.GONE);
                    mQvMeijian.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showProduct() {
        Glide.with(this).load(product.getImg_url()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(mImgPic);
        // getBet is compared with a string resource, so it must not be null. Only the unbet branch
        // changes mImgStatus, so the bet branch keeps the layout's image.
        if (product.getBet().equals(getString(R.string.product_bet_type))) {
            mTvStatus.setText(getString(R.string.product_bet));
        } else {
            mTvStatus.setText(getString(R.string.product_unbet));
            mImgStatus.setImageDrawable(getResources().getDrawable(R.mipmap.ic_unbet));
        }
        if (!TextUtils.isEmpty(product.getHero())) {
            mTvHero.setText(product.getHero());
        }
        mTvTitle.setText(product.getName());
        mTvSlot.setText(product.getSlot());
        // The format string receives the raw market price; the minimum below is 96% of it rounded,
        // so 250 gives 240.
        mTvPrice.setText(String.format(getResources().getString(R.string.market_price_system), product.getMarket_price()));
        mTvMinPrice.setText(String.format(getResources().getString(R.string.market_price_system),
                Math.round(product.getMarket_price() * 0.96)));
        mTvDollar.setText(String.format(getResources().getString(R.string.market_price_dollar), product.getPrice()));
        // Both steppers get the user's inventory as their maximum, and the same count is shown as
        // text.
        mQvMeijian.setQuantityMax((product.getUser_inventory()));
        mQvNum.setQuantityMax((product.getUser_inventory()));
        mTvInventory.setText(String.valueOf(product.getUser_inventory()));
        mEdtPrice.setText(String.valueOf(product.getPro_price()));
        // A maximum buy number above 1 turns the switch on and preloads the second quantity with
        // it; otherwise both keep their layout state.
        if (product.getMax_buy_num() > 1) {
            mSbtn.setOn(true);
            mQvMeijian.setQuantity((product.getMax_buy_num()));
        }
        if (!TextUtils.isEmpty(product.getRarity())) {
            mTvRarity.setVisibility(View.VISIBLE);
            mTvRarity.setText(product.getRarity());
        }
        // Quality is nested and may be null, so both it and its name are checked before the label
        // is shown.
        if (product.getQuality() != null && !TextUtils.isEmpty(product.getQuality().getName())) {
            mTvQuality.setVisibility(View.VISIBLE);
            mTvQuality.setText(product.getQuality().getName());
        }

        // With zero inventory the submit button is disabled, and nothing in this class enables it
        // again.
        if (product.getUser_inventory() == 0) {
            mSubmit.setEnabled(false);
        }
        Glide.with(this).load(product.getImg_url()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(mImgPic);
    }

    /**
     * Asks for the trade password when none is stored and submits with what the user types,
     * without saving it.
     */
    private void showPasswordDialog() {
        new VpDialog.Builder(this)
                .setTitle(getString(R.string.txt_please_input_deal_pw))
                .setMsg(getString(R.string.txt_def_deal_pw))
                .setEditText(getString(R.string.txt_input_deal_pw))
                .setPositiveButton(getResources()
                        .getString(R.string.btn_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The cast to VpDialog gives access to the typed result, which is trimmed
                        // so whitespace alone counts as empty.
                        String result = ((VpDialog) dialog).getResult().trim();
                        if (!TextUtils.isEmpty(result)) {
                            DialogUtils.showLoading(ChangeSellActivity.this);
                            //提交单品交易
                            presenter.submitChange(String.valueOf(product.getItem_id()), mEdtPrice.getText().toString().trim(),
                                    String.valueOf(mQvMeijian.getQuantity()), String.valueOf(mQvNum.getQuantity()),
                                    meijianOn, result);
                            // Dismissed only after a non-empty password; an empty entry keeps the
                            // dialog open and shows a toast.
                            dialog.dismiss();
                        } else
                            ToastUtils.showToast(ChangeSellActivity.this, getResources().getString(R.string.toast_market_password_null), false);
                    }
                })
                .setNegativeButton(getResources()
                        .getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }
}
