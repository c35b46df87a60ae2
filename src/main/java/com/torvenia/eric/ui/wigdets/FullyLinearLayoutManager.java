/*
 * Sizes a linear RecyclerView to wrap its content. onMeasure calls measureSampleItem once per
 * adapter position; each call measures the view at position 0 and leaves its size, margins
 * included, in the shared childSize array. Along the orientation the samples are summed, and
 * across it the first sample is used. An EXACTLY spec replaces the computed value on its axis.
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自定义LinearLayoutManager 用于RecyclerView
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    private static final String TAG = FullyLinearLayoutManager.class.getSimpleName();
    /**
     * Index 0 is the width and index 1 the height. A swallowed failure leaves the previous values,
     * which the loop then adds again.
     */
    private int[] childSize = new int[]{0,0};

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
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
        // With zero items both sizes stay 0 unless a spec is EXACTLY.
        for (int i = 0; i < getItemCount(); i++) {
            measureSampleItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);
                if(getOrientation() == HORIZONTAL){
                    // Example: three samples 100 px wide sum to 300 px, while the height comes
                    // only from index 0.
                    nWidth += childSize[0];
                    nHeight = (i == 0) ? childSize[1] : nHeight;
                }else{
                    nHeight += childSize[1];
                    nWidth = (i == 0) ? childSize[0] : nWidth;
                }
        }

        // AT_MOST falls through the empty cases and keeps the summed size, even when it is larger
        // than widthSize.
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
        // 重新测量宽高
        setMeasuredDimension(nWidth, nHeight);
    }

    /**
     * 测量一个子项的宽高
     * @param recycler
     * @param index
     * @param nWidthSpec
     * @param nHeightSpec
     * @param childSize
     */
    private void measureSampleItem(RecyclerView.Recycler recycler, int index, int nWidthSpec, int nHeightSpec, int[] childSize) {

        // Every call fetches position 0 and measures it against the specs less this manager's
        // padding.
        try {
            View vChild = recycler.getViewForPosition(0);  // 获取view
            if (vChild != null) {
                RecyclerView.LayoutParams childParams = (RecyclerView.LayoutParams) vChild.getLayoutParams();
                 // 确定该子view的宽高
                vChild.measure(ViewGroup.getChildMeasureSpec(nWidthSpec, getPaddingLeft() + getPaddingRight(), childParams.width),
                        ViewGroup.getChildMeasureSpec(nHeightSpec, getPaddingTop() + getPaddingBottom(), childParams.height));
                // Margins count toward each slot: a 100 px child with 8 px left and right margins
                // adds 116.
                childSize[0] = vChild.getMeasuredWidth() + childParams.leftMargin + childParams.rightMargin;
                childSize[1] = vChild.getMeasuredHeight() + childParams.bottomMargin
                        + childParams.topMargin;
                recycler.recycleView(vChild);  // 这时候一定要回收，不然后续会多出很多view
            }
        } catch (Exception e) {
        }
    }

}
