/*
 * Callbacks FloorView passes to each row it builds: reply taps, and approve clicks with their
 * checked state.
 */
package com.torvenia.eric.ui.wigdets.floorview;

import android.view.View;

public interface ReplyItemClickListener {
    void onItemClick(Commentable Comment, int positionAt);

    void onApproveClick(View v, boolean isCheck, int positionAt);
}
