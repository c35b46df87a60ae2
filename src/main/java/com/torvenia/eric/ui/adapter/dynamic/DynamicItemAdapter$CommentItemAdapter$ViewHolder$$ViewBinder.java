/*
 * Copies three views from a comment row's layout into the fields of a
 * CommentItemAdapter.ViewHolder, looking each up by resource id and casting it to the field's
 * type, and clears those same fields again on unbind.
 */
package com.torvenia.eric.ui.adapter.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class DynamicItemAdapter$CommentItemAdapter$ViewHolder$$ViewBinder<T extends DynamicItemAdapter.CommentItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tvNickname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'");
    target.tvComment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'"), R.id.tv_comment, "field 'tvComment'");
    target.llComment = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'"), R.id.ll_comment, "field 'llComment'");
  }

  /**
   * Nulls each field that bind set, so the holder stops holding the row's views once it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.tvNickname = null;
    target.tvComment = null;
    target.llComment = null;
  }
}
