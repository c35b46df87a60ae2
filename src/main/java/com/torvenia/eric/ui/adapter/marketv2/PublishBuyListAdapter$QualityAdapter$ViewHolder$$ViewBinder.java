/*
 * Binds the single label view, tv_badge_name, of a QualityAdapter cell into its holder and clears
 * it on unbind; a missing id or a view that is not the field's type fails with the field name.
 */
package com.torvenia.eric.ui.adapter.marketv2;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class PublishBuyListAdapter$QualityAdapter$ViewHolder$$ViewBinder<T extends PublishBuyListAdapter.QualityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_badge_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_badge_name, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
  }
}
