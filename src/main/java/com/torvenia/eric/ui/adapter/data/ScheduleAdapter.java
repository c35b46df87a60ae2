/*
 * Feeds a RecyclerView with schedule rows grouped by date: a date header row, then match rows, and
 * under a match the session rows it can expand into. Groups live in a map keyed by the header's
 * date string, and each value is one flat list that starts with the header. addGroupAtTop and
 * addGroupAtBottom merge incoming lists into that map. getItem flattens every group, in map order,
 * into the single row sequence that the count, type and bind methods index. Tapping a match row
 * inserts or removes its sessions and rebinds all rows; tapping a session row opens a match page
 * for it.
 */
package com.torvenia.eric.ui.adapter.data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.data.BaseScheduleIndex;
import com.torvenia.eric.model.data.ScheduleIndex;
import com.torvenia.eric.ui.activity.data.DataMatchHomePageActivity;
import com.torvenia.eric.ui.adapter.OnItemClickListener2;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Relies on LoadMoreAdapter for the outer adapter contract; this class fills in only the data rows
 * through the getDataCount, getDataItemType and onCreate/onBindDataViewHolder hooks.
 */
public class ScheduleAdapter extends LoadMoreAdapter {

    private Context context;
    private OnItemClickListener2 listener;

    /**
     * Date string to that date's rows, with the HeaderEntity at index 0 followed by match rows and
     * any expanded session rows; the map's own ordering decides group order on screen.
     */
    private Map<String, List<BaseScheduleIndex>> dataMap = null;
    /**
     * Row type codes, returned by getDataItemType and switched on in onCreateDataViewHolder;
     * getDataItemType writes them as literals, so the values must stay 1, 0 and 2.
     */
    private static final int ITEM_TYPE_MATCH = 1;
    private static final int ITEM_TYPE_TIME = 0;
    private static final int ITEM_TYPE_SESSION = 2;

    /**
     * The map is built once here, so a single adapter instance keeps one ordering mode for its
     * lifetime.
     */
    public ScheduleAdapter(boolean isFutureMatches, Context context, OnItemClickListener2 listener) {
        super();
        this.context = context;
        this.listener = listener;
        initDataMap(isFutureMatches);
    }

    /**
     * Future matches get a TreeMap sorted by parsed date, so groups come out in ascending date
     * order whatever order they arrive in. Otherwise a LinkedHashMap keeps groups in the order
     * they were first put.
     */
    private void initDataMap(boolean isFutureMatches) {
        if (isFutureMatches) {
            dataMap = new TreeMap<>(new Comparator<String>() {
                @Override
                public int compare(String date1, String date2) {
                    return compareDates(date1, date2);
                }

                // Returns 0 when the first key is empty or either key fails to parse as
                // yyyy-MM-dd. TreeMap then treats the two keys as the same key, so a put replaces
                // that entry's list and a lookup finds it.
                public int compareDates(String oDate1, String oDate2) {
                    int result = 0;
                    if (!TextUtils.isEmpty(oDate1)) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            // A new SimpleDateFormat is made on each comparison, so no formatter
                            // state is shared between calls.
                            result = sdf.parse(oDate1).compareTo(sdf.parse(oDate2));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    return result;
                }
            });
        } else {
            // An existing date keeps its original slot on later puts, because LinkedHashMap orders
            // by first insertion.
            dataMap = new LinkedHashMap<>();
        }
    }

    /**
     * Ignores a null header, a header with an empty date, or a null list. The incoming list is
     * expected to hold the header too, because it becomes the stored group when the date is new.
     */
    public void addGroupAtTop(ScheduleIndex.BodyBean.ListBean.HeaderEntity headerEntity, List<BaseScheduleIndex> items) {
        boolean isValidHeader = headerEntity != null && !TextUtils.isEmpty(headerEntity.getDate());
        boolean isMatchesNull = items == null;
        if (!isValidHeader || isMatchesNull) {
            return;
        }
        // For a date already present, the stored header is kept and the new rows go in just after
        // it, ahead of the rows already there.
        if (dataMap.containsKey(headerEntity.getDate())) {
            // Drops the duplicate header before merging; this relies on the header's equals
            // matching the object in the list.
            items.remove(headerEntity);
            List<BaseScheduleIndex> group = dataMap.get(headerEntity.getDate());
            // Example: stored [H, A, B] plus incoming [C] becomes [H, C, A, B].
            group.addAll(1, items);
            // Merging shifts the old rows, so each match's inner position is rewritten to its new
            // index; toggleChildren inserts sessions at innerPosition + 1.
            for (int i = 0; i < group.size(); i++) {
                if (group.get(i) instanceof ScheduleIndex.BodyBean.ListBean.MatchesBean) {
                    ((ScheduleIndex.BodyBean.ListBean.MatchesBean) group.get(i)).setInnerPosition(i);
                }
            }
        } else {
            // The caller's list is stored as is, not copied, so later changes to it by either side
            // show up in the other.
            dataMap.put(headerEntity.getDate(), items);
        }
    }

    /**
     * Same validation as addGroupAtTop, but merged rows are appended after the group's existing
     * rows.
     */
    public void addGroupAtBottom(ScheduleIndex.BodyBean.ListBean.HeaderEntity headerEntity, List<BaseScheduleIndex> items) {
        boolean isValidHeader = headerEntity != null && !TextUtils.isEmpty(headerEntity.getDate());
        boolean isMatchesNull = items == null;
        if (!isValidHeader || isMatchesNull) {
            return;
        }

        if (dataMap.containsKey(headerEntity.getDate())) {
            // Removes the incoming header so the stored group keeps only one header row at index
            // 0.
            items.remove(headerEntity);
            dataMap.get(headerEntity.getDate()).addAll(items);
        } else {
            dataMap.put(headerEntity.getDate(), items);
        }
    }

    /**
     * Inflates one of three layouts by type code; any other code, such as the -1 that
     * getDataItemType returns for an unknown row, leaves the holder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM_TYPE_MATCH:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_schedule_list_item, parent, false);
                holder = new MatchHolder(view);
                break;
            case ITEM_TYPE_TIME:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_schedule_item_time, parent, false);
                holder = new TimeHolder(view);
                break;
            case ITEM_TYPE_SESSION:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_schedule_item_children, parent, false);
                holder = new SessionHolder(view, listener);
                break;
        }

        return holder;
    }

    /**
     * Total rows across all groups, which is the length of the sequence getItem indexes into; it
     * is recomputed on every call and is 0 when the map is empty.
     */
    @Override
    public int getDataCount() {
        int count = 0;
        if (dataMap.values().toArray().length > 0) {
            for (int i = 0; i < dataMap.values().size(); i++) {
                List<BaseScheduleIndex> items = (ArrayList<BaseScheduleIndex>) dataMap.values().toArray()[i];
                count += items.size();
            }
        }
        return count;
    }

    @Override
    public int getDataItemType(int position) {
        // -1 is returned for an empty map, a position past the end, or a row of none of the three
        // classes.
        int type = -1;
        if (dataMap.values().toArray().length != 0) {
            BaseScheduleIndex item = getItem(position);
            if (item != null) {
                // Session, match and header classes are tested in that order, giving 2, 1 and 0 to
                // line up with the ITEM_TYPE constants.
                if (item instanceof ScheduleIndex.BodyBean.ListBean.MatchesBean.SessionBean) {
                    type = 2;
                } else if (item instanceof ScheduleIndex.BodyBean.ListBean.MatchesBean) {
                    type = 1;
                } else if (item instanceof ScheduleIndex.BodyBean.ListBean.HeaderEntity) {
                    type = 0;
                }
            }
        }

        return type;
    }

    /**
     * Looks the row up again by position and fills the holder according to its type code, which
     * has to match the holder class that onCreateDataViewHolder made for it.
     */
    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (dataMap.values().toArray().length != 0) {
            BaseScheduleIndex groupItem = getItem(position);
            int type = getDataItemType(position);
            if (type == ITEM_TYPE_MATCH) {

                ScheduleIndex.BodyBean.ListBean.MatchesBean match = (ScheduleIndex.BodyBean.ListBean.MatchesBean) groupItem;
                // Both team logos load through Glide with a placeholder shown until the image
                // arrives.
                Glide.with(context).load(match.getInfo().getLeft_team().getLogo()).crossFade().placeholder(R.mipmap.default_vp_logo).into(((MatchHolder) holder).leftIcon);
                ((MatchHolder) holder).title.setText(match.getInfo().getLeague_name() + " " + match.getInfo().getRound());
                ((MatchHolder) holder).timeStatus.setText(match.getInfo().getDate_info());

                ((MatchHolder) holder).leftName.setText(match.getInfo().getLeft_team().getName());
                Glide.with(context).load(match.getInfo().getRight_team().getLogo()).crossFade().placeholder(R.mipmap.default_vp_logo).into(((MatchHolder) holder).rightIcon);
                ((MatchHolder) holder).rightName.setText(match.getInfo().getRight_team().getName());

                ((MatchHolder) holder).leftScore.setText(String.valueOf(match.getInfo().getLeft_team().getScore()));
                ((MatchHolder) holder).rightScore.setText(String.valueOf(match.getInfo().getRight_team().getScore()));

                ((MatchHolder) holder).leftScore.setVisibility(View.INVISIBLE);
                ((MatchHolder) holder).rightScore.setVisibility(View.INVISIBLE);
                ((MatchHolder) holder).leftWinFlag.setVisibility(View.INVISIBLE);
                ((MatchHolder) holder).rightWinFlag.setVisibility(View.INVISIBLE);
                // Scores and win flags are hidden before this check, so a recycled holder only
                // shows them again when the match status is success.
                if (match.getInfo().getStatus().equals("pending")) {
                    ((MatchHolder) holder).status.setText(context.getString(R.string.match_status_pending));
                    ((MatchHolder) holder).status.setTextColor(context.getResources().getColor(R.color.white));
                    ((MatchHolder) holder).status.setBackgroundResource(R.drawable.competition_item_status_betting);
                } else if (match.getInfo().getStatus().equals("play")) {
                    ((MatchHolder) holder).status.setText(context.getString(R.string.match_status_play));
                    ((MatchHolder) holder).status.setTextColor(context.getResources().getColor(R.color.white));
                    ((MatchHolder) holder).status.setBackgroundResource(R.drawable.competition_item_status_live);
                } else if (match.getInfo().getStatus().equals("success")) {
                    ((MatchHolder) holder).status.setText(context.getString(R.string.match_status_end));
                    ((MatchHolder) holder).status.setTextColor(context.getResources().getColor(R.color.app_comment_txt_main_color));
                    ((MatchHolder) holder).status.setBackgroundResource(R.drawable.competition_item_status_close);

                    ((MatchHolder) holder).leftScore.setVisibility(View.VISIBLE);
                    ((MatchHolder) holder).rightScore.setVisibility(View.VISIBLE);
                    // The win field is compared without case; any value other than left or right
                    // leaves both flags hidden.
                    if (match.getInfo().getWin().equalsIgnoreCase("left")) {
                        ((MatchHolder) holder).leftWinFlag.setVisibility(View.VISIBLE);
                        ((MatchHolder) holder).rightWinFlag.setVisibility(View.INVISIBLE);
                    } else if (match.getInfo().getWin().equalsIgnoreCase("right")) {
                        ((MatchHolder) holder).rightWinFlag.setVisibility(View.VISIBLE);
                        ((MatchHolder) holder).leftWinFlag.setVisibility(View.INVISIBLE);
                    } else {
                        ((MatchHolder) holder).rightWinFlag.setVisibility(View.INVISIBLE);
                        ((MatchHolder) holder).leftWinFlag.setVisibility(View.INVISIBLE);
                    }
                }
                ((MatchHolder) holder).itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position captured at bind time; toggleChildren ends with
                        // notifyDataSetChanged, which rebinds every row, so the captured positions
                        // are refreshed after each toggle.
                        toggleChildren(position);
                    }
                });
            } else if (type == ITEM_TYPE_SESSION) {
                // Sessions show per-side scores and a formatted number. Here the status color and
                // background go on the number view, and the status view gets only the text.
                ScheduleIndex.BodyBean.ListBean.MatchesBean.SessionBean session = (ScheduleIndex.BodyBean.ListBean.MatchesBean.SessionBean) groupItem;
                ((SessionHolder) holder).leftHitTimes.setText(String.valueOf(session.getLeft_team_score()));
                ((SessionHolder) holder).rightHitTimes.setText(String.valueOf(session.getRight_team_score()));
                session.getNumber();
                ((SessionHolder) holder).number.setText(String.format(context.getString(R.string.match_number), StringUtils.formatFractionalPart(session.getNumber())));
                ((SessionHolder) holder).rightWinFlag.setVisibility(View.INVISIBLE);
                ((SessionHolder) holder).leftWinFlag.setVisibility(View.INVISIBLE);

                // Both win flags are hidden above, so only a successful session can show a winner
                // flag.
                if (session.getStatus().equals("pending")) {
                    ((SessionHolder) holder).status.setText(context.getString(R.string.match_status_pending));
                    ((SessionHolder) holder).number.setTextColor(context.getResources().getColor(R.color.white));
                    ((SessionHolder) holder).number.setBackgroundResource(R.drawable.competition_item_status_betting);
                } else if (session.getStatus().equals("play")) {
                    ((SessionHolder) holder).status.setText(context.getString(R.string.match_status_play));
                    ((SessionHolder) holder).number.setTextColor(context.getResources().getColor(R.color.white));
                    ((SessionHolder) holder).number.setBackgroundResource(R.drawable.competition_item_status_live);
                } else if (session.getStatus().equals("success")) {
                    ((SessionHolder) holder).status.setText(context.getString(R.string.match_status_end));
                    ((SessionHolder) holder).number.setTextColor(context.getResources().getColor(R.color.app_comment_txt_main_color));
                    ((SessionHolder) holder).number.setBackgroundResource(R.drawable.competition_item_status_close);

                    if (session.getWin().equalsIgnoreCase("left")) {
                        ((SessionHolder) holder).leftWinFlag.setVisibility(View.VISIBLE);
                        ((SessionHolder) holder).rightWinFlag.setVisibility(View.INVISIBLE);
                    } else if (session.getWin().equalsIgnoreCase("right")) {
                        ((SessionHolder) holder).rightWinFlag.setVisibility(View.VISIBLE);
                        ((SessionHolder) holder).leftWinFlag.setVisibility(View.INVISIBLE);
                    } else {
                        ((SessionHolder) holder).rightWinFlag.setVisibility(View.INVISIBLE);
                        ((SessionHolder) holder).leftWinFlag.setVisibility(View.INVISIBLE);
                    }
                }

            } else if (type == ITEM_TYPE_TIME) {
                // Header rows show the group date and a title.
                ScheduleIndex.BodyBean.ListBean.HeaderEntity time = (ScheduleIndex.BodyBean.ListBean.HeaderEntity) groupItem;
                String date = time.getDate();
                // Hyphens in the date become dots for display; an empty or null date is passed to
                // setText unchanged.
                if (!TextUtils.isEmpty(date)) {
                    date = date.replace("-", ".");
                }
                ((TimeHolder) holder).date.setText(date);

                ((TimeHolder) holder).date.setVisibility(View.VISIBLE);
                // The titles today, yesterday and tomorrow map to localized strings and keep the
                // date visible. Any other title is shown as is and the date row is hidden.
                if (time.getTitle().equals("today")) {
                    ((TimeHolder) holder).title.setText(context.getString(R.string.match_today));
                } else if (time.getTitle().equals("yesterday")) {
                    ((TimeHolder) holder).title.setText(context.getString(R.string.match_yesterday));
                } else if (time.getTitle().equals("tomorrow")) {
                    ((TimeHolder) holder).title.setText(context.getString(R.string.match_tomorrow));
                } else {
                    ((TimeHolder) holder).title.setText(time.getTitle());
                    ((TimeHolder) holder).date.setVisibility(View.GONE);
                }

                // Only the first data row hides its divider, so the top header has no line above
                // it.
                if (position == 0) {
                    ((TimeHolder) holder).divider.setVisibility(View.GONE);
                } else {
                    ((TimeHolder) holder).divider.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    // Expands or collapses the session rows below a match row.
    private void toggleChildren(int position) {
        // Nothing to toggle when there are no groups; clicks on non-match rows are ignored below.
        if (dataMap.values().toArray().length == 0) {
            return;
        }
        BaseScheduleIndex parent = getItem(position);

        if (parent instanceof ScheduleIndex.BodyBean.ListBean.MatchesBean) {
            ScheduleIndex.BodyBean.ListBean.MatchesBean matchesBean = (ScheduleIndex.BodyBean.ListBean.MatchesBean) parent;
            // Copies the match's league name onto every session so SessionHolder.onClick can pass
            // it as the page title.
            for (int i = 0; i < matchesBean.getSession().size(); i++) {
                ((ScheduleIndex.BodyBean.ListBean.MatchesBean.SessionBean) matchesBean.getSession().get(i))
                        .setLeague_name(matchesBean.getInfo().getLeague_name());
            }
            // A match with no sessions does nothing and triggers no rebind.
            if (matchesBean.getSession().size() > 0) {
                if (matchesBean.isShowChildren()) {
                    matchesBean.setShowChildren(false);
                    // Collapsing removes the session objects from the match's date group, which
                    // relies on the match's date being that group's map key.
                    dataMap.get(matchesBean.getDate()).removeAll(matchesBean.getSession());
                } else {
                    matchesBean.setShowChildren(true);
                    // Expanding inserts sessions right after the match. Example: group [H, A, B]
                    // with A at inner position 1 and two sessions becomes [H, A, s1, s2, B].
                    int absoluteIndex = matchesBean.getInnerPosition() + 1;
                    dataMap.get(matchesBean.getDate()).addAll(absoluteIndex, matchesBean.getSession());
                }

                // Rows after the toggled match have moved, so every match's inner position in the
                // group is set again; in the example B goes from 2 to 4, and back to 2 on
                // collapse.
                List<BaseScheduleIndex> list = dataMap.get(matchesBean.getDate());
                for (int i = 0; i < list.size(); i++) {
                    BaseScheduleIndex baseScheduleIndex = list.get(i);
                    if (baseScheduleIndex instanceof ScheduleIndex.BodyBean.ListBean.MatchesBean) {
                        ((ScheduleIndex.BodyBean.ListBean.MatchesBean) baseScheduleIndex).setInnerPosition(i);
                    }
                }
                // A full rebind refreshes the positions that the click listeners captured.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds a new flat list of every group's rows, in map order, on each call, so the cost grows
     * with the total row count.
     */
    private BaseScheduleIndex getItem(int position) {

        List<BaseScheduleIndex> items = new ArrayList<>();
        for (int i = 0; i < dataMap.values().size(); i++) {
            items.addAll((ArrayList<BaseScheduleIndex>) dataMap.values().toArray()[i]);
        }

        // Positions past the end give null, which the type and bind methods treat as no row.
        return position < items.size() ? items.get(position) : null;
    }

    /**
     * The whole row view is kept as itemLayout so onBindDataViewHolder can make the entire match
     * row clickable for toggling.
     */
    private class MatchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView leftIcon;
        public TextView leftName, leftScore, rightScore, title, status;
        public ImageView rightIcon;
        public TextView rightName;
        public TextView timeStatus;
        public ImageView leftWinFlag;
        public ImageView rightWinFlag;
        public View itemLayout;

        public MatchHolder(View itemView) {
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
            leftWinFlag = (ImageView) itemView.findViewById(R.id.schedult_left_success_flag_img);
            rightWinFlag = (ImageView) itemView.findViewById(R.id.schedult_right_success_flag_img);
            itemLayout = itemView;
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * A session row: each click resolves the row's current adapter position to its session and
     * opens that match's page.
     */
    private class SessionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView leftHitTimes;
        public TextView rightHitTimes;
        public TextView number;
        public TextView status;
        public ImageView leftWinFlag;
        public ImageView rightWinFlag;
        private OnItemClickListener2 listener;

        public SessionHolder(View itemView, OnItemClickListener2 listener) {
            super(itemView);

            leftHitTimes = (TextView) itemView.findViewById(R.id.fragment_schedule_child_left_hit_times);
            rightHitTimes = (TextView) itemView.findViewById(R.id.fragment_schedule_child_right_hit_times);
            number = (TextView) itemView.findViewById(R.id.fragment_schedule_child_no);
            status = (TextView) itemView.findViewById(R.id.fragment_schedule_child_status);
            leftWinFlag = (ImageView) itemView.findViewById(R.id.schedult_child_left_success_flag_img);
            rightWinFlag = (ImageView) itemView.findViewById(R.id.schedult_child_right_success_flag_img);

            this.listener = listener;
            // The click listener is set once here, and the row is looked up at click time rather
            // than at bind time.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION comes back while the row is being removed or has not been laid out yet,
            // for instance during the rebind after a toggle.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Assumes the row at this position is a session; the match id and league name were set
            // when its match was expanded.
            ScheduleIndex.BodyBean.ListBean.MatchesBean.SessionBean session = (ScheduleIndex.BodyBean.ListBean.MatchesBean.SessionBean) ScheduleAdapter.this.getItem(getAdapterPosition());
            Intent intent = new Intent(v.getContext(), DataMatchHomePageActivity.class);
            Bundle bundle = new Bundle();
            // The target activity reads these two extras under the keys match_id and title.
            bundle.putLong("match_id", session.getMatch_id());
            bundle.putString("title", session.getLeague_name());
            intent.putExtras(bundle);
            v.getContext().startActivity(intent);
        }
    }

    /**
     * Header row views: a date, a title and a divider, which onBindDataViewHolder hides for the
     * row at position 0.
     */
    private class TimeHolder extends RecyclerView.ViewHolder {
        public TextView date;
        public TextView title;
        View divider;

        public TimeHolder(View itemView) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.schedule_date);
            title = (TextView) itemView.findViewById(R.id.left_txt);
            divider = itemView.findViewById(R.id.schedule_time_divider);
        }
    }
}
