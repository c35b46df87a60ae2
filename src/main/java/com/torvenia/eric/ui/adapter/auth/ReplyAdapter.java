/*
 * Fills a RecyclerView list with reply entries, one inflated item_social_comments row per entry.
 * The base adapter calls createViewHolder to build a CommentsVH, whose views are attached through
 * ButterKnife, and calls bindViewHolder to hand it the item for a position. bindData then writes
 * the avatar, name, level badge, time, a styled reply line and the replied-to text, and it wires
 * the click handlers. Those handlers open either a user's center or a dynamic's detail screen
 * through the adapter's shared context, and a delete click is passed to the optional
 * DeleteListener.
 */
package com.torvenia.eric.ui.adapter.auth;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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
import com.torvenia.eric.model.social.Comments;
import com.torvenia.eric.ui.activity.dynamic.DynamicDetailActivity;
import com.torvenia.eric.ui.activity.mine.social.SocialMineCenterActivity;
import com.torvenia.eric.ui.adapter.base.BaseRecycleAdapter;
import com.torvenia.eric.ui.wigdets.emojionKeyboard.EmojiKeyboardHelper;
import com.torvenia.eric.utils.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReplyAdapter extends BaseRecycleAdapter<Comments.BodyEntityX.ListEntity> {

    /**
     * Used for Glide, for resources and for starting activities from inside the holders, which
     * read it directly because they are inner instances.
     */
    private Context context;
    /**
     * May stay null; the delete click checks for that before calling it.
     */
    private DeleteListener listener;


    public ReplyAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void bindViewHolder(int position, Comments.BodyEntityX.ListEntity item, RecyclerView.ViewHolder h) {
        ((CommentsVH) h).bindData(item, position);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(LayoutInflater from, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = from.inflate(R.layout.item_social_comments, parent, false);
        return new CommentsVH(view);
    }

    /**
     * Non-static so that bindData can reach the adapter's context and listener.
     */
    class CommentsVH extends RecyclerView.ViewHolder {

        @Bind(R.id.item_comments_logo)
        CircleImageView mAvatar;

        @Bind(R.id.item_comments_name)
        TextView mName;

        @Bind(R.id.item_comments_time)
        TextView mTime;

        @Bind(R.id.item_comments_level_jiao)
        ImageView mLevelJiao;

        @Bind(R.id.item_comments_level)
        TextView mLevel;

        @Bind(R.id.item_comments_replay_content)
        TextView mReplayContent;

        @Bind(R.id.item_comments_replay_title)
        TextView mReplayTitle;

        @Bind(R.id.item_comments_replay_layout)
        RelativeLayout mReplayLayout;

        @Bind(R.id.item_comments_delete)
        TextView mDelete;


        public CommentsVH(View itemView) {
            super(itemView);
            // Assigns the @Bind fields through the generated binder, so they are set before
            // bindData is ever called on this holder.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final Comments.BodyEntityX.ListEntity entity, int position) {
            // Loads the avatar URL into the circular view with no fade and shows the default
            // avatar until the image arrives.
            Glide.with(context).load(entity.getAvatar()).dontAnimate().placeholder(R.mipmap.default_avatar).into(mAvatar);
            mName.setText(entity.getNickname());
            // A level of zero or below hides both the level text and its badge image; otherwise a
            // level of 3, for example, shows "lv 3". Both branches set visibility because a
            // recycled row keeps the state of its previous item.
            if (entity.getLevel() > 0) {
                mLevel.setText(String.valueOf("lv " + entity.getLevel()));
                mLevel.setVisibility(View.VISIBLE);
                mLevelJiao.setVisibility(View.VISIBLE);
            } else {
                mLevel.setVisibility(View.GONE);
                mLevelJiao.setVisibility(View.GONE);
            }
            // Shows create_time converted straight to text, with no date formatting.
            mTime.setText(String.valueOf(entity.getCreate_time()));
            // The reply line is a fixed prefix followed by the message, and the spans below cover
            // only the prefix. For example, a 5-character prefix gets grey bold on indices 0 to 4,
            // and the message starting at index 5 keeps the view's default style.
            String myString = context.getResources().getString(R.string.message_center_title_replay_to_me);
            String replayContent = entity.getBody().getMsg();
            String res = myString + replayContent;
            SpannableString sstring = new SpannableString(res);
            // EXCLUSIVE_INCLUSIVE means text inserted right at the end of the prefix would take
            // its style, while text inserted at index 0 would not.
            sstring.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_a0a0a0)), 0, myString.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sstring.setSpan(new StyleSpan(Typeface.BOLD), 0, myString.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            // Renders any emoticon codes in the styled string into the content view.
            EmojiKeyboardHelper.displayEmoticons(mReplayContent, sstring);

            // The text that was replied to goes into the title view, also with its emoticons
            // rendered.
            EmojiKeyboardHelper.displayEmoticons(mReplayTitle, entity.getBody().getComment());
            // Delete stays hidden on every row this adapter binds.
            mDelete.setVisibility(View.GONE);

            // Avatar and name both open the author's social center, passing uid as a string.
            mAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //去他人中心
                    SocialMineCenterActivity.start(context, String.valueOf(entity.getUid()));
                }
            });

            mName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //去他人中心
                    SocialMineCenterActivity.start(context, String.valueOf(entity.getUid()));
                }
            });

            mReplayContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Logger.d("TAG", "1111111111111111111111111 : " + entity.getBody().getDynamic_id());
                        // A dynamic_id of zero means there is nothing to open, so the click does
                        // nothing; otherwise the detail screen gets the id and type 1. Any
                        // exception is printed and swallowed so the click cannot crash the list.
                        if (entity.getBody().getDynamic_id() != 0) {
                            Intent intent = new Intent(context, DynamicDetailActivity.class);
                            intent.putExtra("id", entity.getBody().getDynamic_id());
                            //类型
                            intent.putExtra("type", 1);
                            context.startActivity(intent);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            });
            // The surrounding reply layout opens the same detail screen with the same zero check,
            // just without the log line.
            mReplayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (entity.getBody().getDynamic_id() != 0) {
                            Intent intent = new Intent(context, DynamicDetailActivity.class);
                            intent.putExtra("id", entity.getBody().getDynamic_id());
                            //类型
                            intent.putExtra("type", 1);
                            context.startActivity(intent);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            // Forwards the tap to the registered listener if there is one; the listener receives
            // no position or item.
            mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onDelete();
                }
            });
        }
    }

    /**
     * Callback for a delete tap on a row; it carries no arguments, so the receiver must work out
     * on its own which item is meant.
     */
    public interface DeleteListener {
        void onDelete();
    }

    /**
     * Can be set or replaced at any time, and holders read the field at click time, so existing
     * rows use the newest listener.
     */
    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }
}
