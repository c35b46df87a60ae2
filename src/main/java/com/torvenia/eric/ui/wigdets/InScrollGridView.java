/*
 * Makes a GridView report the full height of all its rows, so it can sit inside a scrolling parent
 * without scrolling itself.
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class InScrollGridView extends GridView{
    public InScrollGridView(Context context) {
        super(context);
    }

    public InScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int hMode = MeasureSpec.AT_MOST;  // 高度不受限制，展开全部内容
        // MeasureSpec keeps the mode in the top two bits, so the size is shifted right by two to
        // fit in the remaining bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, hMode);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
