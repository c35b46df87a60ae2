/*
 * Shows the item ranking for one competition item as a single-page list whose rows expand to
 * reveal a grid of each entry's items. The request is sent from onViewCreated rather than on first
 * visibility, and showItemRank appends the result to RankAdapter. Expansion state lives in the
 * adapter's expandedState map, keyed by data position. A row click calls the toggle listener set
 * in createAdapter, which flips that entry, rebinds the row and, on expansion, reports the total
 * row count to the optional count listener.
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
import com.torvenia.eric.model.bet.BetDetailItemRank;
import com.torvenia.eric.mvp2.ItemRankPresenter;
import com.torvenia.eric.mvp2.ItemRankView;
import com.torvenia.eric.ui.adapter.bet.BetDetailItemRankAdapter;
import com.torvenia.eric.ui.fragment.base.LazyRecyclerFragment;
import com.torvenia.eric.ui.wigdets.InScrollGridView;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class BetRankFragment extends LazyRecyclerFragment implements ItemRankView {


    /**
     * The id goes under the "CompetitionItemId" key, and onViewCreated must read the same key.
     */
    public static BetRankFragment newInstance(String competitionItemId) {

        Bundle bundle = new Bundle();

        bundle.putString("CompetitionItemId", competitionItemId);

        BetRankFragment fragment = new BetRankFragment();

        fragment.setArguments(bundle);

        return fragment;
    }

    private ItemRankPresenter presenter;

    private RankAdapter adapter;

    private String competitionItemId = "";

    private LinearLayoutManager layoutManager;

    @Override
    protected LoadMoreAdapter createAdapter() {

        adapter = new RankAdapter(getActivity());

        // The toggle logic lives in the fragment because it also drives countListener. The
        // fragment can read the adapter's private expandedState because RankAdapter is nested in
        // this class.
        adapter.setListener(new RankAdapter.RankItemToggleListener() {

            @Override
            public void onItemToggle(int position) {

                try {

                    // Collapsed becomes expanded and reports getDataCount, for example 8 when
                    // eight rows are held; expanded becomes collapsed with no report. A position
                    // with no entry fails on unboxing, and the catch logs it, leaving the row
                    // unchanged.
                    if (adapter.expandedState.get(position) == false) {

                        adapter.expandedState.put(position, true);


                        if (countListener != null) {

                            countListener.onCountChange(adapter.getDataCount());
                        }

                    } else {

                        adapter.expandedState.put(position, false);
                    }

                    // Rebinding just this row lets onBindDataViewHolder apply the new state to its
                    // grid and arrow.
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

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        return layoutManager;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        presenter = new ItemRankPresenter(this);

        setLifecycleCallback(presenter);

        setRefreshEnabled(false);

        setLoadMoreEnabled(false);

        this.competitionItemId = getArguments().getString("CompetitionItemId");

        showLoading();

        // The load starts as soon as the view exists, so onFirstVisible adds nothing beyond the
        // base behaviour.
        presenter.loadItemRank(competitionItemId);
    }

    @Override
    protected void onFirstVisible() {

        super.onFirstVisible();

    }

    @Override
    protected void onRefresh() {

        // Refresh is disabled; if it fires anyway it only stops the indicator.
        completeRefresh();
    }

    @Override
    protected void onLoadMore() {

    }

    /**
     * Shows the loading state again and repeats the request for the stored id.
     */
    @Override
    protected void onRetry() {

        showLoading();

        presenter.loadItemRank(competitionItemId);
    }

    /**
     * Appends the batch, finishes with true only when it is non-empty, and reports the batch size;
     * for example, 5 rows report 5.
     */
    @Override
    public void showItemRank(BetDetailItemRank.BodyEntity body) {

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
     * Holds ranking rows together with their expanded flags. Both grow in addItems, which must
     * fill expandedState before appending so that the offsets line up.
     */
    public static class RankAdapter extends LoadMoreAdapter {


        public interface RankItemToggleListener {

            public void onItemToggle(int position);
        }

        private Context context;

        private List<BetDetailItemRank.BodyEntity.ListEntity> items = new ArrayList<>();

        public RankItemToggleListener listener;

        /**
         * Maps data position to expanded or collapsed; every position added through addItems gets
         * an entry.
         */
        private HashMap<Integer, Boolean> expandedState = new HashMap<>();

        public RankAdapter(Context context) {

            this.context = context;
        }

        // New rows start collapsed, except the first row of the added batch.
        private void initExpandState(Collection<BetDetailItemRank.BodyEntity.ListEntity> items) {

            // this.items has not grown yet, so its size is the first new position. With 3 rows
            // held and a batch of 4, positions 3 to 6 are set false and position 3 is then set
            // true. An empty batch still marks that offset true, and the next batch overwrites the
            // same key.
            for (int index = 0; index < items.size(); ++index) {

                this.expandedState.put(this.items.size() + index, false);
            }

            this.expandedState.put(this.items.size(), true);
        }

        @Override
        public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {

            return new RankItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_cp_detail_item_item, parent, false));
        }

        @Override
        public void onBindDataViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

            RankItemHolder holder = (RankItemHolder) viewHolder;

            BetDetailItemRank.BodyEntity.ListEntity item = this.items.get(position);

            Glide.with(this.context).load(item.getAvatar()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(holder.avatar);

            holder.nameView.setText(item.getUsername());

            holder.levelView.setText(String.format("Lv %s", String.valueOf(item.getLevel())));

            holder.timeView.setText(item.getDate());

            try {

                // A grid adapter is rebuilt from the entry's items on every bind. Any failure is
                // logged, so the rest of the row still shows.
                BetDetailItemRankAdapter adapter = new BetDetailItemRankAdapter(this.context, item.getItem());

                holder.gridView.setAdapter(adapter);

            } catch (Exception e) {

                e.printStackTrace();
            }

            try {

                // Only an entry that is present and false collapses the row; a missing entry shows
                // the row expanded with the collapse label.
                if (expandedState.get(position) != null && expandedState.get(position) == false) {

                    holder.gridView.setVisibility(View.GONE);

                    holder.arrowView.setText(R.string.item_open);

                } else {

                    holder.gridView.setVisibility(View.VISIBLE);

                    holder.arrowView.setText(R.string.item_collapse);
                }

            } catch (Exception e) {

                e.printStackTrace();
            }

            // The listener gets the position captured at this bind. addItems rebinds all rows, so
            // the captured positions match while rows are only appended.
            holder.layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (listener != null) {

                        listener.onItemToggle(position);
                    }
                }
            });
        }

        public void setListener(RankItemToggleListener listener) {

            this.listener = listener;
        }

        /**
         * initExpandState reads the old size, so it must run before addAll.
         */
        public void addItems(Collection<BetDetailItemRank.BodyEntity.ListEntity> items) {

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

    /**
     * Resolves each view of the shared row layout once, so binding only sets values. RankAdapter
     * does not touch the money view.
     */
    static class RankItemHolder extends RecyclerView.ViewHolder {

        LinearLayout layout;

        CircleImageView avatar;

        TextView nameView;
        TextView levelView;
        TextView timeView;
        TextView arrowView;

        InScrollGridView gridView;
        ImageView bottomLine;
        ImageView bottomEndLine;

        TextView moneyView;

        public RankItemHolder(View itemView) {

            super(itemView);

            layout = (LinearLayout) itemView.findViewById(R.id.cp_detail_item_item_layout);
            avatar = (CircleImageView) itemView.findViewById(R.id.cp_detail_item_item_image);
            nameView = (TextView) itemView.findViewById(R.id.cp_detail_item_item_name);
            levelView = (TextView) itemView.findViewById(R.id.cp_detail_item_item_lv);
            timeView = (TextView) itemView.findViewById(R.id.cp_detail_item_item_time);
            arrowView = (TextView) itemView.findViewById(R.id.cp_detail_item_item_arrow);

            gridView = (InScrollGridView) itemView.findViewById(R.id.cp_detail_item_item_gridview);
            bottomLine = (ImageView) itemView.findViewById(R.id.cp_detail_item_item_bottom_line);
            bottomEndLine = (ImageView) itemView.findViewById(R.id.cp_detail_item_item_bottom_end_line);
            moneyView = (TextView) itemView.findViewById(R.id.cp_detail_item_item_money);
        }
    }



    /**
     * Receives the batch size after a load and the total row count whenever a row is expanded.
     */
    public RankCountListener countListener;

    public interface RankCountListener {

        public void onCountChange(int count);
    }

    public void setCountListener(RankCountListener listener) {

        this.countListener = listener;
    }
}
