/*
 * Binds the six toolbar, tab and pager fields of a MarketMainFragment to views found by resource
 * id, and clears them again. bind looks up each view through the finder, which fails on a missing
 * id, and castView fails on a wrong view type. unbind sets every field to null so the fragment
 * holds no views after its view hierarchy is gone.
 */
package com.torvenia.eric.ui.fragment.marketv2.home;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;

public class MarketMainFragment$$ViewBinder<T extends MarketMainFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The string names the field in the error raised when toolbar_right_img_next is absent.
        view = (View) finder.findRequiredView(source, R.id.toolbar_right_img_next, "field 'mToolNext'");
        target.mToolNext = (ImageView) finder.castView(view, R.id.toolbar_right_img_next, "field 'mToolNext'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
        target.mToolBack = (ImageButton) finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
        target.mToolTitle = (TextView) finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
        view = (View) finder.findRequiredView(source, R.id.app_bar_layout, "field 'mAppBarLayout'");
        target.mAppBarLayout = (AppBarLayout) finder.castView(view, R.id.app_bar_layout, "field 'mAppBarLayout'");
        view = (View) finder.findRequiredView(source, R.id.market_tab_layout, "field 'mTabLayout'");
        target.mTabLayout = (RecyclerTabLayout) finder.castView(view, R.id.market_tab_layout, "field 'mTabLayout'");
        view = (View) finder.findRequiredView(source, R.id.market_content_viewpager, "field 'mContentViewPager'");
        target.mContentViewPager = (ViewPager) finder.castView(view, R.id.market_content_viewpager, "field 'mContentViewPager'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields releases the views of a destroyed hierarchy.
        target.mToolNext = null;
        target.mToolBack = null;
        target.mToolTitle = null;
        target.mAppBarLayout = null;
        target.mTabLayout = null;
        target.mContentViewPager = null;
    }
}
