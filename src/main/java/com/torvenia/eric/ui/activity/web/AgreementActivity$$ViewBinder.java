/*
 * Connects three views of an AgreementActivity to its fields. bind finds each id in source, casts
 * it to the field's type and assigns it, and unbind sets the same fields back to null.
 */
package com.torvenia.eric.ui.activity.web;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.ProgressWebView;

public class AgreementActivity$$ViewBinder<T extends AgreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and castView fails on a type mismatch; both
    // use the quoted field name to describe the failure.
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = (ImageButton) finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mToolTitle = (TextView) finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
    view = finder.findRequiredView(source, R.id.agreement_webview, "field 'mWebview'");
    target.mWebview = (ProgressWebView) finder.castView(view, R.id.agreement_webview, "field 'mWebview'");
  }

  @Override public void unbind(T target) {
    target.mToolBack = null;
    target.mToolTitle = null;
    target.mWebview = null;
  }
}
