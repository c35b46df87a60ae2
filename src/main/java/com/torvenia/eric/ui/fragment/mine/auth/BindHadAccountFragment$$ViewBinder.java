/*
 * ButterKnife binder for BindHadAccountFragment: bind looks up five required views by ID, casts
 * four of them to their fields' types and stores them, and unbind clears all five.
 */
package com.torvenia.eric.ui.fragment.mine.auth;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class BindHadAccountFragment$$ViewBinder<T extends BindHadAccountFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_btn_commit, "field 'mCommit'");
    target.mCommit = finder.castView(view, R.id.register_btn_commit, "field 'mCommit'");
    view = finder.findRequiredView(source, R.id.register_edt_username, "field 'mEdtMobile'");
    target.mEdtMobile = finder.castView(view, R.id.register_edt_username, "field 'mEdtMobile'");
    view = finder.findRequiredView(source, R.id.register_edt_password, "field 'mEdtPassword'");
    target.mEdtPassword = finder.castView(view, R.id.register_edt_password, "field 'mEdtPassword'");
    view = finder.findRequiredView(source, R.id.bind_space, "field 'mSpaceView'");
    // mSpaceView is a plain View field, so the found view is stored without a cast and any view
    // type fits.
    target.mSpaceView = view;
    view = finder.findRequiredView(source, R.id.bind_account_layout, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, R.id.bind_account_layout, "field 'mRootLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field so the fragment keeps no views once unbound; reading them afterwards gives
    // null.
    target.mCommit = null;
    target.mEdtMobile = null;
    target.mEdtPassword = null;
    target.mSpaceView = null;
    target.mRootLayout = null;
  }
}
