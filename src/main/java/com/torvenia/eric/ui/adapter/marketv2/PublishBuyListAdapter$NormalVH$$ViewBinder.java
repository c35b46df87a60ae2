/*
 * Fills a NormalVH's label text view and its container widget from the tv_badge_name and container
 * ids, and nulls both on unbind. Both lookups are required, so a row lacking either id fails at
 * bind time with an error naming the field.
 */
package com.torvenia.eric.ui.adapter.marketv2;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class PublishBuyListAdapter$NormalVH$$ViewBinder<T extends PublishBuyListAdapter.NormalVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_badge_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_badge_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.container = null;
  }
}
