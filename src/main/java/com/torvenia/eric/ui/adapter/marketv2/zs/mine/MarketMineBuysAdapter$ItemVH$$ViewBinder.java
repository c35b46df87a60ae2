/*
 * Binds the ten view fields of a MarketMineBuysAdapter.ItemVH to the views of one inflated buy-row
 * layout, and clears them again on unbind. For each field, bind finds the view by id under the
 * source with findRequiredView, which fails when the id is absent. castView then casts that view
 * to the field's declared type, and the quoted string names the field in the failure message. The
 * buys_order_layout container is the one view this holder binds beyond the single-product holder.
 */
package com.torvenia.eric.ui.adapter.marketv2.zs.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MarketMineBuysAdapter$ItemVH$$ViewBinder<T extends MarketMineBuysAdapter.ItemVH> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair of lines handles one field, and a missing id stops binding at that field, so
        // the fields after it stay unset.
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
        // The adapter shows mOrderLayout only on the last product row of a multi-product order, so
        // this layout must contain buys_order_layout.
        view = finder.findRequiredView(source, R.id.buys_order_layout, "field 'mOrderLayout'");
        target.mOrderLayout = finder.castView(view, R.id.buys_order_layout, "field 'mOrderLayout'");
    }

    /**
     * Nulls exactly the fields that bind fills, so any field added to bind needs a matching line
     * here.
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
        target.mOrderLayout = null;
    }
}
