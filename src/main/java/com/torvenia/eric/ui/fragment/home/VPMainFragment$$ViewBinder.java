/*
 * Fills the menu button, indicator and ViewPager fields of a VPMainFragment from its layout by
 * view id. findRequiredView fails binding if any of the three views is missing. unbind nulls the
 * same fields.
 */
package com.torvenia.eric.ui.fragment.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.magicindicator.MagicIndicator;

public class VPMainFragment$$ViewBinder<T extends VPMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The description string is passed to both calls and names the field in any binding failure.
    target.mMenu = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_left_imagebtn_menu, "field 'mMenu'"), R.id.toolbar_left_imagebtn_menu, "field 'mMenu'");
    target.mIndicator = finder.castView((View) finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'"), R.id.indicator, "field 'mIndicator'");
    target.mViewPager = finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    // All three view references are dropped so the target no longer holds its views after unbind.
    target.mMenu = null;
    target.mIndicator = null;
    target.mViewPager = null;
  }
}
