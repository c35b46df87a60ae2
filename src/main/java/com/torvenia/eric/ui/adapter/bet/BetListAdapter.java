/*
 * Shows a flat list that mixes match rows and the bet rows (BetChildren) that belong to them,
 * using two view types chosen by getDataItemType. Tapping a match row expands it by inserting its
 * getMatch_list entries right after it, or collapses it by removing them, and only one match stays
 * expanded at a time. Every expand or collapse calls notifyDataSetChanged, so all rows rebind with
 * fresh positions. Each bet row finds its parent match by scanning upward through the list and
 * stores that id on the child, and the detail screen is opened with it. The list can be replaced
 * with setItems or extended with addItems.
 */
package com.torvenia.eric.ui.adapter.bet;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.bet.BaseBet;
import com.torvenia.eric.model.bet.Bet;
import com.torvenia.eric.model.bet.BetChildren;
import com.torvenia.eric.ui.activity.bet.BetDetailActivity;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BetListAdapter extends LoadMoreAdapter {


    /**
     * Ordered rows: when a match is expanded its children follow it directly. The expand logic
     * relies on children sitting only under the single expanded match.
     */
    private List<BaseBet> items = new ArrayList<>();
    private Context context;
    /**
     * Set from the most recently bound match row.
     */
    private String matchId = "";

    /**
     * The context is kept for Glide, colour lookups and starting BetDetailActivity, so it must be
     * able to start activities.
     */
    public BetListAdapter(Context context) {
        this.context = context;

    }


    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is the match row and 1 is the bet row, matching getDataItemType; any other
        // type gets no holder.
        if (viewType == 0) {
            return new BetMatchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_competition_item, parent, false));
        } else if (viewType == 1) {
            return new BetChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_competition_item_item, parent, false));
        }
        return null;
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, final int position) {


        BaseBet bet = items.get(position);
        if (holder instanceof BetMatchViewHolder) {
            final Bet.BodyEntity.ListEntity match = (Bet.BodyEntity.ListEntity) bet;
            BetMatchViewHolder matchHolder = (BetMatchViewHolder) holder;
            // The title is the tournament name and the round, separated by one space.
            matchHolder.titleText.setText(match.getTournament().getName() + " " + match.getRound());
            // Team logos load as bitmaps, with the default logo shown while they load.
            Glide.with(context).load(match.getTeam().getLeft().getLogo()).asBitmap().placeholder(R.mipmap.default_vp_logo).into(matchHolder.team1Icon);
            Glide.with(context).load(match.getTeam().getRight().getLogo()).asBitmap().placeholder(R.mipmap.default_vp_logo).into(matchHolder.team2Icon);
            matchHolder.team1Name.setText(String.valueOf(match.getTeam().getLeft().getShort_name()));
            matchHolder.team2Name.setText(String.valueOf(match.getTeam().getRight().getShort_name()));
            matchId = match.getId();
            // Scores and victory marks are hidden on every bind because holders are recycled; only
            // the "close" branch below turns them back on.
            matchHolder.leftScore.setVisibility(View.INVISIBLE);
            matchHolder.rightScore.setVisibility(View.INVISIBLE);
            matchHolder.team1Victory.setVisibility(View.INVISIBLE);
            matchHolder.team2Victory.setVisibility(View.INVISIBLE);

            // Scores are filled in even while hidden, so the text is already in place when the
            // "close" branch shows it.
            matchHolder.leftScore.setText(String.valueOf(match.getLeft_team_score()));
            matchHolder.rightScore.setText(String.valueOf(match.getRight_team_score()));
            matchHolder.statusText.setText(match.getStatus_name());
            matchHolder.roundText.setText(match.getMatch_status_name());
            // The match status picks the styling. "not_start" gets the betting badge, "normal" and
            // "live" get the live badge, and "cancel", "close" and any other value get the closed
            // badge. "not_start", "normal" and "cancel" are compared case-sensitively, while
            // "live" and "close" ignore case.
            if (match.getMatch_status().equals("not_start")) {
                matchHolder.roundText.setBackgroundResource(R.drawable.competition_item_status_betting);
                matchHolder.roundText.setTextColor(context.getResources().getColor(R.color.white));
                matchHolder.statusText.setTextColor(context.getResources().getColor(R.color.app_comment_txt_main_color));
            } else if (match.getMatch_status().equals("normal")) {
                //LIVE
                matchHolder.roundText.setBackgroundResource(R.drawable.competition_item_status_live);
                matchHolder.roundText.setTextColor(context.getResources().getColor(R.color.white));
                matchHolder.statusText.setTextColor(context.getResources().getColor(R.color.app_comment_txt_aaaaaa));
            } else if (match.getMatch_status().equalsIgnoreCase("live")) {
                matchHolder.roundText.setBackgroundResource(R.drawable.competition_item_status_live);
                matchHolder.roundText.setTextColor(context.getResources().getColor(R.color.white));
                matchHolder.statusText.setTextColor(context.getResources().getColor(R.color.app_comment_txt_aaaaaa));
            } else if (match.getMatch_status().equals("cancel")) {
                matchHolder.roundText.setBackgroundResource(R.drawable.competition_item_status_close);
                matchHolder.roundText.setTextColor(context.getResources().getColor(R.color.app_comment_txt_main_color));
                matchHolder.statusText.setTextColor(context.getResources().getColor(R.color.app_comment_txt_aaaaaa));
            } else if (match.getMatch_status().equalsIgnoreCase("close")) {
                matchHolder.roundText.setBackgroundResource(R.drawable.competition_item_status_close);
                matchHolder.roundText.setTextColor(context.getResources().getColor(R.color.app_comment_txt_main_color));
                matchHolder.statusText.setTextColor(context.getResources().getColor(R.color.app_comment_txt_aaaaaa));
                // Only a closed match shows its scores, plus the mark of the side named by
                // getVictory ("left" or "right", case ignored); any other value leaves both marks
                // hidden.
                matchHolder.leftScore.setVisibility(View.VISIBLE);
                matchHolder.rightScore.setVisibility(View.VISIBLE);
                if (match.getVictory().equalsIgnoreCase("left")) {
                    matchHolder.team1Victory.setVisibility(View.VISIBLE);
                } else if (match.getVictory().equalsIgnoreCase("right")) {
                    matchHolder.team2Victory.setVisibility(View.VISIBLE);
                }
            } else {
                matchHolder.roundText.setBackgroundResource(R.drawable.competition_item_status_close);
                matchHolder.roundText.setTextColor(context.getResources().getColor(R.color.app_comment_txt_main_color));
                matchHolder.statusText.setTextColor(context.getResources().getColor(R.color.app_comment_txt_aaaaaa));
            }

            // The listener captures this bind's position. It stays correct because every expand or
            // collapse calls notifyDataSetChanged, which rebinds all rows and replaces the
            // listeners. Any exception during the toggle is caught and printed, leaving the list
            // as it was at that point.
            matchHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Collapse: this match's children are removed from the list by equality
                        // and its flag is cleared.
                        if(match.isShowChildren()){
                            match.setShowChildren(false);
                            items.removeAll(match.getMatch_list());
                            notifyDataSetChanged();
                        }else{
                            // collapse any other expanded match before expanding this one
                            boolean isFirst = true;
                            int removePosition=-1;
                            List<BetChildren> listChildren =new ArrayList<>();
                            // Collects every child row in the list and sets removePosition to the
                            // index just before the first child, which is the match that is
                            // currently expanded.
                            for (int i = 0; i < items.size(); i++) {
                                BaseBet item = items.get(i);
                                if (item instanceof BetChildren) {
                                    if(isFirst){
                                        removePosition=i-1;
                                        isFirst=false;
                                    }
                                    listChildren.add((BetChildren) item);
                                }
                            }
                            if(listChildren.size()>0){
                                // Example: for [A, B, b1, b2, C], removePosition is 1 and two
                                // children are removed, giving [A, B, C], and B's flag is then
                                // cleared.
                                items.removeAll(listChildren);
                                if(removePosition!=-1){
                                    ((Bet.BodyEntity.ListEntity) items.get(removePosition)).setShowChildren(false);
                                }
                            }
                            Logger.d("TAG","1111111111111111111111 : "+removePosition+position, new Object[0]);
                            match.setShowChildren(true);
                            // The insert index is measured after the removal. A match above the
                            // old children keeps its position, so A at 0 gets its children at 1. A
                            // match below them shifts up by the number removed, so C at 4 moves to
                            // 2 and its children go in at 3.
                            if(position<removePosition){
                                items.addAll(position+1,match.getMatch_list());
                            }else{
                                items.addAll(position-listChildren.size()+1,match.getMatch_list());
                            }
                            notifyDataSetChanged();

                        }
                    }catch (Exception e){e.printStackTrace();}

                }
            });


        } else if (holder instanceof BetChildViewHolder) {
            final BetChildren child = (BetChildren) bet;
            BetChildViewHolder childHolder = (BetChildViewHolder) holder;
            // The title is the mode name, with the handicap appended in brackets when the handicap
            // team is "left" or "right"; other values set no title.
            if (child.getHandicap_team().equalsIgnoreCase("none")) {
                childHolder.titleText.setText(child.getMode_name());
            } else if (child.getHandicap_team().equalsIgnoreCase("left")) {
                childHolder.titleText.setText(child.getMode_name() + "( -" + child.getHandicap() + " )");
            } else if (child.getHandicap_team().equalsIgnoreCase("right")) {
                childHolder.titleText.setText(child.getMode_name() + "( -" + child.getHandicap() + " )");
            }

            childHolder.roundStatus.setText(String.valueOf(child.getStatus_name()));
            // Victory marks are reset on each bind because holders are recycled.
            childHolder.team1Victory.setVisibility(View.INVISIBLE);
            childHolder.team2Victory.setVisibility(View.INVISIBLE);
            // A "normal" bet gets the betting badge, which switches to the live badge once its
            // game time has passed.
            if (child.getStatus().equals("normal")) {
                childHolder.titleText.setTextColor(context.getResources().getColor(R.color.white));
                childHolder.titleText.setBackgroundResource(R.drawable.competition_item_status_betting);
                childHolder.roundStatus.setTextColor(context.getResources().getColor(R.color.app_comment_txt_main_color));
                try {
                    // getGame_time is treated as seconds: it is parsed as a long and compared with
                    // the current epoch millis divided by 1000, so a time 1000 seconds in the past
                    // switches to the live badge. A value that fails to parse is caught, and the
                    // betting badge stays.
                    if (Long.parseLong(child.getGame_time()) <= (System.currentTimeMillis() / 1000)) {
                        childHolder.titleText.setTextColor(context.getResources().getColor(R.color.white));
                        childHolder.titleText.setBackgroundResource(R.drawable.competition_item_status_live);
                        childHolder.roundStatus.setTextColor(context.getResources().getColor(R.color.app_comment_txt_main_color));

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Every other status gets the closed badge. "cancel" and "wait_cancel" show no
                // victory mark; otherwise the left mark shows if the left odd's victory is "win",
                // else the right mark shows if the right one is.
                childHolder.titleText.setTextColor(context.getResources().getColor(R.color.app_comment_txt_main_color));
                childHolder.titleText.setBackgroundResource(R.drawable.competition_item_status_close);
                childHolder.roundStatus.setTextColor(context.getResources().getColor(R.color.app_comment_txt_aaaaaa));
                if (child.getStatus().equals("cancel") || child.getStatus().equals("wait_cancel")) {


                } else if (child.getOdd().getLeft().getVictory().equalsIgnoreCase("win")) {
                    childHolder.team1Victory.setVisibility(View.VISIBLE);
                } else if (child.getOdd().getRight().getVictory().equalsIgnoreCase("win")) {
                    childHolder.team2Victory.setVisibility(View.VISIBLE);
                }

            }


            childHolder.team1Rate.setText(child.getOdd().getLeft().getItem());
            childHolder.team2Rate.setText(child.getOdd().getRight().getItem());
            // Walks back from the row above to the nearest match row and copies its id onto the
            // child, and the click below sends it as CompetitionItemMatchId. A child with no match
            // above it keeps whatever match id it had.
            for (int i = position - 1; i >= 0; i--) {
                if (items.get(i) instanceof Bet.BodyEntity.ListEntity) {
                    child.setMatch_id(((Bet.BodyEntity.ListEntity) items.get(i)).getId());
                    break;
                }
            }

            childHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The detail screen opens only when DialogUtils.isNeedShowLoginDialog returns
                    // false.
                    if (!DialogUtils.isNeedShowLoginDialog(context)) {
                        Intent intent = new Intent(context, BetDetailActivity.class);
                        intent.putExtra("CompetitionItemId", child.getId());
                        intent.putExtra("CompetitionItemMatchId", child.getMatch_id());
                        context.startActivity(intent);

                    }
                }
            });

        }
    }


    /**
     * Appends to the end of the current list and redraws everything.
     */
    public void addItems(Collection<BaseBet> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list itself rather than a copy, so expand and collapse later edit the
     * caller's list in place. A null list is ignored and the current rows stay.
     */
    public void setItems(List<BaseBet> list) {
        if (list != null) {

            this.items = list;
            notifyDataSetChanged();
        }
    }


    @Override
    public int getDataCount() {
        // Counts both match rows and child rows, including the children of an expanded match.
        return items.size();
    }

    @Override
    public int getDataItemType(int position) {
        // Anything that is not a BetChildren maps to type 0, the match row.
        BaseBet bet = items.get(position);
        int type = 0;
        if (bet instanceof Bet.BodyEntity.ListEntity) {
            type = 0;
        } else if (bet instanceof BetChildren) {
            type = 1;
        }
        return type;
    }

    /**
     * Holder for a match row; its views are looked up once by id in the constructor.
     */
    private class BetMatchViewHolder extends RecyclerView.ViewHolder {
        ImageView team1Icon;
        ImageView team2Icon;
        ImageView team1Victory;
        ImageView team2Victory;
        ImageView bottomLine;
        TextView titleText;
        TextView team1Name;
        TextView team2Name;
        TextView leftScore;
        TextView rightScore;
        TextView statusText;
        TextView roundText;
        LinearLayout contentLayout;

        public BetMatchViewHolder(View itemView) {
            super(itemView);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.competition_item_content_layout);
            titleText = (TextView) itemView.findViewById(R.id.competition_item_title_tx);
            team1Icon = (ImageView) itemView.findViewById(R.id.competition_item_team1_iv);
            team2Icon = (ImageView) itemView.findViewById(R.id.competition_item_team2_iv);
            team1Name = (TextView) itemView.findViewById(R.id.competition_item_team1_tx);
            team2Name = (TextView) itemView.findViewById(R.id.competition_item_team2_tx);
            leftScore = (TextView) itemView.findViewById(R.id.competition_item_left_score_tx);
            rightScore = (TextView) itemView.findViewById(R.id.competition_item_right_score_tx);
            roundText = (TextView) itemView.findViewById(R.id.competition_item_round_tx);
            statusText = (TextView) itemView.findViewById(R.id.competition_item_status_tx);
            team1Victory = (ImageView) itemView.findViewById(R.id.competition_item_team1_victory);
            team2Victory = (ImageView) itemView.findViewById(R.id.competition_item_team2_victory);
            bottomLine = (ImageView) itemView.findViewById(R.id.competition_item_item_bottom_line);
        }
    }

    /**
     * Holder for a bet row, with the two odds texts and one victory mark per side.
     */
    private class BetChildViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        TextView team1Rate;
        TextView team2Rate;
        ImageView team1Victory;
        ImageView team2Victory;
        TextView roundStatus;
        TextView titleText;

        public BetChildViewHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.competition_item_item_bet_layout);
            titleText = (TextView) itemView.findViewById(R.id.competition_item_item_title_tx);
            team1Rate = (TextView) itemView.findViewById(R.id.competition_item_item_team1_rate);
            team2Rate = (TextView) itemView.findViewById(R.id.competition_item_item_team2_rate);
            team1Victory = (ImageView) itemView.findViewById(R.id.competition_item_item_team1_victory);
            roundStatus = (TextView) itemView.findViewById(R.id.competition_item_item_round_status);
            team2Victory = (ImageView) itemView.findViewById(R.id.competition_item_item_team2_victory);
        }
    }

}
