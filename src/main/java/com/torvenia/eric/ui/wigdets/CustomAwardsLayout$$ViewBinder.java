/*
 * Connects the fields of CustomAwardsLayout to the views of its inflated layout by id, and clears
 * them again. bind looks up each view in source and casts it to the field's declared type; unbind
 * nulls every field so the views are no longer held by the target.
 */
package com.torvenia.eric.ui.wigdets;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class CustomAwardsLayout$$ViewBinder<T extends CustomAwardsLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from source, so
    // every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_badge_name, "field 'tvBadgeName'");
    target.tvBadgeName = finder.castView(view, R.id.tv_badge_name, "field 'tvBadgeName'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
    // view2 is stored as a plain View, so no cast step is needed.
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.iv_badge, "field 'ivBadge'");
    target.ivBadge = finder.castView(view, R.id.iv_badge, "field 'ivBadge'");
    view = finder.findRequiredView(source, R.id.iv_badge_shader, "field 'ivBadgeShader'");
    target.ivBadgeShader = finder.castView(view, R.id.iv_badge_shader, "field 'ivBadgeShader'");
    view = finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'");
    target.llHeader = finder.castView(view, R.id.ll_header, "field 'llHeader'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
  }

  @Override public void unbind(T target) {
    target.tvBadgeName = null;
    target.tvDes = null;
    target.view2 = null;
    target.ivBadge = null;
    target.ivBadgeShader = null;
    target.llHeader = null;
    target.mRv = null;
  }
}
