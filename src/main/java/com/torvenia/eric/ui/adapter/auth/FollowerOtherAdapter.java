/*
 * Lists FollowOther entries as follower rows with an optional follow toggle. createViewHolder
 * inflates item_social_follower into a FollowerVH, and bindViewHolder forwards each item to
 * bindData. bindData fills user info from the entry's nested user and, unless followHidden is set,
 * styles the toggle from mutual_follow. A toggle tap checks login through DialogUtils, plays
 * animateFollow or animateUnfollow, flips mutual_follow on the entity and reports the uid and new
 * state through FollowerOtherListener. userId is read once from preferences and hides the toggle
 * on the viewer's own row.
 */
package com.torvenia.eric.ui.adapter.auth;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.social.FollowOther;
import com.torvenia.eric.ui.activity.mine.social.SocialMineCenterActivity;
import com.torvenia.eric.ui.activity.mine.social.SocialStarHomeActivity;
import com.torvenia.eric.ui.adapter.base.BaseRecycleAdapter;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.anima.AnimationUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class FollowerOtherAdapter extends BaseRecycleAdapter<FollowOther.BodyEntity.ListEntity> {
    /**
     * Starts true, so rows hide the toggle until setFollowHidden(false) is called.
     */
    private boolean followHidden = true;
    /**
     * Context from the constructor, used by the login check and for starting profile activities.
     */
    private Context context2;
    private FollowerOtherListener listener;
    /**
     * The viewer's uid as stored under the "uid" preference when the adapter is built; later
     * changes to that preference are not seen here.
     */
    private String userId;

    public FollowerOtherAdapter(Context context) {
        super(context);
        context2 = context;
        userId = PreferenceUtils.getPrefString(context, "uid", "");
    }

    /**
     * notifyDataSetChanged makes rows already on screen rebind in the new mode, not just rows
     * bound later.
     */
    public void setFollowHidden(boolean followHidden) {
        this.followHidden = followHidden;
        notifyDataSetChanged();
    }

    @Override
    protected void bindViewHolder(final int position, final FollowOther.BodyEntity.ListEntity item, RecyclerView.ViewHolder vh) {
        ((FollowerVH) vh).bindData(item, position);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup root) {
        View view = inflater.inflate(R.layout.item_social_follower, root, false);
        return new FollowerVH(view);
    }

    public void setListener(FollowerOtherListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped user's uid as text, plus true for a follow and false for an unfollow,
     * after the entity has already been updated.
     */
    public interface FollowerOtherListener {
        void onFollowChanged(String uid, boolean followed);
    }

    class FollowerVH extends RecyclerView.ViewHolder {
        @Bind(R.id.item_follower_logo)
        CircleImageView mAvatar;
        @Bind(R.id.item_follower_name)
        TextView mName;
        @Bind(R.id.item_follower_level_jiao)
        ImageView mLevelJiao;
        @Bind(R.id.item_follower_level)
        TextView mLevel;
        @Bind(R.id.item_follower_time)
        TextView mTime;
        @Bind(R.id.tv_follow)
        TextView tvFollow;
        @Bind(R.id.iv_followed)
        ImageView ivFollowed;
        @Bind(R.id.rl_follow)
        RelativeLayout rlFollow;

        public FollowerVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads everything from entity.getUser() except the time and mutual_follow, which sit on
         * the entry itself. One try block wraps the bind, so an exception is printed and the
         * remaining steps are skipped.
         */
        public void bindData(final FollowOther.BodyEntity.ListEntity entity, int position) {
            try {
                Glide.with(getContext())
                        .load(entity.getUser().getAvatar())
                        .placeholder(R.mipmap.default_avatar)
                        .dontAnimate()
                        .into(mAvatar);
                mName.setText(entity.getUser().getNickname());
                mTime.setText(entity.getCreate_time());
                // A positive level shows "lv " plus the level, for example "lv 2", with the badge
                // image; otherwise both are hidden.
                if (entity.getUser().getLevel() > 0) {
                    mLevel.setText("lv " + entity.getUser().getLevel());
                    mLevel.setVisibility(View.VISIBLE);
                    mLevelJiao.setVisibility(View.VISIBLE);
                } else {
                    mLevel.setVisibility(View.GONE);
                    mLevelJiao.setVisibility(View.GONE);
                }

                // Hidden mode resets the container background and the text colour and size, then
                // hides the container; no click listener is set in this branch.
                if (followHidden) {
                    rlFollow.setBackgroundResource(R.color.white);
                    tvFollow.setTextColor(ContextCompat.getColor(getContext(), R.color.color_a0a0a0));
                    tvFollow.setTextSize(11.6f);
                    rlFollow.setVisibility(View.GONE);
                } else {
                    // Shown mode applies the star action text and button style before the own-row
                    // and mutual_follow checks below.
                    rlFollow.setBackgroundResource(R.drawable.cor_social_btn_bkg);
                    tvFollow.setText(getContext().getResources().getString(R.string.social_follower_action_star));
                    tvFollow.setTextSize(9.9f);
                    tvFollow.setTextColor(ContextCompat.getColor(getContext(), R.color.color_3c3c3c));
                    //隐藏自己的关注按钮
                    if (userId.equals(entity.getUser().getUid() + ""))
                        rlFollow.setVisibility(View.GONE);
                    else {
                        // A mutual_follow of 0 shows the follow text and leaves the container
                        // clickable. Any other value shows the followed icon and disables the
                        // container.
                        if (entity.getMutual_follow() == 0) {
                            tvFollow.setVisibility(View.VISIBLE);
                            ivFollowed.setVisibility(View.GONE);
                            rlFollow.setVisibility(View.VISIBLE);
                            rlFollow.setEnabled(true);
                        } else {
                            tvFollow.setVisibility(View.GONE);
                            ivFollowed.setVisibility(View.VISIBLE);
                            rlFollow.setEnabled(false);
                            rlFollow.setVisibility(View.VISIBLE);
                        }
                    }
                    // Set again on each bind, the listener captures this entity and this holder's
                    // views, so a recycled holder acts on its current row.
                    rlFollow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Nothing happens when DialogUtils reports that a login dialog is
                            // needed.
                            if (!DialogUtils.isNeedShowLoginDialog(context2)) {
                                // follow is true when the entry was not followed. For example,
                                // mutual_follow 0 gives follow = true, runs animateFollow, stores
                                // mutual_follow 1 and disables the container.
                                boolean follow = entity.getMutual_follow() == 0 ? true : false;
                                if (follow) {
                                    animateFollow(tvFollow, ivFollowed);
                                    // Updating the entity keeps the state right when the row is
                                    // bound again after scrolling.
                                    entity.setMutual_follow(1);
                                    rlFollow.setEnabled(false);
                                } else {
                                    animateUnfollow(tvFollow, ivFollowed);
                                    entity.setMutual_follow(0);
                                }
                                // The listener is optional; the entity and the animation have
                                // already changed whether or not one is set.
                                if (listener != null) {
                                    listener.onFollowChanged(entity.getUser().getUid() + "", follow);
                                }
                            }
                        }
                    });
                }

                // A uid of 0 ignores the tap. Star users open the star home with uid, nickname and
                // avatar; other users open the profile by uid.
                mAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (entity.getUser().getUid() != 0) {
                            if (entity.getUser().is_star()) {
                                SocialStarHomeActivity.start(context2, entity.getUser().getUid() + "", entity.getUser().getNickname(), entity.getUser().getAvatar());
                            } else {
                                SocialMineCenterActivity.start(context2, entity.getUser().getUid() + "");
                            }
                        }
                    }
                });
                mName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The name tap opens the profile for any non-zero uid without the star
                        // check.
                        if (entity.getUser().getUid() != 0) {
                            SocialMineCenterActivity.start(getContext(), entity.getUser().getUid() + "");
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes the Animation from AnimationUtils.setfollowed and attaches a listener. The listener
     * keeps both views visible while the animation runs and leaves only the followed icon at its
     * end.
     */
    private void animateFollow(final TextView tvFollow, final ImageView ivFollowed) {
        Animation animation = AnimationUtils.setfollowed(tvFollow, ivFollowed);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                tvFollow.setVisibility(View.VISIBLE);
                ivFollowed.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tvFollow.setVisibility(View.GONE);
                ivFollowed.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Reverses the follow look in 200 ms: the text slides from -80 px to its place and fades in,
     * while the icon slides 80 px right and fades out.
     */
    private void animateUnfollow(final TextView tvFollow, final ImageView ivFollowed) {
        ObjectAnimator followAinm = ObjectAnimator.ofFloat(tvFollow, "translationX", -80.0f, 0.0f);
        ObjectAnimator followedAinm = ObjectAnimator.ofFloat(ivFollowed, "translationX", 0.0f, 80.0f);
        ObjectAnimator followAinm2 = ObjectAnimator.ofFloat(tvFollow, "alpha", 0.0f, 1.0f);
        ObjectAnimator followedAinm2 = ObjectAnimator.ofFloat(ivFollowed, "alpha", 1.0f, 0.0f);
        AnimatorSet set = new AnimatorSet();
        // Duration and interpolator set on the AnimatorSet apply to all four child animators,
        // which playTogether starts at the same time.
        set.setDuration(200);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.playTogether(followAinm, followedAinm, followAinm2, followedAinm2);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Both views stay visible during the crossfade. At the end only the follow text
                // remains, matching mutual_follow 0.
                tvFollow.setVisibility(View.VISIBLE);
                ivFollowed.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                tvFollow.setVisibility(View.VISIBLE);
                ivFollowed.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        set.start();
    }
}
