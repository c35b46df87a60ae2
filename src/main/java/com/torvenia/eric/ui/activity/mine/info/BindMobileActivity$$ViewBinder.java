/*
 * Wires the bind-mobile screen's views into a BindMobileActivity: the toolbar back button, title
 * and next text, and one input field. bind lets the parent bind first, then finds each required
 * view by id and casts it into its field. unbind nulls the same fields after the parent's unbind.
 */
package com.torvenia.eric.ui.activity.mine.info;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class BindMobileActivity$$ViewBinder<T extends com.torvenia.eric.ui.activity.mine.info.BindMobileActivity> extends com.torvenia.eric.ui.activity.SwipeBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_text_next, "field 'mToolNext'");
    target.mToolNext = finder.castView(view, R.id.toolbar_right_text_next, "field 'mToolNext'");
    view = finder.findRequiredView(source, R.id.edt_steam_id, "field 'mEdtPhoneId'");
    // The input found by edt_steam_id is stored in mEdtPhoneId, so a change to either name has to
    // be matched here and in the activity.
    target.mEdtPhoneId = finder.castView(view, R.id.edt_steam_id, "field 'mEdtPhoneId'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clears every field set in bind.
    target.mToolBack = null;
    target.mToolTitle = null;
    target.mToolNext = null;
    target.mEdtPhoneId = null;
  }
}
