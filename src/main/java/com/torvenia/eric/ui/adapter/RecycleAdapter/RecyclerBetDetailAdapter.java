/*
 * Supplies a RecyclerView list of four fixed rows through the data hooks of LoadMoreAdapter.
 * getDataCount fills viewTypes with the position-to-type pairs 0→1, 1→2, 2→3 and 3→4, and reports
 * four rows. getDataItemType reads that map. onCreateDataViewHolder turns a type into an inflated
 * holder, and onBindDataViewHolder casts the holder back by the same type to call its bindData.
 * getDataCount has to run before getDataItemType, or the map is still empty.
 */
package com.torvenia.eric.ui.adapter.RecycleAdapter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.LadderProgressView;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

public class RecyclerBetDetailAdapter extends LoadMoreAdapter {

    /**
     * Maps list position to row type. It stays empty until getDataCount first runs; after that,
     * lookups of positions 0–3 find their entries.
     */
    SparseIntArray viewTypes = new SparseIntArray();

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // The default branch gives every type other than 1–4 a SeparatorVH, including the fallback
        // 5 from getDataItemType, so viewHolder is never returned null.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case 1:
                // Each layout is inflated with attachToRoot false, so RecyclerView attaches the
                // row itself while the parent's layout params still apply.
                viewHolder = new BetErrorVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bet_detail_error, parent, false));
                break;
            case 2:
                viewHolder = new BetCoreVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bet_detail_core, parent, false));
                break;
            case 3:
                viewHolder = new BetMineVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bet_detail_mine, parent, false));
                break;
            case 4:
                viewHolder = new BetRankVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bet_detail_rank, parent, false));
                break;
            default:
                viewHolder = new SeparatorVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_separator, parent, false));
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The type is recomputed from position, so the casts below hold only while it equals the
        // viewType this holder was created with. For example, position 2 gives type 3, the holder
        // is a BetMineVH, and its bindData runs.
        switch (getDataItemType(position)) {
            case 1:
                ((BetErrorVH) viewHolder).bindData();
                break;
            case 2:
                ((BetCoreVH) viewHolder).bindData();
                break;
            case 3:
                ((BetMineVH) viewHolder).bindData();
                break;
            // Type 4 (BetRankVH) and the separator type fall through to here and get no
            // per-position binding.
            default:
                break;
        }
    }

    @Override
    public int getDataCount() {
        // Putting the same four keys again on every call overwrites them, so repeated calls leave
        // the map at exactly four entries.
        viewTypes.put(0, 1);
        viewTypes.put(1, 2);
        viewTypes.put(2, 3);
        viewTypes.put(3, 4);

        // The count is fixed at four whatever the map holds, matching positions 0–3.
        return 4;
    }

    @Override
    public int getDataItemType(int position) {
        // Positions absent from viewTypes fall back to 5. For example, position 4 gives 5, which
        // yields a SeparatorVH in onCreateDataViewHolder. Before getDataCount has run, every
        // position gives 5.
        return viewTypes.get(position, 5);

    }

    /**
     * Holder for the plain separator row; it has no bound fields.
     */
    class SeparatorVH extends RecyclerView.ViewHolder {
        public SeparatorVH(View itemView) {
            super(itemView);
        }
    }

    class BetErrorVH extends RecyclerView.ViewHolder {
        @Bind(R.id.bet_detail_title_error_txt)
        TextView mErrorTx;
        @Bind(R.id.bet_detail_title_error_txt_line)
        ImageView mErrorLine;

        public BetErrorVH(View itemView) {
            super(itemView);
        }

        /**
         * bindData is empty, so binding a type-1 row leaves the inflated layout's own contents as
         * they are.
         */
        public void bindData() {

        }
    }

    class BetCoreVH extends RecyclerView.ViewHolder {



        @Bind(R.id.spinach_team_profile_title)
        TextView mInfoTitleName;
        @Bind(R.id.team_title_left_team_name)
        TextView mInfoLeftName;
        @Bind(R.id.team_title_right_team_name)
        TextView mInfoRightName;
        @Bind(R.id.team_title_left_team_odds)
        TextView mInfoLeftTeamOdds;
        @Bind(R.id.team_title_right_team_odds)
        TextView mInfoRightTeamOdds;
        @Bind(R.id.team_title_left_rate)
        TextView mInfoLeftFightRate;
        @Bind(R.id.team_title_right_rate)
        TextView mInfoRightFightRate;
        @Bind(R.id.team_title_progress)
        LadderProgressView mInfoLadderViewFight;

        public BetCoreVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void bindData() {


        }
    }

    class BetMineVH extends RecyclerView.ViewHolder {

        @Bind(R.id.spinach_my_bet_base_layout)
        LinearLayout mMyBetLayout;
        @Bind(R.id.spinach_my_bet_title_right)
        TextView mMyBetRecord;
        @Bind(R.id.spinach_my_bet_item_layout)
        RelativeLayout mItemBetLayout;
        @Bind(R.id.spinach_my_bet_item_content_title)
        TextView mItemBetContentHeader;
        @Bind(R.id.spinach_my_bet_item_content)
        TextView mItemBetContent;
        @Bind(R.id.spinach_my_bet_item_may_get)
        TextView mItemBetMayGet;
        @Bind(R.id.spinach_my_bet_item_may_get_top)
        ImageView mItemBetMayGetTopIcon;
        @Bind(R.id.spinach_my_bet_item_may_get_tip)
        TextView mItemBetMayGetTip;
        @Bind(R.id.spinach_my_bet_item_btn_change)
        TextView mItemBetChange;
        @Bind(R.id.spinach_my_bet_item_btn_cancel)
        TextView mItemBetCancel;
        @Bind(R.id.spinach_my_bet_content_line)
        ImageView mBetLine;

        @Bind(R.id.spinach_my_bet_item2_layout)
        RelativeLayout mItemCSGOBetLayout;
        @Bind(R.id.spinach_my_bet_item2_content_title)
        TextView mItemCSGOBetContentHeader;
        @Bind(R.id.spinach_my_bet_item2_content)
        TextView mItemCSGOBetContent;
        @Bind(R.id.spinach_my_bet_item2_may_get)
        TextView mItemCSGOBetMayGet;
        @Bind(R.id.spinach_my_bet_item2_may_get_top)
        ImageView mItemCSGOBetMayGetTopIcon;
        @Bind(R.id.spinach_my_bet_item2_may_get_tip)
        TextView mItemCSGOBetMayGetTip;
        @Bind(R.id.spinach_my_bet_item2_btn_change)
        TextView mItemCSGOBetChange;
        @Bind(R.id.spinach_my_bet_item2_btn_cancel)
        TextView mItemCSGOBetCancel;
        @Bind(R.id.spinach_my_bet_content_line_2)
        ImageView mBetLine2;


        @Bind(R.id.spinach_my_bet_p_layout)
        RelativeLayout mPBetLayout;
        @Bind(R.id.spinach_my_bet_p_content_title)
        TextView mPBetContentHeader;
        @Bind(R.id.spinach_my_bet_p_content)
        TextView mPBetContent;
        @Bind(R.id.spinach_my_bet_p_may_get)
        TextView mPBetMayGet;
        @Bind(R.id.spinach_my_bet_p_may_get_top)
        ImageView mPBetMayGetTopIcon;
        @Bind(R.id.spinach_my_bet_p_may_get_tip)
        TextView mPBetMayGetTip;
        @Bind(R.id.spinach_my_bet_p_btn_change)
        TextView mPBetChange;
        @Bind(R.id.spinach_my_bet_p_btn_cancel)
        TextView mPBetCancel;

        @Bind(R.id.competition_detail_fab_bet)
        Button mBetFABtn;


        /**
         * Binding in the constructor sets the twenty-nine fields once per holder. They are then
         * reused for every position the holder is recycled to.
         */
        public BetMineVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData() {

        }

    }

    class BetRankVH extends RecyclerView.ViewHolder {
        @Bind(R.id.competition_detail_content_viewpager)
        ViewPager mContentViewPager;
        @Bind(R.id.competition_detail_tab_layout)
        RecyclerTabLayout mTabLayout;

        /**
         * BetRankVH has no bindData, so onBindDataViewHolder has no case for type 4.
         */
        public BetRankVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
