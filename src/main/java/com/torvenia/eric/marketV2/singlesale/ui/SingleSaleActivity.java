/*
 * Screen for listing one owned product for sale: it loads the product through the presenter, fills
 * the views from it, keeps a running total as the price and quantity change, and submits the sale.
 * Control flows out through presenter calls (loadItem, submitSale) and back through the
 * SingleSellView callbacks, each of which first dismisses the loading dialog opened before the
 * request. The product field stays null until showItem arrives, and the submit path checks it. A
 * password error reopens a dialog that stores the entered password and then resubmits the same
 * values read from the screen.
 */
package com.torvenia.eric.marketV2.singlesale.ui;

import android.content.DialogInterface;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.app.AppApplication;
import com.torvenia.eric.marketV2.bean.ProductBean;
import com.torvenia.eric.marketV2.singlesale.presenter.SingleSellContract;
import com.torvenia.eric.marketV2.singlesale.presenter.SingleSellPresenterImpl;
import com.torvenia.eric.ui.activity.SwipeBackActivity;
import com.torvenia.eric.ui.wigdets.CustomSwitchButton;
import com.torvenia.eric.ui.wigdets.FixWordTextView;
import com.torvenia.eric.ui.wigdets.QuantityView;
import com.torvenia.eric.utils.DensityUtil;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.ToastUtils;

public class SingleSaleActivity extends SwipeBackActivity implements SingleSellContract.SingleSellView {
	@Bind(R.id.imb_back)
	ImageButton mImgLeft;
	@Bind(R.id.tv_slot)
	TextView mTvSlot;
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
	@Bind(R.id.app_bar_layout)
	AppBarLayout mAppBarLayout;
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
	@Bind(R.id.tv_toolbar_title)
	TextView mTvToolbarTitle;

	/**
	 * Null until showItem delivers it; onClick ignores submit while it is null.
	 */
	private ProductBean product;
	private SingleSellContract.SingleSellPresenter presenter;
	/**
	 * Mirrors the switch state and is passed as the last submitSale argument, in both the submit
	 * click and the password dialog.
	 */
	private boolean meijianOn;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_single_sale;
	}

	@Override
	protected void initData() {
		super.initData();
		// The presenter is created and registered before loadItem so its callbacks reach this
		// view; the loading dialog shown here is closed by showItem or showItemError.
		String productId = getIntent().getStringExtra("arg_param_item_id");
		presenter = new SingleSellPresenterImpl(this);
		setLifecycleCallback(presenter);
		DialogUtils.showLoading(this);
		presenter.loadItem(productId);
		setupListeners();

	}

	private void setupListeners() {
		// Sizes the first five characters at 12dp and the rest at 9dp, so the purchase_case string
		// must be at least five characters long or setSpan fails.
		SpannableStringBuilder style = new SpannableStringBuilder(getString(R.string.purchase_case));
		style.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(12.0F)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(9.0F)), 5, getString(R.string.purchase_case).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mSubmit.setText(style);
		mQvNum.setOnQuantityChangeListener(new QuantityView.OnQuantityChangeListener() {
			@Override
			public void onQuantityChanged(int newQuantity) {
				// Recomputes the total whenever the quantity changes; an empty price field gives
				// 0.
				if (TextUtils.isEmpty(mEdtPrice.getText().toString())) {
					mTvTotal.setText("0");
				} else {
					long perPrice = Long.parseLong(mEdtPrice.getText().toString());
					int num = mQvNum.getQuantity();
					// Total is price times quantity times 0.95, rounded: price 100 and quantity 3
					// give 285.0, shown as 285.
					mTvTotal.setText(String.valueOf(Math.round(perPrice * num * 0.95)));
				}
			}

			@Override
			public void onQuantityInput(String quantity, QuantityView.ChangeReason reason) {
				// Any typed quantity shows the same toast whatever the reason value is.
				ToastUtils.showToast(SingleSaleActivity.this, getResources().getString(R.string.amend_the_number), true);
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
				// Reads the field instead of the Editable argument; they hold the same text here.
				if (TextUtils.isEmpty(mEdtPrice.getText().toString())) {
					mTvTotal.setText("0");
				} else {
					long perPrice = Long.parseLong(mEdtPrice.getText().toString());
					int num = mQvNum.getQuantity();
					// Integer arithmetic that drops the remainder: price 7 and quantity 2 give
					// 1330 / 100 = 13.
					mTvTotal.setText(String.valueOf(perPrice * num * 95 / 100));
				}
			}
		});
		mSbtn.setOnSwitchStateChangeListener(new CustomSwitchButton.OnSwitchStateChangeListener() {
			@Override
			public void onSwitchStateChanged(boolean isOn) {
				// Shows the tv_meijian label and the qv_meijian counter only while the switch is
				// on.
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

	/**
	 * Needs product to be set; it is called only from showItem.
	 */
	private void showProduct() {
		Glide.with(this).load(product.getImg_url()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(mImgPic);
		// The unbet icon is set only in the else branch; the matching branch leaves mImgStatus as
		// the layout defined it.
		if (product.getBet().equals(getString(R.string.product_bet_type))) {
			mTvStatus.setText(getString(R.string.product_bet));
		} else {
			mTvStatus.setText(getString(R.string.product_unbet));
			mImgStatus.setImageDrawable(getResources().getDrawable(R.mipmap.ic_unbet));
		}
		if (!TextUtils.isEmpty(product.getHero())) {
			mTvHero.setText(product.getHero());
		}
		mTvToolbarTitle.setText(product.getName());
		mTvSlot.setText(product.getSlot());
		mTvPrice.setText(String.format(getResources().getString(R.string.market_price_system),product.getMarket_price()));
		// Suggested minimum is 96% of the market price, rounded: a market price of 250 gives 240.
		mTvMinPrice.setText(Html.fromHtml(String.format(getResources().getString(R.string.button_sale_tips),Math.round(product.getMarket_price() *0.96))));
		mTvDollar.setText(String.format(getResources().getString(R.string.market_price_dollar),product.getPrice()));
		// Both counters are capped at the user's inventory, so neither can exceed what the user
		// owns.
		mQvMeijian.setQuantityMax(product.getUser_inventory());
		mQvNum.setQuantityMax(product.getUser_inventory());
		mTvInventory.setText(String.valueOf(product.getUser_inventory()));
		if (!TextUtils.isEmpty(product.getRarity())) {
			mTvRarity.setVisibility(View.VISIBLE);
			mTvRarity.setText(product.getRarity());
		}
		if (product.getQuality() != null && !TextUtils.isEmpty(product.getQuality().getName())) {
			mTvQuality.setVisibility(View.VISIBLE);
			mTvQuality.setText(product.getQuality().getName());
		}
		// Zero inventory disables submit, and nothing in this class enables it again.
		if (product.getUser_inventory() == 0) {
			mSubmit.setEnabled(false);
		}
		Glide.with(this).load(product.getImg_url()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(mImgPic);

	}

	@OnClick({R.id.imb_back, R.id.submit})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.imb_back:
				finish();
				break;
			case R.id.submit:
				// Taps before the product loads do nothing; an empty or blank price stops with a
				// toast before any request.
				if (product != null) {
					if (TextUtils.isEmpty(mEdtPrice.getText().toString().trim())) {
						ToastUtils.showToast(this, getResources().getString(R.string.input_the_price), true);
						return;
					}
					// Submits only when isNeedShowLoginDialog returns false; otherwise the tap
					// sends nothing.
					if (!DialogUtils.isNeedShowLoginDialog(AppApplication.getAppContext())) {
						DialogUtils.showLoading(AppApplication.getAppContext());
						// Arguments are item id, trimmed price, qv_meijian quantity, qv_num
						// quantity and the switch flag; the qv_meijian quantity is sent even while
						// the switch is off.
						presenter.submitSale(String.valueOf(product.getItem_id()), mEdtPrice.getText().toString().trim(), String.valueOf(mQvMeijian.getQuantity()), String.valueOf(mQvNum.getQuantity()), meijianOn);
					}
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void showError(String errorMessage) {
		DialogUtils.goneLoading();
		ToastUtils.showToast(this, errorMessage, true);

	}

	@Override
	public void showItemError(String errorMessage) {
		// Only dismisses the loading dialog; errorMessage is not shown and the product views stay
		// unfilled.
		DialogUtils.goneLoading();
	}

	@Override
	public void showItem(ProductBean product) {
		DialogUtils.goneLoading();
		this.product = product;
		showProduct();
	}

	@Override
	public void onSaleSuccess() {
		DialogUtils.goneLoading();
		ToastUtils.showToast(this, getResources().getString(R.string.release_success), true);
		// Leaves the screen after the success toast, so one listing is made per visit.
		finish();
	}

	@Override
	public void onPasswordError() {
		DialogUtils.goneLoading();
		// Hides the loading dialog before the password dialog opens so the two do not overlap.
		showPasswordDialog();
	}

	private void showPasswordDialog(){
		View layout = getLayoutInflater().inflate(R.layout.dialog_market_buy_layout, null);
		final EditText passwordEdit = (EditText) layout.findViewById(R.id.dialog_buy_edit);
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setView(layout);
		dialogBuilder.setPositiveButton(getResources().getString(R.string.btn_confirm), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// A non-empty password is stored under "MarketTradePassword", and the sale is then
				// resubmitted with the price, quantities and switch state read from the screen at
				// that moment.
				String passwordStr = passwordEdit.getText().toString();
				if(!TextUtils.isEmpty(passwordStr)){
					DialogUtils.showLoading(SingleSaleActivity.this);
					PreferenceUtils.setPrefString(SingleSaleActivity.this, "MarketTradePassword", passwordStr);
					presenter.submitSale(String.valueOf(product.getItem_id()), mEdtPrice.getText().toString().trim(), String.valueOf(mQvMeijian.getQuantity()), String.valueOf(mQvNum.getQuantity()), meijianOn);
				} else {
					ToastUtils.showToast(SingleSaleActivity.this, getResources().getString(R.string.toast_market_password_null),false);
				}
			}
		});
		dialogBuilder.setNegativeButton(getResources().getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
			}
		});
		// Not cancelable, so only the confirm or cancel button closes it.
		dialogBuilder.setCancelable(false);
		dialogBuilder.show();
	}
}
