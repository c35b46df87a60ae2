/*
 * Shows a schedule as groups keyed by date, whose rows are date headers, matches and sessions;
 * tapping a match row expands or collapses its sessions directly beneath it. All rows live in
 * sections, and a row's position comes from joining the group lists in the map's order, which
 * getItem rebuilds on every call. Callers fill groups with insertItemsAfterHeader or
 * appendItemsToHeader. toggleChildren edits a group in place and renumbers the group's matches.
 * Tapping a session row opens DataMatchHomePageActivity for that session's match.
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
import com.torvenia.eric.model.data.ScheduleHomeItem.HeaderEntity;
import com.torvenia.eric.model.data.ScheduleHomeItem.MatchesBean;
import com.torvenia.eric.ui.activity.data.DataMatchHomePageActivity;
import com.torvenia.eric.ui.adapter.OnItemClickListener2;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 赛程
 */
public class ScheduleAdapter2 extends LoadMoreAdapter {
	/**
	 * Each value must be an ArrayList, since getItem and getDataCount cast to it. A match's
	 * getDate() must equal the key of the group that holds it, since toggleChildren looks the
	 * group up that way.
	 */
	private Map<String, List<BaseScheduleIndex>> sections = null;
	private OnItemClickListener2 callback;
	private Context context;

	public ScheduleAdapter2(Context context, boolean sorted, OnItemClickListener2 callback) {
		this.context = context;
		this.callback = callback;
		// The map type is fixed here: sorted gives date order, otherwise groups appear in the
		// order their keys were first added.
		initMap(sorted);
	}

	private void initMap(boolean sorted) {
		if (sorted) {
			// Keys are ordered by the dates parsed from them as yyyy-MM-dd, earliest first.
			sections = new TreeMap<String, List<BaseScheduleIndex>>(new Comparator<String>() {
				@Override
				public int compare(String t1, String t2) {
					return compareDates(t1, t2);
				}

				public int compareDates(String date1, String date2) {
					int re = 0;
					// An empty first key compares as 0, equal to every key, so the TreeMap treats
					// it as the same key as the first one it is compared with.
					if (!TextUtils.isEmpty(date1)) {
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
						try {
							Date dt1 = sdf.parse(date1);
							Date dt2 = sdf.parse(date2);
							re = dt1.compareTo(dt2);
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
					return re;
				}
			});
		} else {
			sections = new LinkedHashMap<String, List<BaseScheduleIndex>>();
		}
	}

	//在头后面插入子节点数据
	public void insertItemsAfterHeader(HeaderEntity head, List<BaseScheduleIndex> data){
		// A null header, a header with an empty date, or null data is ignored without any change.
		if(head != null
				&& !TextUtils.isEmpty(head.getDate())
				&& data != null){
			if(sections.containsKey(head.getDate())){
				// Drops the header object from the incoming rows, so the group's own header is not
				// duplicated.
				data.remove(head);
				List<BaseScheduleIndex> group = sections.get(head.getDate());
				// Rows go right after the group's first row, its header, so the group must already
				// hold at least one row. Example: group [H, A, B] with data [C] becomes [H, C, A,
				// B].
				group.addAll(1, data);
				// Every match is renumbered to its index because the insertion shifted later rows.
				// In the example, C, A and B get 1, 2 and 3, which toggleChildren uses to place
				// sessions.
				for(int i = 0; i < group.size(); i++){
					if(group.get(i) instanceof MatchesBean){
						((MatchesBean) group.get(i)).setInnerPosition(i);
					}
				}
			}else{
				// A new group stores the caller's list itself, header included, so later changes
				// to that list show up in this adapter.
				sections.put(head.getDate(), data);
			}
		}
	}

	//在该日期分组末尾追加子节点数据
	public void appendItemsToHeader(HeaderEntity head, List<BaseScheduleIndex> data){
		if(head != null
				&& !TextUtils.isEmpty(head.getDate())
				&& data != null){
			if(sections.containsKey(head.getDate())){
				data.remove(head);
				// Appending at the end shifts no existing row, so the stored inner positions of
				// earlier matches stay correct.
				sections.get(head.getDate()).addAll(data);
			}else{
				sections.put(head.getDate(), data);
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
		View view;
		RecyclerView.ViewHolder holder = null;
		// The view type comes from getDataItemType: 0 is a date header, 1 a match, 2 a session.
		// Any other value leaves the holder null.
		switch (viewType) {
			case 0:
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_schedule_item_time, parent, false);
				holder = new TimeHeaderHolder(view);
				break;
			case 1:
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_schedule_list_item, parent, false);
				holder = new MatchHolder(view);
				break;
			case 2:
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_schedule_item_children, parent, false);
				holder = new ChildHolder(view, callback);
				break;
		}
		return holder;
	}

	@Override
	public void onBindDataViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		// An empty map means there is nothing to bind.
		if(sections.values().toArray().length == 0){
			return;
		}
		BaseScheduleIndex scheduleItem = getItem(position);
		if(getDataItemType(position) == 1){
			MatchesBean scheduleDate = (MatchesBean) scheduleItem;
			// A fixed path suffix is appended to each team's logo URL before loading.
			Glide.with(context).load(scheduleDate.getInfo().getLeft_team().getLogo() + "/c/225x126").crossFade().placeholder(R.mipmap.default_vp_logo).into(((MatchHolder) holder).leftIcon);
			((MatchHolder) holder).titleText.setText(scheduleDate.getInfo().getLeague_name() + " " + scheduleDate.getInfo().getRound());
			((MatchHolder) holder).timeStatusText.setText(scheduleDate.getInfo().getDate_info());
			((MatchHolder) holder).leftName.setText(scheduleDate.getInfo().getLeft_team().getName());
			Glide.with(context).load(scheduleDate.getInfo().getRight_team().getLogo() + "/c/225x126").crossFade().placeholder(R.mipmap.default_vp_logo).into(((MatchHolder) holder).rightIcon);
			((MatchHolder) holder).rightName.setText(scheduleDate.getInfo().getRight_team().getName());
			((MatchHolder) holder).leftScore.setText(String.valueOf(scheduleDate.getInfo().getLeft_team().getScore()));
			((MatchHolder) holder).rightScore.setText(String.valueOf(scheduleDate.getInfo().getRight_team().getScore()));

			((MatchHolder) holder).leftScore.setVisibility(View.INVISIBLE);
			((MatchHolder) holder).rightScore.setVisibility(View.INVISIBLE);
			((MatchHolder) holder).leftWinFlag.setVisibility(View.INVISIBLE);
			((MatchHolder) holder).rightWinFlag.setVisibility(View.INVISIBLE);
			// Scores and winner flags were just hidden because holders are reused between rows;
			// only the success status shows them again.
			if(scheduleDate.getInfo().getStatus().equals("pending")){
				((MatchHolder) holder).statusText.setText(context.getString(R.string.match_status_pending));
				((MatchHolder) holder).statusText.setTextColor(context.getResources().getColor(R.color.white));
				((MatchHolder) holder).statusText.setBackgroundResource(R.drawable.competition_item_status_betting);
			}else if(scheduleDate.getInfo().getStatus().equals("play")){
				((MatchHolder) holder).statusText.setText(context.getString(R.string.match_status_play));
				((MatchHolder) holder).statusText.setTextColor(context.getResources().getColor(R.color.white));
				((MatchHolder) holder).statusText.setBackgroundResource(R.drawable.competition_item_status_live);
			}else if(scheduleDate.getInfo().getStatus().equals("success")){
				((MatchHolder) holder).statusText.setText(context.getString(R.string.match_status_end));
				((MatchHolder) holder).statusText.setTextColor(context.getResources().getColor(R.color.app_comment_txt_main_color));
				((MatchHolder) holder).statusText.setBackgroundResource(R.drawable.competition_item_status_close);

				((MatchHolder) holder).leftScore.setVisibility(View.VISIBLE);
				((MatchHolder) holder).rightScore.setVisibility(View.VISIBLE);

				// The winner is matched case-insensitively to left or right; any other value
				// leaves both flags hidden.
				if(scheduleDate.getInfo().getWin().equalsIgnoreCase("left")){
					((MatchHolder) holder).leftWinFlag.setVisibility(View.VISIBLE);
					((MatchHolder) holder).rightWinFlag.setVisibility(View.INVISIBLE);
				}else if(scheduleDate.getInfo().getWin().equalsIgnoreCase("right")){
					((MatchHolder) holder).rightWinFlag.setVisibility(View.VISIBLE);
					((MatchHolder) holder).leftWinFlag.setVisibility(View.INVISIBLE);
				}else{
					((MatchHolder) holder).rightWinFlag.setVisibility(View.INVISIBLE);
					((MatchHolder) holder).leftWinFlag.setVisibility(View.INVISIBLE);
				}
			}

			((MatchHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The position captured at bind time is used. notifyDataSetChanged after each
					// toggle rebinds every row, so the position is refreshed before the next tap.
					toggleChildren(position);
				}
			});
		}else if(getDataItemType(position) == 2){
			MatchesBean.SessionBean scheduleDate = (MatchesBean.SessionBean) scheduleItem;
			((ChildHolder) holder).leftHitText.setText(String.valueOf(scheduleDate.getLeft_team_score()));
			((ChildHolder) holder).rightHitText.setText(String.valueOf(scheduleDate.getRight_team_score()));
			scheduleDate.getNumber();
			((ChildHolder) holder).numberText.setText(String.format(context.getString(R.string.match_number), StringUtils.formatFractionalPart(scheduleDate.getNumber())));

			((ChildHolder) holder).rightFlagImage.setVisibility(View.INVISIBLE);
			((ChildHolder) holder).leftFlagImage.setVisibility(View.INVISIBLE);
			// For a session, the status text goes on statusText, while the colour and background
			// go on the number label instead.
			if(scheduleDate.getStatus().equals("pending")){
				((ChildHolder) holder).statusText.setText(context.getString(R.string.match_status_pending));
				((ChildHolder) holder).numberText.setTextColor(context.getResources().getColor(R.color.white));
				((ChildHolder) holder).numberText.setBackgroundResource(R.drawable.competition_item_status_betting);
			}else if(scheduleDate.getStatus().equals("play")){
				((ChildHolder) holder).statusText.setText(context.getString(R.string.match_status_play));
				((ChildHolder) holder).numberText.setTextColor(context.getResources().getColor(R.color.white));
				((ChildHolder) holder).numberText.setBackgroundResource(R.drawable.competition_item_status_live);
			}else if(scheduleDate.getStatus().equals("success")){
				((ChildHolder) holder).statusText.setText(context.getString(R.string.match_status_end));
				((ChildHolder) holder).numberText.setTextColor(context.getResources().getColor(R.color.app_comment_txt_main_color));
				((ChildHolder) holder).numberText.setBackgroundResource(R.drawable.competition_item_status_close);

				if(scheduleDate.getWin().equalsIgnoreCase("left")){
					((ChildHolder) holder).leftFlagImage.setVisibility(View.VISIBLE);
					((ChildHolder) holder).rightFlagImage.setVisibility(View.INVISIBLE);
				}else if(scheduleDate.getWin().equalsIgnoreCase("right")){
					((ChildHolder) holder).rightFlagImage.setVisibility(View.VISIBLE);
					((ChildHolder) holder).leftFlagImage.setVisibility(View.INVISIBLE);
				}else{
					((ChildHolder) holder).rightFlagImage.setVisibility(View.INVISIBLE);
					((ChildHolder) holder).leftFlagImage.setVisibility(View.INVISIBLE);
				}
			}
		}else if(getDataItemType(position) == 0){
			HeaderEntity scheduleDate = (HeaderEntity) scheduleItem;
			String date = scheduleDate.getDate();
			// Dashes become dots for display, so a key in yyyy-MM-dd form shows as yyyy.MM.dd.
			if(!TextUtils.isEmpty(date))date = date.replace("-", ".");
			((TimeHeaderHolder) holder).dateText.setText(date);
			((TimeHeaderHolder) holder).dateText.setVisibility(View.VISIBLE);
			// The three known titles map to localized strings with the date shown; any other title
			// is shown as it is and the date line is hidden.
			if(scheduleDate.getTitle().equals("today")){
				((TimeHeaderHolder) holder).titleText.setText(context.getString(R.string.match_today));
			}else if(scheduleDate.getTitle().equals("yesterday")){
				((TimeHeaderHolder) holder).titleText.setText(context.getString(R.string.match_yesterday));
			}else if(scheduleDate.getTitle().equals("tomorrow")){
				((TimeHeaderHolder) holder).titleText.setText(context.getString(R.string.match_tomorrow));
			}else{
				((TimeHeaderHolder) holder).titleText.setText(scheduleDate.getTitle());
				((TimeHeaderHolder) holder).dateText.setVisibility(View.GONE);
			}
			// The divider above a header is hidden only for the very first row of the list.
			if(position == 0){
				((TimeHeaderHolder) holder).dividerView.setVisibility(View.GONE);
			}else{
				((TimeHeaderHolder) holder).dividerView.setVisibility(View.VISIBLE);
			}
		}
	}

	//展开或收起该比赛下的小局
	private void toggleChildren(int position) {
		if(sections.values().toArray().length == 0){
			return;
		}

		BaseScheduleIndex scheduleItem = getItem(position);

		if(scheduleItem instanceof MatchesBean){
			MatchesBean scheduleDate = (MatchesBean) scheduleItem;
			// Copies the league name into every session first, since ChildHolder sends it as the
			// title when a session is opened.
			for (int i = 0; i < scheduleDate.getSession().size(); i++) {
				scheduleDate.getSession().get(i).setLeague_name(scheduleDate.getInfo().getLeague_name());
			}
			// A match with no sessions is left as it is and nothing is redrawn.
			if(scheduleDate.getSession().size() > 0){
				if(scheduleDate.isShowChildren()){
					scheduleDate.setShowChildren(false);
					// Collapsing removes the session objects from the group by equality.
					sections.get(scheduleDate.getDate()).removeAll(scheduleDate.getSession());
				}else{
					scheduleDate.setShowChildren(true);
					int offset = scheduleDate.getInnerPosition();
					// Expanding inserts the sessions directly after the match, using its stored
					// index in the group. Example: in [H, M1, M2] with M1 at 1, two sessions give
					// [H, M1, S1, S2, M2].
					sections.get(scheduleDate.getDate()).addAll(offset+1, scheduleDate.getSession());
				}

				List<BaseScheduleIndex> temp = sections.get(scheduleDate.getDate());
				// Matches after the change point have shifted, so all are renumbered; in the
				// example, M2 moves from 2 to 4.
				for(int i = 0; i < temp.size(); i++){
					BaseScheduleIndex scheduleItem2 = temp.get(i);
					if(scheduleItem2 instanceof MatchesBean){
						((MatchesBean) scheduleItem2).setInnerPosition(i);
					}
				}
				// The whole list is redrawn because the positions of every later row change.
				notifyDataSetChanged();
			}
		}
	}

	@Override
	public int getDataCount() {
		int count = 0;
		// The total is the sum of every group's size; an empty map gives 0.
		if(sections.values().toArray().length > 0){
			for (int i = 0; i < sections.values().size(); i++) {
				count += ((ArrayList)sections.values().toArray()[i]).size();
			}
		}
		return count;
	}

	@Override
	public int getDataItemType(int position) {
		if(sections.values().toArray().length == 0){
			return -1;
		}
		int type = -1;
		BaseScheduleIndex scheduleItem = getItem(position);
		if(scheduleItem != null){
			// Sessions are 2, matches 1 and headers 0. A position past the end, or any other row
			// class, gives -1.
			if(scheduleItem instanceof MatchesBean.SessionBean){
				type = 2;
			}else if(scheduleItem instanceof MatchesBean){
				type = 1;
			}else if(scheduleItem instanceof HeaderEntity){
				type = 0;
			}
		}
		return type;
	}

	//把所有分组依次拼接后取指定位置的项
	private BaseScheduleIndex getItem(int position){
		// Builds the joined list anew on each call, so every lookup costs time in proportion to
		// the total row count. Example: groups of sizes 3 and 4 make position 4 the second row of
		// the second group.
		List<BaseScheduleIndex> temp = new ArrayList<BaseScheduleIndex>();
		for (int i = 0; i < sections.values().size(); i++) {
			temp.addAll((ArrayList) sections.values().toArray()[i]);
		}
		BaseScheduleIndex m = null;
		// A position at or past the end gives null; a negative one makes get throw.
		if(position < temp.size()){
			m = temp.get(position);
		}
		return m;
	}

	private class MatchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public ImageView leftIcon, rightIcon, rightWinFlag, leftWinFlag;
		public TextView leftName, rightName, leftScore, rightScore;
		public TextView titleText;
		public TextView statusText, timeStatusText;
		public View rootView;

		public MatchHolder(View itemView) {
			super(itemView);
			leftIcon = (ImageView) itemView.findViewById(R.id.fragment_schedule_left_icon);
			leftName = (TextView) itemView.findViewById(R.id.fragment_schedule_left_name);
			leftScore = (TextView) itemView.findViewById(R.id.fragment_schedule_left_score);
			rightScore = (TextView) itemView.findViewById(R.id.fragment_schedule_right_score);
			titleText = (TextView) itemView.findViewById(R.id.fragment_schedule_title);
			statusText = (TextView) itemView.findViewById(R.id.fragment_schedule_status);
			rightIcon = (ImageView) itemView.findViewById(R.id.fragment_schedule_right_icon);
			rightName = (TextView) itemView.findViewById(R.id.fragment_schedule_right_name);
			timeStatusText = (TextView) itemView.findViewById(R.id.fragment_schedule_time_status);

			leftWinFlag = (ImageView) itemView.findViewById(R.id.schedult_left_success_flag_img);
			rightWinFlag = (ImageView) itemView.findViewById(R.id.schedult_right_success_flag_img);

			// The whole row view is kept so that binding can attach the expand or collapse tap to
			// it.
			rootView = itemView;
		}

		@Override
		public void onClick(View view) {

		}
	}

	/**
	 * Row holder for one session; a tap opens the detail screen for that session's match.
	 */
	private class ChildHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		private OnItemClickListener2 listener;
		public TextView leftHitText;
		public TextView rightHitText;
		public TextView numberText;
		public TextView statusText;
		public ImageView leftFlagImage;
		public ImageView rightFlagImage;

		public ChildHolder(View itemView, OnItemClickListener2 li) {
			super(itemView);
			leftHitText = (TextView) itemView.findViewById(R.id.fragment_schedule_child_left_hit_times);
			rightHitText = (TextView) itemView.findViewById(R.id.fragment_schedule_child_right_hit_times);
			numberText = (TextView) itemView.findViewById(R.id.fragment_schedule_child_no);
			statusText = (TextView) itemView.findViewById(R.id.fragment_schedule_child_status);
			leftFlagImage = (ImageView) itemView.findViewById(R.id.schedult_child_left_success_flag_img);
			rightFlagImage = (ImageView) itemView.findViewById(R.id.schedult_child_right_success_flag_img);
			listener = li;
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			int pos = getAdapterPosition();
			// NO_POSITION means the row is being removed, or its data changed and layout has not
			// run yet, so the tap is dropped.
			if(pos == RecyclerView.NO_POSITION){
				return;
			}
			// The cast holds only because this holder is made for view type 2, which
			// getDataItemType gives for sessions alone.
			MatchesBean.SessionBean date = (MatchesBean.SessionBean)getItem(pos);
			//点击子节点，跳到比赛详情
			Intent intent = new Intent(view.getContext(), DataMatchHomePageActivity.class);
			Bundle bundle = new Bundle();
			// The match id and the league name copied in by toggleChildren are passed as extras
			// under match_id and title.
			bundle.putLong("match_id",date.getMatch_id());
			bundle.putString("title",date.getLeague_name());
			intent.putExtras(bundle);
			view.getContext().startActivity(intent);
		}
	}

	private class TimeHeaderHolder extends RecyclerView.ViewHolder{
		public TextView dateText;
		public TextView titleText;
		View dividerView;

		public TimeHeaderHolder(View itemView) {
			super(itemView);
			dateText = (TextView) itemView.findViewById(R.id.schedule_date);
			titleText = (TextView) itemView.findViewById(R.id.left_txt);
			dividerView = itemView.findViewById(R.id.schedule_time_divider);
		}
	}
}
