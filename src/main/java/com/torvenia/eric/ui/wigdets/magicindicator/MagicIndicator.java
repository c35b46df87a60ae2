/*
 * Owns at most one navigator as its only child. Every pager event is forwarded to it, and nothing
 * happens while none is set.
 */
package com.torvenia.eric.ui.wigdets.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Frame that hosts one navigator and passes the pager's scroll events on to it.
 */
public class MagicIndicator extends FrameLayout {

    /**
     * Set only through setNavigator; while it is null, the forwarded pager events are dropped.
     */
    private CommonNavigator mNavigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mNavigator != null) {
            mNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (mNavigator != null) {
            mNavigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (mNavigator != null) {
            mNavigator.onPageScrollStateChanged(state);
        }
    }

    public CommonNavigator getNavigator() {
        return mNavigator;
    }

    /**
     * Replaces the shown navigator; the new one fills this frame.
     */
    public void setNavigator(CommonNavigator navigator) {
        // Setting the same navigator again does not rebuild it.
        if (mNavigator == navigator) {
            return;
        }
        if (mNavigator != null) {
            // The old navigator only loses its attached flag.
            mNavigator.onDetachFromMagicIndicator();
        }
        mNavigator = navigator;
        // Clears the frame even when the new navigator is null, so passing null empties it.
        removeAllViews();
        if (mNavigator != null) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            addView(mNavigator, lp);
            // Attaching after addView lets the navigator build its titles and indicator at once.
            mNavigator.onAttachToMagicIndicator();
        }
    }
}
