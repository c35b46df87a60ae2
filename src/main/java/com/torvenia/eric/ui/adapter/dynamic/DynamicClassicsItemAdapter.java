/*
 * Lists classic dynamic posts in a load-more RecyclerView and inserts date headers between days.
 * setItems calls buildItems, which copies the given beans into items and gives some of them a
 * status: 3 when the first post is from yesterday, and 2 where a new day starts. bindItem fills a
 * row from one bean and shows the date header for status 3 or 2. It also routes taps on the
 * content or comment to DynamicDetailActivity, and taps on the name or avatar to the poster's
 * social center. The LoadMoreAdapter base class drives the getDataCount, onCreateDataViewHolder
 * and onBindDataViewHolder hooks.
 */
package com.torvenia.eric.ui.adapter.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.dynamic.DynamicClassicsEntity;
import com.torvenia.eric.ui.activity.dynamic.DynamicDetailActivity;
import com.torvenia.eric.ui.activity.mine.social.SocialMineCenterActivity;
import com.torvenia.eric.ui.adapter.NoDoubleClickListener;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.ui.wigdets.emojionKeyboard.EmojiKeyboardHelper;
import com.torvenia.eric.utils.DateFormatter;
import com.torvenia.eric.utils.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DynamicClassicsItemAdapter extends LoadMoreAdapter implements View.OnClickListener {
    private Context context;
    /**
     * Holds the position of the most recently bound row.
     */
    private int currentPosition;
    /**
     * Equals 86400 seconds. It is used only to divide the timestamp in a debug log line.
     */
    private int SECONDS_PER_DAY = 24*60*60;
    /**
     * Rebuilt by buildItems. The list belongs to the adapter, but the beans in it are the caller's
     * objects, and their status values are changed in place.
     */
    private List<DynamicClassicsEntity.BodyBean.ListBean> items = new ArrayList<>();

    public DynamicClassicsItemAdapter(Context context) {
        this.context = context;

    }

    /**
     * 配置数据
     */
    public void setItems(List<DynamicClassicsEntity.BodyBean.ListBean> mlist) {
        buildItems(mlist);
        notifyDataSetChanged();
    }

    /**
     * 构建adapter所要求的items集合
     */
    private void buildItems(List<DynamicClassicsEntity.BodyBean.ListBean> mlist) {
        // A null or empty list returns before items.clear(), so the rows already shown stay in
        // place.
        if (mlist == null || mlist.size() == 0) {
            return;
        }
        items.clear();
        //标记就是昨天的动态

            long oldDate = mlist.get(0).getTimestamp();
            if (DateFormatter.isYestodayTime(oldDate)) {
                mlist.get(0).setStatus(3);
            } else {
                mlist.get(0).setStatus(2);
            }
            items.add(mlist.get(0));

            for (int i = 1, len = mlist.size(); i < len; i++) {
                DynamicClassicsEntity.BodyBean.ListBean item = mlist.get(i);
                long date = item.getTimestamp();
                // Timestamps are in seconds, so they are multiplied by 1000 to build a Date.
                Date newDate = new Date(Long.valueOf(date*1000));
                Date oldDate1 = new Date(Long.valueOf(oldDate*1000));
                Logger.d("zk","newDate = " + newDate +" ; oldDate = " + oldDate1);
                // getDay() returns the day of the week in the local time zone. When it differs
                // from the previous post's, for example Tuesday after Monday, the item gets status
                // 2 and starts a date header. Items on the same day keep whatever status they
                // arrived with.
                if(newDate.getDay() != oldDate1.getDay()){
                    item.setStatus(2);
                }
                items.add(item);
                // Each item is compared with the item just before it, not with the first item.
                oldDate = date;
            }

    }


    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_dynamic_classics, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        currentPosition = position;
        bindItem((ViewHolder) holder, items.get(position));
    }

    private void bindItem(ViewHolder holder, final DynamicClassicsEntity.BodyBean.ListBean bean) {
        Glide.with(context).load(bean.getAvatar()).placeholder(R.mipmap.default_avatar).dontAnimate().into(holder.ivHeader);
        holder.tvName.setText(bean.getNickname());
        holder.tvTime.setText(bean.getCreate_time());
        EmojiKeyboardHelper.displayEmoticons(holder.tvContent,bean.getContent());
        EmojiKeyboardHelper.displayEmoticons(holder.tvComment,bean.getComment());
        // A level of 0 or less hides both the level icon and the level text.
        if (bean.getLevel() > 0) {
            holder.tvLevel.setVisibility(View.VISIBLE);
            holder.tvLevel.setText("lv " + bean.getLevel());
            holder.ivLevel.setVisibility(View.VISIBLE);
        } else {
            holder.tvLevel.setVisibility(View.GONE);
            holder.ivLevel.setVisibility(View.GONE);
        }
        // Any status other than 3 or 2 hides the date header for this row.
        if (bean.getStatus() == 3) {
            holder.rlDate.setVisibility(View.VISIBLE);
            holder.tvDate.setText(context.getResources().getString(R.string.vp_dynamic_classics_yestoday));
        } else if(bean.getStatus() == 2){
            holder.rlDate.setVisibility(View.VISIBLE);
            holder.tvDate.setText(bean.getCreate_time());
        } else {
            holder.rlDate.setVisibility(View.GONE);
        }

        // Tapping the content opens the detail with type 0, and tapping the comment opens it with
        // type 1. Both pass the post's dynamic id.
        holder.rlContent.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                openDetail(bean,0);
            }
        });
        holder.tvComment.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                openDetail(bean,1);
            }
        });
        holder.tvName.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                openUserCenter(bean.getUid());
            }
        });
        holder.ivHeader.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                openUserCenter(bean.getUid());
            }
        });
        Logger.d("zk","date = " + bean.getTimestamp()/SECONDS_PER_DAY);
    }

    /**
     * Sends the id and the type in a Bundle, under the keys "id" and "type".
     */
    private void openDetail(DynamicClassicsEntity.BodyBean.ListBean bean,int type){
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putInt("id", bean.getDynamic_id());
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Converts the numeric user id to a string before passing it to
     * SocialMineCenterActivity.start.
     */
    private void openUserCenter(int user_id){
        SocialMineCenterActivity.start(context,String.valueOf(user_id));
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    /**
     * Returning the position makes every row its own view type, so a holder is reused only for the
     * same position. onCreateDataViewHolder ignores viewType and inflates the same layout for
     * every row.
     */
    @Override
    public int getDataItemType(int position) {
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.rl_date)
        RelativeLayout rlDate;
        @Bind(R.id.item_comments_replay_layout)
        RelativeLayout rlContent;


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
        @Bind(R.id.tv_comment)
        TextView tvComment;
        @Bind(R.id.tv_content)
        TextView tvContent;


        @Bind(R.id.img_jiao)
        ImageView imgJiao;
        @Bind(R.id.ll_item)
        LinearLayout llItem;



        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
