/*
 * Only the height is scaled, so neighbouring pages keep their full width and just look shorter;
 * pages more than one position away stay at MIN_SCALE.
 */
package com.torvenia.eric.ui.wigdets.autoscrollviewpager;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Banner page transformer: the centred page is full height and its neighbours, which show at the
 * sides through the negative page margin, shrink towards MIN_SCALE as they move away.
 */
public class AutoScrollPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float scale;
        if (position < -1 || position > 1) {
            scale = MIN_SCALE;
        } else {
            // position 0 is the centred page; -1 and 1 are the pages just beside it.
            scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
        }
        page.setScaleY(scale);
    }
}
