/*
 * Connects the views of the auth fragment's layout to its fields and releases them again. bind
 * looks up each id in source through the Finder, casts the view to the field's declared type and
 * stores it on the target. unbind sets each of those same fields back to null, so when a field is
 * added or removed both methods must change together.
 */
package com.torvenia.eric.ui.fragment.mine.auth;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class GenericAuthFragment$$ViewBinder<T extends com.torvenia.eric.ui.fragment.mine.auth.GenericAuthFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using the description string such as field 'usernameLogo', when the
    // id is not found in source, so every id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.username_logo, "field 'usernameLogo'");
    target.usernameLogo = finder.castView(view, R.id.username_logo, "field 'usernameLogo'");
    view = finder.findRequiredView(source, R.id.register_edt_username, "field 'mUsernameEdt'");
    target.mUsernameEdt = finder.castView(view, R.id.register_edt_username, "field 'mUsernameEdt'");
    view = finder.findRequiredView(source, R.id.username_error, "field 'usernameError'");
    target.usernameError = finder.castView(view, R.id.username_error, "field 'usernameError'");
    // The underline fields are declared as plain View, so the found view is stored without a
    // castView step.
    view = finder.findRequiredView(source, R.id.username_line, "field 'usernameLine'");
    target.usernameLine = view;
    view = finder.findRequiredView(source, R.id.register_edt_password, "field 'mPasswordEdt'");
    target.mPasswordEdt = finder.castView(view, R.id.register_edt_password, "field 'mPasswordEdt'");
    view = finder.findRequiredView(source, R.id.pwd_error, "field 'pwdError'");
    target.pwdError = finder.castView(view, R.id.pwd_error, "field 'pwdError'");
    view = finder.findRequiredView(source, R.id.pwd_line, "field 'pwdLine'");
    target.pwdLine = view;
    view = finder.findRequiredView(source, R.id.register_edt_code, "field 'mCodeEdt'");
    target.mCodeEdt = finder.castView(view, R.id.register_edt_code, "field 'mCodeEdt'");
    view = finder.findRequiredView(source, R.id.code_error, "field 'codeError'");
    target.codeError = finder.castView(view, R.id.code_error, "field 'codeError'");
    view = finder.findRequiredView(source, R.id.register_btn_code, "field 'mCodeBtn'");
    target.mCodeBtn = finder.castView(view, R.id.register_btn_code, "field 'mCodeBtn'");
    view = finder.findRequiredView(source, R.id.code_line, "field 'codeLine'");
    target.codeLine = view;
    view = finder.findRequiredView(source, R.id.register_agreement_tx, "field 'mAgreemTips'");
    target.mAgreemTips = finder.castView(view, R.id.register_agreement_tx, "field 'mAgreemTips'");
    view = finder.findRequiredView(source, R.id.agreement_hint, "field 'mAgreementHint'");
    target.mAgreementHint = finder.castView(view, R.id.agreement_hint, "field 'mAgreementHint'");
    view = finder.findRequiredView(source, R.id.register_btn_commit, "field 'mCommit'");
    target.mCommit = finder.castView(view, R.id.register_btn_commit, "field 'mCommit'");
  }

  @Override
  public void unbind(T target) {
    // Once the view hierarchy is gone, nulling the references stops the fragment from holding
    // stale views; any access after this sees null.
    target.usernameLogo = null;
    target.mUsernameEdt = null;
    target.usernameError = null;
    target.usernameLine = null;
    target.mPasswordEdt = null;
    target.pwdError = null;
    target.pwdLine = null;
    target.mCodeEdt = null;
    target.codeError = null;
    target.mCodeBtn = null;
    target.codeLine = null;
    target.mAgreemTips = null;
    target.mAgreementHint = null;
    target.mCommit = null;
  }
}
