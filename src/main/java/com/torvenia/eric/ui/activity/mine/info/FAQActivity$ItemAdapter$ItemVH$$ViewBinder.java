/*
 * Binds one FAQ grid cell's icon, title and root layout from the inflated item view into an ItemVH
 * holder, and clears them on unbind; ItemVH's constructor triggers this binding through
 * ButterKnife.bind.
 */
package com.torvenia.eric.ui.activity.mine.info;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class FAQActivity$ItemAdapter$ItemVH$$ViewBinder<T extends FAQActivity.ItemAdapter.ItemVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // castView converts the found view to the field's type, so the item layout must declare a
    // RelativeLayout under this id; the adapter attaches its click listener to it.
    view = finder.findRequiredView(source, R.id.rootlayout, "field 'rootlayout'");
    target.rootlayout = finder.castView(view, R.id.rootlayout, "field 'rootlayout'");
  }

  @Override public void unbind(T target) {
    target.icon = null;
    target.title = null;
    target.rootlayout = null;
  }
}
