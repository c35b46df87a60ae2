/*
 * ButterKnife binder that fills the four view fields of a NewsReportActivity from its layout and
 * clears them again. In both bind and unbind it calls the SwipeBackActivity binder first, so the
 * parent's views are bound and released together with these.
 */
package com.torvenia.eric.ui.activity.news;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.activity.SwipeBackActivity$$ViewBinder;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;

public class NewsReportActivity$$ViewBinder<T extends NewsReportActivity> extends SwipeBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs before any of this class's fields are touched.
    super.bind(finder, target, source);

    View view;
    // Each lookup is required, so a missing id throws instead of leaving the field null. castView
    // checks the found view against the field's declared type, and the quoted string only names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
    view = finder.findRequiredView(source, R.id.news_content_listview, "field 'mContentList'");
    target.mContentList = finder.castView(view, R.id.news_content_listview, "field 'mContentList'");
    view = finder.findRequiredView(source, R.id.tv_submit_report, "field 'mTvSubmit'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit_report, "field 'mTvSubmit'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields leaves the activity holding no view references once it is unbound.
    target.mToolBack = null;
    target.mToolTitle = null;
    target.mContentList = null;
    target.mTvSubmit = null;
  }
}
