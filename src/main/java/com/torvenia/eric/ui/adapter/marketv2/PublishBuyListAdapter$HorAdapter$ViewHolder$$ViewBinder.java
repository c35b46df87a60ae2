/*
 * Finds the iv_hero view in a HorAdapter row, casts it to the holder's ImageView field and stores
 * it; unbind sets that field back to null, and a missing id raises an error naming the field.
 */
package com.torvenia.eric.ui.adapter.marketv2;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class PublishBuyListAdapter$HorAdapter$ViewHolder$$ViewBinder<T extends PublishBuyListAdapter.HorAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_hero, "field 'ivHero'");
    target.ivHero = finder.castView(view, R.id.iv_hero, "field 'ivHero'");
  }

  @Override public void unbind(T target) {
    target.ivHero = null;
  }
}
