/*
 * Attaches the profile header holder's fifteen view fields to the views of its header layout. bind
 * resolves ids in one fixed sequence, each lookup followed by a cast to the field's type. The
 * fields cover the avatar, name and level, the follow button with its two state views, and the
 * approve, follow, follower and point counters with their tappable layouts. unbind resets the same
 * fields to null. castView is unchecked at compile time, so a layout view whose type differs from
 * the field fails only at run time.
 */
package com.torvenia.eric.ui.adapter.auth;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class SocialMineAdapter$HeadVH$$ViewBinder<T extends com.torvenia.eric.ui.adapter.auth.SocialMineAdapter.HeadVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If any of these ids is missing from the inflated header, findRequiredView fails, so the
        // layout must contain every one of them.
        view = finder.findRequiredView(source, R.id.item_social_mine_head_logo, "field 'mAvatar'");
        target.mAvatar = finder.castView(view, R.id.item_social_mine_head_logo, "field 'mAvatar'");
        view = finder.findRequiredView(source, R.id.item_soical_mine_head_name, "field 'mName'");
        target.mName = finder.castView(view, R.id.item_soical_mine_head_name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.item_social_mine_head_level, "field 'mLevel'");
        target.mLevel = finder.castView(view, R.id.item_social_mine_head_level, "field 'mLevel'");
        // tvFollow and ivFollowed are both TextViews, and rlFollow is their container; HeadVH.bind
        // and the follow animations switch between the two state views inside it.
        view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'");
        target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
        view = finder.findRequiredView(source, R.id.iv_followed, "field 'ivFollowed'");
        target.ivFollowed = finder.castView(view, R.id.iv_followed, "field 'ivFollowed'");
        view = finder.findRequiredView(source, R.id.rl_follow, "field 'rlFollow'");
        target.rlFollow = finder.castView(view, R.id.rl_follow, "field 'rlFollow'");
        // mApprove and mApproveTitle sit inside mApproveLayout; HeadVH.bind fills them with either
        // the comment count or the approve count, depending on whose profile is shown.
        view = finder.findRequiredView(source, R.id.item_social_mine_head_support, "field 'mApprove'");
        target.mApprove = finder.castView(view, R.id.item_social_mine_head_support, "field 'mApprove'");
        view = finder.findRequiredView(source, R.id.item_social_mine_head_support_title, "field 'mApproveTitle'");
        target.mApproveTitle = finder.castView(view, R.id.item_social_mine_head_support_title, "field 'mApproveTitle'");
        view = finder.findRequiredView(source, R.id.main_drawer_menu_approve_layout, "field 'mApproveLayout'");
        target.mApproveLayout = finder.castView(view, R.id.main_drawer_menu_approve_layout, "field 'mApproveLayout'");
        view = finder.findRequiredView(source, R.id.main_drawer_menu_follower_tx, "field 'mFollower'");
        target.mFollower = finder.castView(view, R.id.main_drawer_menu_follower_tx, "field 'mFollower'");
        view = finder.findRequiredView(source, R.id.main_drawer_menu_follow_layout, "field 'mFollowLayout'");
        target.mFollowLayout = finder.castView(view, R.id.main_drawer_menu_follow_layout, "field 'mFollowLayout'");
        view = finder.findRequiredView(source, R.id.main_drawer_menu_follow_tx, "field 'mFollow'");
        target.mFollow = finder.castView(view, R.id.main_drawer_menu_follow_tx, "field 'mFollow'");
        view = finder.findRequiredView(source, R.id.main_drawer_menu_follower_layout, "field 'mFollowerLayout'");
        target.mFollowerLayout = finder.castView(view, R.id.main_drawer_menu_follower_layout, "field 'mFollowerLayout'");
        // The point counter and its layout are bound on every header, even though HeadVH.bind
        // hides the layout on other users' profiles.
        view = finder.findRequiredView(source, R.id.main_drawer_menu_point_tx, "field 'mPointTx'");
        target.mPointTx = finder.castView(view, R.id.main_drawer_menu_point_tx, "field 'mPointTx'");
        view = finder.findRequiredView(source, R.id.main_drawer_menu_point_layout, "field 'mPointLayout'");
        target.mPointLayout = finder.castView(view, R.id.main_drawer_menu_point_layout, "field 'mPointLayout'");
    }

    @Override
    public void unbind(T target) {
        // unbind clears the same fifteen fields that bind set, so a holder left after unbinding
        // keeps no view references.
        target.mAvatar = null;
        target.mName = null;
        target.mLevel = null;
        target.tvFollow = null;
        target.ivFollowed = null;
        target.rlFollow = null;
        target.mApprove = null;
        target.mApproveTitle = null;
        target.mApproveLayout = null;
        target.mFollower = null;
        target.mFollowLayout = null;
        target.mFollow = null;
        target.mFollowerLayout = null;
        target.mPointTx = null;
        target.mPointLayout = null;
    }
}
