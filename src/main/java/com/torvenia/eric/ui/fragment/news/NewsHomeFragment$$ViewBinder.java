/*
 * Copies the toolbar back button, toolbar title and news list out of the inflated layout into the
 * fragment's package-visible fields in bind, and clears them in unbind. findRequiredView looks
 * each view up by id, and castView converts it to the field's type. The quoted strings only
 * describe each field in ButterKnife's error messages.
 */
package com.torvenia.eric.ui.fragment.news;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;

public class NewsHomeFragment$$ViewBinder<T extends NewsHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
    view = finder.findRequiredView(source, R.id.news_content_listview, "field 'mContentList'");
    target.mContentList = finder.castView(view, R.id.news_content_listview, "field 'mContentList'");
  }

  /**
   * Resets exactly the fields bind assigned, so the fragment keeps no view references.
   */
  @Override public void unbind(T target) {
    target.mToolBack = null;
    target.mToolTitle = null;
    target.mContentList = null;
  }
}
