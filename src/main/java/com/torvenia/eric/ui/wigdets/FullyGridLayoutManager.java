/*
 * Sizes a grid RecyclerView to wrap its content. It measures the item at position 0 once per
 * adapter position and adds one cell per row or column. onMeasure drives measureSampleItem, which
 * leaves the sampled size, margins included, in the shared childSize array for onMeasure to read.
 * An EXACTLY spec replaces the computed size on its axis.
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自定义GridLayoutManager 用于RecyclerView
 */
public class FullyGridLayoutManager extends GridLayoutManager{

    private int measuredWidth = 0;
    private int measuredHeight = 0;
    /**
     * Index 0 is the width and index 1 the height. The values persist between calls, so a failed
     * measurement reuses the previous ones, or zeros on the first call.
     */
    private int[] childSize = new int[]{0,0};
    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public void setMeasuredWidth(int px){
        measuredWidth = px;
    }

    public void setMeasuredHeight(int px){
        measuredHeight = px;
    }

    /**
     * 重写onMeasure方法，计算出宽高
     * @param recycler
     * @param state
     * @param widthSpec
     * @param heightSpec
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int nWidth = 0;
        int nHeight = 0;

        int nCount = getItemCount();
        int spanCount = getSpanCount();
        for(int i = 0; i < nCount; i++){
            // Under an UNSPECIFIED parent spec, a child with a fixed dimension is measured
            // exactly, and a wrap or match one is measured unconstrained.
            measureSampleItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);
            if(getOrientation() == HORIZONTAL){
                // Horizontal example: with spanCount 3 and 7 items, indexes 0, 3 and 6 each start
                // a column and add a width, so three widths are summed; the height stays one cell,
                // taken at index 0.
                nWidth = (i % spanCount == 0) ? nWidth + childSize[0] : nWidth;
                nHeight = (i == 0) ? childSize[1] : nHeight;
            }else{
                // Vertical example: with spanCount 2 and 5 items, indexes 0, 2 and 4 add a row
                // height; the width stays one cell.
                nHeight = (i % spanCount == 0) ? nHeight + childSize[1] : nHeight;
                nWidth = (i == 0) ? childSize[0] : nWidth;
            }
        }
        // AT_MOST and UNSPECIFIED fall through to an empty default and keep the computed width,
        // even when it is above widthSize.
        switch (widthMode){
            case View.MeasureSpec.EXACTLY:
                nWidth = widthSize;
                break;
            case View.MeasureSpec.AT_MOST:

            case View.MeasureSpec.UNSPECIFIED:
            default:

        }
        switch (heightMode){
            case View.MeasureSpec.EXACTLY:
                nHeight = heightSize;
                break;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
            default:

        }

        setMeasuredHeight(nHeight);
        setMeasuredWidth(nWidth);
        setMeasuredDimension(nWidth, nHeight);
    }

    /**
     * Fetches position 0, measures it against the given specs less this manager's padding, and
     * writes its size plus margins into childSize.
     */
    private void measureSampleItem(RecyclerView.Recycler recycler, int index, int nWidthSpec, int nHeightSpec, int[] childSize) {
        if (index < getItemCount()) { // 当有数据源时，进行measure，计算childSize
            // Any exception is swallowed, and childSize keeps its previous values.
            try {
                View vChild = recycler.getViewForPosition(0);
                if (vChild != null) {
                    RecyclerView.LayoutParams childParams = (RecyclerView.LayoutParams) vChild.getLayoutParams();
                    vChild.measure(ViewGroup.getChildMeasureSpec(nWidthSpec, getPaddingLeft() + getPaddingRight(), childParams.width),
                            ViewGroup.getChildMeasureSpec(nHeightSpec, getPaddingTop() + getPaddingBottom(), childParams.height));
                    childSize[0] = vChild.getMeasuredWidth() + childParams.leftMargin + childParams.rightMargin;
                    childSize[1] = vChild.getMeasuredHeight() + childParams.bottomMargin
                            + childParams.topMargin;
                    // Hands the view back to the recycler so the layout pass can reuse it instead
                    // of creating another.
                    recycler.recycleView(vChild);
                }
            } catch (Exception e) {
            }

        }
    }
}
