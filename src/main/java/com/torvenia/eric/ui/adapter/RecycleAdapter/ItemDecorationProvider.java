/*
 * Reserves and paints a divider under RecyclerView rows. getItemOffsets leaves room below each row
 * as tall as the provider's paint stroke, and onDraw paints into that room for every attached
 * child. Both ask hasDivider first, so the same rows are skipped in each. The DividerProvider is
 * asked per position, so rows may differ in colour, thickness and insets.
 */
package com.torvenia.eric.ui.adapter.RecycleAdapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider under each data row whose look comes from a DividerProvider: the paint's colour,
 * its stroke width as the line's thickness, and left/right insets. The load-more footer gets none.
 */
public class ItemDecorationProvider extends RecyclerView.ItemDecoration {

    public interface DividerProvider {
        Paint getDividerPaint(int position, RecyclerView parent);

        int getLeftOffset(int position, RecyclerView parent);

        int getRightOffset(int position, RecyclerView parent);
    }

    private final DividerProvider dividerProvider;

    private final ViewTypeCallbacks.ViewTypeListener viewTypeListener;

    /**
     * Package-private: lists get it through ViewTypeCallbacks.Builder.build. dividerProvider has
     * no null check, so a provider must be set before the first layout.
     */
    ItemDecorationProvider(DividerProvider dividerProvider, ViewTypeCallbacks.ViewTypeListener viewTypeListener) {
        this.dividerProvider = dividerProvider;
        this.viewTypeListener = viewTypeListener;
    }

    /**
     * NO_POSITION covers views that are being removed. Example: getDataCount 20 gives dividers at
     * 0 to 19 and none at 20, the footer; with no listener every row gets one.
     */
    private boolean hasDivider(int position) {
        return position != RecyclerView.NO_POSITION
                && (viewTypeListener == null || position < viewTypeListener.getDataCount());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (!hasDivider(position)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // The stroke width is truncated to whole pixels: 2.7f reserves 2 px, and a width of 0
        // reserves none.
        int height = (int) dividerProvider.getDividerPaint(position, parent).getStrokeWidth();
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!hasDivider(position)) {
                continue;
            }
            Paint paint = dividerProvider.getDividerPaint(position, parent);
            // Starts below the row's bottom margin, where the offset above reserved the space.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            int left = parent.getPaddingLeft() + dividerProvider.getLeftOffset(position, parent);
            // Example: width 1080, no padding and insets 30 and 30 give a line from x 30 to 1050.
            int right = parent.getWidth() - parent.getPaddingRight() - dividerProvider.getRightOffset(position, parent);
            c.drawRect(left, top, right, top + paint.getStrokeWidth(), paint);
        }
    }
}
