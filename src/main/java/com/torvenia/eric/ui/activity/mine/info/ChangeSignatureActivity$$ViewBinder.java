/*
 * Binds the signature screen's views to ChangeSignatureActivity. bind first lets the
 * SwipeBackActivity binder bind its fields, then finds each of the five views here by resource id,
 * casts it to the field's declared type and assigns it. unbind clears the parent's fields and then
 * nulls these five.
 */
package com.torvenia.eric.ui.activity.mine.info;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class ChangeSignatureActivity$$ViewBinder<T extends com.torvenia.eric.ui.activity.mine.info.ChangeSignatureActivity> extends com.torvenia.eric.ui.activity.SwipeBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_text_next, "field 'mToolNext'");
    target.mToolNext = finder.castView(view, R.id.toolbar_right_text_next, "field 'mToolNext'");
    // findRequiredView fails with the quoted field name if the layout lacks this id, so an absent
    // counter or input stops binding.
    view = finder.findRequiredView(source, R.id.edt_signature_num, "field 'mNumber'");
    target.mNumber = finder.castView(view, R.id.edt_signature_num, "field 'mNumber'");
    view = finder.findRequiredView(source, R.id.edt_signature, "field 'mEdtSignature'");
    target.mEdtSignature = finder.castView(view, R.id.edt_signature, "field 'mEdtSignature'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mToolBack = null;
    target.mToolTitle = null;
    target.mToolNext = null;
    target.mNumber = null;
    target.mEdtSignature = null;
  }
}
