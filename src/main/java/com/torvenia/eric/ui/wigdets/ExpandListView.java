/*
 * ListView that measures tall enough to show all of its rows instead of scrolling inside a limited
 * height.
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class ExpandListView extends ListView {
    public ExpandListView(Context context) {
        super(context);
    }

    public ExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing AT_MOST with the largest size a MeasureSpec can hold makes ListView measure
        // every row and report their total height, whatever height the parent offered; the top two
        // bits carry the mode, hence the shift by 2.
        int heightMeasureSpecCustom = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec,
                heightMeasureSpecCustom);
    }
}
