/*
 * Connects the views of DynamicMainFragment's layout to its @Bind fields and clears them again.
 * bind finds each id in the source through the finder, requiring it to exist, and casts it to the
 * field's type. The quoted field name identifies the field in any error the finder raises. unbind
 * nulls the same eight fields that bind sets.
 */
package com.torvenia.eric.ui.fragment.dynamic;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class DynamicMainFragment$$ViewBinder<T extends com.torvenia.eric.ui.fragment.dynamic.DynamicMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is read only long enough to cast and store
    // it.
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so every bound field
    // is non-null after bind.
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrLayout'");
    target.mPtrLayout = finder.castView(view, R.id.ptr_frame, "field 'mPtrLayout'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.id_stickynavlayout_indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'mContentViewPager'");
    target.mContentViewPager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'mContentViewPager'");
    view = finder.findRequiredView(source, R.id.id_stick, "field 'stickyNavLayout'");
    target.stickyNavLayout = finder.castView(view, R.id.id_stick, "field 'stickyNavLayout'");
    view = finder.findRequiredView(source, R.id.vp_dynamic_header, "field 'banner'");
    target.banner = finder.castView(view, R.id.vp_dynamic_header, "field 'banner'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the fragment drop its view references. Any use of these fields
    // after unbind sees null.
    target.mToolBack = null;
    target.mToolTitle = null;
    target.mAppBarLayout = null;
    target.mPtrLayout = null;
    target.mIndicator = null;
    target.mContentViewPager = null;
    target.stickyNavLayout = null;
    target.banner = null;
  }
}
