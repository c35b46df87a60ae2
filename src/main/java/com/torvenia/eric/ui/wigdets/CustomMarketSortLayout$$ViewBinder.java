/*
 * Copies the sort strip's views from an inflated layout into the fields of a
 * CustomMarketSortLayout, and releases them again. bind runs one lookup-and-cast pair per field.
 * unbind sets the same eight fields back to null, so the two lists must change together when a
 * field is added or removed.
 */
package com.torvenia.eric.ui.wigdets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class CustomMarketSortLayout$$ViewBinder<T extends com.torvenia.eric.ui.wigdets.CustomMarketSortLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description if the id is absent from source.
   * castView checks the view against the field's type. So a layout that lacks one of these ids, or
   * uses another widget class for it, stops binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_sortlayout, "field 'llSortlayout'");
    target.llSortlayout = (LinearLayout) finder.castView(view, R.id.ll_sortlayout, "field 'llSortlayout'");
    view = finder.findRequiredView(source, R.id.iv_sort_all, "field 'ivSortAll'");
    target.ivSortAll = (ImageView) finder.castView(view, R.id.iv_sort_all, "field 'ivSortAll'");
    view = finder.findRequiredView(source, R.id.market_sort_all, "field 'marketSortAll'");
    target.marketSortAll = (LinearLayout) finder.castView(view, R.id.market_sort_all, "field 'marketSortAll'");
    view = finder.findRequiredView(source, R.id.iv_sort_time, "field 'ivSortTime'");
    target.ivSortTime = (ImageView) finder.castView(view, R.id.iv_sort_time, "field 'ivSortTime'");
    view = finder.findRequiredView(source, R.id.market_sort_time, "field 'marketSortTime'");
    target.marketSortTime = (LinearLayout) finder.castView(view, R.id.market_sort_time, "field 'marketSortTime'");
    view = finder.findRequiredView(source, R.id.iv_sort_value, "field 'ivSortValue'");
    target.ivSortValue = (ImageView) finder.castView(view, R.id.iv_sort_value, "field 'ivSortValue'");
    view = finder.findRequiredView(source, R.id.market_sort_value, "field 'marketSortValue'");
    target.marketSortValue = (LinearLayout) finder.castView(view, R.id.market_sort_value, "field 'marketSortValue'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
    target.tvAll = (TextView) finder.castView(view, R.id.tv_all, "field 'tvAll'");
  }

  /**
   * Nulling the fields makes the target drop its view references. Any later dereference of them in
   * the target throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.llSortlayout = null;
    target.ivSortAll = null;
    target.marketSortAll = null;
    target.ivSortTime = null;
    target.marketSortTime = null;
    target.ivSortValue = null;
    target.marketSortValue = null;
    target.tvAll = null;
  }
}
