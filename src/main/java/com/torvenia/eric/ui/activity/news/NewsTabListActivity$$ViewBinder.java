/*
 * ButterKnife binder for NewsTabListActivity. bind looks up the toolbar back button, the toolbar
 * title and the refreshable list by id and assigns them to the activity's fields, and unbind sets
 * the same three fields back to null. It has no parent binder to call first.
 */
package com.torvenia.eric.ui.activity.news;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;

public class NewsTabListActivity$$ViewBinder<T extends NewsTabListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws here instead of leaving mToolBack null, and castView rejects a view of
    // the wrong type.
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
    view = finder.findRequiredView(source, R.id.news_content_listview, "field 'mContentList'");
    target.mContentList = finder.castView(view, R.id.news_content_listview, "field 'mContentList'");
  }

  @Override public void unbind(T target) {
    target.mToolBack = null;
    target.mToolTitle = null;
    target.mContentList = null;
  }
}
