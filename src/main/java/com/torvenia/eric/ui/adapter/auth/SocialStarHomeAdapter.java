/*
 * Shows a list of posts in a RecyclerView, each row with time, text, origin, an image grid, a like
 * control and a reply count. The base adapter calls createViewHolder to inflate a row and
 * bindViewHolder to fill it, and StarHomeVH.bind sets texts, padding and images from the entity
 * and attaches click handlers. A like tap checks login, flips the entity's like flag and count in
 * place, refreshes the row and reports the change to the OnItemSelectListener. When the count
 * moves between 0 and 1, the like container's width is animated first. Row and reply-count taps
 * open DynamicDetailActivity with the post id.
 */
package com.torvenia.eric.ui.adapter.auth;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.app.AppApplication;
import com.torvenia.eric.login.LoginChecker;
import com.torvenia.eric.model.social.StarHomeDynamic;
import com.torvenia.eric.ui.activity.dynamic.DynamicDetailActivity;
import com.torvenia.eric.ui.adapter.OnItemSelectListener;
import com.torvenia.eric.ui.adapter.RecycleAdapter.SpaceItemDecoration;
import com.torvenia.eric.ui.adapter.base.BaseRecycleAdapter;
import com.torvenia.eric.ui.adapter.dynamic.DynamicImgItemAdapter;
import com.torvenia.eric.ui.wigdets.comment.CommentEmptyHolder;
import com.torvenia.eric.ui.wigdets.likeview.TumblrLikeView;
import com.torvenia.eric.utils.DensityUtil;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.ScreenUtil;

import java.util.List;

public class SocialStarHomeAdapter extends BaseRecycleAdapter<StarHomeDynamic.BodyEntity.ListEntity> {
    /**
     * Used for resources, the image grid and starting activities; onZanClicked casts it to
     * Activity, so the adapter must be created with an Activity.
     */
    private Context context3;
    /**
     * Receives the post id with "click" or "cancel" after each like toggle; it is called directly,
     * so it must be non-null.
     */
    private OnItemSelectListener listener;
    /**
     * Width available for images: full screen width less 29dp, set once here and divided by 1, 2
     * or 3 columns in updateImages.
     */
    private int screenWidth;
    private String[] reportTypes;

    /**
     * Horizontal padding for the like and reply containers when their count is shown; smallPadding
     * is used when the count is zero and hidden, so the container fits tightly around the icon
     * alone.
     */
    private int largePadding;
    private int smallPadding;

    public SocialStarHomeAdapter(Context context, OnItemSelectListener listener) {
        super(context);
        this.context3 = context;

        this.listener = listener;

        //get width screen
        screenWidth = ScreenUtil.instance(context).getScreenWidth();
        // e.g. a 1080px screen at density 3 gives 1080 - 87 = 993px.
        screenWidth = screenWidth - ScreenUtil.instance(context).dip2px(29);

        reportTypes = context.getResources().getStringArray(R.array.news_report_type);

        // Converted to pixels once here so each bind only assigns stored values.
        largePadding = DensityUtil.dip2px(context, 8.7f);
        smallPadding = DensityUtil.dip2px(context, 4.9f);
        helper = new CommentEmptyHolder(context);
    }

    @Override
    protected void bindViewHolder(int pos, StarHomeDynamic.BodyEntity.ListEntity datas, RecyclerView.ViewHolder holder) {
        // createViewHolder builds each row as a StarHomeVH, so this cast holds for rows made by
        // this adapter.
        StarHomeVH vh = (StarHomeVH) holder;
        vh.bind(datas, pos);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params are resolved.
        View v = inflater.inflate(R.layout.item_social_star_home, parent, false);
        return new StarHomeVH(v);
    }

    private CommentEmptyHolder helper;

    /**
     * An inner class so it can read the adapter's context3, paddings, screenWidth and listener;
     * its view fields are filled by the generated ViewBinder.
     */
    class StarHomeVH extends RecyclerView.ViewHolder {
        @Bind(R.id.item_star_home_time)
        TextView tvTime;

        @Bind(R.id.item_star_home_content)
        TextView tvContents;

        @Bind(R.id.item_star_home_images)
        RecyclerView lvPics;

        @Bind(R.id.tv_source)
        TextView tvSource;

        @Bind(R.id.iv_zan)
        TumblrLikeView ivZan;

        @Bind(R.id.tv_zan_num)
        TextView tvZanNum;

        @Bind(R.id.rl_zan)
        RelativeLayout rlZan;

        @Bind(R.id.tv_comment_num)
        TextView tvCommentNum;

        @Bind(R.id.rl_comment_num)
        RelativeLayout rlCommentNum;

        @Bind(R.id.ll_item)
        LinearLayout llItem;

        public StarHomeVH(View itemView) {
            super(itemView);
            // Must run before lvPics is used on the next line, because the view fields are null
            // until bound.
            ButterKnife.bind(this, itemView);

            // Added once per holder in the constructor because holders are reused across binds;
            // adding it in bind would stack one more decoration on every rebind.
            lvPics.addItemDecoration(new SpaceItemDecoration(context3, 0, 0, DensityUtil.dip2px(context3, 8.7f), 0));
        }

        /**
         * Runs on every rebind of a reused holder, so it resets each view and replaces each click
         * listener; the listeners capture this entity, so a tap acts on the post currently shown.
         */
        public void bind(final StarHomeDynamic.BodyEntity.ListEntity entity, int pos) {
            // A null entity leaves the holder showing whatever the previous bind set.
            if (entity == null) {
                return;
            }

            tvTime.setText(entity.getCreate_time());
            tvContents.setText(entity.getContent());
            tvSource.setText(context3.getResources().getString(R.string.vp_dynamic_from) + entity.getOrigin());
            updateZanView(entity);
            setReplyCount(entity);
            updateImages(entity);

            ivZan.setLikeStatus(entity.isUser_approve() ? 0 : 1);
            rlZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onZanClicked(entity);
                }
            });

            // The reply-count tap passes type 1 as well as the id; the whole-row tap below passes
            // only the id, so the detail screen gets different extras depending on where the user
            // tapped.
            tvCommentNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context3, DynamicDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", entity.getId());
                    bundle.putInt("type",1);
                    intent.putExtras(bundle);
                    context3.startActivity(intent);
                }
            });

            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context3, DynamicDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", entity.getId());
                    intent.putExtras(bundle);
                    context3.startActivity(intent);
                }
            });
        }


        /**
         * Zero replies hides the number and narrows the container to smallPadding; otherwise,
         * e.g., 12 replies shows "12" with largePadding on both sides.
         */
        private void setReplyCount(StarHomeDynamic.BodyEntity.ListEntity entity) {
            if (entity.getReplies() == 0) {
                tvCommentNum.setVisibility(View.GONE);
                rlCommentNum.setPadding(smallPadding, 0, smallPadding, 0);
            } else {
                tvCommentNum.setVisibility(View.VISIBLE);
                rlCommentNum.setPadding(largePadding, 0, largePadding, 0);
                tvCommentNum.setText(entity.getReplies() + "");
            }
        }

        /**
         * Changes the entity and the row locally before the listener is told, so the visible state
         * does not wait for the listener.
         */
        private void onZanClicked(final StarHomeDynamic.BodyEntity.ListEntity sa) {
            // Not logged in: return with no change to the entity or the view.
            if (!LoginChecker.getInstance().checkLogin(((Activity) context3))) {
                return ;
            }

            // Captured before the entity changes so the animation end callback still sees the
            // state from before the toggle.
            final boolean isSelected = sa.isUser_approve();

            if (!isSelected) {
                // Only the 0 to 1 step animates, since that is when the count appears and the
                // padding grows; any other count updates at once in the else branch.
                if (sa.getApprove() == 0) {
                    // Measured width in pixels; e.g. 40px widens to 90px (40 × 2.25).
                    int start = rlZan.getWidth();
                    // Saves the layout-param width from before the animation, which may be a size
                    // constant rather than pixels, so the end callback can put it back instead of
                    // leaving the last animated pixel width fixed.
                    final int restoreWidth = rlZan.getLayoutParams().width;
                    int end = (int) (start * 2.25f);
                    Logger.d("zk", "start = " + start + " , end = " + end);
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
                    valueAnimator.setInterpolator(new DecelerateInterpolator());
                    valueAnimator.setTarget(rlZan);
                    // Each frame writes the animated value into the layout width and reapplies the
                    // params so rlZan is laid out again at that width.
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int curValue = (int) animation.getAnimatedValue();
                            ViewGroup.LayoutParams layout = rlZan.getLayoutParams();
                            Logger.d("zk","width = "+curValue);
                            layout.width = curValue;
                            rlZan.setLayoutParams(layout);
                        }
                    });
                    valueAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // Disabled so taps during the 300ms animation cannot start a second
                            // toggle.
                            rlZan.setEnabled(false);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Restoring the width and then calling updateZanView lets the new
                            // padding and the visible count decide the container's size.
                            ViewGroup.LayoutParams lp = rlZan.getLayoutParams();
                            lp.width = restoreWidth;
                            rlZan.setLayoutParams(lp);
                            sa.setUser_approve(!isSelected);
                            // isSelected is false on this path, so this adds one: 0 becomes 1.
                            sa.setApprove(isSelected ? sa.getApprove() - 1 : sa.getApprove() + 1);

                            updateZanView(sa);
                            // On this path the listener receives "click".
                            listener.onItemSelected(sa.getId(), !isSelected ? "click" : "cancel");

                            rlZan.setEnabled(true);
                            // Plays the like view's own click effect only after the state has
                            // changed.
                            ivZan.onClick(ivZan);
                        }

                        // Left empty; with Android's Animator a cancel is still followed by
                        // onAnimationEnd, which carries out the state update.
                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    valueAnimator.setDuration(300);
                    valueAnimator.start();
                } else {
                    // Count already other than 0: the toggle happens at once with no width change,
                    // e.g. 5 becomes 6 and "click" is reported.
                    sa.setUser_approve(!isSelected);
                    sa.setApprove(isSelected ? sa.getApprove() - 1 : sa.getApprove() + 1);

                    updateZanView(sa);
                    listener.onItemSelected(sa.getId(), !isSelected ? "click" : "cancel");
                    ivZan.onClick(ivZan);
                }

            } else {
                // Mirror of the like path: only 1 to 0 animates, since the count is about to be
                // hidden.
                if (sa.getApprove() == 1) {
                    int start = rlZan.getWidth();
                    final int restoreWidth = rlZan.getLayoutParams().width;
                    // Shrinks by the same factor, e.g. 90px down to 40px (90 / 2.25); no
                    // interpolator is set here, so the animator's default applies.
                    int end = (int) (start / 2.25f);
                    Logger.d("zk", "start = " + start + " , end = " + end);
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
                    valueAnimator.setTarget(rlZan);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int curValue = (int) animation.getAnimatedValue();
                            ViewGroup.LayoutParams layout = rlZan.getLayoutParams();
                            Logger.d("zk","width = "+curValue);
                            layout.width = curValue;
                            rlZan.setLayoutParams(layout);
                        }
                    });
                    valueAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            rlZan.setEnabled(false);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            ViewGroup.LayoutParams lp = rlZan.getLayoutParams();
                            lp.width = restoreWidth;
                            rlZan.setLayoutParams(lp);
                            sa.setUser_approve(!isSelected);
                            // isSelected is true on this path, so this subtracts one: 1 becomes 0,
                            // and "cancel" is reported below.
                            sa.setApprove(isSelected ? sa.getApprove() - 1 : sa.getApprove() + 1);

                            updateZanView(sa);
                            listener.onItemSelected(sa.getId(), !isSelected ? "click" : "cancel");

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
                } else {
                    // Count other than 1: un-likes at once, e.g. 6 becomes 5, reported as
                    // "cancel".
                    sa.setUser_approve(!isSelected);
                    sa.setApprove(isSelected ? sa.getApprove() - 1 : sa.getApprove() + 1);

                    updateZanView(sa);
                    listener.onItemSelected(sa.getId(), !isSelected ? "click" : "cancel");
                    ivZan.onClick(ivZan);
                }
            }
        }


        /**
         * update praise number and icon
         */
        private void updateZanView(StarHomeDynamic.BodyEntity.ListEntity entity) {
            // Zero likes hides the number and uses smallPadding; the text is still set below, so
            // the hidden view holds "0".
            if (entity.getApprove() == 0) {
                tvZanNum.setVisibility(View.GONE);
                rlZan.setPadding(smallPadding, 0, smallPadding, 0);
            } else {
                tvZanNum.setVisibility(View.VISIBLE);
                rlZan.setPadding(largePadding, 0, largePadding, 0);
            }
            tvZanNum.setText(entity.getApprove() + "");
            // Icon and number color follow only the liked flag, not the count.
            ivZan.setImageResource(entity.isUser_approve() ? R.drawable.fan_sel_anim : R.drawable.fan_nor);
            tvZanNum.setTextColor(entity.isUser_approve() ? ContextCompat.getColor(AppApplication.getAppContext(), R.color.color_ff513a) :
                    ContextCompat.getColor(AppApplication.getAppContext(), R.color.color_3c3c3c));

        }

        /**
         * update dynamic image data
         */
        private void updateImages(StarHomeDynamic.BodyEntity.ListEntity entity) {
            // A null or empty image list hides the grid and skips building an adapter.
            if (entity.getDynamic_img() == null || entity.getDynamic_img().size() <= 0) {
                lvPics.setVisibility(View.GONE);
                return;
            }
            lvPics.setVisibility(View.VISIBLE);
            List<String> imagesData = entity.getDynamic_img();
            // Columns are capped at 3; all of imagesData goes to the adapter, so more than three
            // images wrap into further rows.
            final int size = Math.min(3, imagesData.size());

            // A new layout manager and adapter are set on each bind, so the column count always
            // matches the current entity.
            GridLayoutManager manager = new GridLayoutManager(context3, size);
            lvPics.setLayoutManager(manager);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            if (size == 1) {
                // One image: 3/4 of screenWidth at a 3:2 ratio, e.g. 993px gives 744 × 496.
                params.width = screenWidth * 3 / 4;
                params.height = params.width * 2 / 3;
            } else if (size == 2) {
                // Two images: square cells of half the width less 9dp, e.g. 993 / 2 = 496, minus
                // 27px at density 3, gives 469 × 469.
                params.width = screenWidth / 2 - ScreenUtil.instance(context3).dip2px(9);
                params.height = params.width;
            } else {
                // Three or more: square cells of a third of the width less 9dp, e.g. 993 / 3 = 331
                // - 27 = 304.
                params.width = screenWidth / 3 - ScreenUtil.instance(context3).dip2px(9);
                params.height = params.width;
            }

            // The per-cell size computed above is handed to DynamicImgItemAdapter together with
            // the image list.
            DynamicImgItemAdapter adapter = new DynamicImgItemAdapter(context3, imagesData, params);
            lvPics.setAdapter(adapter);
        }
    }
}
