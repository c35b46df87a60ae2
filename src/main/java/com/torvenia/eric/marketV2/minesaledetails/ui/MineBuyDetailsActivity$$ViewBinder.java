/*
 * Wires the views of MineBuyDetailsActivity's layout into its fields through ButterKnife and
 * routes clicks on the back button to the activity's onClick. bind first lets the base
 * SwipeBackActivity binder fill the base fields, then looks up and casts each view here. unbind
 * works in the same order: the base fields are cleared first, then every field set here is nulled.
 */
package com.torvenia.eric.marketV2.minesaledetails.ui;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.activity.SwipeBackActivity$$ViewBinder;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;

public class MineBuyDetailsActivity$$ViewBinder<T extends MineBuyDetailsActivity> extends SwipeBackActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so fields declared on SwipeBackActivity are set before this
        // class's fields.
        super.bind(finder, target, source);

        View view;
        // One lookup serves both the field and the click listener. If the layout has no view with
        // this id, findRequiredView fails and puts the description string in its error message.
        view = finder.findRequiredView(source, R.id.imb_back, "field 'mImgLeft' and method 'onClick'");
        target.mImgLeft = finder.castView(view, R.id.imb_back, "field 'mImgLeft'");
        // The debouncing listener ignores a click that comes before the previous click has been
        // handled, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });

        // Every remaining view is required. castView fails if the view found under an id is not of
        // the field's declared type.
        target.mImgPic = finder.castView(finder.findRequiredView(source, R.id.img_pic, "field 'mImgPic'"), R.id.img_pic, "field 'mImgPic'");
        target.mTvRarity = finder.castView(finder.findRequiredView(source, R.id.tv_rarity, "field 'mTvRarity'"), R.id.tv_rarity, "field 'mTvRarity'");
        target.mTvQuality = finder.castView(finder.findRequiredView(source, R.id.tv_quality, "field 'mTvQuality'"), R.id.tv_quality, "field 'mTvQuality'");
        target.mAppBarLayout = finder.castView(finder.findRequiredView(source, R.id.app_bar_layout, "field 'mAppBarLayout'"), R.id.app_bar_layout, "field 'mAppBarLayout'");
        target.mTvNum = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'"), R.id.tv_num, "field 'mTvNum'");
        target.mTvTotalNum = finder.castView(finder.findRequiredView(source, R.id.tv_total_num, "field 'mTvTotalNum'"), R.id.tv_total_num, "field 'mTvTotalNum'");
        target.mTvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price, "field 'mTvPrice'");
        target.mRcl = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'mRcl'"), R.id.rv, "field 'mRcl'");
        target.mTvToolbarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'"), R.id.tv_toolbar_title, "field 'mTvToolbarTitle'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Nulling each bound field drops the activity's references to the views once it is
        // unbound.
        target.mImgLeft = null;
        target.mImgPic = null;
        target.mTvRarity = null;
        target.mTvQuality = null;
        target.mAppBarLayout = null;
        target.mTvNum = null;
        target.mTvTotalNum = null;
        target.mTvPrice = null;
        target.mRcl = null;
        target.mTvToolbarTitle = null;

    }
}
