/*
 * Fills the image and two text fields of one award row holder from its item view by id, and nulls
 * them on unbind. The holder's constructor binds with its item view as the source.
 */
package com.torvenia.eric.ui.wigdets;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class CustomAwardsLayout$AwardsAdapter$VH$$ViewBinder<T extends CustomAwardsLayout.AwardsAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pro, "field 'ivPro'");
    target.ivPro = finder.castView(view, R.id.iv_pro, "field 'ivPro'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
  }

  /**
   * Undoes bind by setting the same three fields back to null.
   */
  @Override public void unbind(T target) {
    target.ivPro = null;
    target.tvName = null;
    target.tvNum = null;
  }
}
