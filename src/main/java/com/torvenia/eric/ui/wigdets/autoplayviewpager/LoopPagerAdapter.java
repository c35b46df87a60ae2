/*
 * Lets a pager show more positions than it has items by mapping each position to an item with
 * modulo.
 */
package com.torvenia.eric.ui.wigdets.autoplayviewpager;

import android.support.v4.view.PagerAdapter;

public abstract class LoopPagerAdapter extends PagerAdapter {
    public int getRealPosition(int position) {
        return getRealCount() <= 0 ? 0 : position % getRealCount();
    }

    public abstract int getRealCount();

}
