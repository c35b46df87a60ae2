/*
 * Binds the password screen's views to ChangePasswordActivity. After the SwipeBackActivity binder
 * runs, bind finds each of the six views by resource id in source, casts it to the field's
 * declared type and assigns it to the target. unbind lets the parent clear its fields first, then
 * sets the same six fields to null.
 */
package com.torvenia.eric.ui.activity.mine.info;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class ChangePasswordActivity$$ViewBinder<T extends com.torvenia.eric.ui.activity.mine.info.ChangePasswordActivity> extends com.torvenia.eric.ui.activity.SwipeBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_text_next, "field 'mToolNext'");
    target.mToolNext = finder.castView(view, R.id.toolbar_right_text_next, "field 'mToolNext'");
    // The three password inputs use ids from this screen's own layout. findRequiredView fails,
    // naming the field, if any of them is absent.
    view = finder.findRequiredView(source, R.id.edt_old_password, "field 'mEdtOldPwd'");
    target.mEdtOldPwd = finder.castView(view, R.id.edt_old_password, "field 'mEdtOldPwd'");
    view = finder.findRequiredView(source, R.id.edt_new_password, "field 'mEdtNewPwd'");
    target.mEdtNewPwd = finder.castView(view, R.id.edt_new_password, "field 'mEdtNewPwd'");
    view = finder.findRequiredView(source, R.id.edt_commit_password, "field 'mEdtCommitPwd'");
    target.mEdtCommitPwd = finder.castView(view, R.id.edt_commit_password, "field 'mEdtCommitPwd'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mToolBack = null;
    target.mToolTitle = null;
    target.mToolNext = null;
    target.mEdtOldPwd = null;
    target.mEdtNewPwd = null;
    target.mEdtCommitPwd = null;
  }
}
