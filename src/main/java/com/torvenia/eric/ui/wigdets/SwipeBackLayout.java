/*
 * A ViewDragHelper does the work. Edge tracking is on for the left edge, interception and touch
 * handling go straight to the helper, and an edge drag captures the first child. The drag is
 * clamped between 0 and the width. On release the helper settles the content either off to the
 * right or back to 0. computeScroll advances that settle on every frame, and when it ends with
 * mFinishing set, it calls the callback exactly once.
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Frame whose content can be dragged to the right from the left edge. Released past a third of
 * the width, or flung to the right, the content slides out and the callback is told to close the
 * screen; otherwise it slides back.
 */
public class SwipeBackLayout extends FrameLayout {

    private final ViewDragHelper mDragHelper;
    private View mContentView;
    private CallBack mCallBack;
    private boolean mFinishing;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A sensitivity of 1.0 keeps the helper's normal touch slop.
        mDragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // Only a child that is present when inflation finishes becomes the content; without
            // one, edge drags capture nothing.
            mContentView = getChildAt(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view, so the helper sees
        // every move and the release.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each call moves the settling view one step, and a true result means the settle is not
        // finished yet.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (mFinishing) {
            // The flag is cleared before the callback so the callback fires only once per close.
            mFinishing = false;
            if (mCallBack != null) {
                mCallBack.onSwipeBack();
            }
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only drags begun at the left edge move the content.
            return false;
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            if (mContentView != null) {
                mDragHelper.captureChildView(mContentView, pointerId);
            }
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // The content never moves left of its rest position or past the right edge: with a
            // width of 1080, a left of -20 becomes 0 and 1200 becomes 1080.
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range marks the child as draggable sideways, and the full width is the
            // farthest it can go.
            return getWidth();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // With a width of 1080 the integer third is 360, so any left above 360 closes. A
            // rightward fling faster than eight times the helper's minimum velocity also closes,
            // even after a short drag.
            boolean close = releasedChild.getLeft() > getWidth() / 3 || xvel > mDragHelper.getMinVelocity() * 8;
            mFinishing = close;
            mDragHelper.settleCapturedViewAt(close ? getWidth() : 0, 0);
            // Starts the frame loop so that computeScroll runs the settle.
            ViewCompat.postInvalidateOnAnimation(SwipeBackLayout.this);
        }
    }

    public interface CallBack {
        void onSwipeBack();
    }
}
