/*
 * Finds the drawer container and the reset and confirm buttons in the inflated source and assigns
 * them to the fragment's fields; unbind nulls the same three fields.
 */
package com.torvenia.eric.ui.fragment.marketv2;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

// Generated code from Butter Knife. Do not modify!
public class MarketDrawerFragment$$ViewBinder<T extends MarketDrawerFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent and quotes the field named in its last argument;
   * castView casts the view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_view, "field 'drawerView'");
    target.drawerView = finder.castView(view, R.id.common_view, "field 'drawerView'");
    view = finder.findRequiredView(source, R.id.btn_reset, "field 'resetBtn'");
    target.resetBtn = finder.castView(view, R.id.btn_reset, "field 'resetBtn'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'confirmBtn'");
    target.confirmBtn = finder.castView(view, R.id.btn_confirm, "field 'confirmBtn'");
  }

  @Override public void unbind(T target) {
    target.drawerView = null;
    target.resetBtn = null;
    target.confirmBtn = null;
  }
}
