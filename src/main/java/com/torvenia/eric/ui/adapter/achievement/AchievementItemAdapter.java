/*
 * Shows achievement groups as one flat list. Each group with at least one achievement adds a title
 * row with its module name, then one content row per achievement. setData stores the groups, and
 * buildRows flattens them into two sparse maps keyed by row index: one holds the row type, the
 * other the row's value, and itemCount holds the row total. The create, bind, count and type
 * callbacks all read those maps. The same type lookup chooses each divider's paint and inset from
 * the row that follows it, and content rows report taps to an AchievementClickListener with a
 * code.
 */
package com.torvenia.eric.ui.adapter.achievement;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.achievement.AchievementEntity;
import com.torvenia.eric.ui.adapter.NoDoubleClickListener;
import com.torvenia.eric.ui.adapter.OnItemClickListener2;
import com.torvenia.eric.ui.adapter.RecycleAdapter.ItemDecorationProvider;
import com.torvenia.eric.ui.adapter.RecycleAdapter.ViewTypeCallbacks;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.DensityUtil;
import com.torvenia.eric.utils.GrayscaleTransformation;

import java.util.ArrayList;
import java.util.List;

public class AchievementItemAdapter extends LoadMoreAdapter implements ItemDecorationProvider.DividerProvider,
        ViewTypeCallbacks.ViewTypeListener {
    private OnItemClickListener2 clickListener;

    /**
     * Receives the tapped achievement and a code. The code is 1 when the whole row of a completed
     * achievement whose is_settle is not 0 is tapped, and 0 when the status text is tapped.
     */
    public interface AchievementClickListener{
        void onAchievementClick(AchievementEntity.DataBean.AchievementsBean achievement, int type);
    }
    /**
     * Left inset in pixels for dividers between two content rows, converted from dp once in the
     * constructor.
     */
    private int contentOffset;
    /**
     * Stroke width of the divider drawn above a title row, which gives a thicker gap between
     * groups.
     */
    private int titleStrokeWidth;
    /**
     * Stroke width of the thin divider above a content row.
     */
    private int dividerWidth;
    /**
     * Number of flattened rows. While buildRows runs, it is also the index of the next row to
     * write.
     */
    private int itemCount;
    private List<AchievementEntity.DataBean> groups;
    private List<Object> rows = new ArrayList<>();
    private Context context;
    /**
     * Maps a row index to an ITEM_TYPE code. Indices with no entry read as FOOTER.
     */
    SparseIntArray viewTypes = new SparseIntArray();
    /**
     * Maps a row index to the row's value: the module name String for a title row, the achievement
     * bean for a content row.
     */
    SparseArray<Object> itemData = new SparseArray<>();
    private AchievementClickListener achievementClickListener;

    /**
     * The listener given here receives all taps from content rows. Pixel sizes are worked out once
     * here.
     */
    public AchievementItemAdapter(Context context, AchievementClickListener achievementClickListener) {
        this.context = context;
        this.achievementClickListener = achievementClickListener;
        contentOffset = DensityUtil.dpToPx(14.5f);
        titleStrokeWidth = DensityUtil.dpToPx(8.7f);
        dividerWidth = DensityUtil.dpToPx(1);
    }

    /**
     * Replaces the groups, rebuilds the row maps and refreshes the whole list. With null or an
     * empty list, buildRows returns at once, so the earlier rows and count stay in place.
     */
    public void setData(List<AchievementEntity.DataBean> data){
        groups = data;
        buildRows();
        notifyDataSetChanged();
    }

    /**
     * Flattens the groups in order, writing type and value at the same index. Example: group A
     * with two achievements and group B with one give row 0 title A, rows 1 and 2 content, row 3
     * title B, row 4 content, and itemCount 5. A group with a null or empty achievement list adds
     * no rows, so a title never appears without content.
     */
    private void buildRows() {
        if(groups == null || groups.isEmpty())return;
        itemCount = 0;
        rows.clear();
        for(int i = 0; i < groups.size(); i++){
            AchievementEntity.DataBean dataBean = groups.get(i);
            if(dataBean.getAchievements() == null || dataBean.getAchievements().size() <=0)continue;
            //build title
            itemData.put(itemCount, dataBean.getModule_name());
            // The post-increment stores the type at the current index and then moves itemCount on
            // to the next row.
            viewTypes.put(itemCount++, AchievementItemAdapter.ITEM_TYPE.TITLE);
            //build contents
            List<AchievementEntity.DataBean.AchievementsBean> achievements = dataBean.getAchievements();
            if(achievements == null || achievements.isEmpty())continue;
            for(int j = 0; j < achievements.size(); j++){
                AchievementEntity.DataBean.AchievementsBean content = achievements.get(j);
                itemData.put(itemCount, content);
                viewTypes.put(itemCount++, AchievementItemAdapter.ITEM_TYPE.CONTENT);
            }
        }
    }


    /**
     * Inflates the title layout or the content layout by view type. Any other type returns a null
     * holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType){
            case AchievementItemAdapter.ITEM_TYPE.TITLE:
                View title = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_achieve_title, parent, false);
                holder = new TitleViewHolder(title, clickListener);
                break;
            case AchievementItemAdapter.ITEM_TYPE.CONTENT:
                View content = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_achieve_content, parent, false);
                holder = new ContentViewHolder(content, clickListener);
                break;
        }
        return holder;
    }

    /**
     * position is a data index into both maps. The cast of the stored value relies on buildRows
     * having written the matching type at the same index.
     */
    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getDataItemType(position)){
            case AchievementItemAdapter.ITEM_TYPE.TITLE:
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                String title = (String) itemData.get(position);
                titleViewHolder.setTitle(title);
                break;
            case AchievementItemAdapter.ITEM_TYPE.CONTENT:
                ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
                AchievementEntity.DataBean.AchievementsBean achievement = (AchievementEntity.DataBean.AchievementsBean)itemData.get(position);
                contentViewHolder.bindAchievement(achievement);
                break;
        }
    }

    /**
     * Returns the row total from the last buildRows that got past its empty check.
     */
    @Override
    public int getDataCount() {
        return this.itemCount;
    }

    /**
     * Indices outside the built rows, such as itemCount itself, return FOOTER.
     */
    @Override
    public int getDataItemType(int dataIndex) {
        return viewTypes.get(dataIndex, ITEM_TYPE.FOOTER);
    }

    /**
     * The type of the next row decides the divider. Above a title row it uses the title colour and
     * titleStrokeWidth; above a content row it uses the line colour and dividerWidth. Example: in
     * the buildRows example, row 2 is followed by title row 3, so it gets the thick divider. When
     * the next index is unmapped, the paint keeps its default settings.
     */
    @Override
    public Paint getDividerPaint(int position, RecyclerView parent) {
        Paint paint = new Paint();
        switch (getDataItemType(position + 1)){
            case AchievementItemAdapter.ITEM_TYPE.TITLE:
                paint.setColor(context.getResources().getColor(R.color.color_f7f7f7));
                paint.setStrokeWidth(titleStrokeWidth);
                break;
            case AchievementItemAdapter.ITEM_TYPE.CONTENT:
                paint.setColor(context.getResources().getColor(R.color.color_eeefef));
                paint.setStrokeWidth(dividerWidth);
                break;
        }
        return paint;
    }

    /**
     * Returns contentOffset only when both this row and the next are content rows. Lines between
     * achievements of one group are indented, while those next to a title run full width. Example:
     * rows 1 and 2 give contentOffset, and row 0 (a title) gives 0.
     */
    @Override
    public int getLeftOffset(int position, RecyclerView parent) {
        return (getDataItemType(position + 1) == AchievementItemAdapter.ITEM_TYPE.CONTENT && getDataItemType(position) == AchievementItemAdapter.ITEM_TYPE.CONTENT) ? contentOffset : 0;
    }

    @Override
    public int getRightOffset(int position, RecyclerView parent) {
        return 0;
    }

    /**
     * Row type codes stored in viewTypes. buildRows writes only TITLE and CONTENT; FOOTER is just
     * the default for unmapped indices.
     */
    static class ITEM_TYPE{
        private static final int TITLE = 1;
        private static final int CONTENT = 2;
        private static final int FOOTER = 3;
    }

    /**
     * An inner class, so it can use the adapter's context and achievementClickListener. It keeps
     * the last bound achievement so that the row tap can check it.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.iv_achieve)
        ImageView ivAchieve;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_badge_num)
        TextView tvBadgeNum;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.pb)
        ProgressBar pb;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.tv_progress)
        TextView tvProgress;
        @Bind(R.id.ll_header)
        RelativeLayout llHeader;
        private AchievementEntity.DataBean.AchievementsBean achievement;

        public ContentViewHolder(View itemView, OnItemClickListener2 clickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Row taps are ignored until an achievement is bound. They are also ignored
                    // unless its status is 1 and its is_settle is not 0; a completed achievement
                    // with is_settle 0 is handled through the status text instead.
                    if(achievement == null || achievement.getStatus() != 1 || achievement.getIs_settle() == 0 )return;
                    achievementClickListener.onAchievementClick(achievement, 1);
                }
            });
        }

        /**
         * Sets the name and task text, then chooses the icon, badge, progress and status views
         * from status and is_settle. Holders are reused, so each branch sets the visibility of the
         * views it shows. A status outside 0 and 1, or an is_settle outside 0 to 2, leaves those
         * views as the previous binding left them.
         */
        public void bindAchievement(final AchievementEntity.DataBean.AchievementsBean achievement){
            this.achievement = achievement;
            tvName.setText(achievement.getName());
            tvContent.setText(achievement.getTask_name());
            switch (achievement.getStatus()){
                case 0://未完成
                    // Not yet completed: the icon is drawn through the grayscale transformation,
                    // and progress appears as the secondary value while the primary stays at 0.
                    Glide.with(context).load(achievement.getIcon())
                            .bitmapTransform(new GrayscaleTransformation(context)).into(ivAchieve);
                    tvBadgeNum.setVisibility(View.GONE);
                    pb.setVisibility(View.VISIBLE);
                    // An integer percentage, multiplied before dividing so it is not cut to 0 too
                    // early. Example: 3 of 8 gives 300 / 8 = 37.
                    int progress = achievement.getCurrent_process() * 100 / achievement.getTotal_process();
                    pb.setSecondaryProgress(progress);
                    pb.setProgress(0);
                    tvProgress.setText(context.getResources().getString(R.string.vp_achieve_progress) + " " + progress + "%");
                    tvStatus.setEnabled(false);
                    tvStatus.setText(context.getResources().getString(R.string.vp_mission_status_unfinished));
                    tvStatus.setVisibility(View.VISIBLE);
                    break;
                case 1://已完成
                    Glide.with(context).load(achievement.getIcon()).into(ivAchieve);
                    switch (achievement.getIs_settle()){
                        // Completed but is_settle 0: a full bar, 100%, and an enabled status text
                        // whose tap reports code 0.
                        case 0://可领取
                            tvBadgeNum.setVisibility(View.GONE);
                            pb.setVisibility(View.VISIBLE);
                            pb.setProgress(100);
                            tvProgress.setText(context.getResources().getString(R.string.vp_achieve_progress) + " 100%");
                            tvStatus.setEnabled(true);
                            tvStatus.setText(context.getResources().getString(R.string.vp_mission_status_receive_no));
                            tvStatus.setVisibility(View.VISIBLE);
                            break;
                        // Codes 1 and 2 share one layout: the badge count and badge time are
                        // shown, and the bar and status text are hidden.
                        case 1://已领取
                        case 2:
                            tvBadgeNum.setVisibility(View.VISIBLE);
                            tvBadgeNum.setText(achievement.getGet_badge_num() + context.getResources().getString(R.string.vp_achieve_badge_num));
                            pb.setVisibility(View.GONE);
                            tvProgress.setText(achievement.getGet_badge_time() + context.getResources().getString(R.string.vp_achieve_badge_received));
                            tvStatus.setVisibility(View.GONE);
                            break;
                    }
                    break;
            }
            // A new listener is set on each bind, so a tap reports this binding's achievement with
            // code 0. A disabled or hidden view does not deliver taps, and among the states set
            // above only is_settle 0 under status 1 leaves the text enabled and visible.
            tvStatus.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    achievementClickListener.onAchievementClick(achievement, 0);
                }
            });
        }
    }

}
