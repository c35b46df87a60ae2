/*
 * Fills TeamFragment's four @Bind fields from the inflated layout and clears them again. bind
 * looks up each id in source through the Finder and casts the view to the field's type. unbind
 * sets every field back to null, so the fragment holds no views once they are gone.
 */
package com.torvenia.eric.ui.fragment.team;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

/**
 * Binds each annotated view in TeamFragment by id; every lookup is required, so a layout missing
 * any of these ids fails at bind time and names the field in the error.
 */
public class TeamFragment$$ViewBinder<T extends com.torvenia.eric.ui.fragment.team.TeamFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    // castView fails, naming the field, when the view found has a type that the field cannot hold.
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
    view = finder.findRequiredView(source, R.id.data_tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.data_tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.data_content_viewpager, "field 'mContentViewPager'");
    target.mContentViewPager = finder.castView(view, R.id.data_content_viewpager, "field 'mContentViewPager'");
  }

  @Override public void unbind(T target) {
    // unbind clears the same four fields that bind set, so the two lists must change together.
    target.mToolBack = null;
    target.mToolTitle = null;
    target.mTabLayout = null;
    target.mContentViewPager = null;
  }
}
