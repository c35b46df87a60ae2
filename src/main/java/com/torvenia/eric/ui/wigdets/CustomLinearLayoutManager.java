/*
 * A LinearLayoutManager whose scrolling can be switched off: both canScroll checks return false
 * while scrollEnabled is false, and otherwise defer to the superclass, which allows only the
 * direction matching the orientation.
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {
    //是否能够滚动
    private boolean scrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * 设置是否能够滚动
     */
    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }

    /**
     * 重写方法
     */
    @Override
    public boolean canScrollVertically() {
        //默认是true即可以滚动
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        //默认是true即可以滚动，横着滚动
        return scrollEnabled && super.canScrollHorizontally();
    }

}
