/*
 * A ViewPager that asks nestParent to stop intercepting touch events when a finger goes down on it
 * and releases that request on up or cancel, so a scrolling parent does not take over the swipe.
 * Without a nest parent it behaves as a plain ViewPager.
 */
package com.torvenia.eric.ui.wigdets.imagecycleview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

public class ImageCycleViewPager extends ViewPager {

    private ViewGroup nestParent;

    public ImageCycleViewPager(Context context) {
        super(context);
    }

    public ImageCycleViewPager(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public void setNestParent(ViewGroup nestParent) {
        this.nestParent = nestParent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (nestParent != null)
                    nestParent.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (nestParent != null)
                    nestParent.requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Every event, including moves, still goes through ViewPager's own handling.
        return super.dispatchTouchEvent(ev);
    }
}
