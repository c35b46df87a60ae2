/*
 * Shows a list of Follower entries as comment rows in a RecyclerView. The base adapter asks
 * createViewHolder for an ApproveVH per row and passes each item to bindViewHolder, which hands it
 * to ApproveVH.bindData. bindData fills the avatar, name, level badge, time, message and
 * emoji-rendered comment. It also wires clicks: avatar and name open the author's profile by uid,
 * and the reply block opens the dynamic detail screen.
 */
package com.torvenia.eric.ui.adapter.auth;

import android.content.Context;
import android.content.Intent;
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
import com.torvenia.eric.ui.activity.dynamic.DynamicDetailActivity;
import com.torvenia.eric.ui.activity.mine.social.SocialMineCenterActivity;
import com.torvenia.eric.ui.adapter.base.BaseRecycleAdapter;
import com.torvenia.eric.ui.wigdets.emojionKeyboard.EmojiKeyboardHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentsSupportAdapter extends BaseRecycleAdapter<Follower.BodyEntityX.ListEntity> {
    /**
     * Context kept from the constructor, used for Glide loads and to start the detail activity.
     */
    private Context mContext;

    public CommentsSupportAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void bindViewHolder(final int position, final Follower.BodyEntityX.ListEntity item, RecyclerView.ViewHolder vh) {
        ((ApproveVH) vh).bindData(item, position);
    }

    /**
     * Inflates the row without attaching it to root; the RecyclerView attaches it itself.
     */
    @Override
    protected RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup root) {
        View view = inflater.inflate(R.layout.item_social_comments_support, root, false);
        return new ApproveVH(view);
    }

    class ApproveVH extends RecyclerView.ViewHolder {
        @Bind(R.id.item_comments_logo)
        CircleImageView mAvatar;
        @Bind(R.id.item_comments_name)
        TextView mName;
        @Bind(R.id.item_comments_level_jiao)
        ImageView mLevelJiao;
        @Bind(R.id.item_comments_level)
        TextView mLevel;
        @Bind(R.id.item_comments_time)
        TextView mTime;
        @Bind(R.id.item_comments_replay_content)
        TextView mReplayContent;
        @Bind(R.id.item_comments_replay_title)
        TextView mReplayTitle;
        @Bind(R.id.item_comments_replay_layout)
        RelativeLayout mReplayLayout;

        public ApproveVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final Follower.BodyEntityX.ListEntity entity, int position) {
            Glide.with(mContext)
                    .load(entity.getAvatar())
                    .dontAnimate()
                    .placeholder(R.mipmap.default_avatar)
                    .into(mAvatar);
            mName.setText(entity.getNickname());
            // The level text and its corner image show only for a positive level. For example,
            // level 3 reads "lv 3", while 0 or a negative level hides both.
            if (entity.getLevel() > 0) {
                mLevel.setText("lv " + entity.getLevel());
                mLevel.setVisibility(View.VISIBLE);
                mLevelJiao.setVisibility(View.VISIBLE);
            } else {
                mLevelJiao.setVisibility(View.GONE);
                mLevel.setVisibility(View.GONE);
            }

            // String concatenation turns the creation time into text, so setText gets a
            // CharSequence whatever getCreate_time returns.
            mTime.setText("" + entity.getCreate_time());
            mReplayContent.setText(entity.getBody().getMsg());
            // The comment goes through EmojiKeyboardHelper.displayEmoticons instead of being set
            // directly, unlike the plain message above.
            EmojiKeyboardHelper.displayEmoticons(mReplayTitle, entity.getBody().getComment());


            // Listeners are set again on every bind because holders are reused. Each one captures
            // the current entity, so a click acts on this row's uid.
            mAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SocialMineCenterActivity.start(getContext(), entity.getUid() + "");
                }
            });
            mName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SocialMineCenterActivity.start(getContext(), entity.getUid() + "");
                }
            });
            mReplayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // A dynamic id of 0 opens nothing; otherwise the detail activity gets that
                        // id and a type of 1. Any exception while reading the body or starting the
                        // activity is printed and ignored.
                        if (entity.getBody().getDynamic_id() != 0) {
                            Intent intent = new Intent(mContext, DynamicDetailActivity.class);
                            intent.putExtra("id", entity.getBody().getDynamic_id());
                            intent.putExtra("type", 1);
                            mContext.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
