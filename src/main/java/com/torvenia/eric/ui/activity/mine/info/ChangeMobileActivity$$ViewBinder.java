/*
 * Binds the views of ChangeMobileActivity's layout into its fields, and clears them again. The
 * SwipeBackActivity$$ViewBinder parent handles the inherited fields first. bind looks up each id
 * in source through the finder and casts the view to the field's type. unbind sets the same nine
 * fields back to null, so the fields are usable only between a bind and the matching unbind.
 */
package com.torvenia.eric.ui.activity.mine.info;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.activity.SwipeBackActivity$$ViewBinder;

public class ChangeMobileActivity$$ViewBinder<T extends ChangeMobileActivity> extends SwipeBackActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so fields declared on SwipeBackActivity are set before this
    // subclass's.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails, naming the quoted field in its message, if the id is absent from the
    // bound layout. castView fails in the same way if the view's type does not fit the field, so
    // every id here must exist with a matching type.
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_text_next, "field 'mToolNext'");
    target.mToolNext = finder.castView(view, R.id.toolbar_right_text_next, "field 'mToolNext'");
    view = finder.findRequiredView(source, R.id.activity_bind_change_layout, "field 'mBaseLayout'");
    target.mBaseLayout = finder.castView(view, R.id.activity_bind_change_layout, "field 'mBaseLayout'");
    view = finder.findRequiredView(source, R.id.txt_mobile, "field 'mUsername'");
    target.mUsername = finder.castView(view, R.id.txt_mobile, "field 'mUsername'");
    view = finder.findRequiredView(source, R.id.edt_code, "field 'mEdtCode'");
    target.mEdtCode = finder.castView(view, R.id.edt_code, "field 'mEdtCode'");
    view = finder.findRequiredView(source, R.id.edt_new_mobile, "field 'mEdtNewUsername'");
    target.mEdtNewUsername = finder.castView(view, R.id.edt_new_mobile, "field 'mEdtNewUsername'");
    view = finder.findRequiredView(source, R.id.btn_code, "field 'mBtnCode'");
    target.mBtnCode = finder.castView(view, R.id.btn_code, "field 'mBtnCode'");
    view = finder.findRequiredView(source, R.id.ll_code_layout, "field 'mCodeLayout'");
    target.mCodeLayout = finder.castView(view, R.id.ll_code_layout, "field 'mCodeLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Dropping the references lets the views be released once the activity unbinds; the parent
    // clears its own fields before these.
    target.mToolBack = null;
    target.mToolTitle = null;
    target.mToolNext = null;
    target.mBaseLayout = null;
    target.mUsername = null;
    target.mEdtCode = null;
    target.mEdtNewUsername = null;
    target.mBtnCode = null;
    target.mCodeLayout = null;
  }
}
