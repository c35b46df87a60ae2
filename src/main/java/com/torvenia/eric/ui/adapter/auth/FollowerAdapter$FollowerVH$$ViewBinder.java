/*
 * Binds the seven views of a follower row into a FollowerAdapter.FollowerVH and clears them again
 * on unbind.
 */
package com.torvenia.eric.ui.adapter.auth;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class FollowerAdapter$FollowerVH$$ViewBinder<T extends FollowerAdapter.FollowerVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks each view up by id in source, casts it to the field type and assigns it. The quoted text
   * names the field in the finder's error if a required id is missing from the row layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_follower_logo, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.item_follower_logo, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.item_follower_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.item_follower_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.item_follower_level_jiao, "field 'mLevelJiao'");
    target.mLevelJiao = finder.castView(view, R.id.item_follower_level_jiao, "field 'mLevelJiao'");
    view = finder.findRequiredView(source, R.id.item_follower_level, "field 'mLevel'");
    target.mLevel = finder.castView(view, R.id.item_follower_level, "field 'mLevel'");
    view = finder.findRequiredView(source, R.id.item_follower_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.item_follower_time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.rl_follow, "field 'mFollowLayout'");
    target.mFollowLayout = finder.castView(view, R.id.rl_follow, "field 'mFollowLayout'");
    view = finder.findRequiredView(source, R.id.tv_follow_star, "field 'starFollow'");
    target.starFollow = finder.castView(view, R.id.tv_follow_star, "field 'starFollow'");
  }

  /**
   * Clears exactly the fields bind assigned, dropping the holder's view references; keep it in
   * step with bind.
   */
  @Override
  public void unbind(T target) {
    target.mAvatar = null;
    target.mName = null;
    target.mLevelJiao = null;
    target.mLevel = null;
    target.mTime = null;
    target.mFollowLayout = null;
    target.starFollow = null;
  }
}
