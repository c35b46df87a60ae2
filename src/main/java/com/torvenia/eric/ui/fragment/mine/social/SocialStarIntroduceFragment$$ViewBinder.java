/*
 * Generated ButterKnife binder for SocialStarIntroduceFragment: bind looks up the web view and
 * assigns it to mWebView, and unbind clears the field again. The fragment calls these from
 * onCreateView and onDestroyView.
 */
package com.torvenia.eric.ui.fragment.mine.social;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class SocialStarIntroduceFragment$$ViewBinder<T extends com.torvenia.eric.ui.fragment.mine.social.SocialStarIntroduceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the layout lacks R.id.webview,
    // so the layout must contain that view.
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
  }
}
