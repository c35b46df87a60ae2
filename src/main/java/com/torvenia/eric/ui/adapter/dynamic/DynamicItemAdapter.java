/*
 * Feeds a paged list of posts into a RecyclerView through LoadMoreAdapter. setItems swaps in the
 * list, and each bound position goes to ViewHolder.bindItem, which fills the card and hands the
 * work to helpers for follow state, like count, comment count, the picture grid and a nested
 * preview of comments. The like and follow controls change the bound ListBean in place, then
 * report the change through the OnItemSelectListener given to the constructor. Taps on the card,
 * the comment counter or a comment row open DynamicDetailActivity, and taps on the avatar or name
 * open SocialStarHomeActivity. The context has to be an Activity, because the login checks cast it
 * to one.
 */
package com.torvenia.eric.ui.adapter.dynamic;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.app.AppApplication;
import com.torvenia.eric.login.LoginChecker;
import com.torvenia.eric.model.dynamic.DynamicEntity;
import com.torvenia.eric.ui.activity.dynamic.DynamicDetailActivity;
import com.torvenia.eric.ui.activity.mine.social.SocialStarHomeActivity;
import com.torvenia.eric.ui.adapter.NoDoubleClickListener;
import com.torvenia.eric.ui.adapter.OnItemSelectListener;
import com.torvenia.eric.ui.adapter.RecycleAdapter.SpaceItemDecoration;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.ui.wigdets.emojionKeyboard.EmojiKeyboardHelper;
import com.torvenia.eric.ui.wigdets.likeview.LikeAnimationListener;
import com.torvenia.eric.ui.wigdets.likeview.TumblrLikeView;
import com.torvenia.eric.utils.DensityUtil;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.ScreenUtil;
import com.torvenia.eric.utils.StringUtils;
import com.torvenia.eric.utils.anima.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

public class DynamicItemAdapter extends LoadMoreAdapter implements View.OnClickListener {
    /**
     * Holds the caller's list itself, because setItems assigns the reference. Like and follow
     * clicks write into these same beans.
     */
    private List<DynamicEntity.BodyBean.ListBean> items = new ArrayList<>();
    private Context context;
    /**
     * Width in pixels that the picture grid is sized against: the screen width minus 70dp.
     */
    private int contentWidth;
    private OnItemSelectListener actionListener;
    private String currentUid;
    private String[] reportTypes;
    private int lastPosition;
    /**
     * Horizontal padding for the like and comment counters while a number is shown. paddingNarrow
     * is used when the count is zero and the number is hidden.
     */
    private int paddingWide;
    private int paddingNarrow;

    public DynamicItemAdapter(Context context, OnItemSelectListener actionListener) {
        contentWidth = ScreenUtil.instance(context).getScreenWidth() - ScreenUtil.instance(context).dip2px(70);
        paddingWide = DensityUtil.dip2px(context, 8.7f);
        paddingNarrow = DensityUtil.dip2px(context, 4.9f);
        reportTypes = context.getResources().getStringArray(R.array.news_report_type);
        // An empty string means no user is logged in, and bindFollow branches on that.
        currentUid = PreferenceUtils.getPrefString(context, "uid", "");
        this.context = context;
        this.actionListener = actionListener;
    }

    public void setItems(List<DynamicEntity.BodyBean.ListBean> newsList) {
        // Reads the uid again here so the follow buttons reflect a login or logout that happened
        // since construction.
        currentUid = PreferenceUtils.getPrefString(context, "uid", "");
        this.items = newsList;
        notifyDataSetChanged();
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    /**
     * Returns the position itself, so no two data rows report the same view type.
     */
    @Override
    public int getDataItemType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_dynamic, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        lastPosition = position;
        ((ViewHolder)holder).bindItem(position);
    }

    /**
     * Lists the first comments of a single post inside its card. It keeps the owning bean so that
     * a tap on any row can open that post's detail screen.
     */
    class CommentItemAdapter extends RecyclerView.Adapter {

        List<DynamicEntity.BodyBean.ListBean.CommentBean>  comments = new ArrayList<>();
        DynamicEntity.BodyBean.ListBean bean;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindCommentItem((ViewHolder) holder, position);

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateCommentHolder(parent, viewType);
        }

        public CommentItemAdapter(DynamicEntity.BodyBean.ListBean bean, List<DynamicEntity.BodyBean.ListBean.CommentBean>  comments) {
            this.comments = comments;
            this.bean = bean;
        }

        public ViewHolder inflateCommentHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dynamic_comment_item, parent, false);
            return new ViewHolder(inflate);
        }

        public void bindCommentItem(ViewHolder holder, int position) {
            // Appends a full-width colon after the nickname, and the comment text goes in a
            // separate TextView.
            holder.tvNickname.setText(comments.get(position).getNickname() + "：");
            // The comment text is passed through EmojiKeyboardHelper instead of setText, so this
            // helper fills tvComment.
            EmojiKeyboardHelper.displayEmoticons(holder.tvComment,comments.get(position).getComment());
        }

        @Override
        public int getItemCount() {
            // Caps the preview at two rows. For example, 5 comments show 2 rows, 1 comment shows 1
            // row, and an empty list shows none.
            return Math.min(2, comments.size());
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_nickname)
            TextView tvNickname;
            @Bind(R.id.tv_comment)
            TextView tvComment;
            @Bind(R.id.ll_comment)
            LinearLayout llComment;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                llComment.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // Opens the detail screen with type 1, the same type the comment counter
                        // uses, and not type 0 as the card body does.
                        openDynamicDetail(bean, 1);
                    }
                });
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_header)
        ImageView ivHeader;
        @Bind(R.id.tv_badge_name)
        TextView tvName;
        @Bind(R.id.tv_level)
        TextView tvLevel;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.iv_followed)
        ImageView ivFollowed;
        @Bind(R.id.lLayout_content)
        LinearLayout lLayoutContent;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.lv_pics)
        RecyclerView lvPics;
        @Bind(R.id.line)
        View line;
        @Bind(R.id.lv_comments)
        RecyclerView lvComments;
        @Bind(R.id.tv_source)
        TextView tvSource;
        @Bind(R.id.iv_zan)
        TumblrLikeView ivZan;
        @Bind(R.id.tv_zan_num)
        TextView tvZanNum;
        @Bind(R.id.rl_zan)
        RelativeLayout rlZan;
        @Bind(R.id.rl_comment_num)
        RelativeLayout rlCommentNum;
        @Bind(R.id.tv_comment_num)
        TextView tvCommentNum;
        @Bind(R.id.ll_item)
        LinearLayout llItem;
        @Bind(R.id.tv_follow)
        TextView tvFollow;
        @Bind(R.id.rl_follow)
        RelativeLayout rlFollow;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Added once in the constructor, not in bindItem, so rebinding a recycled holder does
            // not stack another spacing decoration on the picture grid.
            lvPics.addItemDecoration(new SpaceItemDecoration(context, 0, 0, DensityUtil.dip2px(context, 8.7f), 0));
        }

        public void bindItem(int position) {
            // Rebuilds every field and click listener from the bean at this position. Each
            // listener captures this bean, so a recycled holder never acts on an older post.
            final DynamicEntity.BodyBean.ListBean bean = items.get(position);
            Glide.with(context)
                    .load(bean.getAvatar())
                    .placeholder(R.mipmap.default_avatar)
                    .dontAnimate()
                    .into(ivHeader);
            tvName.setText(bean.getNickname());
            tvTime.setText(bean.getCreate_time());
            tvContent.setText(bean.getContent());
            // The source line is the localized prefix string followed directly by the origin, with
            // no separator added here.
            tvSource.setText(context.getResources().getString(R.string.vp_dynamic_from) + bean.getOrigin());

            bindFollow(position, bean);
            bindCommentCount(bean);
            bindZan(bean);
            bindPics(bean);
            bindComments(bean);
            // The divider shows only when the post has no pictures but does have comments. With
            // pictures, or with no comments, it is hidden.
            if ((bean.getDynamic_img() == null || bean.getDynamic_img().size() == 0) && bean.getDynamic_comment() != null && bean.getDynamic_comment().size() > 0) {
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
            }
            // Passes 1 when the post is not yet liked and 0 when it is. The animation callback
            // given here does nothing.
            ivZan.setLikeStatus(!bean.getIs_approve() ? 1 : 0, new LikeAnimationListener() {
                @Override
                public void onLikeAnimation() {
                }
            });

            rlZan.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    onZanClick(bean);
                }

            });

            llItem.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    openDynamicDetail(bean, 0);

                }
            });

            rlCommentNum.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    openDynamicDetail(bean, 1);
                }
            });

            ivHeader.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    openStarHome(bean);
                }
            });

            tvName.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    openStarHome(bean);
                }
            });

        }

        /**
         * Does nothing unless the login check passes. It then flips the like state in one of four
         * ways, depending on whether the post is liked and on its count. When the count is about
         * to move between 0 and 1, the button's width is animated over 300ms and the state changes
         * only when the animation ends. Otherwise the state changes at once. Every path toggles
         * is_approve, moves approve by one, redraws through bindZan, calls onItemSelected with the
         * id and either "click" or "cancel", and fires ivZan's own click.
         */
        private void onZanClick(final DynamicEntity.BodyBean.ListBean bean) {
            // Filled with ivZan's screen position on each frame of the widening animation, and
            // only logged.
            final int[] location = new int[2];
            if (LoginChecker.getInstance().checkLogin((Activity) context)) {
                final boolean b = bean.getIs_approve();          // true为已赞，false 为未赞
                if (!b) {               // 普通赞
                    // An unliked post with zero likes is about to show its first count, so the
                    // button widens by 2.25x. For example, a width of 40px grows to 90px.
                    if (bean.getApprove() == 0) {         // 爆赞
                        final int width = rlZan.getWidth();
                        ValueAnimator va = ValueAnimator.ofInt(width, (int) (width * 2.25f));
                        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int mCurrentWidth = (Integer) animation.getAnimatedValue();
                                ViewGroup.LayoutParams params = rlZan.getLayoutParams();
                                Logger.d("zk","width = " + mCurrentWidth);
                                params.width = mCurrentWidth;
                                rlZan.setLayoutParams(params);
                                ivZan.getLocationOnScreen(location);
                                Logger.d("zk","x = " + location[0] + " , y = " + location[1]);
                            }
                        });

                        va.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                // Disabling the button for the length of the animation stops a
                                // second tap from starting another resize before the state is
                                // updated.
                                rlZan.setEnabled(false);
                            }

                            @Override

                            public void onAnimationEnd(Animator animation) {
                                // The state changes only after the animation ends, so bindZan runs
                                // against the widened button.
                                bean.setIs_approve(!b);
                                bean.setApprove(b ? bean.getApprove() - 1 : bean.getApprove() + 1);
                                bindZan(bean);
                                actionListener.onItemSelected(bean.getId(), !b ? "click" : "cancel");
                                ivZan.onClick(ivZan);
                                rlZan.setEnabled(true);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        va.setDuration(300);
                        va.start();
                    } else {
                        bean.setIs_approve(!b);
                        bean.setApprove(b ? bean.getApprove() - 1 : bean.getApprove() + 1);
                        bindZan(bean);
                        actionListener.onItemSelected(bean.getId(), !b ? "click" : "cancel");
                        ivZan.onClick(ivZan);
                    }
                } else {                   // 普通赞 取消
                    // A liked post with exactly one like is about to drop to zero, so the width
                    // shrinks by the same factor. For example, 90px becomes (int)(90 / 2.25) =
                    // 40px, which reverses the widening.
                    if (bean.getApprove() == 1) {         // 爆赞取消
                        final int width = rlZan.getWidth();
                        final int end = (int) (width / 2.25f);
                        Logger.d("zk","start = " + width + " , end = " + end);

                        ValueAnimator valueAnimator = ValueAnimator.ofInt(width, end);
                        valueAnimator.setTarget(rlZan);
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int mCurrentWidth = (Integer) animation.getAnimatedValue();
                                ViewGroup.LayoutParams params = rlZan.getLayoutParams();
                                Logger.d("zk","width = " + mCurrentWidth);
                                params.width = mCurrentWidth;
                                rlZan.setLayoutParams(params);
                            }
                        });
                        valueAnimator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                rlZan.setEnabled(false);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                bean.setIs_approve(!b);
                                bean.setApprove(b ? bean.getApprove() - 1 : bean.getApprove() + 1);
                                bindZan(bean);
                                actionListener.onItemSelected(bean.getId(), !b ? "click" : "cancel");
                                rlZan.setEnabled(true);
                                ivZan.onClick(ivZan);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });

                        valueAnimator.setDuration(300);
                        valueAnimator.start();

                    } else {                          // 普通赞取消
                        // Same as !b. Since b is true in this branch, the post becomes unliked and
                        // its count drops by one.
                        bean.setIs_approve(b ? false : true);
                        bean.setApprove(b ? bean.getApprove() - 1 : bean.getApprove() + 1);
                        bindZan(bean);
                        actionListener.onItemSelected(bean.getId(), !b ? "click" : "cancel");
                        ivZan.onClick(ivZan);
                    }
                }
            }
        }

        /**
         * With zero replies the number is hidden and the narrow padding is used. Otherwise the
         * count is formatted by StringUtils.formatNumber and the wide padding is used.
         */
        private void bindCommentCount(DynamicEntity.BodyBean.ListBean bean) {
            if (bean.getReplies() == 0) {
                tvCommentNum.setVisibility(View.GONE);
                rlCommentNum.setPadding(paddingNarrow, 0, paddingNarrow, 0);
            } else {
                tvCommentNum.setVisibility(View.VISIBLE);
                rlCommentNum.setPadding(paddingWide, 0, paddingWide, 0);
                tvCommentNum.setText(StringUtils.formatNumber("" + bean.getReplies()));
            }
        }

        /**
         * Picks one of four looks for the follow control. When no one is logged in it shows the
         * follow text and stays clickable so a tap can trigger the login check. On the user's own
         * post it is hidden. On a post already followed it shows the followed icon, and on any
         * other post it shows the follow text. The listener only ever follows, never unfollows.
         */
        private void bindFollow(final int position, DynamicEntity.BodyBean.ListBean bean) {
            final int uid = bean.getUid();              // 该动态的uid
            boolean isFollowed = bean.getIs_follo();

            if (TextUtils.isEmpty(currentUid)) {                         //未登录
                rlFollow.setVisibility(View.VISIBLE);
                rlFollow.setClickable(true);
                tvFollow.setVisibility(View.VISIBLE);
                ivFollowed.setVisibility(View.GONE);
            } else {                                                     //已登录
                // The numeric uid is turned into a string before the comparison, so uid 42 matches
                // a stored "42".
                if (currentUid.equals("" + uid)) {                    //当前UID跟动态UID相等
                    rlFollow.setVisibility(View.GONE);
                } else {                                             //当前UID跟动态UID不相等
                    if (isFollowed) {                   // 已关注
                        rlFollow.setVisibility(View.VISIBLE);
                        tvFollow.setVisibility(View.GONE);
                        ivFollowed.setVisibility(View.VISIBLE);
                    } else {                           //  未关注
                        rlFollow.setVisibility(View.VISIBLE);
                        tvFollow.setVisibility(View.VISIBLE);
                        ivFollowed.setVisibility(View.GONE);
                    }
                }

            }

            rlFollow.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Reads the item again through the position captured at bind time, so an item
                    // already marked as followed ignores further taps.
                    if (LoginChecker.getInstance().checkLogin((Activity) context) && !items.get(position).getIs_follo()) {
                        AnimationUtils.setfollowed(tvFollow, ivFollowed)
                                .setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                        // Both views stay visible during the animation so it can
                                        // move between them. At the end only the followed icon is
                                        // left.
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
                        // Marks the item as followed right away while the animation is still
                        // running, then reports the post's uid through onItemDismissed with
                        // "click".
                        items.get(position).setIs_follo(true);
                        actionListener.onItemDismissed(items.get(position).getUid(), "click");
                    }
                }
            });
        }

        /**
         * Follows the same rule as bindCommentCount for visibility and padding. The number's color
         * depends on whether the current user has liked the post, read through the application
         * context.
         */
        private void bindZan(DynamicEntity.BodyBean.ListBean bean) {
            if (bean.getApprove() == 0) {
                tvZanNum.setVisibility(View.GONE);
                rlZan.setPadding(paddingNarrow, 0, paddingNarrow, 0);
            } else {
                tvZanNum.setVisibility(View.VISIBLE);
                rlZan.setPadding(paddingWide, 0, paddingWide, 0);
                tvZanNum.setText(StringUtils.formatNumber("" + bean.getApprove()));
            }
            tvZanNum.setTextColor(bean.getIs_approve() ? ContextCompat.getColor(AppApplication.getAppContext(), R.color.color_ff513a) : ContextCompat.getColor(AppApplication.getAppContext(), R.color.color_3c3c3c));
        }

        /**
         * Builds a new grid layout manager and adapter on every bind. The column count is the
         * picture count capped at 3, and each cell's size is computed here and handed to
         * DynamicImgItemAdapter.
         */
        private void bindPics(DynamicEntity.BodyBean.ListBean bean) {
            if (bean.getDynamic_img() != null && bean.getDynamic_img().size() > 0) {
                lvPics.setVisibility(View.VISIBLE);
                List picsList = bean.getDynamic_img();
                int faceCnt = Math.min(3, picsList.size());
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, faceCnt);
                lvPics.setLayoutManager(gridLayoutManager);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (faceCnt == 1) {
                    // One picture takes 3/4 of contentWidth with a 3:2 shape. For example, a
                    // 1080px screen where 70dp is 210px gives contentWidth 870, so the cell is 652
                    // by 434.
                    layoutParams.width = contentWidth * 3 / 4;
                    layoutParams.height = layoutParams.width * 2 / 3;
                } else if (faceCnt == 2) {
                    // Two pictures give square cells of half the content width minus 9dp. For
                    // example, with 870px and 9dp equal to 27px, each cell is 435 - 27 = 408
                    // pixels on a side.
                    layoutParams.width = (contentWidth / 2) - ScreenUtil.instance(context).dip2px(9);
                    layoutParams.height = layoutParams.width;
                } else {
                    // Three or more pictures give square cells of a third of the content width
                    // minus 9dp, such as 290 - 27 = 263. Any pictures past the third wrap onto
                    // further rows.
                    layoutParams.width = (contentWidth / 3) - ScreenUtil.instance(context).dip2px(9);
                    layoutParams.height = layoutParams.width;
                }
                DynamicImgItemAdapter adapter = new DynamicImgItemAdapter(context, picsList, layoutParams);
                lvPics.setAdapter(adapter);
            } else {
                lvPics.setVisibility(View.GONE);
            }
        }

        /**
         * Gives the nested list a new vertical layout manager and a new CommentItemAdapter on each
         * bind. That adapter shows at most two of the comments.
         */
        private void bindComments(DynamicEntity.BodyBean.ListBean bean) {
            if (bean.getDynamic_comment() != null && bean.getDynamic_comment().size() > 0) {
                lvComments.setVisibility(View.VISIBLE);
                List<DynamicEntity.BodyBean.ListBean.CommentBean> comments = bean.getDynamic_comment();
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                lvComments.setLayoutManager(layoutManager);
                CommentItemAdapter commentItemAdapter = new CommentItemAdapter(bean, comments);
                lvComments.setAdapter(commentItemAdapter);
            } else {
                lvComments.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Sends the post id and a type to DynamicDetailActivity as extras. Type 0 comes from tapping
     * the card, and type 1 comes from the comment counter or a comment row.
     */
    private void openDynamicDetail(DynamicEntity.BodyBean.ListBean bean, int type) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id",bean.getId());
        bundle.putInt("type",type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Passes the uid as a string, together with the nickname and avatar, to
     * SocialStarHomeActivity.start.
     */
    private void openStarHome(DynamicEntity.BodyBean.ListBean bean) {
        SocialStarHomeActivity.start(context, String.valueOf(bean.getUid()),bean.getNickname(),bean.getAvatar());
    }

    @Override
    public void onClick(View v) {
        // Hands the click to LoadMoreAdapter first. No view id is matched below.
        super.onClick(v);
        switch (v.getId()) {
        }

    }
}
