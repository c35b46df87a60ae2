/*
 * Binds the nine view fields of a MarketMineBuysAdapter.SingleVH, the holder for an order with one
 * product, to the views of its layout, and clears them on unbind. Each field is found by id with
 * findRequiredView, which fails if the id is missing, and is then cast to the field's type with
 * castView. The binding matches the ItemVH binder except that no order-layout container is bound,
 * so this layout need not contain buys_order_layout.
 */
package com.torvenia.eric.ui.adapter.marketv2.zs.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MarketMineBuysAdapter$SingleVH$$ViewBinder<T extends MarketMineBuysAdapter.SingleVH> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The ids are the same as the multi-product holder's, so both layouts must share these
        // view ids.
        view = finder.findRequiredView(source, R.id.buys_logo, "field 'mLogo'");
        target.mLogo = finder.castView(view, R.id.buys_logo, "field 'mLogo'");
        view = finder.findRequiredView(source, R.id.buys_name, "field 'mName'");
        target.mName = finder.castView(view, R.id.buys_name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.buys_one_price, "field 'mPerPrice'");
        target.mPerPrice = finder.castView(view, R.id.buys_one_price, "field 'mPerPrice'");
        view = finder.findRequiredView(source, R.id.buys_all_price, "field 'mTotalPrice'");
        target.mTotalPrice = finder.castView(view, R.id.buys_all_price, "field 'mTotalPrice'");
        view = finder.findRequiredView(source, R.id.buys_status, "field 'mStatus'");
        target.mStatus = finder.castView(view, R.id.buys_status, "field 'mStatus'");
        view = finder.findRequiredView(source, R.id.buys_time, "field 'mTime'");
        target.mTime = finder.castView(view, R.id.buys_time, "field 'mTime'");
        view = finder.findRequiredView(source, R.id.buys_sellers_name, "field 'mSellerName'");
        target.mSellerName = finder.castView(view, R.id.buys_sellers_name, "field 'mSellerName'");
        view = finder.findRequiredView(source, R.id.buys_sellers_avatar, "field 'mSellerLogo'");
        target.mSellerLogo = finder.castView(view, R.id.buys_sellers_avatar, "field 'mSellerLogo'");
        view = finder.findRequiredView(source, R.id.buys_order_number, "field 'mOrderNumber'");
        target.mOrderNumber = finder.castView(view, R.id.buys_order_number, "field 'mOrderNumber'");
    }

    /**
     * Clears the same nine fields that bind sets; keep the two lists in step.
     */
    @Override public void unbind(T target) {
        target.mLogo = null;
        target.mName = null;
        target.mPerPrice = null;
        target.mTotalPrice = null;
        target.mStatus = null;
        target.mTime = null;
        target.mSellerName = null;
        target.mSellerLogo = null;
        target.mOrderNumber = null;
    }
}
