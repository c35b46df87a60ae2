/*
 * Binds the news details screen's views onto a target activity. bind looks up each required view
 * by id, casts it into the matching target field, and gives the comment input a click listener
 * that calls the target's onClick. unbind clears the same three fields.
 */
package com.torvenia.eric.vperspectives.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvenia.eric.R;

public class NewsDetailsActivity$$ViewBinder<T extends NewsDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.edt_comment, "field 'mEdtComment' and method 'onClick'");
    target.mEdtComment = finder.castView(view, R.id.edt_comment, "field 'mEdtComment'");
    // The debouncing listener ignores further clicks until the current one is handled, so a quick
    // double tap opens one comment dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mRv = null;
    target.mEdtComment = null;
  }
}
