/*
 * Builds the row views for nested replies in a comment thread, all inflated from the
 * item_comment_floor layout, which holds three alternative sections and shows one of them per row.
 * buildSubFloor fills the content section for one reply. It picks a rounded background from the
 * row's index t within a group of floor rows, styles the nicknames with spans, and wires tap and
 * like handlers to the given ReplyItemClickListener. buildSubHideFloor and buildSubShowFloor build
 * rows that show one of the other two sections with the bottom background. No state is kept
 * between calls, and each call returns a new detached view.
 */
package com.torvenia.eric.ui.wigdets.floorview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.app.AppApplication;
import com.torvenia.eric.ui.wigdets.emojionKeyboard.EmojiKeyboardHelper;
import com.torvenia.eric.ui.wigdets.likeview.TumblrLikeView;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.StringUtils;

public class SubFloorFactory {

    public  View buildSubFloor(final Commentable cmt, final ViewGroup parent, final ReplyItemClickListener itemClickListener, final int t, final int floor, final String currAuthorId) {
        // Inflating with a null root means the returned view carries no layout parameters from its
        // XML root.
        View view = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_comment_floor, null);
        RelativeLayout rvContentfloor = view.findViewById(R.id.content_sub_floor_content);
        RelativeLayout rvHidefloor = view.findViewById(R.id.show_sub_floor_content);
        RelativeLayout rvCusfloor = view.findViewById(R.id.hide_sub_floor_content);
        final RelativeLayout rlZan = view.findViewById(R.id.zan_layout);
        final TumblrLikeView ivZan = view.findViewById(R.id.img_zan);
        final TextView tvZanNum = view.findViewById(R.id.tv_zan_num);
        View viewLine = view.findViewById(R.id.view_line);
        rvContentfloor.setVisibility(View.VISIBLE);
        rvHidefloor.setVisibility(View.GONE);
        rvCusfloor.setVisibility(View.GONE);

        TextView tvFloorContent = view.findViewById(R.id.sub_floor_content);
        // The shape depends on floor, the group size, and t, this row's index from zero. A single
        // row gets the full shape, and the first row of a larger group gets the top shape with its
        // divider line hidden; in a group of two, index 1 gets the bottom shape.
        if (floor == 1) {
            view.setBackgroundResource(R.drawable.shape_replay_bg);
            viewLine.setVisibility(View.GONE);
        } else if (floor == 2) {
            if (t == 0) {
                view.setBackgroundResource(R.drawable.shape_replay_top);
                viewLine.setVisibility(View.GONE);
            } else {
                view.setBackgroundResource(R.drawable.shape_replay_bottom);
                viewLine.setVisibility(View.VISIBLE);
            }
        } else {
            if (t == 0) {
                view.setBackgroundResource(R.drawable.shape_replay_top);
                viewLine.setVisibility(View.GONE);
            } else if (t == floor - 1 && floor < 6) {
                view.setBackgroundResource(R.drawable.shape_replay_bottom);
                viewLine.setVisibility(View.VISIBLE);
            } else {
                view.setBackgroundResource(R.drawable.shape_replay_cen);
                viewLine.setVisibility(View.VISIBLE);
            }
        }

        final boolean isApproveStatus = cmt.getApproveStatus();
        int approveNum = cmt.getApproveNum();
        final boolean isReported = cmt.isReported();
        // Reported replies get no like button, and taps on their text are ignored further down.
        if (isReported) {
            rlZan.setVisibility(View.GONE);
        } else {
            rlZan.setVisibility(View.VISIBLE);
        }
        // The like view receives 0 when the reply is already liked and 1 when it is not.
        ivZan.setLikeStatus(isApproveStatus ? 0 : 1);
        // A zero count hides the number rather than showing 0.
        if (approveNum == 0) {
            tvZanNum.setVisibility(View.GONE);
        } else {
            tvZanNum.setVisibility(View.VISIBLE);
            tvZanNum.setText(StringUtils.formatNumber(approveNum + ""));
        }
        // The "reply to" form is used only when the reply has a target user other than
        // currAuthorId; replies to that author, or with no target, show just "author: content".
        if (cmt.getReplyUserBean() != null && !cmt.getReplyUserBean().getId().equals(currAuthorId)) {
            String author = cmt.getUserBean().getNickname();
            String replyStr = " " + AppApplication.getAppContext().getResources().getString(R.string.message_center_title_replay_to_other) + " ";
            String replyUser = cmt.getReplyUserBean().getNickname();
            String content = cmt.getCommentContent();
            // Span ranges come from the string lengths. With author "Ann", a five-character
            // replyStr and replyUser "Bo", the author is bold and dark over 0 to 3 and replyStr is
            // grey over 3 to 8. The reply user is bold and dark over 8 to 11, where the extra one
            // covers the colon after the nickname.
            SpannableString sp = new SpannableString(author + replyStr + replyUser + ": " + content);
            sp.setSpan(new StyleSpan(Typeface.BOLD), 0, author.length(), 0);
            sp.setSpan(new ForegroundColorSpan(0xff3c3c3c), 0, author.length(), 0);
            sp.setSpan(new StyleSpan(Typeface.BOLD), author.length() + replyStr.length(), author.length() + replyStr.length() + replyUser.length() + 1, 0);
            sp.setSpan(new ForegroundColorSpan(0xff3c3c3c), author.length() + replyStr.length(), author.length() + replyStr.length() + replyUser.length() + 1, 0);
            sp.setSpan(new ForegroundColorSpan(0xffa0a0a0), author.length(), author.length() + replyStr.length(), 0);
            tvFloorContent.append(sp);
            EmojiKeyboardHelper.displayEmoticons(tvFloorContent, sp);
        } else {
            String author = cmt.getUserBean().getNickname();
            String content = cmt.getCommentContent();
            SpannableString sp = new SpannableString(author + ": " + content);
            // The bold dark span also covers the colon after the nickname, hence the length plus
            // one.
            sp.setSpan(new StyleSpan(Typeface.BOLD), 0, author.length() + 1, 0);
            sp.setSpan(new ForegroundColorSpan(0xff3c3c3c), 0, author.length() + 1, 0);
            tvFloorContent.append(sp);
            EmojiKeyboardHelper.displayEmoticons(tvFloorContent, sp);
        }
        // Only replies whose show status is true get dark text and click handlers; the others are
        // drawn grey and react to neither taps nor likes.
        if (cmt.getShowStatus()) {
            tvFloorContent.setTextColor(parent.getContext().getResources().getColor(R.color.color_3c3c3c));
            tvFloorContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null && !isReported) {
                        itemClickListener.onItemClick(cmt, t);
                    }
                }
            });
            rlZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing changes unless isNeedShowLoginDialog returns false and a listener is
                    // present.
                    if (!DialogUtils.isNeedShowLoginDialog(parent.getContext()) && itemClickListener != null) {

                        // The like is toggled on the shared Commentable before the listener is
                        // told. A liked reply with 5 likes becomes unliked with 4, and an unliked
                        // one with 0 becomes liked with 1, making its count appear. The listener
                        // therefore receives the new status, not the old one.
                        cmt.setApproveNum(cmt.getApproveStatus() ? cmt.getApproveNum() - 1 : cmt.getApproveNum() + 1);
                        cmt.setApproveStatus(!cmt.getApproveStatus());
                        checkApproveStatus(cmt.getApproveStatus(), cmt.getApproveNum());

                        // The click is passed on to the like view itself only after the model has
                        // been updated.
                        ivZan.onClick(ivZan);

                        itemClickListener.onApproveClick(ivZan, cmt.getApproveStatus(), cmt.getCommentId());
                    }
                }

                // Hides the count at zero and otherwise shows the plain number, without the
                // formatNumber formatting used when the row was built.
                private void checkApproveStatus(boolean isApprove, int approveNum) {
                    if (approveNum == 0) {
                        tvZanNum.setVisibility(View.GONE);
                    } else {
                        tvZanNum.setVisibility(View.VISIBLE);
                    }
                    tvZanNum.setText(approveNum + "");
                }
            });
        } else {
            tvFloorContent.setTextColor(parent.getContext().getResources().getColor(R.color.color_a0a0a0));
        }

        return view;
    }

    /**
     * Shows only the hide_sub_floor_content section, with hideNumber placed in its label.
     */
    public  View buildSubHideFloor(Commentable sub, ViewGroup parent, int hideNumber) {
        View view = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_comment_floor, null);
        RelativeLayout rvContentfloor = view.findViewById(R.id.content_sub_floor_content);
        RelativeLayout rvHidefloor = view.findViewById(R.id.show_sub_floor_content);
        RelativeLayout rvCusfloor = view.findViewById(R.id.hide_sub_floor_content);
        TextView tvHideText = view.findViewById(R.id.hide_text);
        // The count is inserted into a label string that is fixed here rather than read from
        // resources.
        tvHideText.setText("查看全部" + hideNumber + "条回复");
        view.setBackgroundResource(R.drawable.shape_replay_bottom);
        rvContentfloor.setVisibility(View.GONE);
        rvHidefloor.setVisibility(View.GONE);
        rvCusfloor.setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * Shows only the show_sub_floor_content section, with no text set and no listeners attached.
     */
    public  View buildSubShowFloor(Commentable sub, ViewGroup parent) {
        View view = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_comment_floor, null);
        RelativeLayout rvContentfloor = view.findViewById(R.id.content_sub_floor_content);
        RelativeLayout rvHidefloor = view.findViewById(R.id.show_sub_floor_content);
        RelativeLayout rvCusfloor = view.findViewById(R.id.hide_sub_floor_content);
        rvContentfloor.setVisibility(View.GONE);
        view.setBackgroundResource(R.drawable.shape_replay_bottom);
        rvHidefloor.setVisibility(View.VISIBLE);
        rvCusfloor.setVisibility(View.GONE);
        return view;
    }

}
