/*
 * Holds one list row with two team names, two ranks, a title, a hint and a ladder progress bar.
 * Its constructor binds the views and then colours the progress bar once, using four colour
 * resources that toColors resolves to colour values.
 */
package com.torvenia.eric.ui.adapter.team;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.LadderProgressView;

public class CompareBasicVH extends RecyclerView.ViewHolder {
    @Bind(R.id.left_name)
    TextView leftName;
    @Bind(R.id.right_name)
    TextView rightName;
    @Bind(R.id.left_rank)
    TextView leftRank;
    @Bind(R.id.right_rank)
    TextView rightRank;
    @Bind(R.id.rank_progress)
    LadderProgressView rankProgress;
    @Bind(R.id.compare_title)
    TextView mCompareTitle;
    @Bind(R.id.compare_hint)
    TextView mCompareHint;

    public CompareBasicVH(View view) {
        super(view);
        // Binding has to come first, because rankProgress is null until then.
        ButterKnife.bind(this, view);
        rankProgress.setCompleteColors(toColors(new int[]{R.color.color_3bb1ca, R.color.color_63cede, R.color.color_a5b9bd, R.color.color_8ba4a9}));
        rankProgress.markComplete();
    }

    /**
     * Returns a new array of the same length and order, with each resource id replaced by its
     * colour value for the item's context.
     */
    private int[] toColors(int colors[]) {
        int[] got = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            got[i] = ContextCompat.getColor(itemView.getContext(), colors[i]);
        }
        return got;
    }
}
