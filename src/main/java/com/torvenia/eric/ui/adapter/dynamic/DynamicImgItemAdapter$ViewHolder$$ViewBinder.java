/*
 * Connects a DynamicImgItemAdapter.ViewHolder to its item layout: bind fills ivDynamic from the
 * view with id iv_dynamic, and unbind drops that reference again.
 */
package com.torvenia.eric.ui.adapter.dynamic;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class DynamicImgItemAdapter$ViewHolder$$ViewBinder<T extends DynamicImgItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the layout lacks iv_dynamic, so
    // ivDynamic is set whenever bind returns.
    view = finder.findRequiredView(source, R.id.iv_dynamic, "field 'ivDynamic'");
    target.ivDynamic = finder.castView(view, R.id.iv_dynamic, "field 'ivDynamic'");
  }

  @Override public void unbind(T target) {
    target.ivDynamic = null;
  }
}
