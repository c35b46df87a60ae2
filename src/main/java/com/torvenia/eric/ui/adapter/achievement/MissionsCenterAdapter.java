/*
 * Lists mission entries, one row each, on top of BaseRecycleAdapter. createViewHolder inflates a
 * row, and bindViewHolder passes each item to ApproveVH.bindMission. That method fills the type,
 * name, reward and count text, then styles the status button, progress bar and reward text from
 * the mission's status and settle codes. Button taps go to an optional MissionClickListener, and
 * markAsSettled lets the caller move one item to the claimed state and redraw only that row.
 */
package com.torvenia.eric.ui.adapter.achievement;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.model.achievement.AwardsBean;
import com.torvenia.eric.model.v2.MissionCenter;
import com.torvenia.eric.ui.adapter.base.BaseRecycleAdapter;

public class MissionsCenterAdapter extends BaseRecycleAdapter<MissionCenter.DataEntity> {

    private Context context;
    /**
     * Optional. While it is null, taps on the status button are dropped.
     */
    private MissionClickListener missionClickListener;

    @Override
    protected void bindViewHolder(int position, MissionCenter.DataEntity item, RecyclerView.ViewHolder holder) {
        ApproveVH vh = (ApproveVH) holder;
        vh.bindMission(item, position);
    }

    /**
     * Sets is_settle to 1 on the item at position and redraws that row. If its status is 1, the
     * row then shows the claimed text, a disabled button and a muted bar.
     */
    public void markAsSettled(int position) {
        getItem2(position).setIs_settle(1);
        notifyItemChanged(position);
    }

    public interface MissionClickListener {
        void onMissionClick(MissionCenter.DataEntity missionBean, int position);
    }

    public void setMissionClickListener(MissionClickListener missionClickListener) {
        this.missionClickListener = missionClickListener;
    }

    public MissionsCenterAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        View v = layoutInflater.inflate(R.layout.item_missions_center, parent, false);
        ApproveVH vh = new ApproveVH(v);
        return vh;
    }

    class ApproveVH extends RecyclerView.ViewHolder {
        @Bind(R.id.item_type_name)
        TextView typeName;// 任务类型名字
        @Bind(R.id.item_mission_name)
        TextView missionName;// 任务名字
        @Bind(R.id.item_mission_reward)
        TextView missionReward;// 任务奖励描述
        @Bind(R.id.item_mission_complete)
        TextView completeTx;// 任务完成情况描述
        @Bind(R.id.item_mission_pb)
        ProgressBar completeProBar;// 完成情况进度条
        @Bind(R.id.item_status_btn)
        TextView statusBtn;// 任务状态按钮

        public ApproveVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Any exception thrown while binding is caught and printed, which can leave the row partly
         * filled.
         */
        public void bindMission(final MissionCenter.DataEntity entity, int position) {
            try {
                typeName.setText(getMissionTypeText(entity.getMission_type()));
                missionName.setText(entity.getMission_name());
                missionReward.setText(getRewardText(entity));
                // Shows the raw counts, such as 3/5. The bar's maximum is set to the total just
                // below, so its progress values are counts too, and 3 of 5 fills three fifths.
                completeTx.setText(String.valueOf(entity.getCurrent_process() + "/" + entity.getTotal_process()));

                // 进度条设置
                completeProBar.setMax(entity.getTotal_process());

                // The button text comes from the same status and settle codes that pick the
                // styling below.
                statusBtn.setText(getStatusText(entity.getStatusX(), entity.getIs_settle()));
                // A new listener is set on each bind. It reads getAdapterPosition when tapped, so
                // it reports the row's current position.
                statusBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != missionClickListener)
                            missionClickListener.onMissionClick(entity, getAdapterPosition());
                    }
                });

                /* 两下列情况,进度条、执行按钮和任务奖励都需要改变状态*/
                if (entity.getStatusX() == 1) {
                    // 任务完成且未领取,可领取状态
                    if (entity.getIs_settle() == 0) {

                        // Claimable: the button is enabled and the count is shown as primary
                        // progress.
                        statusBtn.setEnabled(true);// 按钮可操作
                        statusBtn.setTextColor(context.getResources().getColor(R.color.white));

                        missionReward.setTextColor(ContextCompat.getColor(getContext(),
                                R.color.color_ffa914));// 修改文本颜色
                        completeProBar.setProgress(entity.getCurrent_process());

                    } else if (entity.getIs_settle() == 1) {
                        // 任务已领取,进度条需要变灰,按钮变成任务已领取,任务奖励变灰
                        statusBtn.setEnabled(false);
                        // Claimed and claiming (is_settle 1 and 2) share the same muted style: the
                        // count moves to secondary progress and primary is cleared. A status-1
                        // item with any other settle code keeps the styling of the previous
                        // binding.
                        statusBtn.setTextColor(context.getResources().getColor(R.color.color_a0a096));

                        missionReward.setTextColor(ContextCompat.getColor(getContext(),
                                R.color.color_a0a0a0));// 修改文本颜色
                        completeProBar.setSecondaryProgress(entity.getCurrent_process());
                        completeProBar.setProgress(0);
                    } else if (entity.getIs_settle() == 2) {
                        // 领取中,进度条、按钮和任务奖励变灰
                        statusBtn.setEnabled(false);
                        statusBtn.setTextColor(context.getResources().getColor(R.color.color_a0a096));
                        missionReward.setTextColor(ContextCompat.getColor(getContext(),
                                R.color.color_a0a0a0));
                        completeProBar.setSecondaryProgress(entity.getCurrent_process());
                        completeProBar.setProgress(0);
                    }
                } else {
                    // Any status other than 1 counts as unfinished, so the button is disabled and
                    // progress is shown only as the secondary value.
                    statusBtn.setEnabled(false);// 按钮不可操作
                    statusBtn.setTextColor(context.getResources().getColor(R.color.color_3c3c3c));

                    missionReward.setTextColor(ContextCompat.getColor(getContext(),
                            R.color.color_a0a0a0));// 修改文本颜色
                    completeProBar.setSecondaryProgress(entity.getCurrent_process());
                    completeProBar.setProgress(0);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Maps type codes 0 to 2 to their strings. Any other code gives an empty label.
         */
        private String getMissionTypeText(int missionType) {
            switch (missionType) {
                case 0:
                    return getContext().getResources().getString(R.string.vp_mission_type_0);
                case 1:
                    return getContext().getResources().getString(R.string.vp_mission_type_1);
                case 2:
                    return getContext().getResources().getString(R.string.vp_mission_type_2);
            }
            return "";
        }

        /**
         * For status 1, settle codes 0, 1 and 2 map to the claimable, claimed and claiming texts,
         * and any other settle code gives an empty string. Any other status gives the unfinished
         * text.
         */
        private String getStatusText(int statusX, int isSetteled) {
            if (statusX == 1) {
                if (isSetteled == 0) return getContext().getResources().getString(R.string.vp_mission_status_receive_no);
                if (isSetteled == 1) return getContext().getResources().getString(R.string.vp_mission_status_receive_yes);
                if (isSetteled == 2) return getContext().getResources().getString(R.string.vp_mission_status_receive_ongoing);
            } else {
                return getContext().getResources().getString(R.string.vp_mission_status_unfinished);
            }
            return "";
        }

        /**
         * Builds up to four lines. Score and coin each get a line only when their value is
         * nonzero; then one line lists all exchange entries and one lists all items, each as name,
         * "x", count, with two spaces between entries. The final trim drops the trailing newline
         * and spaces. Example: score 10 plus one item named Key with num 2 gives "+10" and the
         * score label, a newline, then "Keyx2". Null awards give an empty string.
         */
        private String getRewardText(MissionCenter.DataEntity entity) {
            String rewardDescription = "";
            try {
                if (entity.getAwards() != null) {
                    if (entity.getAwards().getScore() != null && entity.getAwards().getScore().getValue() != 0) {
                        rewardDescription += ("+" + entity.getAwards().getScore().getValue() + context.getString(R.string.score) + "\n");
                    }
                    if (entity.getAwards().getGold() != null && entity.getAwards().getGold().getValue() != 0) {
                        rewardDescription += ("+" + entity.getAwards().getGold().getValue() + context.getString(R.string.p_coin) + "\n");
                    }
                    if (entity.getAwards().getExchange() != null && entity.getAwards().getExchange().size() > 0) {
                        for (AwardsBean.ExchangeBean exchangeBean : entity.getAwards().getExchange()) {
                            rewardDescription += (exchangeBean.getName() + "x" + exchangeBean.getNum() + "  ");
                        }
                        rewardDescription += "\n";
                    }
                    if (entity.getAwards().getItem() != null && entity.getAwards().getItem().size() > 0) {
                        for (AwardsBean.ItemBean itemBean : entity.getAwards().getItem()) {
                            rewardDescription += (itemBean.getName() + "x" + itemBean.getNum() + "  ");
                        }
                        rewardDescription += "\n";
                    }
                    rewardDescription = rewardDescription.trim();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return rewardDescription;
        }
    }
}
