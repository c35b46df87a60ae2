/*
 * Wires the comment row holder's view fields to the views inside its row layout: bind looks each
 * id up in the source, casts it to the field's declared type and stores it on the target, and
 * unbind clears the same six fields.
 */
package com.torvenia.eric.ui.adapter.auth;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class SocialMineAdapter$CommentItemVH$$ViewBinder<T extends com.torvenia.eric.ui.adapter.auth.SocialMineAdapter.CommentItemVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent, and the quoted
        // field text is what its error message names.
        view = finder.findRequiredView(source, R.id.item_comments_time, "field 'mTime'");
        target.mTime = finder.castView(view, R.id.item_comments_time, "field 'mTime'");
        view = finder.findRequiredView(source, R.id.item_comments_replay_content, "field 'mReplayContent'");
        target.mReplayContent = finder.castView(view, R.id.item_comments_replay_content, "field 'mReplayContent'");
        view = finder.findRequiredView(source, R.id.item_comments_replay_title, "field 'mReplayTitle'");
        target.mReplayTitle = finder.castView(view, R.id.item_comments_replay_title, "field 'mReplayTitle'");
        view = finder.findRequiredView(source, R.id.item_comments_replay_layout, "field 'mReplayLayout'");
        target.mReplayLayout = finder.castView(view, R.id.item_comments_replay_layout, "field 'mReplayLayout'");
        view = finder.findRequiredView(source, R.id.item_comments_delete, "field 'mDelete'");
        target.mDelete = finder.castView(view, R.id.item_comments_delete, "field 'mDelete'");
        view = finder.findRequiredView(source, R.id.view_distance, "field 'mDistance'");
        // mDistance is declared as a plain View, so the found view is stored without a cast.
        target.mDistance = view;
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops the holder's references to its row views.
        target.mTime = null;
        target.mReplayContent = null;
        target.mReplayTitle = null;
        target.mReplayLayout = null;
        target.mDelete = null;
        target.mDistance = null;
    }
}
