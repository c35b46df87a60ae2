/*
 * Binds one comment row: avatar, nickname, level, time, emoticon text, reply floor and like state.
 * convert runs every time a row is recycled for a new CommentBean, so every view is set in both
 * branches of each condition; otherwise a row would keep the previous comment's count or floor.
 * The text and the like area are registered as child clicks for the screen's listener, and taps on
 * replies reach the screen through replyCallback with the row's data position. Here emptyHolder is
 * used only for its Context, which Glide needs.
 */
package com.torvenia.eric.vperspectives.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.comment.CommentEmptyHolder;
import com.torvenia.eric.ui.wigdets.emojionKeyboard.EmojiKeyboardHelper;
import com.torvenia.eric.ui.wigdets.floorview.Commentable;
import com.torvenia.eric.ui.wigdets.floorview.FloorView;
import com.torvenia.eric.ui.wigdets.floorview.ReplyItemClickListener;
import com.torvenia.eric.ui.wigdets.floorview.SubComments;
import com.torvenia.eric.ui.wigdets.likeview.TumblrLikeView;
import com.torvenia.eric.utils.StringUtils;
import com.torvenia.eric.vperspectives.bean.CommentBean;
import com.torvenia.eric.vperspectives.comment.CommentContract;

/**
 * Comment rows under an article, one row per CommentBean in the item_dynamic_comment layout. The
 * reply text and the like area are child-click views, so the screen's item listener handles them;
 * taps inside the reply floor go to the screen through the ReplyCallback.
 */
public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    /**
     * Receives reply requests from the floors; it must be non-null, because the floor listener
     * calls it without a check.
     */
    private CommentContract.ReplyCallback replyCallback;
    private CommentEmptyHolder emptyHolder;

    public CommentAdapter(CommentContract.ReplyCallback replyCallback, CommentEmptyHolder emptyHolder) {
        super(R.layout.item_dynamic_comment);
        this.replyCallback = replyCallback;
        this.emptyHolder = emptyHolder;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommentBean bean) {
        // bean.getUser() must be non-null here and in bindReplies. dontAnimate skips the fade, so
        // a recycled row swaps avatars at once, and the placeholder shows while the picture loads.
        Glide.with(emptyHolder.getContext()).load(bean.getUser().getAvatar())
                .placeholder(R.mipmap.default_avatar).dontAnimate()
                .into((ImageView) helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_badge_name, bean.getUser().getNickname());
        // A level of 3 shows as "lv 3".
        helper.setText(R.id.tv_level, "lv " + bean.getUser().getLevel());
        helper.setText(R.id.tv_time, bean.getCreate_time());
        EmojiKeyboardHelper.displayEmoticons((TextView) helper.getView(R.id.tv_comment), bean.getComment());

        bindReplies(helper, bean);

        TumblrLikeView zanView = helper.getView(R.id.img_zan);
        // getApprove_status is true only for the text "yes", so a missing status draws the heart
        // as not liked.
        zanView.setLikeStatus(bean.getApprove_status() ? TumblrLikeView.STATUS_LIKED : TumblrLikeView.STATUS_NOT_LIKED);
        // A count of zero hides the number rather than showing "0".
        TextView zanNum = helper.getView(R.id.tv_zan_num);
        if (bean.getApprove() == 0) {
            zanNum.setVisibility(View.GONE);
        } else {
            zanNum.setVisibility(View.VISIBLE);
            zanNum.setText(StringUtils.formatNumber(bean.getApprove() + ""));
        }

        // Registered on every bind; the adapter's child click listener receives these taps along
        // with the row's position.
        helper.addOnClickListener(R.id.tv_comment);
        helper.addOnClickListener(R.id.zan_layout);
    }

    /**
     * The replies show as floors under the comment. Tapping a floor asks the screen to reply to
     * that floor's author; liking a floor sends that reply's id to the screen.
     */
    private void bindReplies(final BaseViewHolder helper, final CommentBean bean) {
        FloorView floorView = helper.getView(R.id.floorview);
        // Null and empty lists are treated alike: the else branch hides the floor and img_jiao,
        // which a recycled row may still show from an earlier comment.
        if (bean.getReplies() != null && bean.getReplies().size() > 0) {
            helper.getView(R.id.img_jiao).setVisibility(View.VISIBLE);
            floorView.setVisibility(View.VISIBLE);
            floorView.setComments(new SubComments(bean));
            // The comment author's id, handed over together with the replies before init() runs.
            floorView.setUserId(bean.getUser().getId());
            floorView.setOnItemClick(new ReplyItemClickListener() {
                @Override
                public void onItemClick(Commentable comment, int positionAt) {
                    // The row's data position, without the header row above the comments.
                    int position = helper.getAdapterPosition() - getHeaderLayoutCount();
                    // Example: with one header and the row at adapter position 3, the screen
                    // receives position 2; the floor's comment id is passed as a string.
                    replyCallback.onReply(position, comment.getUserBean().getNickname(), comment.getCommentId() + "");
                }

                @Override
                public void onApproveClick(View v, boolean isCheck, int positionAt) {
                    replyCallback.onFailure(positionAt + "");
                }
            });
            floorView.init();
        } else {
            helper.getView(R.id.img_jiao).setVisibility(View.GONE);
            floorView.setVisibility(View.GONE);
        }
    }
}
