/*
 * Binds the six views of an accessory list row to the holder's fields and releases them again.
 * bind looks up each id in source, throwing if a view is absent, and casts it to the field's
 * declared type. expandLayout is kept as a plain View, so it needs no cast.
 */
package com.torvenia.eric.ui.adapter.inventory;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class AccessoryListAdapter$VH$$ViewBinder<T extends AccessoryListAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.date_label, "field 'dateLabel'");
    target.dateLabel = finder.castView(view, R.id.date_label, "field 'dateLabel'");
    view = finder.findRequiredView(source, R.id.event_name, "field 'eventName'");
    target.eventName = finder.castView(view, R.id.event_name, "field 'eventName'");
    view = finder.findRequiredView(source, R.id.num_label, "field 'numLabel'");
    target.numLabel = finder.castView(view, R.id.num_label, "field 'numLabel'");
    view = finder.findRequiredView(source, R.id.item_grid, "field 'itemGrid'");
    target.itemGrid = finder.castView(view, R.id.item_grid, "field 'itemGrid'");
    view = finder.findRequiredView(source, R.id.expand, "field 'expand'");
    target.expand = finder.castView(view, R.id.expand, "field 'expand'");
    view = finder.findRequiredView(source, R.id.expand_layout, "field 'expandLayout'");
    target.expandLayout = view;
  }

  /**
   * Must clear every field that bind sets, so a field added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.dateLabel = null;
    target.eventName = null;
    target.numLabel = null;
    target.itemGrid = null;
    target.expand = null;
    target.expandLayout = null;
  }
}
