// Replacement for the BaseRecyclerViewAdapterHelper library (not served by any registry here): a
// touch listener added to the RecyclerView that turns a tap on a data row into onSimpleItemClick,
// or into onItemChildClick when it lands on a view the row's holder named with addOnClickListener.
// Positions are data positions (headers not counted).
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector == null || recyclerView != rv) {
            recyclerView = rv;
            // Only single taps are detected here, and rows get no pressed-state feedback. The
            // library's listener also marks the touched row as pressed and detects long presses.
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    onTap(ev.getX(), ev.getY());
                    return false;
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void onTap(float x, float y) {
        if (!(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        View row = recyclerView.findChildViewUnder(x, y);
        if (row == null) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(row);
        int position = holder.getAdapterPosition() - adapter.getHeaderLayoutCount();
        if (!(holder instanceof BaseViewHolder) || !adapter.isDataPosition(holder.getAdapterPosition())) {
            return;
        }
        for (Integer id : ((BaseViewHolder) holder).getChildClickViewIds()) {
            View child = ((BaseViewHolder) holder).getView(id);
            if (child != null && child.isShown() && contains(child, x, y)) {
                onItemChildClick(adapter, child, position);
                return;
            }
        }
        onSimpleItemClick(adapter, row, position);
    }

    /** Whether (x, y), in RecyclerView coordinates, falls inside view. */
    private boolean contains(View view, float x, float y) {
        float left = 0;
        float top = 0;
        View v = view;
        while (v != recyclerView && v != null) {
            left += v.getLeft() + v.getTranslationX() - (v == view ? 0 : v.getScrollX());
            top += v.getTop() + v.getTranslationY() - (v == view ? 0 : v.getScrollY());
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return x >= left && x < left + view.getWidth() && y >= top && y < top + view.getHeight();
    }
}
