/*
 * Binds the ViewPager and RecyclerTabLayout fields of a RecyclerBetDetailAdapter.BetRankVH from
 * its item view by id and clears both in unbind. BetRankVH's constructor reaches this binder
 * through ButterKnife.bind.
 */
package com.torvenia.eric.ui.adapter.RecycleAdapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class RecyclerBetDetailAdapter$BetRankVH$$ViewBinder<T extends RecyclerBetDetailAdapter.BetRankVH> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.competition_detail_content_viewpager, "field 'mContentViewPager'");
    target.mContentViewPager = finder.castView(view, R.id.competition_detail_content_viewpager, "field 'mContentViewPager'");
    view = finder.findRequiredView(source, R.id.competition_detail_tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.competition_detail_tab_layout, "field 'mTabLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling both fields drops the holder's references to the pager and tab views.
    target.mContentViewPager = null;
    target.mTabLayout = null;
  }
}
