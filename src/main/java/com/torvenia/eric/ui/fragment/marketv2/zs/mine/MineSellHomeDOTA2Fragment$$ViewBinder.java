/*
 * Connects MineSellHomeDOTA2Fragment's tab strip and view pager to the views in its inflated
 * layout. It clears both fields on unbind. If either id is absent, findRequiredView throws an
 * error that names the field.
 */
package com.torvenia.eric.ui.fragment.marketv2.zs.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class MineSellHomeDOTA2Fragment$$ViewBinder<T extends MineSellHomeDOTA2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.purchase_tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.purchase_tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.purchase_viewpager, "field 'mContentViewPager'");
    target.mContentViewPager = finder.castView(view, R.id.purchase_viewpager, "field 'mContentViewPager'");
  }

  /**
   * Clears both references so the fragment keeps no views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mContentViewPager = null;
  }
}
