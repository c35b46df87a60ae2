/*
 * Attaches the publish-buy screen's toolbar, tab strip and pager views to the activity's fields,
 * and detaches them later. bind looks up each id in the source, fails if a view is absent, and
 * casts it to the field's type. unbind clears the same five fields so the screen no longer holds
 * those views.
 */
package com.torvenia.eric.ui.activity.marketv2.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;

public class MarketPublishBuyActivity$$ViewBinder<T extends MarketPublishBuyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup passes the field name, so a missing or wrongly typed view reports the field it
    // was meant for.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_right_text_next, "field 'mToolNext'");
    target.mToolNext = finder.castView(view, R.id.toolbar_right_text_next, "field 'mToolNext'");
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
    view = finder.findRequiredView(source, R.id.market_tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.market_tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.market_content_viewpager, "field 'mContentViewPager'");
    target.mContentViewPager = finder.castView(view, R.id.market_content_viewpager, "field 'mContentViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the order bind set them; any use of these views after unbind meets
    // null.
    target.mToolNext = null;
    target.mToolBack = null;
    target.mToolTitle = null;
    target.mTabLayout = null;
    target.mContentViewPager = null;
  }
}
