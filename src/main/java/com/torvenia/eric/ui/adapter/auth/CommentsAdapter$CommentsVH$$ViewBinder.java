/*
 * Butter Knife's generated binder for the comment row holder. bind finds each required view in
 * source by ID and casts it into the matching CommentsVH field, and unbind nulls all eight fields.
 * ButterKnife.bind in the CommentsVH constructor finds this class by its name, so it must stay in
 * step with the @Bind fields there.
 */
package com.torvenia.eric.ui.adapter.auth;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

// Generated code from Butter Knife. Do not modify!
public class CommentsAdapter$CommentsVH$$ViewBinder<T extends CommentsAdapter.CommentsVH> implements ButterKnife.ViewBinder<T> {

  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to the field's declared type, here CircleImageView, and throws with the
    // quoted description if the layout's view has another type. findRequiredView likewise throws
    // when the ID is absent.
    view = finder.findRequiredView(source, R.id.item_comments_logo, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.item_comments_logo, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.item_comments_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.item_comments_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.item_comments_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.item_comments_time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.item_comments_level, "field 'mLevel'");
    target.mLevel = finder.castView(view, R.id.item_comments_level, "field 'mLevel'");
    view = finder.findRequiredView(source, R.id.item_comments_replay_content, "field 'mReplayContent'");
    target.mReplayContent = finder.castView(view, R.id.item_comments_replay_content, "field 'mReplayContent'");
    view = finder.findRequiredView(source, R.id.item_comments_replay_title, "field 'mReplayTitle'");
    target.mReplayTitle = finder.castView(view, R.id.item_comments_replay_title, "field 'mReplayTitle'");
    view = finder.findRequiredView(source, R.id.item_comments_replay_layout, "field 'mReplayLayout'");
    target.mReplayLayout = finder.castView(view, R.id.item_comments_replay_layout, "field 'mReplayLayout'");
    view = finder.findRequiredView(source, R.id.item_comments_delete, "field 'mDelete'");
    target.mDelete = finder.castView(view, R.id.item_comments_delete, "field 'mDelete'");
  }

  /**
   * Drops the holder's references to the row views without touching the views themselves.
   */
  @Override public void unbind(T target) {
    target.mAvatar = null;
    target.mName = null;
    target.mTime = null;
    target.mLevel = null;
    target.mReplayContent = null;
    target.mReplayTitle = null;
    target.mReplayLayout = null;
    target.mDelete = null;
  }
}
