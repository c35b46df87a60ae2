/*
 * Static wiring only; the helper holds no state. The listener it adds stays on the pager, so
 * binding the same pair twice forwards every event twice.
 */
package com.torvenia.eric.ui.wigdets.magicindicator;

import android.support.v4.view.ViewPager;

/**
 * Ties a MagicIndicator to a ViewPager: every page change of the pager is handed to the
 * indicator, so swipes move the indicator; title taps move the pager through their own listeners.
 */
public class MagicIndicatorHelper {

    /**
     * Adds the forwarding listener, then selects the pager's current page once.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // Starts on the pager's current page, not always on the first title.
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
