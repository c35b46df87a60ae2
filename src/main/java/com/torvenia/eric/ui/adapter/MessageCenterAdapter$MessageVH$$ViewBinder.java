/*
 * Connects the four views of a message row to the holder's fields. Bind looks up each id under the
 * source root, fails if the id is missing, and casts the result to the field's type. Unbind sets
 * the same fields back to null so the holder lets go of the views.
 */
package com.torvenia.eric.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class MessageCenterAdapter$MessageVH$$ViewBinder<T extends com.torvenia.eric.ui.adapter.MessageCenterAdapter.MessageVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error that is raised when this id is absent or the
    // view has the wrong type.
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
    view = finder.findRequiredView(source, R.id.message_title, "field 'messageTitle'");
    target.messageTitle = finder.castView(view, R.id.message_title, "field 'messageTitle'");
    view = finder.findRequiredView(source, R.id.message_body, "field 'messageBody'");
    target.messageBody = finder.castView(view, R.id.message_body, "field 'messageBody'");
    view = finder.findRequiredView(source, R.id.timeLabel, "field 'timeLabel'");
    target.timeLabel = finder.castView(view, R.id.timeLabel, "field 'timeLabel'");
  }

  @Override public void unbind(T target) {
    target.rlItem = null;
    target.messageTitle = null;
    target.messageBody = null;
    target.timeLabel = null;
  }
}
