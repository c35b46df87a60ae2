/*
 * Shows a week ranking fetched with the "bm" key once the tab first becomes visible. A nested
 * adapter and view holder draw one ranked user per row. BetWeekRankPresenter reports through
 * WeekRankView: showWeekRank appends the list and ends loading, while the error callbacks switch
 * to the error or load-more-failed state. Refresh and load more are off, and onFirstVisible is the
 * only place in this class that requests data.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.betrank.BetWeekRankPresenter;
import com.torvenia.eric.model.bet.BetWeekRank;
import com.torvenia.eric.ui.fragment.base.LazyRecyclerFragment;
import com.torvenia.eric.ui.wigdets.LadderProgressView;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BetWeekRankCsgoFragment extends LazyRecyclerFragment implements BetWeekRankPresenter.WeekRankView {

    public static String TAG = "BetWeekRankCSGOFragment";

    private BetWeekRankCsgoAdapter adapter;
    private BetWeekRankPresenter presenter;

    public static BetWeekRankCsgoFragment newInstance() {
        Bundle args = new Bundle();
        BetWeekRankCsgoFragment fragment = new BetWeekRankCsgoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        adapter = new BetWeekRankCsgoAdapter(getActivity());
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created here because onFirstVisible uses it, so this must run first.
        presenter = new BetWeekRankPresenter(this);
        setLifecycleCallback(presenter);
        setLoadMoreEnabled(false);
        setRefreshEnabled(false);
        showLoading();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        presenter.loadWeekRank("bm");
    }

    /*页面重置了*/
    @Override
    protected void onRefresh() {

    }

    /*用户加载更多*/
    @Override
    protected void onLoadMore() {

    }

    @Override
    protected void onRetry() {

    }

    @Override
    public void showWeekRank(BetWeekRank.BodyEntity body, boolean havedMore) {
        // Appends to whatever the adapter already holds; havedMore is passed straight to
        // finishLoad.
        adapter.addItems(body.getList());
        finishLoad(havedMore);
    }

    @Override
    public void showError(String message) {
        // Resolves to the base class's no-argument showError, not back to this method.
        showError();
    }

    @Override
    public void showWeekRankDetail(BetWeekRank.BodyEntity body, boolean havedMore) {

    }

    @Override
    public void showErrorDetail(String message) {
        loadMoreFailed();
    }

    /**
     * Row holder that looks up each child view once per inflated row, so binding does no view
     * lookups.
     */
    static class BetWeekRankCsgoViewHolder extends RecyclerView.ViewHolder {

        TextView rankText;//排行
        CircleImageView avatarImage;//头像
        TextView nameText;//名字
        TextView levelText;
        TextView rateText;//胜率
        LadderProgressView rateLadder;//阶梯胜率
        TextView moneyText;//金币

        public BetWeekRankCsgoViewHolder(View itemView) {
            super(itemView);
            rankText = (TextView) itemView.findViewById(R.id.bet_rank_item_rank);
            avatarImage = (CircleImageView) itemView.findViewById(R.id.bet_rank_item_image);
            nameText = (TextView) itemView.findViewById(R.id.bet_rank_item_name);
            levelText = (TextView) itemView.findViewById(R.id.bet_rank_item_level);
            rateText = (TextView) itemView.findViewById(R.id.bet_rank_item_rate_txt);
            rateLadder = (LadderProgressView) itemView.findViewById(R.id.bet_rank_item_rate_ladderView);
            moneyText = (TextView) itemView.findViewById(R.id.bet_rank_item_money);
        }
    }

    /**
     * Ranking adapter with a single row type. Its items list is owned here and only grows, through
     * addItems.
     */
    public static class BetWeekRankCsgoAdapter extends LoadMoreAdapter {
        private Context context;
        private List<BetWeekRank.BodyEntity.ListEntity> items = new ArrayList<>();

        public BetWeekRankCsgoAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getDataItemType(int position) {
            // Every data row uses one view type, so all rows share the same holder class.
            return 0;
        }

        @Override
        public int getDataCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            // Inflates without attaching to the parent, as RecyclerView attaches the row itself.
            return new BetWeekRankCsgoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_bet_rank_dota2, parent, false));
        }

        @Override
        public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
            BetWeekRankCsgoViewHolder vh = (BetWeekRankCsgoViewHolder) holder;
            BetWeekRank.BodyEntity.ListEntity listEntity = items.get(position);
            // The placeholder stays visible until the avatar loads; dontAnimate skips Glide's
            // fade-in.
            Glide.with(context).load(listEntity.getUser().getAvatar()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(vh.avatarImage);//加载图像
            // The rank shown is the 1-based list position, so the items' order is taken as the
            // ranking order.
            vh.rankText.setText(String.valueOf(position + 1));
            // Resets to white on every bind, because a recycled holder may still carry the grey
            // set for rows below the top three.
            vh.rankText.setTextColor(context.getResources().getColor(R.color.white));

            // Positions 0, 1 and 2 get the three oval backgrounds. Position 3 and beyond get a
            // transparent background and grey text.
            if (position == 0) vh.rankText.setBackgroundResource(R.drawable.week_rank_oval_1);
            else if (position == 1)
                vh.rankText.setBackgroundResource(R.drawable.week_rank_oval_2);
            else if (position == 2)
                vh.rankText.setBackgroundResource(R.drawable.week_rank_oval_3);
            else {
                vh.rankText.setBackgroundResource(R.color.transparent);
                vh.rankText.setTextColor(context.getResources().getColor(R.color.app_comment_txt_828282));
            }
            vh.nameText.setText(listEntity.getUser().getName());//姓名
            // A level of 5 shows as "Lv 5".
            vh.levelText.setText("Lv "+listEntity.getUser().getLevel());//等级
            vh.moneyText.setText(listEntity.getProfit());//金币
            //计算胜率
            try{
                // A match count of "0" becomes a denominator of 1.0, so the division never runs by
                // zero and 0 wins give 0%.
                double denominator=listEntity.getMatchs().equals("0")?1.0:Double.parseDouble(listEntity.getMatchs());
                // The cast truncates the percentage. For example, 6 wins in 8 matches gives 75%,
                // and 2 wins in 3 matches gives 66.66…, shown as 66%.
                int percentRate = (int) (Double.parseDouble(listEntity.getWin()) / denominator * 100);
                vh.rateText.setText(percentRate + "%");
                vh.rateLadder.setColors(new int[]{context.getResources().getColor(R.color.ladderprogressview_bet_weekrank_color), context.getResources().getColor(R.color.ladderprogressview_bet_weekrank_color)});
                vh.rateLadder.setCurrentCount(percentRate);
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }

        public void addItems(Collection<BetWeekRank.BodyEntity.ListEntity> newItems) {
            // Redraws the whole list after each batch instead of notifying only the inserted
            // range.
            items.addAll(newItems);
            notifyDataSetChanged();
        }
    }
}
