/*
 * Shows comment entries in a RecyclerView built on BaseRecycleAdapter. createViewHolder inflates a
 * comment row and bindViewHolder passes each entry to CommentsVH.bind. bind fills in avatar, name,
 * level and time, plus either the commented post or the replied-to comment, then wires taps to
 * profile screens, the post detail screen and the delete callback. Deletion itself is left to the
 * CommentActionListener set through setListener. That listener receives the comment id and the
 * row's current position, and it can then call removeItem2.
 */
package com.torvenia.eric.ui.adapter.auth;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.social.MineComments;
import com.torvenia.eric.ui.activity.dynamic.DynamicDetailActivity;
import com.torvenia.eric.ui.activity.mine.social.SocialMineCenterActivity;
import com.torvenia.eric.ui.activity.mine.social.SocialStarHomeActivity;
import com.torvenia.eric.ui.adapter.base.BaseRecycleAdapter;
import com.torvenia.eric.ui.wigdets.emojionKeyboard.EmojiKeyboardHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentsAdapter extends BaseRecycleAdapter<MineComments.BodyEntity.ListEntity> {

    /**
     * Used for image loading, resources and starting activities from the click handlers.
     */
    private Context                 context;
    private CommentActionListener   listener;

    public CommentsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Delegates to the inherited removeItem; pass the position that onDelete reported.
     */
    public void removeItem2(int position) {
        removeItem(position);
    }

    @Override
    protected void bindViewHolder(int position, MineComments.BodyEntity.ListEntity itemData,
            RecyclerView.ViewHolder vh) {
        // The cast holds because createViewHolder returns only CommentsVH.
        CommentsVH holder = (CommentsVH) vh;
        holder.bind(itemData, position);

    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater,
            ViewGroup root) {
        View itemView = layoutInflater.inflate(R.layout.item_social_comments, root, false);
        return new CommentsVH(itemView);
    }

    class CommentsVH extends RecyclerView.ViewHolder {
        @Bind(R.id.item_comments_logo)
        CircleImageView mAvatar;
        @Bind(R.id.item_comments_name)
        TextView        mName;
        @Bind(R.id.item_comments_time)
        TextView        mTime;
        @Bind(R.id.item_comments_level)
        TextView        mLevel;
        @Bind(R.id.item_comments_replay_content)
        TextView        mReplayContent;
        @Bind(R.id.item_comments_replay_title)
        TextView        mReplayTitle;
        @Bind(R.id.item_comments_replay_layout)
        RelativeLayout  mReplayLayout;
        @Bind(R.id.item_comments_delete)
        TextView        mDelete;

        public CommentsVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final MineComments.BodyEntity.ListEntity entity, final int position) {
            // dontAnimate shows the loaded image without a fade, and the default avatar fills the
            // view until loading finishes.
            Glide.with(context)
                    .load(entity.getUser().getAvatar())
                    .dontAnimate()
                    .placeholder(R.mipmap.default_avatar)
                    .into(mAvatar);
            mName.setText(entity.getUser().getNickname());
            // A level of 5 shows as "lv 5".
            mLevel.setText("lv " + entity.getUser().getLevel());
            // The create time is shown as its raw value, with no date formatting.
            mTime.setText(String.valueOf(entity.getCreate_time()));
            // An empty or null reply comment means a direct comment on a post. In that case the
            // title shows the post text and the body shows the comment in grey. Otherwise the
            // title shows the comment being replied to.
            if (TextUtils.isEmpty(entity.getReply_commmet())) {
                EmojiKeyboardHelper.displayEmoticons(mReplayTitle, entity.getDynamic_content());
                EmojiKeyboardHelper.displayEmoticons(mReplayContent, entity.getComment());
                mReplayContent.setTextColor(context.getResources().getColor(R.color.color_a0a0a0));
            } else {
                EmojiKeyboardHelper.displayEmoticons(mReplayTitle, entity.getReply_commmet());
                // The prefix is the reply string resource, then the replied user's nickname, then
                // ": ". For the nickname "Ann" the prefix ends in "Ann: ".
                String s = context.getResources().getString(
                        R.string.message_center_title_replay_to_other)
                        + entity.getReply_user().getNickname() + ": ";

                String fullText = s + entity.getComment();
                SpannableString spannable = new SpannableString(fullText);
                // Both spans cover positions 0 to s.length(), so only the prefix is grey and bold.
                // With a 9-character prefix and the comment "hi", characters 0 to 8 are styled and
                // the last two take the view's text colour.
                spannable.setSpan(
                        new ForegroundColorSpan(context.getResources().getColor(
                                R.color.color_a0a0a0)),
                        0,
                        s.length(),
                        0);
                spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);

                EmojiKeyboardHelper.displayEmoticons(mReplayContent, spannable);
                // This view colour shows only on the comment part, because the prefix's
                // ForegroundColorSpan overrides it.
                mReplayContent.setTextColor(context.getResources().getColor(R.color.color_3c3c3c));
            }

            mAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Star users open the star home page with uid, nickname and avatar, and all
                    // other users open the regular user center with just the uid. A tap on the
                    // name always opens the regular user center.
                    if (entity.getUser().is_star()) {
                        SocialStarHomeActivity.start(
                                context,
                                String.valueOf(entity.getUser().getUid()),
                                entity.getUser().getNickname(),
                                entity.getUser().getAvatar());
                    } else {
                        SocialMineCenterActivity.start(context,
                                                       String.valueOf(entity.getUser().getUid()));
                    }
                }
            });

            mName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SocialMineCenterActivity.start(context,
                            String.valueOf(entity.getUser().getUid()));
                }
            });

            mReplayContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // A rowid of 0 means there is no post to open, so the tap is ignored. This
                        // handler always sends type 1, while the layout handler below sends it
                        // only for replies.
                        if (entity.getRowid() != 0) {
                            Intent intent = new Intent(context,
                                    DynamicDetailActivity.class);
                            intent.putExtra("id", entity.getRowid());
                            intent.putExtra("type", 1);
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            mReplayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (entity.getRowid() != 0) {
                            Intent intent = new Intent(context,
                                                       DynamicDetailActivity.class);
                            intent.putExtra("id", entity.getRowid());
                            // Without a reply comment no type extra is added, so the detail screen
                            // finds it absent.
                            if (!TextUtils.isEmpty(entity.getReply_commmet())) {
                                intent.putExtra("type", 1);
                            }
                            context.startActivity(intent);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so the position stays correct
                    // after earlier removals. It can be RecyclerView.NO_POSITION while the adapter
                    // has pending changes.
                    if (listener != null)
                        listener.onDelete(String.valueOf(entity.getId()), getAdapterPosition());
                }
            });
        }
    }

    /**
     * Implemented by the owner to delete a comment. commentid is the numeric id converted to a
     * string.
     */
    public interface CommentActionListener {
        void onDelete(String commentid, int position);
    }

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }
}
