/*
 * Flattens three comment lists into one RecyclerView list. rebuildItems walks the wonder, top and
 * news lists and, for each row position, records a view type in viewTypes and, for comment rows,
 * the CommentBean in comments, with itemCount holding the row total. Each setter replaces one
 * list, rebuilds, then calls notifyDataSetChanged; that order matters because getDataCount and
 * getDataItemType read the rebuilt state. onCreateDataViewHolder chooses a layout from the type,
 * and onBindDataViewHolder fills only comment rows, passing like, reply and tap actions to the
 * CommentActionListener. The footer holders flip wonderExpanded or topExpanded and rebuild the
 * same way to show more or fewer merged comments.
 */
package com.torvenia.eric.ui.adapter.dynamic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseIntArray;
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
import com.torvenia.eric.ui.adapter.NoDoubleClickListener;
import com.torvenia.eric.ui.adapter.OnItemClickListener2;
import com.torvenia.eric.ui.activity.mine.social.SocialMineCenterActivity;
import com.torvenia.eric.ui.fragment.dynamic.detail.DynamicDetailCommentFragment;
import com.torvenia.eric.ui.wigdets.WrapContentLinearLayoutManager;
import com.torvenia.eric.ui.wigdets.comment.CommentEmptyHolder;
import com.torvenia.eric.ui.wigdets.emojionKeyboard.EmojiKeyboardHelper;
import com.torvenia.eric.ui.wigdets.floorview.Commentable;
import com.torvenia.eric.ui.wigdets.floorview.FloorView;
import com.torvenia.eric.ui.wigdets.floorview.ReplyItemClickListener;
import com.torvenia.eric.ui.wigdets.floorview.SubComments;
import com.torvenia.eric.ui.wigdets.likeview.TumblrLikeView;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.StringUtils;
import com.torvenia.eric.vperspectives.bean.CommentBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/***
 * 推文评论列表
 */
public class DynamicCommentItemAdapter extends com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter {
    /**
     * Used only by the expanded footers, to scroll back to a title row after collapsing.
     */
    private WrapContentLinearLayoutManager layoutManager;
    /**
     * Row cap for the merged wonder and top comments while collapsed; a merged list longer than
     * this gets a footer row.
     */
    private int collapsedLimit = 10;
    /**
     * Number of rows produced by the last rebuildItems; it is reset to 0 at the start of each
     * rebuild and returned by getDataCount.
     */
    private int itemCount;
    /**
     * Receives tap, like and reply events, and bind code calls it directly, so it must be non-null
     * before any comment row is tapped.
     */
    private DynamicDetailCommentFragment.CommentActionListener callback;
    private Context context;
    private OnItemClickListener2 listener;
    private boolean topExpanded = false; // 默认不展开
    /**
     * When true, rebuildItems lists every merged comment followed by a collapse footer (type 10);
     * when false, it lists only the first collapsedLimit comments followed by an expand footer
     * (type 9).
     */
    private boolean wonderExpanded = false; // 默认不展开

    private CommentEmptyHolder contextHelper;
    /**
     * Wonder comments come first in the merged list, so any merged index below this list's size
     * marks a wonder row.
     */
    private List<CommentBean> wonderComments;
    private List<CommentBean> topComments;
    private List<CommentBean> newsComments;
    /**
     * Scratch list refilled by each rebuild with the wonder comments, then the top comments.
     */
    private List<CommentBean> mergedComments = new ArrayList<>();

    /**
     * 记录位置-类型
     */
    SparseIntArray viewTypes = new SparseIntArray();

    /**
     * 记录评论数据
     */
    SparseArray<CommentBean> comments = new SparseArray<>();

    /**
     * The context is kept for Glide, colours and profile navigation; the lists stay null until a
     * setter runs, and until then getDataCount returns 0.
     */
    public DynamicCommentItemAdapter(Context context,
                                     DynamicDetailCommentFragment.CommentActionListener callback,
                                     WrapContentLinearLayoutManager manager) {
        this.context = context;
        this.callback = callback;
        this.contextHelper = new CommentEmptyHolder(context);
        this.layoutManager = manager;
    }

    /**
     * The setters may be called in any order; a null or empty list adds no rows, and each rebuild
     * recomputes every position from all three lists.
     */
    public void setWonderComments(List<CommentBean> wonderList) {
        wonderComments = wonderList;
        rebuildItems();
        notifyDataSetChanged();
    }

    public void setTopComments(List<CommentBean> list) {
        topComments = list;
        rebuildItems();
        notifyDataSetChanged();
    }

    public void setNewsComments(List<CommentBean> list) {
        newsComments = list;
        rebuildItems();
        notifyDataSetChanged();
    }

    /**
     * Assigns types from position 0 upward: 1 is the wonder/top title, 2 a wonder comment, 3 a top
     * comment, 9 and 10 the expand and collapse footers, 4 the news title, 5 a news comment and 6
     * the no-comment row. With 3 wonder, 4 top and 5 news comments, position 0 is type 1,
     * positions 1 to 3 are type 2, 4 to 7 are type 3, 8 is type 4 and 9 to 13 are type 5, so
     * itemCount ends at 14.
     */
    private void rebuildItems() {
        itemCount = 0;
        mergedComments.clear();
        // The title row appears only if at least one of the wonder or top lists has entries.
        if ((wonderComments != null && wonderComments.size() > 0) || (topComments != null &&
                topComments.size() > 0)) {
            viewTypes.put(itemCount++, 1); // 惊奇评论与热门评论
        }

        if (wonderComments != null && wonderComments.size() > 0) {
            mergedComments.addAll(wonderComments);
        }

        if (topComments != null && topComments.size() > 0) {
            mergedComments.addAll(topComments);
        }

        // When there are at most collapsedLimit merged comments, all are listed with no footer;
        // beyond that a footer is added, and its type depends on wonderExpanded.
        if (mergedComments.size() > 0) {
            if (mergedComments.size() <= collapsedLimit) {
                // 10个以下
                for (int i = 0; i < mergedComments.size(); i++) {
                    comments.put(itemCount, mergedComments.get(i));
                    // Classifies by index in the merged list: with 3 wonder comments, indexes 0 to
                    // 2 become type 2 and later ones type 3, and with a null or empty wonder list
                    // every merged comment becomes type 3.
                    if (wonderComments != null && i < wonderComments.size()) {
                        // wonder
                        viewTypes.put(itemCount++, 2);
                    } else {
                        // top
                        viewTypes.put(itemCount++, 3);
                    }

                }
            } else {
                // 10个以上
                if (!wonderExpanded) {
                    // 不展开
                    for (int i = 0; i < collapsedLimit; i++) {
                        // Collapsed, only indexes 0 to collapsedLimit - 1 are shown; for 8 wonder
                        // and 5 top comments that is all 8 wonder comments and the first 2 top
                        // ones, at positions 1 to 10.
                        comments.put(itemCount, mergedComments.get(i));
                        if (wonderComments != null && i < wonderComments.size()) {
                            // wonder
                            viewTypes.put(itemCount++, 2);
                        } else {
                            // top
                            viewTypes.put(itemCount++, 3);
                        }
                    }
                    // Expand footer right after the shown comments, which is position 11 in the
                    // example above.
                    viewTypes.put(itemCount++, 9);
                } else {
                    // 展开状态
                    for (int i = 0; i < mergedComments.size(); i++) {
                        comments.put(itemCount, mergedComments.get(i));
                        if (wonderComments != null && i < wonderComments.size()) {
                            // wonder
                            viewTypes.put(itemCount++, 2);
                        } else {
                            // top
                            viewTypes.put(itemCount++, 3);
                        }
                    }
                    // Collapse footer placed after the full merged list.
                    viewTypes.put(itemCount++, 10);
                }
            }
        }

        // The news title row is always added, even when every list is null, so a rebuild never
        // yields fewer than two rows.
        viewTypes.put(itemCount++, 4); // 新闻类评论

        if (newsComments != null && newsComments.size() > 0) {
            for (int i = 0; i < newsComments.size(); i++) {
                comments.put(itemCount, newsComments.get(i));
                viewTypes.put(itemCount++, 5);
            }
        } else {
            // Without news comments, a single no-comment row takes their place; it carries no
            // CommentBean.
            viewTypes.put(itemCount++, 6); // 无评论
        }
    }

    /**
     * Both getters return the live maps, so a caller sees later rebuilds, and any change the
     * caller makes alters what the adapter shows.
     */
    public SparseIntArray getViewTypes() {
        return viewTypes;
    }

    public SparseArray<CommentBean> getComments() {
        return comments;
    }

    /**
     * Maps each type to its layout and holder, with types 2, 3 and 5 sharing one comment layout; a
     * type outside the listed cases leaves holder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case 2:
            case 3:
            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_comment, parent, false);
                holder = new ContentViewHolder(view, listener);
                break;
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_item_news_title,
                        parent, false);
                holder = new TitleViewHolder(view, listener);
                break;
            case 6:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_comment, parent, false);
                holder = new NoCommentViewHolder(view);
                break;
            case 9:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_item_wonder_collapse,
                        parent, false);
                holder = new WonderCollapseVH(view);
                break;
            case 10:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_item_wonder_expand,
                        parent, false);
                holder = new WonderExpandVH(view);
                break;
            // Types 7 and 8 reuse the wonder footer layouts, which contain the same tv_more and
            // tv_packup ids that their Top holders bind.
            case 7:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_item_wonder_collapse,
                        parent, false);
                holder = new TopCollapseVH(view);
                break;
            case 8:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_item_wonder_expand,
                        parent, false);
                holder = new TopExpandVH(view);
                break;
            // Title row for the wonder and top section; TitleViewHolder binds no fields, so this
            // layout needs no particular ids.
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_item_wonder_title,
                        parent, false);
                holder = new TitleViewHolder(view, listener);
                break;
        }
        return holder;
    }

    /**
     * Only comment rows need data, since title, footer and empty rows are fully set up when
     * inflated.
     */
    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        int type = getDataItemType(position);
        switch (type) {
            case 2: // 推荐
            case 3: // 热评
            case 5: // 评论
                ContentViewHolder holder = (ContentViewHolder) viewHolder;
                // The bean is looked up by the position the row was built at, which rebuildItems
                // fills for every type 2, 3 and 5 row.
                final CommentBean bean = comments.get(position);
                bindCommentItem(holder, bean, position);
                break;
        }
    }

    /**
     * Holders are reused across rows, so reply visibility, text colour, like state and the
     * listeners are set again on every bind rather than assumed.
     */
    private void bindCommentItem(final ContentViewHolder viewHolder, final CommentBean bean, final int position) {
        // Rows with at least one reply show the corner marker and the reply floor, and all other
        // rows hide both.
        if (bean.getReplies() != null && bean.getReplies().size() > 0) {
            viewHolder.imgJiao.setVisibility(View.VISIBLE);
            viewHolder.floorview.setVisibility(View.VISIBLE);
            // The FloorView gets its comments, user id and click listener before init is called.
            SubComments subComments = new SubComments(bean);
            viewHolder.floorview.setComments(subComments);
            viewHolder.floorview.setUserId(bean.getUser().getId());
            viewHolder.floorview.setOnItemClick(new ReplyItemClickListener() {
                @Override
                public void onItemClick(Commentable commentable, int index) {
                    // A tap on a reply reports that reply's id, author and index in the floor,
                    // along with the row position and type.
                    callback.onCommentLongClick(commentable.getCommentId() + "", commentable.getUserBean().getNickname(),
                            commentable.getUserBean().getId(), position, index, getDataItemType(position));
                }

                @Override
                public void onApproveClick(View v, boolean isCheck, int index) {
                    // isCheck true reports a like as "click" and false reports a removal as
                    // "cancel", with the reply index passed as the id string.
                    if (isCheck) {
                        // 点赞
                        callback.onReplyClick(index + "", getDataItemType(position), "click", position);
                    } else {
                        callback.onReplyClick(index + "", getDataItemType(position), "cancel", position);
                    }
                }
            });
            viewHolder.floorview.init();
        } else {
            viewHolder.imgJiao.setVisibility(View.GONE);
            viewHolder.floorview.setVisibility(View.GONE);
        }
        // The avatar shows the default image while loading, and dontAnimate skips Glide's fade
        // into the circular view.
        Glide.with(context).load(bean.getUser().getAvatar()).
                placeholder(R.mipmap.default_avatar).dontAnimate().into(viewHolder.ivHeader);
        viewHolder.tvName.setText(bean.getUser().getNickname());
        viewHolder.tvLevel.setText("lv " + bean.getUser().getLevel());
        viewHolder.tvLevel.setVisibility(View.VISIBLE);
        viewHolder.ivLevel.setVisibility(View.VISIBLE);
        viewHolder.tvTime.setText(bean.getCreate_time());
        // When status is true, the text stays dark and a tap reports it as a top-level comment,
        // with -1 in place of a reply index; when it is false, the text is greyed, marked not
        // clickable, and bindApproveCount hides the like area.
        if (bean.getStatus()) {
            viewHolder.tvComment.setTextColor(context.getResources().getColor(R.color.color_3c3c3c));
            viewHolder.tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onCommentLongClick(bean.getId(), bean.getUser().getNickname(), bean.getUser().getId(),
                            position, -1, getDataItemType(position));
                }
            });
        } else {
            viewHolder.tvComment.setClickable(false);
            viewHolder.tvComment.setTextColor(context.getResources().getColor(R.color.color_a0a0a0));
        }
        EmojiKeyboardHelper.displayEmoticons(viewHolder.tvComment, bean.getComment());
        // An approved comment gives the like view status 0, and any other comment gives it 1.
        viewHolder.imgZan.setLikeStatus(bean.getApprove_status() ? 0 : 1);
        bindApproveCount(viewHolder, position, bean);
        // NoDoubleClickListener filters rapid repeat taps, and when isNeedShowLoginDialog returns
        // true the tap ends there with no state change.
        viewHolder.zanLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (DialogUtils.isNeedShowLoginDialog(context)) {
                    return;
                }
                // Toggles locally before the callback: with 5 likes and approved, the status
                // becomes "no", the count becomes 4 and the callback gets "cancel"; if unapproved,
                // they become "yes", 6 and "click". comments.get(position) is the object that bean
                // was taken from when this row was bound.
                boolean boo = bean.getApprove_status();
                comments.get(position).setApprove_status(boo ? "no" : "yes");
                comments.get(position).setApprove(boo ? bean.getApprove() - 1: bean.getApprove() + 1);
                bindApproveCount(viewHolder, position, bean);
                // Plays the like view's own toggle right after the data change, so the icon and
                // the count move together.
                viewHolder.imgZan.onClick(viewHolder.imgZan);
                callback.onReplyClick(bean.getId() + "", getDataItemType(position),
                        !boo ? "click" : "cancel", position);
            }
        });
        // Tapping the name or the avatar opens the author's profile.
        viewHolder.tvName.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                openUserProfile(Integer.valueOf(bean.getUser().getId()));
            }
        });
        viewHolder.ivHeader.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                openUserProfile(Integer.valueOf(bean.getUser().getId()));
            }
        });
    }

    /**
     * The id is turned back into a string for SocialMineCenterActivity.start.
     */
    private void openUserProfile(int userId) {
        SocialMineCenterActivity.start(context, String.valueOf(userId));
    }

    /**
     * A count of 0 hides the number rather than showing 0, and the like area as a whole follows
     * getStatus, the same flag that greys the comment text.
     */
    private void bindApproveCount(ContentViewHolder holder, final int position, final CommentBean bean) {
        if (bean.getApprove() == 0) {
            holder.tvZanNum.setVisibility(View.GONE);
        } else {
            holder.tvZanNum.setVisibility(View.VISIBLE);
            holder.tvZanNum.setText(StringUtils.formatNumber(bean.getApprove() + ""));
        }
        if (bean.getStatus()) {
            holder.zanLayout.setVisibility(View.VISIBLE);
        } else {
            holder.zanLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rows come only from the last rebuild, so this is 0 before any setter runs.
     */
    @Override
    public int getDataCount() {
        return itemCount;
    }

    /**
     * Positions with no recorded type fall back to 6, the no-comment row.
     */
    @Override
    public int getDataItemType(int position) {
        return viewTypes.get(position, 6);
    }


    /**
     * 评论内容
     */
    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * These fields are filled by ButterKnife.bind in the constructor, from the
         * item_dynamic_comment layout inflated for types 2, 3 and 5.
         */
        @Bind(R.id.iv_header)
        CircleImageView ivHeader;
        @Bind(R.id.tv_badge_name)
        TextView tvName;
        @Bind(R.id.iv_level)
        ImageView ivLevel;
        @Bind(R.id.tv_level)
        TextView tvLevel;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.img_zan)
        TumblrLikeView imgZan;
        @Bind(R.id.tv_zan_num)
        TextView tvZanNum;
        @Bind(R.id.zan_layout)
        RelativeLayout zanLayout;
        @Bind(R.id.tv_comment)
        TextView tvComment;
        @Bind(R.id.img_jiao)
        ImageView imgJiao;
        @Bind(R.id.floorview)
        FloorView floorview;

        private OnItemClickListener2 clickListener;

        /**
         * Whole-row taps go to clickListener with the holder's position, and a null listener makes
         * them do nothing.
         */
        public ContentViewHolder(View itemView, OnItemClickListener2 clickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * 评论标题
     */
    class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener2 clickListener;

        public TitleViewHolder(View itemView, OnItemClickListener2 clickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.clickListener = clickListener;
        }

        /**
         * Reports -1 instead of a row position.
         */
        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onItemClick(v, -1);
            }
        }
    }

    /**
     * 无评论
     */
    class NoCommentViewHolder extends RecyclerView.ViewHolder {
        public NoCommentViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Footer shown below the collapsed merged comments; its button expands the list in place.
     */
    class WonderCollapseVH extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_more)
        TextView tvMore;

        public WonderCollapseVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The rebuild must come before notifyDataSetChanged, because the notify makes the list
            // reread getDataCount and the types, which must already reflect wonderExpanded.
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 展开
                    wonderExpanded = true;
                    rebuildItems();
                    notifyDataSetChanged();
                }
            });
        }
    }

    class WonderExpandVH extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_packup)
        TextView tvPackup;

        public WonderExpandVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
            tvPackup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 收起
                    wonderExpanded = false;
                    rebuildItems();
                    notifyDataSetChanged();
                    // After collapsing, scrolls to the news title (type 4); rebuildItems writes
                    // positions from 0 without gaps, so its index in viewTypes equals its row
                    // position.
                    layoutManager.scrollToPosition(viewTypes.indexOfValue(4));
                }
            });
        }
    }


    /**
     * Footer holder for type 7; its button sets topExpanded, rebuilds and refreshes the list.
     */
    class TopCollapseVH extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_more)
        TextView tvMore;

        public TopCollapseVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 展开
                    topExpanded = true;
                    rebuildItems();
                    notifyDataSetChanged();
                }
            });
        }
    }

    class TopExpandVH extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_packup)
        TextView tvPackup;

        public TopExpandVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
            tvPackup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 收起
                    topExpanded = false;
                    rebuildItems();
                    notifyDataSetChanged();
                    // After collapsing, scrolls back to the wonder and top title row (type 1).
                    layoutManager.scrollToPosition(viewTypes.indexOfValue(1));
                }
            });
        }
    }
}
