/*
 * Binds the check box and the clickable row of an ItemAdapter row onto its ViewHolder by finding
 * and casting each view by id; unbind clears both.
 */
package com.torvenia.eric.ui.fragment.marketv2.publish;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class PublishBuyCsgoFragment$ItemAdapter$ViewHolder$$ViewBinder<T extends PublishBuyCsgoFragment.ItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Both lookups are required, so layout_filter_item must contain rl_item and cb_item for binding
   * to succeed.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
    view = finder.findRequiredView(source, R.id.cb_item, "field 'cbItem'");
    target.cbItem = finder.castView(view, R.id.cb_item, "field 'cbItem'");
  }

  @Override public void unbind(T target) {
    target.rlItem = null;
    target.cbItem = null;
  }
}
