/*
 * Shows a user's betting history as a RecyclerView list, one row per history item, and each row
 * holds up to two bets on the same match. bindViewHolder fills the first section from the first
 * history entry. When there are exactly two entries, it also fills and reveals the second section
 * from the second entry. Each section shows status-coloured labels and a five-column grid of
 * betted items, which collapses to five entries behind a tap-to-expand line. The expand state
 * lives on the item itself in the open and open2 flags, and a tap flips the flag and rebinds the
 * row.
 */
package com.torvenia.eric.ui.adapter.bet;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.model.bet.BettingHistoryDOTA2;
import com.torvenia.eric.ui.activity.bet.BetDetailActivity;
import com.torvenia.eric.ui.adapter.RecycleAdapter.BettingHistoryAdapter;
import com.torvenia.eric.ui.adapter.base.BaseRecycleAdapter;
import com.torvenia.eric.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the base adapter's createViewHolder and bindViewHolder hooks for ItemEntity rows.
 */
public class MineBetItemAdapter extends BaseRecycleAdapter<BettingHistoryDOTA2.BodyEntity.ItemEntity> {

    /**
     * Used for string and colour lookups, for building the detail Intent and for starting the
     * activity. The first section's click handler reads resources through getContext() instead.
     */
    public Context context;

    public MineBetItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Each section runs in its own try block. An exception in the first section, for example an
     * empty history list making get(0) throw, is printed and the rest of that section is skipped,
     * but the second section is still attempted. position is captured by both click listeners and
     * passed to notifyItemChanged.
     */
    @Override
    protected void bindViewHolder(final int position, final BettingHistoryDOTA2.BodyEntity.ItemEntity item, RecyclerView.ViewHolder holder) {
        VH vh = (VH) holder;
        
        //region single bet
        vh.mBase2Layout.setVisibility(View.GONE); //默认隐藏第二笔交易信息
        try {
            vh.mBaseLayout.setOnClickListener(new View.OnClickListener() { //交易明细
                @Override
                public void onClick(View view) {
                    try {
                        // Match type "4" has no detail page, so a toast is shown instead. Any
                        // other type starts BetDetailActivity with the match id and the tournament
                        // schedule id as extras. An exception here is caught just below, so the
                        // tap then does nothing visible.
                        if (item.getMatch_info().getType().equalsIgnoreCase("4")) {
                            ToastUtils.showToast(getContext(), getContext().getResources().getString(R.string.dialog_message_betmine_champion_no_record));
                        } else {
                            Intent intent = new Intent(context, BetDetailActivity.class);
                            intent.putExtra("CompetitionItemId", item.getMatch_info().getMatch_id());
                            intent.putExtra("CompetitionItemMatchId", item.getMatch_info().getTournament_schedule_id());
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            vh.time.setText(item.getMatch_info().getMatch_status());
            // The title names the team whose odd id matches the match's odd id. If
            // getTeamNameByOdd finds no match it returns "", which leaves only the prefix and a
            // trailing space.
            vh.betTitle.setText(context.getResources().getString(R.string.quziacc_history_bet_on) + " " + getTeamNameByOdd(item.getMatch_info().getMatch_odd_id(), item));
            vh.betMoney.setText("$" + item.getGuess().getMatchitemhistory().get(0).getMatch_item_cost());
            vh.name.setText(item.getMatch_info().getType_name() + "  (" + item.getMatch_info().getTournament() + "—" + item.getMatch_info().getLeftTeam().getName() + "  vs  " + item.getMatch_info().getRightTeam().getName() + ")");
            // Statuses are compared without regard to case. "wait" and "cancel" get identical
            // treatment: the may-get label, the neutral background and the neutral top image.
            // "win" uses green and "lose" uses red, each with its own label. All four show the
            // entry's income after " $".
            if (item.getGuess().getMatchitemhistory().get(0).getMatch_item_status().equalsIgnoreCase("wait")) {
                vh.topIcon.setImageResource(R.mipmap.spinach_my_bet_bg_top);
                vh.betMayGetTip.setText(context.getResources().getString(R.string.bet_may_get));
                vh.betMayGetTip.setBackgroundResource(R.color.competition_may_get_bg_color);
                vh.betMayGet.setText(" $" + item.getGuess().getMatchitemhistory().get(0).getMatch_item_income());
                vh.betMayGet.setBackgroundResource(R.color.competition_may_get_bg_color);
            } else if (item.getGuess().getMatchitemhistory().get(0).getMatch_item_status().equalsIgnoreCase("cancel")) {
                vh.betMayGetTip.setText(context.getResources().getString(R.string.bet_may_get));
                vh.betMayGetTip.setBackgroundResource(R.color.competition_may_get_bg_color);
                vh.betMayGet.setText(" $" + item.getGuess().getMatchitemhistory().get(0).getMatch_item_income());
                vh.topIcon.setImageResource(R.mipmap.spinach_my_bet_bg_top);
                vh.betMayGet.setBackgroundResource(R.color.competition_may_get_bg_color);
            } else if (item.getGuess().getMatchitemhistory().get(0).getMatch_item_status().equalsIgnoreCase("win")) {
                vh.betMayGetTip.setText(context.getResources().getString(R.string.betting_history_win));
                vh.betMayGetTip.setBackgroundResource(R.color.competition_may_get_bg_green_color);
                vh.betMayGet.setText(" $" + item.getGuess().getMatchitemhistory().get(0).getMatch_item_income());
                vh.topIcon.setImageResource(R.mipmap.spinach_my_bet_bg_green_top);
                vh.betMayGet.setBackgroundResource(R.color.competition_may_get_bg_green_color);
            } else if (item.getGuess().getMatchitemhistory().get(0).getMatch_item_status().equalsIgnoreCase("lose")) {
                vh.betMayGetTip.setText(context.getResources().getString(R.string.betting_history_lose));
                vh.betMayGetTip.setBackgroundResource(R.color.competition_may_get_bg_red_color);
                vh.betMayGet.setText(" $" + item.getGuess().getMatchitemhistory().get(0).getMatch_item_income());
                vh.topIcon.setImageResource(R.mipmap.spinach_my_bet_bg_red_top);
                vh.betMayGet.setBackgroundResource(R.color.competition_may_get_bg_red_color);
            }
            // The grid has five spans per row, so the collapsed list of five items fills exactly
            // one row.
            vh.itemGrid.setLayoutManager(new GridLayoutManager(context, 5));
            // The toggle line appears only when there are more than five items. With five or
            // fewer, the whole list is shown and the line is hidden, which also hides any toggle
            // left visible by a recycled holder.
            if (item.getGuess().getMatchitemhistory().get(0).getItem().size() > 5) {
                vh.open.setVisibility(View.VISIBLE);
                // When expanded, the full list is shown and the line offers to close. When
                // collapsed, only the first five items are shown and the line tells how many more
                // are hidden.
                if (item.isOpen()) {
                    BettingHistoryAdapter adapter = new BettingHistoryAdapter(context, item.getGuess().getMatchitemhistory().get(0).getItem(), true);
                    vh.itemGrid.setAdapter(adapter);
                    vh.open.setText(context.getResources().getString(R.string.competition_detail_mybet_item_close));
                } else {
                    BettingHistoryAdapter adapter = new BettingHistoryAdapter(context, firstFiveItems(item.getGuess().getMatchitemhistory().get(0).getItem()), true);
                    vh.itemGrid.setAdapter(adapter);
                    String text = context.getResources().getString(R.string.competition_detail_mybet_item_open_header) + " " + (item.getGuess().getMatchitemhistory().get(0).getItem().size() - 5) + " " + context.getResources().getString(R.string.competition_detail_mybet_item_open_tail);
                    SpannableString spannableString = new SpannableString(text);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.black));
                    // The text is the header, a space, the hidden count, a space and the tail. The
                    // black span runs from the end of the header to the start of the tail, so it
                    // covers the count and its two spaces. Example: with 8 items, a 4-character
                    // header and a 4-character tail, the count is 8-5 = 3 and the text is 11
                    // characters long. The span then covers indexes 4 to 7 exclusive, which is " 3
                    // ".
                    spannableString.setSpan(colorSpan, context.getResources().getString(R.string.competition_detail_mybet_item_open_header).length(), text.length() - context.getResources().getString(R.string.competition_detail_mybet_item_open_tail).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    vh.open.setText(spannableString);
                }
            } else {
                BettingHistoryAdapter adapter = new BettingHistoryAdapter(context, item.getGuess().getMatchitemhistory().get(0).getItem(), true);
                vh.itemGrid.setAdapter(adapter);
                vh.open.setVisibility(View.GONE);
            }
            // The listener is set even when the line is hidden. A tap flips the item's open flag
            // and asks for this row to be rebound, so this method runs again and picks the full
            // list or the five-item list. Because the flag lives on the data item, the state
            // survives view recycling.
            vh.open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    item.setOpen(!item.isOpen());
                    notifyItemChanged(position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        //endregion

        //region mult bet
        try {
            // The second section is shown only when there are exactly two history entries and the
            // second is non-null. With one entry, or with three or more, it stays hidden as set at
            // the top. Its time, title and match name come from the same match_info as the first
            // section. Only cost, status, income and items come from the second entry.
            if (item.getGuess().getMatchitemhistory().size() == 2 && item.getGuess().getMatchitemhistory().get(1) != null) {
                vh.mBase2Layout.setVisibility(View.VISIBLE);
                vh.time2.setText(item.getMatch_info().getMatch_status());
                vh.betTitle2.setText(context.getResources().getString(R.string.quziacc_history_bet_on) + " " + getTeamNameByOdd(item.getMatch_info().getMatch_odd_id(), item));
                vh.betMoney2.setText("$" + item.getGuess().getMatchitemhistory().get(1).getMatch_item_cost());
                vh.name2.setText(item.getMatch_info().getType_name() + "  (" + item.getMatch_info().getTournament() + "—" + item.getMatch_info().getLeftTeam().getName() + "  vs  " + item.getMatch_info().getRightTeam().getName() + ")");

                // The status block has its own try block, so an exception while colouring the
                // second entry skips only the colouring and the item grid below is still filled.
                try {
                    if (item.getGuess().getMatchitemhistory().get(1).getMatch_item_status().equalsIgnoreCase("wait")) {
                        vh.topIcon2.setImageResource(R.mipmap.spinach_my_bet_bg_top);
                        vh.betMayGetTip2.setText(context.getResources().getString(R.string.bet_may_get));
                        vh.betMayGetTip2.setBackgroundResource(R.color.competition_may_get_bg_color);
                        vh.betMayGet2.setText(" $" + item.getGuess().getMatchitemhistory().get(1).getMatch_item_income());
                        vh.betMayGet2.setBackgroundResource(R.color.competition_may_get_bg_color);
                    } else if (item.getGuess().getMatchitemhistory().get(1).getMatch_item_status().equalsIgnoreCase("cancel")) {
                        vh.betMayGetTip2.setText(context.getResources().getString(R.string.bet_may_get));
                        vh.betMayGetTip2.setBackgroundResource(R.color.competition_may_get_bg_color);
                        vh.betMayGet2.setText(" $" + item.getGuess().getMatchitemhistory().get(1).getMatch_item_income());
                        vh.topIcon2.setImageResource(R.mipmap.spinach_my_bet_bg_top);
                        vh.betMayGet2.setBackgroundResource(R.color.competition_may_get_bg_color);
                    } else if (item.getGuess().getMatchitemhistory().get(1).getMatch_item_status().equalsIgnoreCase("win")) {
                        vh.betMayGetTip2.setText(context.getResources().getString(R.string.betting_history_win));
                        vh.betMayGetTip2.setBackgroundResource(R.color.competition_may_get_bg_green_color);
                        vh.betMayGet2.setText(" $" + item.getGuess().getMatchitemhistory().get(1).getMatch_item_income());
                        vh.topIcon2.setImageResource(R.mipmap.spinach_my_bet_bg_green_top);
                        vh.betMayGet2.setBackgroundResource(R.color.competition_may_get_bg_green_color);
                    } else if (item.getGuess().getMatchitemhistory().get(1).getMatch_item_status().equalsIgnoreCase("lose")) {
                        vh.betMayGetTip2.setText(context.getResources().getString(R.string.betting_history_lose));
                        vh.betMayGetTip2.setBackgroundResource(R.color.competition_may_get_bg_red_color);
                        vh.betMayGet2.setText(" $" + item.getGuess().getMatchitemhistory().get(1).getMatch_item_income());
                        vh.topIcon2.setImageResource(R.mipmap.spinach_my_bet_bg_red_top);
                        vh.betMayGet2.setBackgroundResource(R.color.competition_may_get_bg_red_color);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                vh.itemGrid2.setLayoutManager(new GridLayoutManager(context, 5));
                // Repeats the first section's collapse logic but uses open2, so each section
                // expands independently.
                if (item.getGuess().getMatchitemhistory().get(1).getItem().size() > 5) {
                    vh.open2.setVisibility(View.VISIBLE);
                    if (item.isOpen2()) {
                        BettingHistoryAdapter adapter = new BettingHistoryAdapter(context, item.getGuess().getMatchitemhistory().get(1).getItem(), true);
                        vh.itemGrid2.setAdapter(adapter);
                        vh.open2.setText(context.getResources().getString(R.string.competition_detail_mybet_item_close));
                    } else {
                        BettingHistoryAdapter adapter = new BettingHistoryAdapter(context, firstFiveItems(item.getGuess().getMatchitemhistory().get(1).getItem()), true);
                        vh.itemGrid2.setAdapter(adapter);
                        String text = context.getResources().getString(R.string.competition_detail_mybet_item_open_header) + " " + (item.getGuess().getMatchitemhistory().get(1).getItem().size() - 5) + " " + context.getResources().getString(R.string.competition_detail_mybet_item_open_tail);
                        SpannableString spannableString = new SpannableString(text);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.black));
                        spannableString.setSpan(colorSpan, context.getResources().getString(R.string.competition_detail_mybet_item_open_header).length(), text.length() - context.getResources().getString(R.string.competition_detail_mybet_item_open_tail).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        vh.open2.setText(spannableString);
                    }
                } else {
                    BettingHistoryAdapter adapter = new BettingHistoryAdapter(context, item.getGuess().getMatchitemhistory().get(1).getItem(), true);
                    vh.itemGrid2.setAdapter(adapter);
                    vh.open2.setVisibility(View.GONE);
                }
                vh.open2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flips open2 and rebinds the whole row. The first section is rebound too,
                        // but it keeps its own open flag.
                        item.setOpen2(!item.isOpen2());
                        notifyItemChanged(position);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //endregion
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflates the row against the parent to get its layout params without attaching it, since
        // RecyclerView adds the view itself.
        return new VH(layoutInflater.inflate(R.layout.item_betting_mine_dota2, viewGroup, false));
    }

    static

    class VH extends RecyclerView.ViewHolder {

        //第一笔交易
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


        //第二笔交易
        @Bind(R.id.item_2_base_layout)
        LinearLayout mBase2Layout;
        @Bind(R.id.item_2_time)
        TextView time2;
        @Bind(R.id.item_2_bet_title)
        TextView betTitle2;
        @Bind(R.id.item_2_bet_money)
        TextView betMoney2;
        @Bind(R.id.item_2_may_get_tip)
        TextView betMayGetTip2;
        @Bind(R.id.item_2_may_get)
        TextView betMayGet2;
        @Bind(R.id.spinach_my_bet_item2_may_get_top_2)
        ImageView topIcon2;
        @Bind(R.id.item_2_grid)
        RecyclerView itemGrid2;
        @Bind(R.id.item_2_open)
        TextView open2;
        @Bind(R.id.item_2_name)
        TextView name2;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Checks the left team, then the right team, then the centre team, but the centre team only
     * for match type "2". All comparisons ignore case. A matching centre team with an empty name
     * yields the draw text resource instead of its name. If no team matches, the method returns
     * "". A null odd id throws here, and the caller's try block then skips the rest of that
     * section.
     */
    private String getTeamNameByOdd(String matchItemOddId, BettingHistoryDOTA2.BodyEntity.ItemEntity item) {
        if (matchItemOddId.equalsIgnoreCase(item.getMatch_info().getLeftTeam().getOdd_id())) {
            return item.getMatch_info().getLeftTeam().getName();
        } else if (matchItemOddId.equalsIgnoreCase(item.getMatch_info().getRightTeam().getOdd_id())) {
            return item.getMatch_info().getRightTeam().getName();
        } else if(item.getMatch_info().getType().equalsIgnoreCase("2") && matchItemOddId.equalsIgnoreCase(item.getMatch_info().getCenterTeam().getOdd_id())) {
            return TextUtils.isEmpty(item.getMatch_info().getCenterTeam().getName()) ? context.getResources().getString(R.string.bet_draw_text) : item.getMatch_info().getCenterTeam().getName();
        }
        return "";
    }

    /**
     * Copies references to the first five items into a new list and leaves the original list
     * untouched. The input needs at least five items, otherwise get throws. Both callers reach
     * this method only after checking that there are more than five items.
     */
    private List<BettingHistoryDOTA2.BodyEntity.ItemEntity.GuessEntity.MatchitemhistoryEntity.ItemHistoryEntity> firstFiveItems(List<BettingHistoryDOTA2.BodyEntity.ItemEntity.GuessEntity.MatchitemhistoryEntity.ItemHistoryEntity> items) {
        List<BettingHistoryDOTA2.BodyEntity.ItemEntity.GuessEntity.MatchitemhistoryEntity.ItemHistoryEntity> res = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            res.add(items.get(i));
        }
        return res;
    }

}
