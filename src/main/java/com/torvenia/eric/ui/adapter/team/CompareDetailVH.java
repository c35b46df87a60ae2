/*
 * Shows a two-team stats table inside one list row: two name labels above an ExpandListView whose
 * rows come from the nested CompareDetailAdapter. The two setters turn a SummaryBean into paired
 * left/right items in a fixed order and replace the adapter's rows. The adapter then formats each
 * row by its position, labels it from a string array and draws the left team's share on a progress
 * bar. The setter called must agree with the vsMode passed to the constructor, because both the
 * titles and the per-position formats depend on it.
 */
package com.torvenia.eric.ui.adapter.team;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.model.data.TeamVSData;
import com.torvenia.eric.ui.adapter.base.BaseListAdapter;
import com.torvenia.eric.ui.wigdets.ExpandListView;
import com.torvenia.eric.ui.wigdets.LadderProgressView;

import java.util.ArrayList;
import java.util.List;

public class CompareDetailVH extends RecyclerView.ViewHolder {
    @Bind(R.id.left_name)
    TextView leftNameLabel;
    @Bind(R.id.right_name)
    TextView rightNameLabel;
    @Bind(R.id.list)
    ExpandListView list;

    /**
     * Created once per holder and reused; each setter replaces its whole item list.
     */
    private final CompareDetailAdapter adapter;

    /**
     * Pass true when rows will come from setFullSummary and false for setKeySummary, so that
     * titles and formats line up with the row order.
     */
    public CompareDetailVH(View view, boolean vsMode) {
        super(view);
        ButterKnife.bind(this, view);
        adapter = new CompareDetailAdapter(view.getContext(), vsMode);
        list.setAdapter(adapter);
    }

    /**
     * Builds ten rows in the order win, lose, win rate, KDA, duration, damage, gold, TP count,
     * neutral kills, roshan kills. This is the order the vsMode formatting expects, with win rate
     * at 2, KDA at 3 and duration at 4.
     */
    public void setFullSummary(String leftName, String rightName, TeamVSData.BodyBean.SummaryBean summary) {
        leftNameLabel.setText(leftName);
        rightNameLabel.setText(rightName);

        TeamVSData.BodyBean.SummaryBean.SummaryTeamBean left_team = summary.getLeft_team();
        TeamVSData.BodyBean.SummaryBean.SummaryTeamBean right_team = summary.getRight_team();
        Float[] bufferLeft = {left_team.getWin(), left_team.getLose(), left_team.getWins_rate(), left_team.getKda(), left_team.getDuration(), left_team.getDamage(),
                left_team.getGold(), left_team.getTp_count(), left_team.getNeutral_kills(), left_team.getRoshan_kills()};
        Float[] bufferRight = {right_team.getWin(), right_team.getLose(), right_team.getWins_rate(), right_team.getKda(), right_team.getDuration(), right_team.getDamage(),
                right_team.getGold(), right_team.getTp_count(), right_team.getNeutral_kills(), right_team.getRoshan_kills()};
        List<TeamVSData.BodyBean.SummaryBean.SummaryBeanItem> items = new ArrayList<>();
        // Both arrays are built from the same fields in the same order, so the shared index pairs
        // each team's value for one stat.
        for (int i = 0; i < bufferLeft.length; i++) {
            TeamVSData.BodyBean.SummaryBean.SummaryBeanItem item = new TeamVSData.BodyBean.SummaryBean.SummaryBeanItem();
            item.setLeftData(bufferLeft[i]);
            item.setRightData(bufferRight[i]);
            items.add(item);
        }
        adapter.setItems(items);
    }

    /**
     * Builds eight rows, dropping win and lose and putting KDA first, then win rate and duration.
     * This matches the non-vs formatting, with KDA at 0, win rate at 1 and duration at 2.
     */
    public void setKeySummary(String leftName, String rightName, TeamVSData.BodyBean.SummaryBean summary) {
        leftNameLabel.setText(leftName);
        rightNameLabel.setText(rightName);

        TeamVSData.BodyBean.SummaryBean.SummaryTeamBean left_team = summary.getLeft_team();
        TeamVSData.BodyBean.SummaryBean.SummaryTeamBean right_team = summary.getRight_team();

        Float[] bufferLeft = {left_team.getKda(), left_team.getWins_rate(), left_team.getDuration(), left_team.getDamage(),
                left_team.getGold(), left_team.getTp_count(), left_team.getNeutral_kills(), left_team.getRoshan_kills()};
        Float[] bufferRight = {right_team.getKda(), right_team.getWins_rate(), right_team.getDuration(), right_team.getDamage(),
                right_team.getGold(), right_team.getTp_count(), right_team.getNeutral_kills(), right_team.getRoshan_kills()};

        List<TeamVSData.BodyBean.SummaryBean.SummaryBeanItem> items = new ArrayList<>();
        for (int i = 0; i < bufferLeft.length; i++) {
            TeamVSData.BodyBean.SummaryBean.SummaryBeanItem item = new TeamVSData.BodyBean.SummaryBean.SummaryBeanItem();
            item.setLeftData(bufferLeft[i]);
            item.setRightData(bufferRight[i]);
            items.add(item);
        }
        adapter.setItems(items);
    }

    public static class CompareDetailAdapter extends BaseListAdapter<TeamVSData.BodyBean.SummaryBean.SummaryBeanItem> {
        boolean vsMode;
        /**
         * Row titles, looked up by row position.
         */
        CharSequence[] categories;

        /**
         * vsMode selects the vs category titles, otherwise the war category titles are used.
         */
        public CompareDetailAdapter(Context context, boolean vsMode) {
            super(context);
            if (vsMode) {
                categories = context.getResources().getStringArray(R.array.detail_compare_category_vs_title);
            } else {
                categories = context.getResources().getStringArray(R.array.detail_compare_category_war_title);
            }
            this.vsMode = vsMode;
        }

        @Override
        protected void bindView(int position, TeamVSData.BodyBean.SummaryBean.SummaryBeanItem data, View view) {
            TextView label = (TextView) view.findViewById(R.id.category_name);
            TextView left = (TextView) view.findViewById(R.id.left_data);
            TextView right = (TextView) view.findViewById(R.id.right_data);
            LadderProgressView progressView = (LadderProgressView) view.findViewById(R.id.progress);
            // Formatting truncates rather than rounds. A win rate of 0.625 shows as 62%, and a
            // duration of 2730 becomes 45.5 and shows as 45 min. KDA prints its full value, such
            // as 3.5, and every other stat is cut to a whole number.
            if (vsMode) {
                if (position == 2) {
                    left.setText((int) (data.getLeftData() * 100f) + "%");
                    right.setText((int) (data.getRightData() * 100f) + "%");
                } else if (position == 4) {
                    left.setText((int) (data.getLeftData() / 60f) + " min");
                    right.setText((int) (data.getRightData() / 60f) + " min");
                } else if (position == 3) {
                    left.setText(String.valueOf(data.getLeftData()));
                    right.setText(String.valueOf(data.getRightData()));
                } else {
                    left.setText((int) data.getLeftData() + "");
                    right.setText((int) data.getRightData() + "");
                }
            } else {
                if (position == 1) {
                    left.setText((int) (data.getLeftData() * 100) + "%");
                    right.setText((int) (data.getRightData() * 100) + "%");
                } else if (position == 2) {
                    left.setText((int) (data.getLeftData() / 60) + " min");
                    right.setText((int) (data.getRightData() / 60) + " min");
                } else if (position == 0) {
                    left.setText(String.valueOf(data.getLeftData()));
                    right.setText(String.valueOf(data.getRightData()));
                } else {
                    left.setText((int) data.getLeftData() + "");
                    right.setText((int) data.getRightData() + "");
                }
            }

            // Rows past the end of the title array leave the label text as it was.
            if (position < categories.length)
                label.setText(categories[position]);

            // Colours are resolved again on every bind.
            progressView.setCompleteColors(toColors(view.getContext(),
                    new int[]{R.color.color_3bb1ca, R.color.color_63cede, R.color.color_a5b9bd, R.color.color_8ba4a9}));
            progressView.markComplete();
            // The bar gets the left team's percentage of the pair: 30 against 10 gives 30 / 40 *
            // 100 = 75. When both values are zero the quotient is NaN.
            progressView.setCurrentCount((float) (data.getLeftData() / (data.getLeftData() + data.getRightData()) * 100.0));
            progressView.setLadderMargin(10);

        }

        @Override
        protected View createView(LayoutInflater from, ViewGroup root) {
            // attachToRoot is false because the list attaches the row itself; root only supplies
            // layout parameters.
            return from.inflate(R.layout.item_detail_compare_item, root, false);
        }

        /**
         * Same conversion as in CompareBasicVH, but it takes a Context because this static nested
         * class has no itemView.
         */
        private int[] toColors(Context c, int colors[]) {
            int[] got = new int[colors.length];
            for (int i = 0; i < colors.length; i++) {
                got[i] = ContextCompat.getColor(c, colors[i]);
            }
            return got;
        }
    }
}
