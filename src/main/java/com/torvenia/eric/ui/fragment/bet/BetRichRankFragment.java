/*
 * Shows a ranking of entries with their cost for one match as a single-page list. Rows are
 * numbered, the first three get medal backgrounds, and each row expands to a grid of the entry's
 * items. Loading is lazy: onFirstVisible sends the request, or sets loadPending when the presenter
 * has not yet been built in onViewCreated, so that onViewCreated sends it instead. showRichRank
 * appends the result to RichAdapter. The toggle listener from createAdapter flips the adapter's
 * public expandedState entry and rebinds only that row.
 */
package com.torvenia.eric.ui.fragment.bet;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.bet.BetDetailRichRank;
import com.torvenia.eric.mvp2.RichRankPresenter;
import com.torvenia.eric.mvp2.RichRankView;
import com.torvenia.eric.ui.adapter.bet.BetDetailRichRankAdapter;
import com.torvenia.eric.ui.fragment.base.LazyRecyclerFragment;
import com.torvenia.eric.ui.wigdets.InScrollGridView;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class BetRichRankFragment extends LazyRecyclerFragment implements RichRankView {


    /**
     * The id is stored under "CompetitionItemMatchId", and onViewCreated must read the same key.
     */
    public static BetRichRankFragment newInstance(String competitionItemId) {

        Bundle bundle = new Bundle();

        bundle.putString("CompetitionItemMatchId", competitionItemId);

        BetRichRankFragment fragment = new BetRichRankFragment();

        fragment.setArguments(bundle);

        return fragment;
    }

    private RichRankPresenter presenter;

    private RichAdapter adapter;

    private String competitionItemMatchId = "";

    /**
     * Set when onFirstVisible runs before the presenter exists; onViewCreated clears it and sends
     * the deferred request.
     */
    private boolean loadPending = false;

    @Override
    protected LoadMoreAdapter createAdapter() {

        adapter = new RichAdapter(getActivity());

        adapter.setListener(new RichAdapter.RichItemToggleListener() {

            @Override
            public void onItemToggle(int position) {

                try {

                    // Collapsed becomes expanded and reports the total row count, for example 10
                    // with ten rows; expanded becomes collapsed with no report. A missing entry
                    // fails on unboxing and is caught and logged, so nothing changes.
                    if (adapter.expandedState.get(position) == false) {

                        adapter.expandedState.put(position, true);

                        if (countListener != null) {

                            countListener.onCountChange(adapter.getDataCount());
                        }

                    } else {

                        adapter.expandedState.put(position, false);
                    }

                    // Rebinding only this row applies the new state to its grid and arrow label.
                    adapter.notifyItemChanged(position);

                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });

        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {

        return new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        presenter = new RichRankPresenter(this);

        setLifecycleCallback(presenter);

        // The ranking is one page, so both refresh and load-more are switched off.
        setRefreshEnabled(false);

        setLoadMoreEnabled(false);

        this.competitionItemMatchId = getArguments().getString("CompetitionItemMatchId");

        // The loading state is shown before the request, whether it is sent here or from
        // onFirstVisible.
        showLoading();

        if (loadPending) {

            loadPending = false;

            presenter.loadRichRank(this.competitionItemMatchId);
        }
    }

    @Override
    protected void onFirstVisible() {

        super.onFirstVisible();

        // A null presenter means onViewCreated has not run yet, so the request waits for it.
        if (presenter == null) {

            loadPending = true;

            return;
        }

        presenter.loadRichRank(this.competitionItemMatchId);
    }

    /**
     * Refresh is disabled; if it fires anyway it only stops the indicator without refetching.
     */
    @Override
    protected void onRefresh() {

        completeRefresh();
    }

    @Override
    protected void onLoadMore() {

    }

    /**
     * Shows the loading state again and repeats the request for the stored match id.
     */
    @Override
    protected void onRetry() {

        showLoading();

        presenter.loadRichRank(this.competitionItemMatchId);
    }

    /**
     * Appends rather than replaces, finishes with true only for a non-empty batch, and reports the
     * batch size. For example, 0 rows finish with false and report 0.
     */
    @Override
    public void showRichRank(BetDetailRichRank.BodyEntity body) {

        adapter.addItems(body.getList());

        finishLoad(!(body.getList().size() == 0));

        if (countListener != null) {

            countListener.onCountChange(body.getList().size());
        }
    }

    /**
     * The message is dropped and the base class is switched to its own error state.
     */
    @Override
    public void showError(String errorMessage) {

        showError();
    }


    /**
     * Holds ranking rows in received order, so the list index is also the displayed rank minus
     * one, together with an expanded flag per position.
     */
    public static class RichAdapter extends LoadMoreAdapter {

        public interface RichItemToggleListener {

            public void onItemToggle(int position);
        }

        private Context context;

        private List<BetDetailRichRank.BodyEntity.ListEntity> items = new ArrayList<>();

        public RichItemToggleListener listener;

        /**
         * Keyed by data position. addItems gives every new position an entry before the rows are
         * appended.
         */
        public HashMap<Integer, Boolean> expandedState = new HashMap<>();

        public RichAdapter(Context context) {

            this.context = context;
        }

        // New rows start collapsed, except the first row of the added batch.
        private void initExpandState(Collection<BetDetailRichRank.BodyEntity.ListEntity> items) {

            // this.items still holds the old rows here. With 10 rows held and 5 arriving, keys 10
            // to 14 are set false and key 10 then true. An empty batch still sets the key at the
            // current size to true.
            for (int index = 0; index < items.size(); ++index) {

                this.expandedState.put(this.items.size() + index, false);
            }

            this.expandedState.put(this.items.size(), true);
        }

        @Override
        public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {

            return new RichItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_cp_detail_item_item, parent, false));
        }

        @Override
        public void onBindDataViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

            RichItemHolder holder = (RichItemHolder) viewHolder;

            BetDetailRichRank.BodyEntity.ListEntity item = this.items.get(position);

            // Avatar, name and level come from the entry's nested user object.
            Glide.with(this.context).load(item.getUser().getAvatar()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(holder.avatar);

            holder.intervalView.setVisibility(View.VISIBLE);

            holder.rankView.setVisibility(View.VISIBLE);

            // The rank shown is position + 1. Positions 0, 1 and 2 get the first, second and third
            // medal images; for example, position 1 shows "2" on the second-place image.
            holder.rankView.setText(String.valueOf(position + 1));

            // White is set on every bind before the branch, so a recycled row that last showed a
            // lower rank loses the grey colour.
            holder.rankView.setTextColor(context.getResources().getColor(R.color.white));

            if (position == 0) {

                holder.rankView.setBackgroundResource(R.mipmap.icon_level_one);

            } else if (position == 1) {

                holder.rankView.setBackgroundResource(R.mipmap.icon_level_two);

            } else if (position == 2) {

                holder.rankView.setBackgroundResource(R.mipmap.icon_level_three);

            } else {

                // Background and colour are both reset, so a recycled medal row drops its image.
                // For example, position 5 shows "6" in grey on a transparent background.
                holder.rankView.setBackgroundResource(R.color.transparent);
                holder.rankView.setTextColor(context.getResources().getColor(R.color.app_comment_txt_828282));
            }

            holder.nameView.setText(item.getUser().getName());

            holder.levelView.setText(String.format("Lv %s", String.valueOf(item.getUser().getLevel())));

            // The cost is shown as given; for example, 250 becomes "$ 250".
            holder.moneyView.setText(String.format("$ %s", item.getCost()));

            try {

                // A grid adapter is rebuilt from the entry's items on every bind, and a failure is
                // only logged.
                BetDetailRichRankAdapter adapter = new BetDetailRichRankAdapter(this.context, item.getItem());

                holder.gridView.setAdapter(adapter);

            } catch (Exception e) {

                e.printStackTrace();
            }

            try {

                // Only a present false entry collapses the row; a missing entry shows the grid.
                if (this.expandedState.get(position) != null && this.expandedState.get(position) == false) {

                    holder.gridView.setVisibility(View.GONE);

                    holder.arrowView.setText(R.string.item_open);

                } else {

                    holder.arrowView.setText(R.string.item_collapse);

                    holder.gridView.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {

                e.printStackTrace();
            }

            // The click passes the position captured at bind time. Since rows are only appended
            // and every append rebinds all rows, that position stays accurate.
            holder.layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (listener != null) {

                        listener.onItemToggle(position);
                    }
                }
            });
        }

        public void setListener(RichItemToggleListener listener) {

            this.listener = listener;
        }

        /**
         * initExpandState must see the old size, so it runs before addAll.
         */
        public void addItems(Collection<BetDetailRichRank.BodyEntity.ListEntity> items) {

            this.initExpandState(items);

            this.items.addAll(items);

            notifyDataSetChanged();
        }

        @Override
        public int getDataCount() {

            return this.items.size();
        }

        @Override
        public int getDataItemType(int position) {

            return 0;
        }
    }

    static class RichItemHolder extends RecyclerView.ViewHolder {

        LinearLayout layout;

        TextView rankView;

        CircleImageView avatar;

        TextView nameView;
        TextView levelView;
        TextView timeView;
        TextView moneyView;
        TextView arrowView;

        InScrollGridView gridView;

        ImageView intervalView;

        ImageView bottomLine;
        ImageView bottomEndLine;

        public RichItemHolder(View itemView) {

            super(itemView);

            layout = (LinearLayout) itemView.findViewById(R.id.cp_detail_item_item_layout);
            rankView = (TextView) itemView.findViewById(R.id.cp_detail_item_item_rank);
            avatar = (CircleImageView) itemView.findViewById(R.id.cp_detail_item_item_image);
            nameView = (TextView) itemView.findViewById(R.id.cp_detail_item_item_name);
            levelView = (TextView) itemView.findViewById(R.id.cp_detail_item_item_lv);
            timeView = (TextView) itemView.findViewById(R.id.cp_detail_item_item_time);
            // Hidden once when the holder is made; binding never shows it again, so rich rows
            // carry no time.
            timeView.setVisibility(View.GONE);
            moneyView = (TextView) itemView.findViewById(R.id.cp_detail_item_item_money);
            arrowView = (TextView) itemView.findViewById(R.id.cp_detail_item_item_arrow);

            gridView = (InScrollGridView) itemView.findViewById(R.id.cp_detail_item_item_gridview);

            intervalView = (ImageView) itemView.findViewById(R.id.cp_rank_gv_interval);

            bottomLine = (ImageView) itemView.findViewById(R.id.cp_detail_item_item_bottom_line);
            bottomEndLine = (ImageView) itemView.findViewById(R.id.cp_detail_item_item_bottom_end_line);
        }
    }


    /**
     * Receives the batch size after a load and the total row count whenever a row is expanded.
     */
    public RichCountListener countListener;

    public interface RichCountListener {

        public void onCountChange(int count);
    }

    public void setCountListener(RichCountListener listener) {

        this.countListener = listener;
    }
}
