/*
 * Wires the views of PublishBuyCsgoFragment's layout into its eight bound fields and clears them
 * again. bind looks up each id in source through the ButterKnife Finder and casts the result to
 * the field's type. The quoted field description is what the Finder reports when a required view
 * is absent. unbind nulls the same fields so the fragment no longer holds the view tree once it is
 * torn down.
 */
package com.torvenia.eric.ui.fragment.marketv2.publish;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class PublishBuyCsgoFragment$$ViewBinder<T extends PublishBuyCsgoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, R.id.searchlayout, "field 'searchlayout'");
    target.searchlayout = finder.castView(view, R.id.searchlayout, "field 'searchlayout'");
    view = finder.findRequiredView(source, R.id.drawer_top_tab, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.drawer_top_tab, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.exchange_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.exchange_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'title'");
    target.title = finder.castView(view, R.id.top_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.scroll_root_view, "field 'scrollRoot'");
    // scrollRoot is declared as a plain View, so the found view is stored without a cast.
    target.scrollRoot = view;
    view = finder.findRequiredView(source, R.id.ll_screening, "field 'llScreening'");
    target.llScreening = finder.castView(view, R.id.ll_screening, "field 'llScreening'");
    view = finder.findRequiredView(source, R.id.lv_purchase, "field 'mRvPurchase'");
    target.mRvPurchase = finder.castView(view, R.id.lv_purchase, "field 'mRvPurchase'");
  }

  /**
   * Must null every field that bind sets; a field bound above but not cleared here keeps its view
   * reachable from the fragment.
   */
  @Override public void unbind(T target) {
    target.coordinatorLayout = null;
    target.searchlayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.title = null;
    target.scrollRoot = null;
    target.llScreening = null;
    target.mRvPurchase = null;
  }
}
