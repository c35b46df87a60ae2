/*
 * Looks up each view of a BindNoAccountFragment layout by resource id through the ButterKnife
 * Finder and stores it in the matching fragment field, cast to that field's type, while unbind
 * clears the same nine fields back to null.
 */
package com.torvenia.eric.ui.fragment.mine.auth;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class BindNoAccountFragment$$ViewBinder<T extends BindNoAccountFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field name is
    // what its error message reports, so each of these views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.bind_account_layout, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, R.id.bind_account_layout, "field 'mRootLayout'");
    view = finder.findRequiredView(source, R.id.register_edt_username, "field 'mEdtMobile'");
    target.mEdtMobile = finder.castView(view, R.id.register_edt_username, "field 'mEdtMobile'");
    view = finder.findRequiredView(source, R.id.register_edt_code, "field 'mEdtCode'");
    target.mEdtCode = finder.castView(view, R.id.register_edt_code, "field 'mEdtCode'");
    view = finder.findRequiredView(source, R.id.register_btn_code, "field 'mBtnCode'");
    target.mBtnCode = finder.castView(view, R.id.register_btn_code, "field 'mBtnCode'");
    view = finder.findRequiredView(source, R.id.register_edt_password, "field 'mPasswordEdt'");
    target.mPasswordEdt = finder.castView(view, R.id.register_edt_password, "field 'mPasswordEdt'");
    view = finder.findRequiredView(source, R.id.auth_layout_3, "field 'mPasswordLayout'");
    target.mPasswordLayout = finder.castView(view, R.id.auth_layout_3, "field 'mPasswordLayout'");
    view = finder.findRequiredView(source, R.id.bind_scrollview, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.bind_scrollview, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.bind_space, "field 'mSpaceView'");
    // No castView here because mSpaceView is declared as a plain View, so the looked-up view is
    // assigned directly.
    target.mSpaceView = view;
    view = finder.findRequiredView(source, R.id.register_btn_commit, "field 'mCommit'");
    target.mCommit = finder.castView(view, R.id.register_btn_commit, "field 'mCommit'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled here so the fragment keeps no references to a destroyed
    // view tree; a field added to bind needs a matching line here.
    target.mRootLayout = null;
    target.mEdtMobile = null;
    target.mEdtCode = null;
    target.mBtnCode = null;
    target.mPasswordEdt = null;
    target.mPasswordLayout = null;
    target.mScrollView = null;
    target.mSpaceView = null;
    target.mCommit = null;
  }
}
