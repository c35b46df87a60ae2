/*
 * Lists Follower entries as follower rows. createViewHolder inflates item_social_follower into a
 * FollowerVH, and bindViewHolder forwards each item to FollowerVH.bindData. Each row shows avatar,
 * name, time and an optional level badge, hides the follow block and shows the star follow label.
 * A tap on the avatar opens either a star's home or a user profile, and a tap on the name opens
 * the user profile, both only for a non-zero uid.
 */
package com.torvenia.eric.ui.adapter.auth;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.social.Follower;
import com.torvenia.eric.ui.activity.mine.social.SocialMineCenterActivity;
import com.torvenia.eric.ui.activity.mine.social.SocialStarHomeActivity;
import com.torvenia.eric.ui.adapter.base.BaseRecycleAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class FollowerAdapter extends BaseRecycleAdapter<Follower.BodyEntityX.ListEntity> {
    /**
     * Context from the constructor; the avatar click uses it to start activities.
     */
    private Context mContext;
    private FollowerAdapterListener listener;

    public FollowerAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void bindViewHolder(final int position, final Follower.BodyEntityX.ListEntity item, RecyclerView.ViewHolder vh) {
        ((FollowerVH) vh).bindData(item, position);
    }

    /**
     * Inflates the row without attaching it to root; the RecyclerView attaches it.
     */
    @Override
    protected RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup root) {
        View view = inflater.inflate(R.layout.item_social_follower, root, false);
        return new FollowerVH(view);
    }

    public void setListener(FollowerAdapterListener listener) {
        this.listener = listener;
    }

    public interface FollowerAdapterListener {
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
        @Bind(R.id.rl_follow)
        RelativeLayout mFollowLayout;
        @Bind(R.id.tv_follow_star)
        TextView starFollow;

        public FollowerVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final Follower.BodyEntityX.ListEntity entity, int position) {
            // The whole bind sits in one try block. An exception at any step is printed, and the
            // steps after it are skipped for this row.
            try {
                Glide.with(getContext())
                        .load(entity.getAvatar())
                        .placeholder(R.mipmap.default_avatar)
                        .dontAnimate()
                        .into(mAvatar);
                mName.setText(entity.getNickname());
                mTime.setText(entity.getCreate_time());
                // A positive level shows "lv " plus the level, for example "lv 5", together with
                // its badge image; zero or less hides both.
                if (entity.getLevel() > 0) {
                    mLevel.setText("lv " + entity.getLevel());
                    mLevel.setVisibility(View.VISIBLE);
                    mLevelJiao.setVisibility(View.VISIBLE);
                } else {
                    mLevelJiao.setVisibility(View.GONE);
                    mLevel.setVisibility(View.GONE);
                }
                // On every bind that gets this far, the follow block is hidden and the star follow
                // label is shown instead.
                mFollowLayout.setVisibility(View.GONE);
                starFollow.setVisibility(View.VISIBLE);

                // Listeners are replaced on each bind, so a recycled holder acts on its current
                // entity.
                mAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A uid of 0 ignores the tap. Star users open the star home with uid,
                        // nickname and avatar; other users open the profile by uid only.
                        if (entity.getUid() != 0) {
                            if (entity.is_star()) {
                                SocialStarHomeActivity.start(mContext, entity.getUid() + "", entity.getNickname(), entity.getAvatar());
                            } else {
                                SocialMineCenterActivity.start(mContext, entity.getUid() + "");
                            }
                        }
                    }
                });
                mName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The name tap skips the star check and opens the profile for any non-zero
                        // uid.
                        if (entity.getUid() != 0) {
                            SocialMineCenterActivity.start(getContext(), entity.getUid() + "");
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
