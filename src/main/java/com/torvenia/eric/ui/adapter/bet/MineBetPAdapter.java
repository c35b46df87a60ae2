/*
 * Binds a user's betting history entries, one row each, through BaseRecycleAdapter's
 * bindViewHolder and createViewHolder hooks. Each row shows the status, the chosen side, the stake
 * and the result or possible income, coloured by the gold status. Tapping a row opens
 * BetDetailActivity, except for type "4" entries, which show a toast instead. getPickName turns
 * the stored odd id into a team name or the draw text, and the row views come from VH, bound
 * through ButterKnife.
 */
package com.torvenia.eric.ui.adapter.bet;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.model.bet.BettingHistoryP;
import com.torvenia.eric.ui.activity.bet.BetDetailActivity;
import com.torvenia.eric.ui.adapter.base.BaseRecycleAdapter;
import com.torvenia.eric.utils.ToastUtils;

public class MineBetPAdapter extends BaseRecycleAdapter<BettingHistoryP.BodyEntity.ItemEntity> {

    /**
     * Used for strings and resources and for starting the detail activity.
     */
    public Context context;

    public MineBetPAdapter(Context context) {
        super(context);
        this.context = context;

    }


    @Override
    protected void bindViewHolder(int position, final BettingHistoryP.BodyEntity.ItemEntity item, RecyclerView.ViewHolder holder) {
        VH vh = (VH) holder;

        // The whole bind sits in one try block, so a null field in the entry stops binding partway
        // and leaves the rest of the row as it was.
        try {

            vh.mBaseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        // Type "4", compared ignoring case, shows the
                        // dialog_message_betmine_champion_no_record toast instead of opening the
                        // detail screen.
                        if (item.getMatch_gold().getType().equalsIgnoreCase("4")) {
                            ToastUtils.showToast(getContext(),getContext().getResources().getString(R.string.dialog_message_betmine_champion_no_record));
                        } else {
                            Intent intent = new Intent(context, BetDetailActivity.class);
                            // The entry's match id goes under CompetitionItemId and its tournament
                            // schedule id under CompetitionItemMatchId.
                            intent.putExtra("CompetitionItemId",item.getMatch_gold().getMatch_id());
                            intent.putExtra("CompetitionItemMatchId",item.getMatch_gold().getTournament_schedule_id());
                            context.startActivity(intent);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });


            // The time view shows the match status text from getMatch_status.
            vh.time.setText(item.getMatch_gold().getMatch_status());
            // The title is the bet-on string, a space, and the name getPickName finds for the
            // chosen odd id.
            vh.betTitle.setText(context.getResources().getString(R.string.quziacc_history_bet_on)+" "+ getPickName(item.getMatch_gold().getMatch_odd_id(), item));
            vh.betMoney.setText(item.getMatch_gold().getGold() + " P");
            // The name line is the type name followed, in brackets, by the tournament, a dash, and
            // the two team names joined by "vs".
            vh.name.setText(item.getMatch_gold().getType_name() + "  (" + item.getTournament() + "—" + item.getLeftTeam().getName() + "  vs  " + item.getRightTeam().getName() + ")");
            // "wait" and "cancel" share the may-get label and its colours, "win" uses the win
            // label in green, and "lose" uses the lose label in red; all four show the gold income
            // followed by " P". Any other status changes none of these views.
            if (item.getMatch_gold().getGold_status().equalsIgnoreCase("wait")) {
                vh.betMayGetTip.setText(context.getResources().getString(R.string.bet_may_get));
                vh.betMayGetTip.setBackgroundResource(R.color.competition_may_get_bg_color);
                vh.betMayGet.setText(" " + item.getMatch_gold().getGold_income() + " P");
                vh.topIcon.setImageResource(R.mipmap.spinach_my_bet_bg_top);
                vh.betMayGet.setBackgroundResource(R.color.competition_may_get_bg_color);
            } else if (item.getMatch_gold().getGold_status().equalsIgnoreCase("cancel")) {
                vh.betMayGetTip.setText(context.getResources().getString(R.string.bet_may_get));
                vh.betMayGetTip.setBackgroundResource(R.color.competition_may_get_bg_color);
                vh.betMayGet.setText(" " + item.getMatch_gold().getGold_income() + " P");
                vh.topIcon.setImageResource(R.mipmap.spinach_my_bet_bg_top);
                vh.betMayGet.setBackgroundResource(R.color.competition_may_get_bg_color);
            } else if (item.getMatch_gold().getGold_status().equalsIgnoreCase("win")) {
                vh.betMayGetTip.setText(context.getResources().getString(R.string.betting_history_win));
                vh.betMayGetTip.setBackgroundResource(R.color.competition_may_get_bg_green_color);
                vh.betMayGet.setText(" " + item.getMatch_gold().getGold_income() + " P");
                vh.topIcon.setImageResource(R.mipmap.spinach_my_bet_bg_green_top);
                vh.betMayGet.setBackgroundResource(R.color.competition_may_get_bg_green_color);
            } else if (item.getMatch_gold().getGold_status().equalsIgnoreCase("lose")) {
                vh.betMayGetTip.setText(context.getResources().getString(R.string.betting_history_lose));
                vh.betMayGetTip.setBackgroundResource(R.color.competition_may_get_bg_red_color);
                vh.betMayGet.setText(" " + item.getMatch_gold().getGold_income() + " P");
                vh.topIcon.setImageResource(R.mipmap.spinach_my_bet_bg_red_top);
                vh.betMayGet.setBackgroundResource(R.color.competition_may_get_bg_red_color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new VH(layoutInflater.inflate(R.layout.item_betting_mine_dota2, viewGroup, false));
    }

    private String getPickName(String oddId, BettingHistoryP.BodyEntity.ItemEntity itemEntity) {

        // The left odd id is checked first and the right one second, both ignoring case, so an id
        // that matches both returns the left team name.
        if (oddId.equalsIgnoreCase(itemEntity.getLeftTeam().getOdd_id())) {
            return itemEntity.getLeftTeam().getName();
        } else if (oddId.equalsIgnoreCase(itemEntity.getRightTeam().getOdd_id())) {
            return itemEntity.getRightTeam().getName();
        } else if (itemEntity.getMatch_gold().getType().equalsIgnoreCase("2")) {
            if (oddId.equalsIgnoreCase(itemEntity.getCenterTeam().getOdd_id())) {
                return TextUtils.isEmpty(itemEntity.getCenterTeam().getName())?context.getResources().getString(R.string.bet_draw_text):itemEntity.getCenterTeam().getName();

            }
        }
        // When nothing matches, an empty string comes back, and the title is left as the bet-on
        // text and a space.
        return "";
    }

    /**
     * Holder for one history row; its fields are filled by ButterKnife.bind through
     * MineBetPAdapter$VH$$ViewBinder.
     */
    static class VH extends RecyclerView.ViewHolder {

        @Bind(R.id.item_base_layout)
        LinearLayout mBaseLayout;
        @Bind(R.id.item_time)
        TextView time;
        @Bind(R.id.item_bet_title)
        TextView betTitle;
        @Bind(R.id.item_bet_money)
        TextView betMoney;
        @Bind(R.id.item_may_get_tip)
        TextView betMayGetTip;
        @Bind(R.id.item_may_get)
        TextView betMayGet;
        @Bind(R.id.spinach_my_bet_item2_may_get_top)
        ImageView topIcon;
        @Bind(R.id.item_grid)
        RecyclerView itemGrid;
        @Bind(R.id.item_open)
        TextView open;
        @Bind(R.id.item_name)
        TextView name;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The inner grid and the open toggle are hidden when the holder is created, and
            // nothing in this adapter shows them again.
            itemGrid.setVisibility(View.GONE);
            open.setVisibility(View.GONE);
        }
    }
}
