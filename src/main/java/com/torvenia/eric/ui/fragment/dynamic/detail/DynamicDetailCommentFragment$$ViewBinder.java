/*
 * Binds the view with id R.id.rv in the source to the fragment's mRvList field, and sets that
 * field back to null on unbind.
 */
package com.torvenia.eric.ui.fragment.dynamic.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;

public class DynamicDetailCommentFragment$$ViewBinder<T extends DynamicDetailCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when R.id.rv is absent, and the quoted text names the field in that
    // failure.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRvList'");
    target.mRvList = finder.castView(view, R.id.rv, "field 'mRvList'");
  }

  @Override
  public void unbind(T target) {
    target.mRvList = null;
  }
}
