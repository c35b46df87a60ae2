/*
 * Fills each row of a points-bet history list from the first entry of a BodyEntity's getGold()
 * list, showing its date, its stake with a P suffix and a payout coloured by status.
 * createViewHolder inflates the shared history row, and VH hides that row's item grid at
 * construction. bindViewHolder then sets the text, colours and icon. Parse or status failures in
 * the status block are caught and printed.
 */
package com.torvenia.eric.ui.adapter.bet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.model.bet.BetDetailMyBet;
import com.torvenia.eric.ui.adapter.base.BaseRecycleAdapter;

public class BettingPHistoryAdapter extends BaseRecycleAdapter<BetDetailMyBet.BodyEntity>{
    /**
     * Used only to read string resources.
     */
    public Context context;

    public BettingPHistoryAdapter(Context context) {
        super(context);
        this.context = context;

    }


    @Override
    protected void bindViewHolder(int position, final BetDetailMyBet.BodyEntity bodyEntity, RecyclerView.ViewHolder vh) {
        VH holder = (VH) vh;
        // Only element 0 of getGold() is read; an empty list throws here, before the try block.
        holder.time.setText(bodyEntity.getGold().get(0).getDate());
        holder.betTitle.setText(context.getResources().getString(R.string.quziacc_history_bet_on) + " " + (bodyEntity.getTeam().getGold().getName()));
        // Stake is shown as stored with " P" appended; for example, "100" becomes "100 P".
        holder.betMoney.setText(String.valueOf(bodyEntity.getGold().get(0).getGold()+" P"));

        try {
            // Case-insensitive status match: win is green, lose is red, and anything else gets the
            // neutral may-get style.
            if (bodyEntity.getGold().get(0).getStatus().equalsIgnoreCase("win")) {
                holder.topIcon.setImageResource(R.mipmap.spinach_my_bet_bg_green_top);
                holder.betMayGet.setBackgroundResource(R.color.competition_may_get_bg_green_color);
                holder.betMayGetTip.setText(context.getResources().getString(R.string.betting_history_win));
                holder.betMayGetTip.setBackgroundResource(R.color.competition_may_get_bg_green_color);
                // Payout is stake times getGold_odd(), cast to int, which truncates toward zero.
                // Stake "100" and odd "1.5" give 150.0 and show " 150 P"; stake "3" and odd "1.5"
                // give 4.5 and show " 4 P".
                holder.betMayGet.setText(" " + (int) (Double.parseDouble(bodyEntity.getGold().get(0).getGold()) * Double.parseDouble(bodyEntity.getGold().get(0).getGold_odd()))+" P");
            } else if (bodyEntity.getGold().get(0).getStatus().equalsIgnoreCase("lose")) {
                holder.topIcon.setImageResource(R.mipmap.spinach_my_bet_bg_red_top);
                holder.betMayGet.setBackgroundResource(R.color.competition_may_get_bg_red_color);
                holder.betMayGetTip.setText(context.getResources().getString(R.string.betting_history_lose));
                holder.betMayGetTip.setBackgroundResource(R.color.competition_may_get_bg_red_color);
                // A lost bet shows the stake as stored, neither parsed nor truncated.
                holder.betMayGet.setText(" " + (bodyEntity.getGold().get(0).getGold())+" P");
            } else {
                holder.topIcon.setImageResource(R.mipmap.spinach_my_bet_bg_top);
                holder.betMayGet.setBackgroundResource(R.color.competition_may_get_bg_color);
                holder.betMayGetTip.setText(context.getResources().getString(R.string.bet_may_get));
                holder.betMayGetTip.setBackgroundResource(R.color.competition_may_get_bg_color);
                // Unsettled bets show the same truncated stake-times-odd amount as a win.
                holder.betMayGet.setText(" " + (int) (Double.parseDouble(bodyEntity.getGold().get(0).getGold()) * Double.parseDouble(bodyEntity.getGold().get(0).getGold_odd()))+" P");
            }
        } catch (Exception e) {
            // Only printed; the row keeps whatever values were set before the failure.
            e.printStackTrace();
        }

    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Same layout as the item-history rows, so the grid is present and VH has to hide it.
        return new VH(inflater.inflate(R.layout.item_betting_history_dota2, parent, false));
    }


    /**
     * The fields are package-private so the ViewBinder in this package can assign them; itemGrid
     * is bound even though this adapter never gives it an adapter.
     */
    static class VH extends RecyclerView.ViewHolder {
        @Bind(R.id.item_time)
        TextView time;
        @Bind(R.id.item_bet_title)
        TextView betTitle;
        @Bind(R.id.item_bet_money)
        TextView betMoney;
        @Bind(R.id.item_may_get)
        TextView betMayGet;
        @Bind(R.id.spinach_my_bet_item2_may_get_top)
        ImageView topIcon;
        @Bind(R.id.item_may_get_tip)
        TextView betMayGetTip;
        @Bind(R.id.item_grid)
        RecyclerView itemGrid;

        public VH(View view) {
            super(view);
            // Binding has to come first: itemGrid is null until ButterKnife assigns it, and the
            // required lookups fail if the layout lacks any of the seven ids.
            ButterKnife.bind(this, view);
            // point bets have no item grid
            itemGrid.setVisibility(View.GONE);
        }
    }
}
