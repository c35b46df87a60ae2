/*
 * Shows one product's details and a pager for creating a purchase order. The item id comes from
 * the intent extra "arg_param_item_id"; initData asks ProductDetailPresenterImpl to load it.
 * showProductDetail then stores the product and fills the header, builds the pager and attaches
 * the app-bar listener, in that order, because each later step reads what the earlier ones set.
 * The pager always holds BuyingLeadsFragment and adds BuyingDirectFragment when the product is in
 * stock; that fragment's refresh is allowed only while the app bar is fully expanded.
 */
package com.torvenia.eric.marketV2.purchaseinformation.ui;

import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.data.Constant;
import com.torvenia.eric.marketV2.adapter.FragmentAdapter;
import com.torvenia.eric.marketV2.bean.EventBean;
import com.torvenia.eric.marketV2.bean.ProductBean;
import com.torvenia.eric.marketV2.purchaseinformation.contract.ProductDetailContract;
import com.torvenia.eric.marketV2.purchaseinformation.presenter.ProductDetailPresenterImpl;
import com.torvenia.eric.ui.activity.SwipeBackActivity;
import com.torvenia.eric.ui.wigdets.PageIndicatorView;
import com.torvenia.eric.utils.DialogUtils;

public class CreatPurchaseActivity extends SwipeBackActivity implements ProductDetailContract.ProductDetailView {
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
    @Bind(R.id.imb_back)
    ImageButton mImbBack;
    @Bind(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @Bind(R.id.app_bar_layout)
    android.support.design.widget.AppBarLayout mAppBarLayout;
    @Bind(R.id.vp)
    SwipViewPager mVp;
    @Bind(R.id.pageIndicatorView)
    PageIndicatorView mPageIndicatorView;
    @Bind(R.id.img_status)
    ImageView mImgStatus;

    /**
     * directFragment stays null when the product has no stock, so every use of it is guarded by
     * the inventory test.
     */
    private BuyingLeadsFragment leadsFragment;
    private BuyingDirectFragment directFragment;
    /**
     * Null until the first offset callback, so that first callback always passes the state check
     * and updates the direct fragment.
     */
    private Constant.CollapsingToolbarLayoutState collapsingState;
    private ProductDetailContract.ProductDetailPresenter presenter;
    private ProductBean product;
    private String productName; //物品名字

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creat_purchase;
    }

    @Override
    protected void initData() {
        super.initData();
        // Loading shown here is hidden by showProductDetail or showDetailError, whichever the
        // presenter calls.
        String itemId = getIntent().getStringExtra("arg_param_item_id");
        presenter = new ProductDetailPresenterImpl(this);
        DialogUtils.showLoading(CreatPurchaseActivity.this);
        presenter.loadProductDetail(itemId);
    }

    private void addAppBarListener() {
        // Offset 0 means fully expanded. An offset whose size reaches getTotalScrollRange means
        // fully collapsed, and anything between is intermediate. Refresh is switched only when the
        // state changes.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                if (offset == 0) {
                    // The inventory > 0 guard matches setupPager, which creates directFragment
                    // only when inventory is not below 1.
                    if (collapsingState != Constant.CollapsingToolbarLayoutState.EXPANDED && product.getInventory() > 0) {
                        updateDirectFragment(true);
                    }
                    collapsingState = Constant.CollapsingToolbarLayoutState.EXPANDED;
                } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
                    if (collapsingState != Constant.CollapsingToolbarLayoutState.COLLAPSED && product.getInventory() > 0) {
                        updateDirectFragment(false);
                    }
                    collapsingState = Constant.CollapsingToolbarLayoutState.COLLAPSED;
                } else {
                    if (collapsingState != Constant.CollapsingToolbarLayoutState.INTERNEDIATE && product.getInventory() > 0) {
                        updateDirectFragment(false);
                    }
                    collapsingState = Constant.CollapsingToolbarLayoutState.INTERNEDIATE;
                }
            }
        });
    }

    private void updateDirectFragment(boolean enabled) {
        directFragment.setRefreshEnabled(enabled);
    }

    private void bindProductInfo() {
        productName = product.getName();
        // For products that are not of the bet type, the status text changes and the status image
        // is replaced; bet products keep the layout's image.
        if (product.getBet().equals(getString(R.string.product_bet_type))) {
            mTvStatus.setText(getString(R.string.product_bet));
        } else {
            mTvStatus.setText(getString(R.string.product_unbet));
            mImgStatus.setImageDrawable(getResources().getDrawable(R.mipmap.ic_unbet));
        }
        // Hero, rarity and quality are applied only when present. Rarity and quality are made
        // visible here and never hidden again, so they keep their layout visibility when absent.
        if (!TextUtils.isEmpty(product.getHero())) {
            mTvHero.setText(product.getHero());
        }
        mTvToolbarTitle.setText(product.getName());
        mTvSlot.setText(product.getSlot());

        if (!TextUtils.isEmpty(product.getRarity())) {
            mTvRarity.setVisibility(View.VISIBLE);
            mTvRarity.setText(product.getRarity());
        }

        if (product.getQuality() != null && !TextUtils.isEmpty(product.getQuality().getName())) {
            mTvQuality.setVisibility(View.VISIBLE);
            mTvQuality.setText(product.getQuality().getName());
        }
        // The placeholder shows until Glide loads the image; dontAnimate skips the fade-in.
        Glide.with(this).load(product.getImg_url()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(mImgPic);
    }

    private void setupPager() {
        leadsFragment = BuyingLeadsFragment.newInstance(product);
        // With no stock the pager holds only the purchase-order page, and the page indicator is
        // hidden since there is nothing to swipe to.
        if (product.getInventory() < 1) {
            Fragment[] fragments = new Fragment[]{
                    leadsFragment
            };
            FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
            mPageIndicatorView.setVisibility(View.GONE);
            mVp.setAdapter(adapter);
        } else {
            // In stock, the direct-purchase page comes second, and the indicator is shown.
            directFragment = BuyingDirectFragment.newInstance(product);
            Fragment[] fragments = new Fragment[]{
                    leadsFragment, directFragment
            };
            FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
            mPageIndicatorView.setVisibility(View.VISIBLE);
            mVp.setAdapter(adapter);
        }
    }

    @OnClick(R.id.imb_back)
    public void onClick() {
        finish();
    }

    @Override
    public void showProductDetail(ProductBean product) {
        DialogUtils.goneLoading();
        this.product = product;
        bindProductInfo();
        setupPager();
        addAppBarListener();
    }

    @Override
    public void showDetailError(String error) {
        // Only hides the loading dialog started in initData. Product views and pager are left
        // unset.
        DialogUtils.goneLoading();
    }

    /**
     * Receiving a PayEventBean on the main thread closes this screen.
     */
    public void onEventMainThread(EventBean.PayEventBean event) {
        finish();
    }
}
