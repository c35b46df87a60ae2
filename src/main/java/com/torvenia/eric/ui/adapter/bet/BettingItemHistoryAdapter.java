/*
 * Fills each row of a bet-history list from one BetDetailMyBet.BodyEntity, reading date, cost and
 * status from either its getDota() or its getCsgo() part, according to a flag fixed at
 * construction. createViewHolder inflates a row whose views ButterKnife binds into VH.
 * bindViewHolder then sets the row's text, and sets its colours and icon by bet status. Each bind
 * also attaches a fresh five-column ItemGridAdapter for the same entity to the nested grid.
 * Parsing and status failures inside the status block are caught and printed, so a bad entry
 * leaves the row partly filled instead of stopping the list.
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
import com.torvenia.eric.ui.adapter.RecycleAdapter.ItemGridAdapter;
import com.torvenia.eric.ui.adapter.base.BaseRecycleAdapter;
import com.torvenia.eric.ui.wigdets.FullyGridLayoutManager;
import com.torvenia.eric.utils.MathUtil;

public class BettingItemHistoryAdapter extends BaseRecycleAdapter<BetDetailMyBet.BodyEntity> {
    /**
     * Every row reads from getDota() when this is true and from getCsgo() when it is false; the
     * flag is also handed on to each ItemGridAdapter.
     */
    private boolean isDota;
    /**
     * Used to read string resources and to build the nested grid's layout manager and adapter.
     */
    public Context context;

    public BettingItemHistoryAdapter(Context context, boolean isDota1) {
        super(context);
        this.isDota = isDota1;
        this.context = context;

    }


    @Override
    protected void bindViewHolder(int position, final BetDetailMyBet.BodyEntity bodyEntity, RecyclerView.ViewHolder vh) {
        VH holder = (VH) vh;
        // These three lines run outside the try block, so a null game part, team or item throws
        // out of the bind.
        holder.time.setText(isDota ? bodyEntity.getDota().getDate() : bodyEntity.getCsgo().getDate());
        holder.betTitle.setText(context.getResources().getString(R.string.quziacc_history_bet_on) + " " + (bodyEntity.getTeam().getItem().getName()));
        // Cost is shown as stored, with a dollar sign in front; nothing is parsed here, so a
        // non-numeric cost still displays.
        holder.betMoney.setText(String.valueOf("$" + (isDota ? bodyEntity.getDota().getCost() : bodyEntity.getCsgo().getCost())));

        // Catches NumberFormatException from parseDouble and NullPointerException from a missing
        // status or odd. After a failure, the remaining views of this recycled holder keep what an
        // earlier bind set.
        try {
            if (isDota) {
                // Status is compared ignoring case, so "WIN" and "win" both take the green branch;
                // any value other than win or lose falls to the neutral default.
                if (bodyEntity.getDota().getStatus().equalsIgnoreCase("win")) {
                    holder.topIcon.setImageResource(R.mipmap.spinach_my_bet_bg_green_top);
                    holder.betMayGet.setBackgroundResource(R.color.competition_may_get_bg_green_color);
                    holder.betMayGetTip.setText(context.getResources().getString(R.string.betting_history_win));
                    holder.betMayGetTip.setBackgroundResource(R.color.competition_may_get_bg_green_color);
                    // Payout is cost times the odd from getOdd().getItem(). For example, cost "10"
                    // and odd "1.85" give 18.5, which MathUtil.doubleResultTo2Decimal formats
                    // before the dollar sign is added.
                    holder.betMayGet.setText(" $" + MathUtil.doubleResultTo2Decimal((Double.parseDouble(bodyEntity.getDota().getCost()) * Double.parseDouble(bodyEntity.getOdd().getItem()))));
                } else if (bodyEntity.getDota().getStatus().equalsIgnoreCase("lose")) {
                    holder.topIcon.setImageResource(R.mipmap.spinach_my_bet_bg_red_top);
                    holder.betMayGet.setBackgroundResource(R.color.competition_may_get_bg_red_color);
                    holder.betMayGetTip.setText(context.getResources().getString(R.string.betting_history_lose));
                    holder.betMayGetTip.setBackgroundResource(R.color.competition_may_get_bg_red_color);
                    // A lost bet shows only the stake as stored, not multiplied by the odd.
                    holder.betMayGet.setText(" $" + (bodyEntity.getDota().getCost()));
                } else {
                    // Unsettled bets get the neutral colours and the may-get label, with the same
                    // cost-times-odd amount as a win.
                    holder.topIcon.setImageResource(R.mipmap.spinach_my_bet_bg_top);
                    holder.betMayGet.setBackgroundResource(R.color.competition_may_get_bg_color);
                    holder.betMayGetTip.setText(context.getResources().getString(R.string.bet_may_get));
                    holder.betMayGetTip.setBackgroundResource(R.color.competition_may_get_bg_color);
                    holder.betMayGet.setText(" $" + MathUtil.doubleResultTo2Decimal((Double.parseDouble(bodyEntity.getDota().getCost()) * Double.parseDouble(bodyEntity.getOdd().getItem()))));
                }
            } else {
                // Same three-way choice as the branch above, but reading the getCsgo() part.
                if (bodyEntity.getCsgo().getStatus().equalsIgnoreCase("win")) {
                    holder.topIcon.setImageResource(R.mipmap.spinach_my_bet_bg_green_top);
                    holder.betMayGet.setBackgroundResource(R.color.competition_may_get_bg_green_color);
                    holder.betMayGetTip.setText(context.getResources().getString(R.string.betting_history_win));
                    holder.betMayGetTip.setBackgroundResource(R.color.competition_may_get_bg_green_color);
                    holder.betMayGet.setText(" $" + MathUtil.doubleResultTo2Decimal((Double.parseDouble(bodyEntity.getCsgo().getCost()) * Double.parseDouble(bodyEntity.getOdd().getItem()))));
                } else if (bodyEntity.getCsgo().getStatus().equalsIgnoreCase("lose")) {
                    holder.topIcon.setImageResource(R.mipmap.spinach_my_bet_bg_red_top);
                    holder.betMayGet.setBackgroundResource(R.color.competition_may_get_bg_red_color);
                    holder.betMayGetTip.setText(context.getResources().getString(R.string.betting_history_lose));
                    holder.betMayGetTip.setBackgroundResource(R.color.competition_may_get_bg_red_color);
                    holder.betMayGet.setText(" $" + (bodyEntity.getCsgo().getCost()));

                } else {
                    holder.topIcon.setImageResource(R.mipmap.spinach_my_bet_bg_top);
                    holder.betMayGet.setBackgroundResource(R.color.competition_may_get_bg_color);
                    holder.betMayGetTip.setText(context.getResources().getString(R.string.bet_may_get));
                    holder.betMayGetTip.setBackgroundResource(R.color.competition_may_get_bg_color);
                    holder.betMayGet.setText(" $" + MathUtil.doubleResultTo2Decimal((Double.parseDouble(bodyEntity.getCsgo().getCost()) * Double.parseDouble(bodyEntity.getOdd().getItem()))));

                }
            }
        } catch (Exception e) {
            // Errors are only printed; the grid below is still set up.
            e.printStackTrace();
        }
        // Each bind creates a new five-column layout manager and adapter, replacing whatever the
        // recycled holder's grid held before.
        holder.itemGrid.setLayoutManager(new FullyGridLayoutManager(context, 5));
        ItemGridAdapter adapter = new ItemGridAdapter(context, bodyEntity, isDota);
        holder.itemGrid.setAdapter(adapter);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Rows for both game types inflate the same layout.
        return new VH(inflater.inflate(R.layout.item_betting_history_dota2, parent, false), isDota);
    }


    /**
     * The fields are package-private so that the ViewBinder class in this package can assign them.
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

        public VH(View view, boolean isDota2) {
            super(view);
            // Must run before any field is used; it fills all seven views, or fails if the layout
            // lacks one.
            ButterKnife.bind(this, view);
        }
    }
}
