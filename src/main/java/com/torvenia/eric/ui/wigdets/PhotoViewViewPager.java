/*
 * Wraps ViewPager so that an IllegalArgumentException thrown while deciding whether to intercept a
 * touch does not end the gesture or reach the caller.
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PhotoViewViewPager extends ViewPager {

    public PhotoViewViewPager(Context context) {
        super(context);
    }

    public PhotoViewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean onInterceptTouchEvent = false;
        try {
            // If the base logic throws, the trace is printed and false is returned, so the event
            // is passed on to the child view instead of being taken by the pager.
            onInterceptTouchEvent = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            onInterceptTouchEvent = false;
        }
        return onInterceptTouchEvent;
    }
}
