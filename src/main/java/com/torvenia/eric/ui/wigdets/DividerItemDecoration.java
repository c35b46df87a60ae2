/*
 * Draws 2 px separator lines from a drawable resource between RecyclerView children and reserves
 * that space under every item. getItemOffsets adds the gap below each item, and onDraw picks one
 * of two drawing routines by the orientation given to the constructor. Both routines draw only for
 * visible children other than the first and last one on screen.
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvenia.eric.R;

/**
 * @Description :  RecyclerView间隔线样式，继承RecyclerView.ItemDecoration并重写父类的方法
 */

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    private int orientation;
    private int dividerHeight = 2;//分割线高度，默认为2px
    private static int leftOffset = 0;

    public DividerItemDecoration(Context context, int orientation, int leftOffset) {
        // Only the two LinearLayoutManager orientation constants are accepted; any other value
        // throws IllegalArgumentException.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL)
            throw new IllegalArgumentException("请输入正确的参数！");
        this.orientation = orientation;
        this.leftOffset = leftOffset;

        divider = ContextCompat.getDrawable(context, R.drawable.divider);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Reserves dividerHeight pixels below every item, whatever the orientation.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVerticalDivider(c, parent);
        } else {
            drawHorizontalDivider(c, parent);
        }
    }

    private void drawHorizontalDivider(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childSize = parent.getChildCount();

        // Draws a line across the list width, shifted right by leftOffset, starting just below the
        // child's bottom margin. With 5 visible children the lines go under children 1, 2 and 3,
        // and with fewer than 3 children none are drawn.
        for (int i = 1; i < childSize - 1; i++) {//排除最上面的item
            View child = parent.getChildAt(i);//获取parent在屏幕上显示的部分的View
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + lp.bottomMargin;
            int bottom = top + dividerHeight;
            divider.setBounds(left + leftOffset, top, right, bottom);
            divider.draw(c);//把分割线绘制到画布里面去
        }
    }

    private void drawVerticalDivider(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        int childSize = parent.getChildCount();
        for (int i = 1; i < childSize - 1; i++) {//排除最上面的item
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Draws a vertical strip dividerHeight wide just right of the child's right margin,
            // spanning the list height inside its padding.
            final int left = child.getRight() + lp.rightMargin;
            final int right = left + dividerHeight;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
