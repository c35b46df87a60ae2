/*
 * Connects a CommentsVH holder to the views of its inflated row and releases them again. bind
 * looks up nine view ids inside the source view and assigns each cast result to the matching
 * holder field, and unbind sets the same nine fields back to null. ButterKnife.bind on the holder
 * reaches this class, so bind runs once per holder when it is built.
 */
package com.torvenia.eric.ui.adapter.auth;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class ReplyAdapter$CommentsVH$$ViewBinder<T extends ReplyAdapter.CommentsVH> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so if an id is missing from the row layout the finder fails right
     * here. The quoted text names the field in that error, which means dropping an id from the
     * layout breaks row creation instead of leaving a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_comments_logo, "field 'mAvatar'");
        target.mAvatar = finder.castView(view, R.id.item_comments_logo, "field 'mAvatar'");
        view = finder.findRequiredView(source, R.id.item_comments_name, "field 'mName'");
        target.mName = finder.castView(view, R.id.item_comments_name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.item_comments_time, "field 'mTime'");
        target.mTime = finder.castView(view, R.id.item_comments_time, "field 'mTime'");
        view = finder.findRequiredView(source, R.id.item_comments_level_jiao, "field 'mLevelJiao'");
        target.mLevelJiao = finder.castView(view, R.id.item_comments_level_jiao, "field 'mLevelJiao'");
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
     * Clears each reference that bind wrote, so the holder no longer points at the row's views;
     * this list must match the bind list one to one.
     */
    @Override public void unbind(T target) {
        target.mAvatar = null;
        target.mName = null;
        target.mTime = null;
        target.mLevelJiao = null;
        target.mLevel = null;
        target.mReplayContent = null;
        target.mReplayTitle = null;
        target.mReplayLayout = null;
        target.mDelete = null;
    }
}
