/*
 * Looks up MessageCenterActivity's toolbar back button, toolbar title, tab strip and content pager
 * by id and stores them in its fields, then nulls them on unbind. Each lookup is required, so a
 * layout missing one of these ids fails at bind time.
 */
package com.torvenia.eric.ui.activity.mine.info;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'toolbarBack'");
    target.toolbarBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'toolbarBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'toolbarTitle'");
    // castView converts the found view to the field's RecyclerTabLayout type, so the layout must
    // declare that widget under this id.
    view = finder.findRequiredView(source, R.id.message_center_tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.message_center_tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.message_center_content_viewpager, "field 'mContentViewPager'");
    target.mContentViewPager = finder.castView(view, R.id.message_center_content_viewpager, "field 'mContentViewPager'");
  }

  /**
   * Clears all four view fields so the activity stops referencing its views.
   */
  @Override public void unbind(T target) {
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.mTabLayout = null;
    target.mContentViewPager = null;
  }
}
