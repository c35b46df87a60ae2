/*
 * Wires the identity screen's views into a BindIdentityActivity: the toolbar back button, title
 * and right-hand text, plus the ID number and name inputs. bind lets the parent bind first, then
 * finds each required view by id and casts it into its field. unbind clears the same fields after
 * the parent's unbind, so the two methods must list the same fields.
 */
package com.torvenia.eric.ui.activity.mine.info;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class BindIdentityActivity$$ViewBinder<T extends com.torvenia.eric.ui.activity.mine.info.BindIdentityActivity> extends com.torvenia.eric.ui.activity.SwipeBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent's bindings are set before this class's own views.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_text_next, "field 'mToolNext'");
    target.mToolNext = finder.castView(view, R.id.toolbar_right_text_next, "field 'mToolNext'");
    view = finder.findRequiredView(source, R.id.input_number, "field 'inputNumber'");
    target.inputNumber = finder.castView(view, R.id.input_number, "field 'inputNumber'");
    view = finder.findRequiredView(source, R.id.input_name, "field 'inputName'");
    target.inputName = finder.castView(view, R.id.input_name, "field 'inputName'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Each field bound above is cleared here, which drops the activity's references to its views.
    target.mToolBack = null;
    target.mToolTitle = null;
    target.mToolNext = null;
    target.inputNumber = null;
    target.inputName = null;
  }
}
