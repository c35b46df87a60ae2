/*
 * Binds the eight views of a comment row into a CommentsSupportAdapter.ApproveVH when the holder
 * calls ButterKnife.bind, and unbind clears the same fields again.
 */
package com.torvenia.eric.ui.adapter.auth;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class CommentsSupportAdapter$ApproveVH$$ViewBinder<T extends CommentsSupportAdapter.ApproveVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by its resource id in source and then cast to the field's declared
   * type. The quoted text names the field in ButterKnife's error when a required view is missing,
   * so these ids must exist in the item_social_comments_support layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_comments_logo, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.item_comments_logo, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.item_comments_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.item_comments_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.item_comments_level_jiao, "field 'mLevelJiao'");
    target.mLevelJiao = finder.castView(view, R.id.item_comments_level_jiao, "field 'mLevelJiao'");
    view = finder.findRequiredView(source, R.id.item_comments_level, "field 'mLevel'");
    target.mLevel = finder.castView(view, R.id.item_comments_level, "field 'mLevel'");
    view = finder.findRequiredView(source, R.id.item_comments_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.item_comments_time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.item_comments_replay_content, "field 'mReplayContent'");
    target.mReplayContent = finder.castView(view, R.id.item_comments_replay_content, "field 'mReplayContent'");
    view = finder.findRequiredView(source, R.id.item_comments_replay_title, "field 'mReplayTitle'");
    target.mReplayTitle = finder.castView(view, R.id.item_comments_replay_title, "field 'mReplayTitle'");
    view = finder.findRequiredView(source, R.id.item_comments_replay_layout, "field 'mReplayLayout'");
    target.mReplayLayout = finder.castView(view, R.id.item_comments_replay_layout, "field 'mReplayLayout'");
  }

  /**
   * Nulls the fields bind assigned, in the same order, so the holder stops referencing the row's
   * views. Any field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.mAvatar = null;
    target.mName = null;
    target.mLevelJiao = null;
    target.mLevel = null;
    target.mTime = null;
    target.mReplayContent = null;
    target.mReplayTitle = null;
    target.mReplayLayout = null;
  }
}
