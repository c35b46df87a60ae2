/*
 * Shows a team's latest matches as a ListView inside a RecyclerView row. The matches are grouped
 * under league titles, and each game row can expand to list its rounds. setMatches passes the list
 * to LatestMatchAdapter, which flattens it into positions: one title row per league that has
 * games, then one row per game. Tapping a game row toggles its expanded flag and redraws the list.
 * ItemViewHolder then shows or hides a nested RoundAdapter, whose rows open the match page. The
 * position maps are rebuilt in getCount and read by getItemViewType, getItem and getView, so all
 * of them depend on that flattened order.
 */
package com.torvenia.eric.ui.adapter.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.team.response.TeamIndexResponse;
import com.torvenia.eric.ui.activity.data.DataMatchHomePageActivity;
import com.torvenia.eric.ui.adapter.base.BaseListAdapter;
import com.torvenia.eric.ui.wigdets.ExpandListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamLatestMatchViewHolder extends RecyclerView.ViewHolder {

    private final ListView listView;
    private final LatestMatchAdapter adapter;
    Listener listener;

    public TeamLatestMatchViewHolder(View itemView) {
        super(itemView);


        listView = (ListView) itemView.findViewById(R.id.latest_match);
        adapter = new LatestMatchAdapter(itemView.getContext());
        listView.setAdapter(adapter);
    }

    public void setMatches(List<TeamIndexResponse.BodyBean.MatchesBean> matches) {
        adapter.setMatches(matches);

    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Uses two view types: 0 for a league title and 1 for a game row. Both types are keyed by
     * flattened position.
     */
    class LatestMatchAdapter extends BaseAdapter {

        /**
         * Maps each flattened position to 0 for a title row or 1 for a game row. It is cleared and
         * refilled on every getCount call.
         */
        SparseIntArray itemTypes = new SparseIntArray();
        /**
         * Holds the game for each game-row position; titles holds the league name for each
         * title-row position. getCount fills both.
         */
        SparseArray<TeamIndexResponse.BodyBean.MatchesBean.ListBean> items = new SparseArray<>();

        /**
         * Records whether a game row's round list is open. It is keyed by flattened position, not
         * by match.
         */
        Map<Integer, Boolean> expanded = new HashMap<>();

        SparseArray<String> titles = new SparseArray<>();

        /**
         * Starts empty, so getCount returns 0 until setMatches supplies data.
         */
        List<TeamIndexResponse.BodyBean.MatchesBean> matches = new ArrayList<>();
        private final Context context;

        public LatestMatchAdapter(Context context) {
            this.context = context;
        }

        public void setMatches(List<TeamIndexResponse.BodyBean.MatchesBean> matches) {
            // A null argument keeps the current list but still triggers a redraw. A non-null list
            // is stored by reference.
            if (matches != null) {
                this.matches = matches;
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The position maps are rebuilt whenever the ListView asks for the count. For example,
            // two leagues with 2 and 1 games give a title at 0, games at 1 and 2, a title at 3, a
            // game at 4, and a count of 5. A league with an empty list gets no title row.
            itemTypes.clear();
            int i = 0;
            for (TeamIndexResponse.BodyBean.MatchesBean match : matches) {
                if (match.getList().size() > 0) {
                    itemTypes.put(i, 0);
                    titles.put(i, match.getLeague_name());
                    i++;
                    for (int j = 0; j < match.getList().size(); j++) {
                        items.put(i, match.getList().get(j));
                        itemTypes.put(i, 1);
                        i++;
                    }
                }
            }
            return i;
        }

        @Override
        public int getItemViewType(int position) {
            // SparseIntArray.get returns 0 for a position it does not hold, so an unknown position
            // is treated as a title.
            return itemTypes.get(position);
        }

        @Override
        public int getViewTypeCount() {
            // This must match the distinct values stored in itemTypes, which are 0 and 1.
            return 2;
        }

        @Override
        public Object getItem(int position) {
            // Returns the league name String for a title row and a ListBean for a game row.
            // getView casts to the matching type.
            return getItemViewType(position) == 0 ? titles.get(position) : items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The ListView only recycles views of the same type, so in this branch the convertView
            // tag is always an ItemViewHolder.
            if (getItemViewType(position) == 1) {

                final TeamIndexResponse.BodyBean.MatchesBean.ListBean player = (TeamIndexResponse.BodyBean.MatchesBean.ListBean) getItem(position);

                ItemViewHolder holder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_latest_match, parent, false);
                    holder = new ItemViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ItemViewHolder) convertView.getTag();
                }


                // The click listener is reset on every getView call, so it captures the position
                // this view currently shows.
                holder.resultLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Tapping the open row closes it. Tapping any other row first closes the
                        // open one, so at most one row is open at a time.
                        if (expanded.containsKey(position) && expanded.get(position)) {
                            expanded.put(position, false);

                        } else {
                            clearExpanded();
                            expanded.put(position, true);

                        }

                        // The redraw makes every visible row rebind with its new expanded state.
                        notifyDataSetChanged();

                    }
                });

                // The containsKey check comes first because get returns null for a missing key,
                // and unboxing that null would throw.
                holder.bind(context, player, expanded.containsKey(position) && expanded.get(position));
            } else {
                // Title rows set only their text; they keep no holder.
                String title = (String) getItem(position);
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_latest_match_title, parent, false);
                }
                TextView titleView = (TextView) convertView.findViewById(R.id.title);
                titleView.setText(title);
            }

            return convertView;
        }

        /**
         * This stops at the first open entry. That is enough because the click handler keeps at
         * most one entry true.
         */
        private void clearExpanded() {

            for (Integer index : expanded.keySet()) {
                if (expanded.get(index)) {
                    expanded.put(index, false);
                    break;
                }
            }
        }

        /**
         * Holds the views of one game row together with its own RoundAdapter. It is created once
         * per inflated row and reused through the view tag.
         */
        class ItemViewHolder {

            @Bind(R.id.result_layout)
            View resultLayout;

            private final RoundAdapter roundAdapter;

            @Bind(R.id.left_logo)
            ImageView leftLogo;
            @Bind(R.id.left_name)
            TextView leftName;
            @Bind(R.id.left_score)
            TextView leftScore;
            @Bind(R.id.right_score)
            TextView rightScore;
            @Bind(R.id.right_logo)
            ImageView rightLogo;
            @Bind(R.id.right_name)
            TextView rightName;
            @Bind(R.id.game_items)
            ExpandListView gameItems;

            ItemViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
                roundAdapter = new RoundAdapter(itemView.getContext());
                // The round adapter is attached once here; bind only replaces its items.
                gameItems.setAdapter(roundAdapter);

            }


            /**
             * Team 0 is drawn on the left and team 1 on the right, so the match needs at least two
             * teams or get(1) throws. Both logos show the default logo until they load.
             */
            public void bind(Context context, TeamIndexResponse.BodyBean.MatchesBean.ListBean match, boolean expand) {

                Glide.with(context).load(match.getTeams().get(0).getLogo()).placeholder(R.mipmap.default_vp_logo).into(leftLogo);
                Glide.with(context).load(match.getTeams().get(1).getLogo()).placeholder(R.mipmap.default_vp_logo).into(rightLogo);
                leftName.setText(match.getTeams().get(0).getName());
                rightName.setText(match.getTeams().get(1).getName());
                leftScore.setText(String.valueOf(match.getTeams().get(0).getScore()));
                rightScore.setText(String.valueOf(match.getTeams().get(1).getScore()));

                // The rounds are handed to the adapter on every bind, even while the list is
                // hidden.
                roundAdapter.setItems(match.getInfo());

                // GONE also removes the space the round list takes up, so a collapsed row stays
                // compact.
                if (expand) {
                    gameItems.setVisibility(View.VISIBLE);
                } else {
                    gameItems.setVisibility(View.GONE);
                }


            }

            /**
             * Lists the rounds of one game. createView puts a VH in the row's tag, and bindView
             * reads that VH back.
             */
            class RoundAdapter extends BaseListAdapter<TeamIndexResponse.BodyBean.MatchesBean.ListBean.InfoBean> {
                public RoundAdapter(Context context) {
                    super(context);
                }

                @Override
                protected void bindView(int position, final TeamIndexResponse.BodyBean.MatchesBean.ListBean.InfoBean info, final View itemView) {
                    ((VH) itemView.getTag()).bind(info,position);

                    // A new listener is set on each bind, so a tap opens the page for this row's
                    // current round.
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(itemView.getContext(), DataMatchHomePageActivity.class);
                            Bundle bundle = new Bundle();
                            // The extras use the plain keys match_id and title, so the receiving
                            // screen has to read them under these same names.
                            bundle.putLong("match_id", info.getMatch_id());
                            bundle.putString("title", info.getLeague_name());
                            intent.putExtras(bundle);
                            itemView.getContext().startActivity(intent);
                        }
                    });

                }

                @Override
                protected View createView(LayoutInflater inflater, ViewGroup parent) {
                    View itemView = inflater.inflate(R.layout.item_team_match_item_match, parent, false);
                    itemView.setTag(new VH(itemView));
                    return itemView;
                }

                class VH {
                    @Bind(R.id.left_name)
                    TextView leftName;
                    @Bind(R.id.right_name)
                    TextView rightName;
                    @Bind(R.id.seq_label)
                    TextView seqLabel;
                    @Bind(R.id.left_score)
                    TextView leftScore;
                    @Bind(R.id.right_score)
                    TextView rightScore;

                    public VH(View itemView) {
                        ButterKnife.bind(this, itemView);
                    }

                    public void bind(TeamIndexResponse.BodyBean.MatchesBean.ListBean.InfoBean info,int position) {

                        leftName.setText(info.getLeft_name());
                        rightName.setText(info.getRight_name());
                        leftScore.setText(String.valueOf(info.getLeft_score()));
                        rightScore.setText(String.valueOf(info.getRight_score()));

                        String label = "";
                        // Positions 0 to 6 each get a fixed label. From position 7 on, the label
                        // stays an empty string.
                        switch (position) {
                            case 0:
                                label = "第一场";
                                break;
                            case 1:
                                label = "第二场";
                                break;
                            case 2:
                                label = "第三场";
                                break;
                            case 3:
                                label = "第四场";
                                break;
                            case 4:
                                label = "第五场";
                                break;
                            case 5:
                                label = "第六场";
                                break;
                            case 6:
                                label = "第七场";
                                break;
                        }
                        seqLabel.setText(label);


                    }
                }
            }

        }
    }

    /**
     * Declares no methods; setListener only stores an instance of it.
     */
    public interface Listener {
    }
}
