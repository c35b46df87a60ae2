/*
 * One Runnable posted on a main-looper Handler is the clock. It moves one page and posts itself
 * again for as long as mPlaying is true. start and stop set that flag. A touch, detaching and
 * attaching only remove or repost the pending run and leave the flag as it was, so play picks up
 * again after them. Every repost is preceded by removeCallbacks, which keeps at most one run
 * pending.
 */
package com.torvenia.eric.ui.wigdets.autoplayviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * Banner pager that advances one page every interval. start(realCount) first moves to a page in
 * the middle of a looping adapter that shows the first real page, so the banner can be swiped
 * both ways. A touch pauses play; lifting the finger resumes it. A nest parent is kept from
 * taking the horizontal drag while the finger is down.
 */
public class AutoPlayViewPager extends ViewPager {

    private static final long INTERVAL = 3000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mPlaying = false;
    private ViewGroup mNestParent;

    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // A run that returns here posts nothing more, so play stays stopped until start is
            // called again, even if pages are added later.
            if (!mPlaying || adapter == null || adapter.getCount() <= 1) {
                return;
            }
            int next = getCurrentItem() + 1;
            // Moves to the next page and goes back to 0 after the last: with 5 pages and page 4
            // showing, the next page is 0.
            setCurrentItem(next >= adapter.getCount() ? 0 : next, true);
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    public AutoPlayViewPager(Context context) {
        super(context);
    }

    public AutoPlayViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts play from the current page.
     */
    public void start() {
        mPlaying = true;
        // Removing first keeps repeated start calls from queueing two runs, which would move two
        // pages per interval.
        mHandler.removeCallbacks(mPlayTask);
        mHandler.postDelayed(mPlayTask, INTERVAL);
    }

    /**
     * Moves to the middle of the looping pages, on a page whose real index is 0, then starts play.
     */
    public void start(int realCount) {
        PagerAdapter adapter = getAdapter();
        if (adapter != null && realCount > 0) {
            // With an adapter count of 1000 and realCount 3, middle is 500, 500 % 3 is 2 and the
            // page is 498. That is a multiple of realCount, which is what the class treats as real
            // index 0.
            int middle = adapter.getCount() / 2;
            // false jumps to the page without a slide animation.
            setCurrentItem(middle - middle % realCount, false);
        }
        start();
    }

    public void stop() {
        mPlaying = false;
        mHandler.removeCallbacks(mPlayTask);
    }

    public void setNestParent(ViewGroup nestParent) {
        mNestParent = nestParent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN:
                if (mNestParent != null) {
                    // Stops the parent from taking the drag over while the finger is down.
                    mNestParent.requestDisallowInterceptTouchEvent(true);
                }
                // Pauses by removing the pending run while leaving mPlaying set, so lifting the
                // finger can resume.
                mHandler.removeCallbacks(mPlayTask);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mNestParent != null) {
                    mNestParent.requestDisallowInterceptTouchEvent(false);
                }
                if (mPlaying) {
                    mHandler.removeCallbacks(mPlayTask);
                    // After a lift, a full interval passes before the next page change.
                    mHandler.postDelayed(mPlayTask, INTERVAL);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mPlaying) {
            mHandler.removeCallbacks(mPlayTask);
            mHandler.postDelayed(mPlayTask, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A detached view gets no page changes, but mPlaying is kept so onAttachedToWindow starts
        // play again.
        mHandler.removeCallbacks(mPlayTask);
        super.onDetachedFromWindow();
    }
}
