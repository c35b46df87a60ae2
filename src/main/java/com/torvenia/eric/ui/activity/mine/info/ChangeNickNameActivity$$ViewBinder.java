/*
 * Wires the nickname screen's views into ChangeNickNameActivity. bind lets the SwipeBackActivity
 * binder bind its own fields first. It then finds each of the five views here by resource id in
 * source, casts it to the field's declared type and assigns it to the target. unbind clears the
 * parent's fields first and then nulls the same five.
 */
package com.torvenia.eric.ui.activity.mine.info;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class ChangeNickNameActivity$$ViewBinder<T extends com.torvenia.eric.ui.activity.mine.info.ChangeNickNameActivity> extends com.torvenia.eric.ui.activity.SwipeBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field name if the layout has no view with this id, so
    // every id below must exist in the screen's layout.
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_text_next, "field 'mToolNext'");
    target.mToolNext = finder.castView(view, R.id.toolbar_right_text_next, "field 'mToolNext'");
    view = finder.findRequiredView(source, R.id.edt_nickname, "field 'mEdtNickname'");
    target.mEdtNickname = finder.castView(view, R.id.edt_nickname, "field 'mEdtNickname'");
    view = finder.findRequiredView(source, R.id.edt_nickname_num, "field 'mNumber'");
    target.mNumber = finder.castView(view, R.id.edt_nickname_num, "field 'mNumber'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mToolBack = null;
    target.mToolTitle = null;
    target.mToolNext = null;
    target.mEdtNickname = null;
    target.mNumber = null;
  }
}
