/*
 * A WHAT_SCROLL message on a main-looper Handler is the clock. startAutoScroll sends it, and each
 * handled message moves one page and sends the next. sendScrollMessage removes any pending message
 * before sending, so only one is ever queued. The constructors use reflection to put a
 * DurationScroller in the pager's scroller field. The factor is raised only around scrollOnce, so
 * hand swipes keep factor 1. mStoppedByTouch records that a touch made the pause, so that only
 * such a pause is resumed when the finger lifts.
 */
package com.torvenia.eric.ui.wigdets.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * ViewPager that moves to the next page on its own every interval while auto scroll is on,
 * going back to the first page after the last. A touch pauses it; lifting the finger resumes
 * it. The scroll factor slows the automatic page change animation (5 makes it five times as
 * long); swipes by hand keep the normal speed.
 */
public class AutoScrollViewPager extends ViewPager {

    public static final int DEFAULT_INTERVAL = 3000;
    private static final int WHAT_SCROLL = 0;

    /**
     * Time between page changes in milliseconds; each later delay also adds the length of the
     * change animation.
     */
    private long mInterval = DEFAULT_INTERVAL;
    private boolean mAutoScroll = false;
    private boolean mStoppedByTouch = false;
    private double mScrollFactor = 1.0;
    private DurationScroller mScroller;

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_SCROLL && mAutoScroll) {
                // The factor is set just before the automatic change and reset to 1.0 right after
                // it, so it only slows the scroll that this change starts.
                mScroller.setScrollDurationFactor(mScrollFactor);
                scrollOnce();
                mScroller.setScrollDurationFactor(1.0);
                // The delay adds the length of the scroll that was just started, so the interval
                // counts from the end of its animation: an interval of 3000 and a duration of 1500
                // give 4500.
                sendScrollMessage(mInterval + mScroller.getDuration());
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
        setViewPagerScroller();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setViewPagerScroller();
    }

    public void startAutoScroll() {
        startAutoScroll(mInterval);
    }

    /**
     * The delay applies only to the first message; later ones use mInterval plus the scroll
     * duration.
     */
    public void startAutoScroll(long delayTimeInMills) {
        mAutoScroll = true;
        sendScrollMessage(delayTimeInMills);
    }

    public void stopAutoScroll() {
        mAutoScroll = false;
        // Removing the pending message makes sure no change fires after stopping.
        mHandler.removeMessages(WHAT_SCROLL);
    }

    public boolean isAutoScroll() {
        return mAutoScroll;
    }

    public void setInterval(long interval) {
        mInterval = interval;
    }

    /**
     * How many times longer an automatic page change takes than a normal one.
     */
    public void setScrollFactgor(double scrollFactor) {
        mScrollFactor = scrollFactor;
    }

    private void sendScrollMessage(long delayTimeInMills) {
        // Removing first keeps only one scroll message pending, so repeated starts do not speed up
        // the paging.
        mHandler.removeMessages(WHAT_SCROLL);
        mHandler.sendEmptyMessageDelayed(WHAT_SCROLL, delayTimeInMills);
    }

    /**
     * The pager keeps its Scroller in a private field; a Scroller with an adjustable duration is
     * put there so the automatic change can be slowed.
     */
    private void setViewPagerScroller() {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            // sInterpolator is static, so it is read with a null target, and the new scroller
            // reuses the pager's own easing.
            mScroller = new DurationScroller(getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
            // If the fields cannot be reached, mScroller still becomes non-null for the handler,
            // while the pager keeps its own scroller.
            mScroller = new DurationScroller(getContext(), null);
        }
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int totalCount;
        if (adapter == null || (totalCount = adapter.getCount()) <= 1) {
            return;
        }
        // After the last page the pager goes back to 0: with 4 pages and item 3 showing, the next
        // item is 0, and it animates across the pages in between.
        int nextItem = getCurrentItem() + 1;
        if (nextItem >= totalCount) {
            setCurrentItem(0, true);
        } else {
            setCurrentItem(nextItem, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = MotionEventCompat.getActionMasked(ev);
        // A touch pauses the pager only while auto scroll is running, and records that the touch
        // caused the pause.
        if (action == MotionEvent.ACTION_DOWN && mAutoScroll) {
            mStoppedByTouch = true;
            stopAutoScroll();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mStoppedByTouch) {
            mStoppedByTouch = false;
            startAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeMessages(WHAT_SCROLL);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoScroll) {
            // On reattach the paging starts again after a full interval.
            sendScrollMessage(mInterval);
        }
    }

    private static class DurationScroller extends Scroller {
        private double mFactor = 1.0;

        DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        void setScrollDurationFactor(double factor) {
            mFactor = factor;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The pager's requested duration is multiplied: 600 ms with a factor of 5 becomes 3000
            // ms, and a factor of 1.0 leaves it unchanged.
            super.startScroll(startX, startY, dx, dy, (int) (duration * mFactor));
        }
    }
}
