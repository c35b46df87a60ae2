/*
 * Shows a one-page gold ranking for one competition item in a lazily loaded list, with
 * pull-to-refresh and load-more turned off. The item id travels in the fragment arguments,
 * onViewCreated builds the presenter, and the request goes out when the fragment is first visible.
 * If that happens before the presenter exists, the loadPending flag defers the request to the end
 * of onViewCreated. Results arrive through showGoldRank, which appends them to GoldAdapter and
 * reports the batch size to an optional count listener.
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
import com.torvenia.eric.model.bet.BetDetailGoldRank;
import com.torvenia.eric.mvp2.GoldRankPresenter;
import com.torvenia.eric.mvp2.GoldRankView;
import com.torvenia.eric.ui.fragment.base.LazyRecyclerFragment;
import com.torvenia.eric.ui.wigdets.FullyLinearLayoutManager;
import com.torvenia.eric.ui.wigdets.InScrollGridView;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BetGoldRankFragment extends LazyRecyclerFragment implements GoldRankView {


    /**
     * Stores the id under the "CompetitionItemId" key that onViewCreated reads back, so the id
     * comes from the fragment arguments rather than a field set after construction.
     */
    public static BetGoldRankFragment newInstance(String competitionItemId) {

        Bundle bundle = new Bundle();

        bundle.putString("CompetitionItemId", competitionItemId);

        BetGoldRankFragment fragment = new BetGoldRankFragment();

        fragment.setArguments(bundle);

        return fragment;
    }

    private GoldRankPresenter presenter;

    private GoldAdapter adapter;

    private String competitionItemId = "";

    /**
     * Set when onFirstVisible runs before onViewCreated has created the presenter; onViewCreated
     * then clears it and sends the deferred request, so the first load is not lost.
     */
    private boolean loadPending = false;

    @Override
    protected LoadMoreAdapter createAdapter() {

        adapter = new GoldAdapter(getActivity());

        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {

        return new FullyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        presenter = new GoldRankPresenter(this);

        setLifecycleCallback(presenter);

        // The ranking arrives as a single page, so neither gesture has anything further to fetch.
        setRefreshEnabled(false);

        setLoadMoreEnabled(false);

        this.competitionItemId = getArguments().getString("CompetitionItemId");

        // The loading state is shown before any request, whether the request is sent here or later
        // from onFirstVisible.
        showLoading();

        if (loadPending) {

            loadPending = false;

            presenter.loadGoldRank(competitionItemId);
        }

    }

    @Override
    protected void onFirstVisible() {

        super.onFirstVisible();

        // A null presenter means the view is not set up yet, so only the flag is recorded here.
        if (presenter == null) {

            loadPending = true;

            return;
        }

        presenter.loadGoldRank(competitionItemId);
    }

    /**
     * Refresh is disabled; if it fires anyway it only stops the indicator and does not refetch.
     */
    @Override
    protected void onRefresh() {

        completeRefresh();
    }

    @Override
    protected void onLoadMore() {

    }

    /**
     * Shows the loading state again and repeats the same request for the stored id.
     */
    @Override
    protected void onRetry() {

        showLoading();

        presenter.loadGoldRank(competitionItemId);
    }

    /**
     * Appends the batch instead of replacing the rows, then tells the base class whether anything
     * arrived. For example, 0 rows finish with false, while 12 rows finish with true and report 12
     * to the count listener.
     */
    @Override
    public void showGoldRank(BetDetailGoldRank.BodyEntity body) {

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
     * Keeps ranking rows in arrival order and binds each one to the rank row layout shared with
     * the other rank adapters, using a single view type.
     */
    public static class GoldAdapter extends LoadMoreAdapter {

        private Context context;

        private List<BetDetailGoldRank.BodyEntity.ListEntity> items = new ArrayList<>();

        public GoldAdapter(Context context) {

            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {

            return new GoldItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_cp_detail_item_item, parent, false));
        }

        /**
         * Fills the row from the entry at the same index. For example, level 7 and gold 1500 show
         * as "Lv 7" and "1500 P". The item grid and expand arrow of the shared layout are hidden
         * because gold rows have no expandable part, and the money view is made visible on every
         * bind.
         */
        @Override
        public void onBindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

            GoldItemHolder holder = (GoldItemHolder) viewHolder;

            BetDetailGoldRank.BodyEntity.ListEntity item = this.items.get(position);

            Glide.with(this.context).load(item.getAvatar()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(holder.avatar);

            holder.nameView.setText(item.getUsername());

            holder.levelView.setText(String.format("Lv %s", String.valueOf(item.getLevel())));

            holder.moneyView.setVisibility(View.VISIBLE);

            holder.moneyView.setText(String.format("%s P", item.getGold().getGold()));

            holder.timeView.setText(item.getDate());

            holder.gridView.setVisibility(View.GONE);

            holder.arrowView.setVisibility(View.GONE);
        }

        /**
         * notifyDataSetChanged rebinds every row after the append, because no inserted range is
         * tracked.
         */
        public void addItems(Collection<BetDetailGoldRank.BodyEntity.ListEntity> items) {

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
     * Resolves each view of the shared row layout once per holder, so binding only sets values.
     */
    static class GoldItemHolder extends RecyclerView.ViewHolder {

        LinearLayout layout;

        CircleImageView avatar;

        TextView nameView;
        TextView levelView;
        TextView timeView;
        TextView moneyView;
        TextView arrowView;

        InScrollGridView gridView;

        ImageView bottomLine;
        ImageView bottomEndLine;

        public GoldItemHolder(View itemView) {

            super(itemView);

            layout = (LinearLayout) itemView.findViewById(R.id.cp_detail_item_item_layout);
            avatar = (CircleImageView) itemView.findViewById(R.id.cp_detail_item_item_image);
            nameView = (TextView) itemView.findViewById(R.id.cp_detail_item_item_name);
            levelView = (TextView) itemView.findViewById(R.id.cp_detail_item_item_lv);
            timeView = (TextView) itemView.findViewById(R.id.cp_detail_item_item_time);
            moneyView = (TextView) itemView.findViewById(R.id.cp_detail_item_item_money);
            arrowView = (TextView) itemView.findViewById(R.id.cp_detail_item_item_arrow);

            gridView = (InScrollGridView) itemView.findViewById(R.id.cp_detail_item_item_gridview);

            bottomLine = (ImageView) itemView.findViewById(R.id.cp_detail_item_item_bottom_line);
            bottomEndLine = (ImageView) itemView.findViewById(R.id.cp_detail_item_item_bottom_end_line);
        }
    }

    /**
     * Optional; it receives the size of each loaded batch, not a running total.
     */
    public GoldCountListener countListener;

    public interface GoldCountListener {

        public void onCountChange(int count);
    }

    public void setCountListener(GoldCountListener listener) {

        this.countListener = listener;
    }
}
