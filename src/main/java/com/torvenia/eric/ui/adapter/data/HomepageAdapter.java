/*
 * Drives a home screen RecyclerView from one list of mixed objects: nested team lists, nested
 * league lists, a title marker, matches and match sessions. getDataItemType looks at each
 * element's runtime class to pick a view type, onCreateDataViewHolder inflates the layout for that
 * type, and onBindDataViewHolder casts the element and fills the matching holder. Clicking a match
 * row inserts its sessions right after it in the same list, or takes them out again, so the list
 * holds the expanded state together with the match's showChildren flag. Other clicks open team,
 * league, ranking or match screens through the stored context.
 */
package com.torvenia.eric.ui.adapter.data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.data.HomepageEntity.BodyBean.LeaguesBean;
import com.torvenia.eric.model.data.HomepageEntity.BodyBean.MatchesBean;
import com.torvenia.eric.model.data.HomepageEntity.BodyBean.MatchesBean.SessionBean;
import com.torvenia.eric.model.data.HomepageEntity.BodyBean.MatchesTitleBean;
import com.torvenia.eric.model.data.HomepageEntity.BodyBean.TeamsBean;
import com.torvenia.eric.ui.activity.data.DataMatchHomePageActivity;
import com.torvenia.eric.ui.activity.data.league.LeagueMainActivity;
import com.torvenia.eric.ui.activity.data.team.TeamDetailActivity;
import com.torvenia.eric.ui.activity.data.team.TeamRankListActivity;
import com.torvenia.eric.ui.adapter.OnItemClickListener2;
import com.torvenia.eric.ui.wigdets.FullyGridLayoutManager;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the data-side hooks of LoadMoreAdapter (count, type, create and bind) for the mixed
 * items list.
 */
public class HomepageAdapter extends LoadMoreAdapter {
    /**
     * Each element must be a MatchesBean, SessionBean, MatchesTitleBean, or an ArrayList whose
     * first element is a LeaguesBean or TeamsBean. Match clicks add and remove elements here
     * directly.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Used for strings, colors, Glide loads and starting activities. Layouts are inflated from the
     * parent's context instead.
     */
    private Context context;
    private int position;

    public HomepageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference, not a copy, so later expand and collapse clicks change
     * the caller's list too. The list must support add and remove, or those clicks throw
     * UnsupportedOperationException.
     */
    public void setItems(List<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        try {
            // MATCHES_TITLE gets a holder with nothing to bind. A type outside these five, or an
            // exception during inflation, reaches the final return null.
            switch (viewType) {
                case Type.TEAMS:
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_datahome_corps_item, parent, false);
                    return new TeamsViewHolder(view);
                case Type.LEAGUES:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_datahome_schedule_item, parent, false);
                    return new LeaguesViewHolder(view);
                case Type.MATCHES_TITLE:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_datahome_recmatch_item, parent, false);
                    return new MatchTitleViewHolder(view);
                case Type.MATCHES:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_schedule_list_item, parent, false);
                    return new MatchViewHolder(view);
                case Type.MATCHES_CHIlDREN:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_schedule_item_children, parent, false);
                    return new SessionViewHolder(view);
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.position=position;
        // The casts below are unchecked. They depend on getDataItemType reporting the type that
        // really matches this element. MATCHES_TITLE has no case because its holder has no fields
        // to fill.
        Object bean = items.get(position);
        switch (getDataItemType(position)) {
            case Type.TEAMS:
                bindTeamsList((List<TeamsBean>) bean, holder);  //最佳球队列表
                break;
            case Type.LEAGUES:
                bindLeaguesList((List<LeaguesBean>) bean, holder);  //最新赛程列表
                break;
            case Type.MATCHES:
                bindMatchItem((MatchesBean) bean, holder);  //推荐比赛Item
                break;
            case Type.MATCHES_CHIlDREN:
                bindSessionItem((SessionBean) bean, holder);    //推荐比赛子项
                break;
        }
    }

    /**
     * Holders are recycled, so both winner flags are hidden first. Only a finished session shows
     * one of them again.
     */
    private void bindSessionItem(SessionBean sessionBean, RecyclerView.ViewHolder holder) {
        ((SessionViewHolder) holder).leftHitTimes.setText(String.valueOf(sessionBean.getLeft_team_score()));
        ((SessionViewHolder) holder).rightHitTimes.setText(String.valueOf(sessionBean.getRight_team_score()));
        ((SessionViewHolder) holder).matchNo.setText(String.format(context.getString(R.string.match_number), StringUtils.formatFractionalPart(sessionBean.getNumber())));
        ((SessionViewHolder) holder).rightFlag.setVisibility(View.INVISIBLE);
        ((SessionViewHolder) holder).leftFlag.setVisibility(View.INVISIBLE);
        // The status string picks the label, the text color and the background of the session
        // number. Only "pending", "play" and "success" are mapped.
        if (sessionBean.getStatus().equals("pending")) {
            ((SessionViewHolder) holder).status.setText(context.getString(R.string.match_status_pending));
            ((SessionViewHolder) holder).matchNo.setTextColor(context.getResources().getColor(R.color.white));
            ((SessionViewHolder) holder).matchNo.setBackgroundResource(R.drawable.competition_item_status_betting);
        } else if (sessionBean.getStatus().equals("play")) {
            ((SessionViewHolder) holder).status.setText(context.getString(R.string.match_status_play));
            ((SessionViewHolder) holder).matchNo.setTextColor(context.getResources().getColor(R.color.white));
            ((SessionViewHolder) holder).matchNo.setBackgroundResource(R.drawable.competition_item_status_live);
        } else if (sessionBean.getStatus().equals("success")) {
            ((SessionViewHolder) holder).status.setText(context.getString(R.string.match_status_end));
            ((SessionViewHolder) holder).matchNo.setTextColor(context.getResources().getColor(R.color.app_comment_txt_main_color));
            ((SessionViewHolder) holder).matchNo.setBackgroundResource(R.drawable.competition_item_status_close);
            // The winner is matched case-insensitively, so "LEFT" or "Left" also shows the left
            // flag. Any other value leaves both flags hidden.
            if (sessionBean.getWin().equalsIgnoreCase("left")) {
                ((SessionViewHolder) holder).leftFlag.setVisibility(View.VISIBLE);
                ((SessionViewHolder) holder).rightFlag.setVisibility(View.INVISIBLE);
            } else if (sessionBean.getWin().equalsIgnoreCase("right")) {
                ((SessionViewHolder) holder).rightFlag.setVisibility(View.VISIBLE);
                ((SessionViewHolder) holder).leftFlag.setVisibility(View.INVISIBLE);
            } else {
                ((SessionViewHolder) holder).rightFlag.setVisibility(View.INVISIBLE);
                ((SessionViewHolder) holder).leftFlag.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Glide shows the default logo placeholder until the team logo loads, then cross-fades to it.
     * The same pattern is used for the right team below.
     */
    private void bindMatchItem(MatchesBean matchesBean, RecyclerView.ViewHolder holder) {
        Glide.with(context).load(matchesBean.getInfo().getLeft_team().getLogo()).crossFade().placeholder(R.mipmap.default_vp_logo).into(((MatchViewHolder) holder).leftIcon);
        ((MatchViewHolder) holder).leftName.setText(matchesBean.getInfo().getLeft_team().getName());
        Glide.with(context).load(matchesBean.getInfo().getRight_team().getLogo()).crossFade().placeholder(R.mipmap.default_vp_logo).into(((MatchViewHolder) holder).rightIcon);
        ((MatchViewHolder) holder).rightName.setText(matchesBean.getInfo().getRight_team().getName());
        ((MatchViewHolder) holder).leftScore.setText(String.valueOf(matchesBean.getInfo().getLeft_team().getScore()));
        ((MatchViewHolder) holder).rightScore.setText(String.valueOf(matchesBean.getInfo().getRight_team().getScore()));
        ((MatchViewHolder) holder).timeStatus.setText(matchesBean.getInfo().getDate_info());
        ((MatchViewHolder) holder).title.setText(matchesBean.getInfo().getLeague_name() + " " + matchesBean.getInfo().getRound());
        ((MatchViewHolder) holder).leftScore.setVisibility(View.INVISIBLE);
        ((MatchViewHolder) holder).rightScore.setVisibility(View.INVISIBLE);
        ((MatchViewHolder) holder).leftFlag.setVisibility(View.INVISIBLE);
        ((MatchViewHolder) holder).rightFlag.setVisibility(View.INVISIBLE);
        // Same status-to-style mapping as for sessions, but applied to the status label rather
        // than a number badge.
        if (matchesBean.getInfo().getStatus().equals("pending")) {
            ((MatchViewHolder) holder).status.setText(context.getString(R.string.match_status_pending));
            ((MatchViewHolder) holder).status.setTextColor(context.getResources().getColor(R.color.white));
            ((MatchViewHolder) holder).status.setBackgroundResource(R.drawable.competition_item_status_betting);
        } else if (matchesBean.getInfo().getStatus().equals("play")) {
            ((MatchViewHolder) holder).status.setText(context.getString(R.string.match_status_play));
            ((MatchViewHolder) holder).status.setTextColor(context.getResources().getColor(R.color.white));
            ((MatchViewHolder) holder).status.setBackgroundResource(R.drawable.competition_item_status_live);
        } else if (matchesBean.getInfo().getStatus().equals("success")) {
            ((MatchViewHolder) holder).status.setText(context.getString(R.string.match_status_end));
            ((MatchViewHolder) holder).status.setTextColor(context.getResources().getColor(R.color.app_comment_txt_main_color));
            ((MatchViewHolder) holder).status.setBackgroundResource(R.drawable.competition_item_status_close);
            ((MatchViewHolder) holder).leftScore.setVisibility(View.VISIBLE);
            ((MatchViewHolder) holder).rightScore.setVisibility(View.VISIBLE);
            // Only reached for finished matches. A win value other than left or right, ignoring
            // case, keeps both flags hidden.
            if (matchesBean.getInfo().getWin().equalsIgnoreCase("left")) {
                ((MatchViewHolder) holder).leftFlag.setVisibility(View.VISIBLE);
                ((MatchViewHolder) holder).rightFlag.setVisibility(View.INVISIBLE);
            } else if (matchesBean.getInfo().getWin().equalsIgnoreCase("right")) {
                ((MatchViewHolder) holder).rightFlag.setVisibility(View.VISIBLE);
                ((MatchViewHolder) holder).leftFlag.setVisibility(View.INVISIBLE);
            } else {
                ((MatchViewHolder) holder).rightFlag.setVisibility(View.INVISIBLE);
                ((MatchViewHolder) holder).leftFlag.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * A new three-column grid and a new CorpsListAdapter are built on every bind. The nested list
     * therefore always shows the teams of the element being bound.
     */
    private void bindTeamsList(final List<TeamsBean> teams, RecyclerView.ViewHolder holder) {
        //最佳球队数据
        ((TeamsViewHolder) holder).teamList.setLayoutManager(new GridLayoutManager(context, 3));
        OnItemClickListener2 onItemClickListener2 = new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, TeamDetailActivity.class);
                // TeamDetailActivity receives the team's name as "title", plus "team_id" and
                // "logo", all read from the clicked team.
                intent.putExtra("title", teams.get(position).getName());
                intent.putExtra("team_id", teams.get(position).getId());
                intent.putExtra("logo", teams.get(position).getLogo());
                context.startActivity(intent);
            }
        };
        CorpsListAdapter corpsListAdapter = new CorpsListAdapter(context, teams, onItemClickListener2);
        ((TeamsViewHolder) holder).teamList.setAdapter(corpsListAdapter);
    }

    /**
     * Like the teams row, but in two columns and without a click listener set here.
     */
    private void bindLeaguesList(List<LeaguesBean> leagues, RecyclerView.ViewHolder holder) {
        //最新赛程数据
        ((LeaguesViewHolder) holder).leagueList.setLayoutManager(new FullyGridLayoutManager(context, 2));
        LeagueListAdapter leagueListAdapter = new LeagueListAdapter(context, leagues);
        ((LeaguesViewHolder) holder).leagueList.setAdapter(leagueListAdapter);
    }

    @Override
    public int getDataCount() {
        return this.items.size();
    }

    @Override
    public int getDataItemType(int position) {
        Object bean = items.get(position);
        if (bean != null) {
            if (bean instanceof MatchesBean) {
                return Type.MATCHES;
            } else if (bean instanceof SessionBean) {
                return Type.MATCHES_CHIlDREN;
            } else if (bean instanceof MatchesTitleBean) {
                return Type.MATCHES_TITLE;
            } else if (bean instanceof ArrayList) { //最佳战队和最新赛程以列表的方式提交
                if (((ArrayList) bean).get(0) instanceof LeaguesBean) {
                    return Type.LEAGUES;
                } else if (((ArrayList) bean).get(0) instanceof TeamsBean) {
                    return Type.TEAMS;
                }
            }
        }
        return Type.TEAMS;
    }


    /**
     * The row holding the best-teams grid. Its "more" button opens the team ranking screen.
     */
    public class TeamsViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView teamList;
        private TextView moreButton;

        public TeamsViewHolder(View view) {
            super(view);
            teamList = (RecyclerView) view.findViewById(R.id.data_best_corps_list);
            moreButton = (TextView) view.findViewById(R.id.corps_more);
            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openActivity(TeamRankListActivity.class);
                }
            });
        }
    }

    /**
     * The row holding the latest-schedule grid. Its "more" button opens the league main screen.
     */
    public class LeaguesViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView leagueList;
        private TextView moreButton;

        public LeaguesViewHolder(View view) {
            super(view);
            leagueList = (RecyclerView) view.findViewById(R.id.data_last_schedule_list);
            moreButton = (TextView) view.findViewById(R.id.schedule_more);
            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openActivity(LeagueMainActivity.class);
                }
            });
        }
    }

    /**
     * Header row above the recommended matches. Its layout is static, so nothing is looked up or
     * bound.
     */
    public class MatchTitleViewHolder extends RecyclerView.ViewHolder {
        public MatchTitleViewHolder(View view) {
            super(view);

        }
    }

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    private void openActivity(Class<?> destination) {
        Intent intent = new Intent(context, destination);
        context.startActivity(intent);
    }

    //推荐比赛Item，点击时展开或收起子项
    private class MatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView leftIcon;
        public TextView leftName;
        public TextView leftScore;
        public TextView rightScore;
        public TextView title;
        public TextView status;
        public ImageView rightIcon;
        public TextView rightName;
        public TextView timeStatus;
        public ImageView leftFlag;
        public ImageView rightFlag;

        public MatchViewHolder(View itemView) {
            super(itemView);
            leftIcon = (ImageView) itemView.findViewById(R.id.fragment_schedule_left_icon);
            leftName = (TextView) itemView.findViewById(R.id.fragment_schedule_left_name);
            leftScore = (TextView) itemView.findViewById(R.id.fragment_schedule_left_score);
            rightScore = (TextView) itemView.findViewById(R.id.fragment_schedule_right_score);
            title = (TextView) itemView.findViewById(R.id.fragment_schedule_title);
            status = (TextView) itemView.findViewById(R.id.fragment_schedule_status);
            rightIcon = (ImageView) itemView.findViewById(R.id.fragment_schedule_right_icon);
            rightName = (TextView) itemView.findViewById(R.id.fragment_schedule_right_name);
            timeStatus = (TextView) itemView.findViewById(R.id.fragment_schedule_time_status);
            leftFlag = (ImageView) itemView.findViewById(R.id.schedult_left_success_flag_img);
            rightFlag = (ImageView) itemView.findViewById(R.id.schedult_right_success_flag_img);
            itemView.setOnClickListener(this);
        }

        /**
         * A click expands or collapses the match: on expand its sessions are inserted after it,
         * and on collapse they are removed from items.
         */
        @Override
        public void onClick(View v) {
            int index = getAdapterPosition();
            Object o = items.get(getPosition());
            // Only match rows toggle. Any other element under this holder is ignored.
            if (!(o instanceof MatchesBean)) return;
            final MatchesBean item = (MatchesBean) o;
            List<SessionBean> sessionList = item.getSession();
            // Matches without sessions do nothing, so their showChildren flag stays unchanged.
            if (sessionList.size() > 0) {
                if (item.isShowChildren()) {
                    item.setShowChildren(false);
                    // removeAll drops every element of items that equals any session of this
                    // match. These are the same objects the expand branch inserted.
                    items.removeAll(sessionList);
                } else {
                    item.setShowChildren(true);
                    // Inserting at index + 1 puts the sessions right under their match. For
                    // example, a match at 4 with 3 sessions fills 5, 6 and 7, and the later rows
                    // move down by 3.
                    items.addAll(index + 1, sessionList);
                }
                // Several positions shift at once, so the whole list is refreshed.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * A single session row under an expanded match. Clicking it opens that match's data page.
     */
    private class SessionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView leftHitTimes;
        public TextView rightHitTimes;
        public TextView matchNo;
        public TextView status;
        public ImageView leftFlag;
        public ImageView rightFlag;

        public SessionViewHolder(View view) {
            super(view);
            leftHitTimes = (TextView) view.findViewById(R.id.fragment_schedule_child_left_hit_times);
            rightHitTimes = (TextView) view.findViewById(R.id.fragment_schedule_child_right_hit_times);
            matchNo = (TextView) view.findViewById(R.id.fragment_schedule_child_no);
            status = (TextView) view.findViewById(R.id.fragment_schedule_child_status);
            leftFlag = (ImageView) view.findViewById(R.id.schedult_child_left_success_flag_img);
            rightFlag = (ImageView) view.findViewById(R.id.schedult_child_right_success_flag_img);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                // The cast expects a SessionBean at this position. A wrong type or an invalid
                // position ends in the catch below, which only logs.
                SessionBean bean = (SessionBean) items.get(getAdapterPosition());
                Intent intent = new Intent(v.getContext(), DataMatchHomePageActivity.class);
                Bundle bundle = new Bundle();
                // The target screen gets the session's match id as a long under "match_id" and the
                // league name as "title".
                bundle.putLong("match_id", bean.getMatch_id());
                bundle.putString("title", bean.getLeague_name());
                intent.putExtras(bundle);
                context.startActivity(intent);

            } catch (Exception e) {
                Logger.e("onClick#Exception", e.toString());
            }
        }
    }

    /*----------------------- 列表项类型 --------------------------*/
    private static class Type {
        /**
         * The values only need to be distinct from each other. TEAMS is also the type returned
         * when no other type fits.
         */
        public static final int TEAMS = 0;
        public static final int LEAGUES = 1;
        public static final int MATCHES_TITLE = 2;
        public static final int MATCHES = 3;
        public static final int MATCHES_CHIlDREN = 4;
    }
}
