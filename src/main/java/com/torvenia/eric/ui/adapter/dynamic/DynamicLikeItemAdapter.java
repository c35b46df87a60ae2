/*
 * Lists the users who liked a dynamic post, as the data rows of a LoadMoreAdapter. setData swaps
 * in the list and rereads the stored uid, onCreateDataViewHolder inflates
 * layout_item_dynamic_like, and onBindDataViewHolder passes each row to bindItem. bindItem fills
 * avatar, nickname, time and level. It chooses whether a follow button shows from the stored uid
 * and the row's follow flag, and sends name or avatar taps to that user's profile. A follow tap,
 * once login is confirmed, plays the follow animation, marks the row followed in the list and
 * reports its position to the followListener given to the constructor.
 */
package com.torvenia.eric.ui.adapter.dynamic;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.login.LoginChecker;
import com.torvenia.eric.model.dynamic.DynamicLikeEntity;
import com.torvenia.eric.ui.activity.mine.social.SocialMineCenterActivity;
import com.torvenia.eric.ui.adapter.NoDoubleClickListener;
import com.torvenia.eric.ui.adapter.OnItemClickListener2;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.anima.AnimationUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DynamicLikeItemAdapter extends LoadMoreAdapter
        implements View.OnClickListener {

    /**
     * Replaced by the caller's list in setData; bindItem writes the follow flag back into the
     * entries of that list.
     */
    private List<DynamicLikeEntity.BodyBean.ListBean>
            items = new ArrayList<>();
    private Context context;
    private int position;
    private int dayInMillis = 24 * 60 * 60 * 1000;
    private OnItemClickListener2 followListener;
    /**
     * Viewer's id from preferences, or empty when none is stored; read in the constructor and
     * again in setData so a change between loads is picked up.
     */
    private String uid;

    public DynamicLikeItemAdapter(Context context, OnItemClickListener2 followListener) {
        this.context = context;
        this.followListener = followListener;
        uid = PreferenceUtils.getPrefString(context, "uid", "");
    }
    public void setData(List<DynamicLikeEntity.BodyBean.ListBean> items) {
        this.items = items;
        uid = PreferenceUtils.getPrefString(context, "uid", "");
        // Rebinds every row, since the whole list may have been replaced.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_dynamic_like, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, final int position) {
        this.position = position;
        bindItem((ViewHolder) holder, items.get(position),position);

    }

    private void bindItem(final ViewHolder holder, final DynamicLikeEntity.BodyBean.ListBean entity, final int position) {
        Glide.with(context).load(entity.getAvatar()).placeholder(R.mipmap.default_avatar).dontAnimate().into(holder.ivHeader);
        holder.tvName.setText(entity.getNickname());
        holder.tvTime.setText(entity.getCreate_time());
        holder.tvLevel.setVisibility(View.VISIBLE);
        holder.ivLevel.setVisibility(View.VISIBLE);
        // For level 5 the text reads "lv  5", with the two spaces kept.
        holder.tvLevel.setText("lv  "+entity.getLevel());
        // With no stored uid the follow area is hidden, the same as on the viewer's own row.
        if (TextUtils.isEmpty(uid)) {
            holder.rlFollow.setVisibility(View.GONE);
        } else {
            // The int uid is turned into a string to compare with the stored one: stored "42" and
            // entity uid 42 match, so the viewer's own row shows no follow button.
            if (uid.equals(""+entity.getUid())) {
                holder.rlFollow.setVisibility(View.GONE);
            } else {
                // Already followed: only the followed icon shows, and the area is made unclickable
                // so taps on it do nothing.
                if (entity.getIs_follow()) {
                    holder.rlFollow.setVisibility(View.VISIBLE);
                    holder.tvFollow.setVisibility(View.GONE);
                    holder.ivFollowed.setVisibility(View.VISIBLE);
                    holder.rlFollow.setClickable(false);
                } else {
                    holder.rlFollow.setVisibility(View.VISIBLE);
                    // Clickable is set again because a recycled holder may have been made
                    // unclickable while showing a followed row.
                    holder.rlFollow.setClickable(true);
                    holder.tvFollow.setVisibility(View.VISIBLE);
                    holder.ivFollowed.setVisibility(View.GONE);
                    holder.rlFollow.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            // The context is cast to Activity here, so this adapter must be built
                            // with an Activity context or the tap fails.
                            if (LoginChecker.getInstance().checkLogin((Activity)context)) {
                                // 设置成已关注，顺便设置整体list
                                AnimationUtils.setfollowed(holder.tvFollow, holder.ivFollowed).setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                        // While the animation runs, both the text and the icon
                                        // stay visible so the change can be seen; onAnimationEnd
                                        // then leaves only the icon.
                                        holder.tvFollow.setVisibility(View.VISIBLE);
                                        holder.ivFollowed.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        holder.tvFollow.setVisibility(View.GONE);
                                        holder.ivFollowed.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });
                                // Writing the flag into the list makes later binds of this row
                                // take the followed branch instead of showing the button again.
                                items.get(position).setIs_follow(true);
                                // Blocks a second follow tap on this row at once, before any
                                // rebind happens.
                                holder.rlFollow.setClickable(false);
                                // followListener gets the view and the row position; everything
                                // beyond this UI change is left to it.
                                followListener.onItemClick(v,position);
                            }
                        }
                    });
                }
            }
        }
        // 个人中心点击
        holder.tvName.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Name and avatar both open the profile of this row's user, not the viewer's.
                openProfile(entity.getUid());
            }
        });
        holder.ivHeader.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                openProfile(entity.getUid());
            }
        });
    }


    private void openProfile(int uid) {
        // SocialMineCenterActivity.start takes the uid as a string, so the int is converted first.
        SocialMineCenterActivity.start(context, String.valueOf(uid));
    }

    @Override
    public int getDataCount() {
        // The data row count is just the list size, so an empty list gives zero data rows.
        return items.size();
    }

    @Override
    public int getDataItemType(int position) {
        return position;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields, so they are set before bindItem runs
     * on the holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_header)
        CircleImageView ivHeader;
        @Bind(R.id.rl_item)
        RelativeLayout rlItem;
        @Bind(R.id.tv_badge_name)
        TextView tvName;
        @Bind(R.id.tv_level)
        TextView tvLevel;
        @Bind(R.id.iv_level)
        ImageView ivLevel;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_follow)
        TextView tvFollow;
        @Bind(R.id.iv_followed)
        ImageView ivFollowed;
        @Bind(R.id.rl_follow)
        RelativeLayout rlFollow;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
       }

        @Override
        public void onClick(View v) {

        }

    }

}
