/*
 * Moves its whole content by its own scroll offset, kept between 0 and mTopViewHeight. Scrolling
 * by the top view's height hides it and leaves the indicator at the top. Three inputs drive the
 * offset, all through scrollTo: nested pre-scrolls and pre-flings from a vertical list inside the
 * pager, direct drags that start on the top view or indicator, and OverScroller flings stepped in
 * computeScroll. Because scrollTo clamps the offset and reports progress to the listener, every
 * path gets the same limits and callbacks. onMeasure makes the layout taller than its given height
 * by the top view's height, so the pager fills the view once the top is hidden.
 */
package com.torvenia.eric.ui.wigdets.stickynavlayout;

import android.content.Context;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import com.torvenia.eric.R;

/**
 * Vertical layout of a top view, an indicator and a pager. Scrolling up first scrolls the top view
 * out of sight, after which the indicator sticks at the top and the pager's list scrolls; scrolling
 * down brings the top view back once the list is at its start. The pager is made as tall as the
 * layout less the indicator. Children are found by the id_stickynavlayout_* ids, or else taken in
 * order.
 */
public class StickyNavLayout extends LinearLayout implements NestedScrollingParent {

    private View mTop;
    private View mNav;
    private View mViewPager;
    /**
     * The largest scroll offset allowed, refreshed in onLayout. It is 0 until the first layout, so
     * any earlier scroll clamps to 0.
     */
    private int mTopViewHeight;
    /**
     * The last stuck state reported, so the listener hears only changes.
     */
    private boolean mStuck;

    private final OverScroller mScroller;
    private final NestedScrollingParentHelper mParentHelper;
    private final int mTouchSlop;
    private final int mMaximumVelocity;
    private final int mMinimumVelocity;
    /**
     * Obtained on the first touch event and recycled on up or cancel, so each gesture starts with
     * a fresh tracker.
     */
    private VelocityTracker mVelocityTracker;
    /**
     * Y of the last touch event used, in view coordinates. Adding getScrollY converts it to
     * content position.
     */
    private float mLastY;
    /**
     * Set either by onInterceptTouchEvent taking the gesture or by onTouchEvent once a move passes
     * the touch slop.
     */
    private boolean mDragging;

    private OnStickStateChangeListener mListener;

    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        mScroller = new OverScroller(context);
        mParentHelper = new NestedScrollingParentHelper(this);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void setOnStickStateChangeListener(OnStickStateChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTop = findViewById(R.id.id_stickynavlayout_topview);
        mNav = findViewById(R.id.id_stickynavlayout_indicator);
        mViewPager = findViewById(R.id.id_stickynavlayout_viewpager);
        // Without ids, the children are taken in order: first the top view, second the indicator,
        // third the pager.
        if (mTop == null && getChildCount() > 0) {
            mTop = getChildAt(0);
        }
        if (mNav == null && getChildCount() > 1) {
            mNav = getChildAt(1);
        }
        if (mViewPager == null && getChildCount() > 2) {
            mViewPager = getChildAt(2);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without a top view or a pager, the plain LinearLayout measurement stands.
        if (mTop == null || mViewPager == null) {
            return;
        }
        // The top view keeps its full height even when the layout is shorter.
        mTop.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), mTop.getLayoutParams().width),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Uses the height from super.onMeasure; an indicator that is gone counts as 0.
        int navHeight = mNav == null || mNav.getVisibility() == GONE ? 0 : mNav.getMeasuredHeight();
        // With a layout 800 tall and an indicator of 48, the pager gets 752, enough to fill the
        // view once the top is scrolled away.
        int pagerHeight = Math.max(0, getMeasuredHeight() - navHeight);
        ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
        // Stored in the layout params as well as in the measure spec, so the requested height
        // matches the measured one.
        params.height = pagerHeight;
        mViewPager.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(pagerHeight, MeasureSpec.EXACTLY));
        int topHeight = mTop.getVisibility() == GONE ? 0 : mTop.getMeasuredHeight();
        // With a top view of 300, the result is 300 + 48 + 752 = 1100, which is 300 more than the
        // 800 available. Scrolling away the top view reveals that extra.
        setMeasuredDimension(getMeasuredWidth(), topHeight + navHeight + pagerHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Refreshed on every layout. If the top view shrank or went gone, an offset past the new
        // maximum is pulled back: a scroll of 300 with a new height of 200 becomes 200.
        mTopViewHeight = mTop == null || mTop.getVisibility() == GONE ? 0 : mTop.getMeasuredHeight();
        if (getScrollY() > mTopViewHeight) {
            scrollTo(0, mTopViewHeight);
        }
    }

    /**
     * Measures the top view again after its content changed height, e.g. a banner shown or hidden.
     */
    public void updateTopHeight() {
        // Runs onMeasure and onLayout again, which refresh mTopViewHeight and clamp the scroll
        // offset.
        requestLayout();
    }

    /**
     * Shows the top view again, unscrolled.
     */
    public void reset() {
        // Stops a running fling first, so that computeScroll does not move the layout again after
        // this reset.
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        scrollTo(0, 0);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll path comes through here. Offsets below 0 or above mTopViewHeight are
        // clamped, so the layout never scrolls past the top view.
        if (y < 0) {
            y = 0;
        }
        if (y > mTopViewHeight) {
            y = mTopViewHeight;
        }
        // Skips moving when the offset is unchanged but still notifies, so the listener also hears
        // repeated scrolls at either limit.
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
        notifyScroll(y);
    }

    private void notifyScroll(int y) {
        // Counts as stuck only when the top view has height; with a height of 0 it is never stuck.
        boolean stuck = mTopViewHeight > 0 && y >= mTopViewHeight;
        if (mListener != null) {
            // An offset of 150 against a top view of 300 reports 0.5. A top height of 0 reports 0
            // rather than dividing by zero.
            mListener.onScrollPercent(mTopViewHeight == 0 ? 0f : (float) y / mTopViewHeight);
            if (stuck != mStuck) {
                mListener.onStickStateChanged(stuck);
            }
        }
        // Updated even with no listener set, so a listener added later hears only later changes.
        mStuck = stuck;
    }

    public void fling(int velocityY) {
        // Keeps the fling between 0 and mTopViewHeight. A positive velocity scrolls towards hiding
        // the top view.
        mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, mTopViewHeight);
        // Schedules the next frame, whose draw calls computeScroll to take the fling's next step.
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void computeScroll() {
        // Each step moves through scrollTo, so the clamping and listener calls still apply. Steps
        // keep being scheduled until the scroller finishes.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    // Nested scrolling from the pager's list.

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Accepts only vertical nested scrolls, so horizontal swipes between pages are not taken
        // over.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        mParentHelper.onNestedScrollAccepted(child, target, axes);
        // A new scroll from the list stops any fling this layout still has running.
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
    }

    @Override
    public void onStopNestedScroll(View target) {
        mParentHelper.onStopNestedScroll(target);
    }

    /**
     * Left empty: scroll the list cannot use is not passed on, and all of this layout's movement
     * happens in pre-scroll.
     */
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // A positive dy (content moving up) hides the top view before the list moves. A negative
        // dy reveals it only once the list cannot scroll further up.
        boolean hideTop = dy > 0 && getScrollY() < mTopViewHeight;
        boolean showTop = dy < 0 && getScrollY() > 0 && !ViewCompat.canScrollVertically(target, -1);
        if (hideTop || showTop) {
            int before = getScrollY();
            scrollTo(0, before + dy);
            // Reports back how much was used so the list scrolls only the rest. At offset 280 of
            // 300 with dy 50, scrollTo clamps to 300, 20 is used and the list scrolls 30.
            consumed[1] = getScrollY() - before;
        }
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Uses the same conditions as pre-scroll. Returning true stops the list from flinging, so
        // this layout's fling, which ends at the limit, is the only movement.
        if (velocityY > 0 && getScrollY() < mTopViewHeight) {
            fling((int) velocityY);
            return true;
        }
        if (velocityY < 0 && getScrollY() > 0 && !ViewCompat.canScrollVertically(target, -1)) {
            fling((int) velocityY);
            return true;
        }
        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        return mParentHelper.getNestedScrollAxes();
    }

    // Drags that start on the top view or the indicator move the layout itself.

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                mDragging = false;
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                int navHeight = mNav == null ? 0 : mNav.getHeight();
                // Compares in content coordinates. With a top view of 300, an indicator of 48 and
                // a scroll of 200, a touch at y 100 (content 300) is on the header, but one at y
                // 200 (content 400) is not.
                boolean onHeader = mLastY + getScrollY() < mTopViewHeight + navHeight;
                if (onHeader && Math.abs(dy) > mTouchSlop && canMove(dy)) {
                    mDragging = true;
                    // Resets the start point so the first scrolled move does not jump by the slop
                    // distance.
                    mLastY = ev.getY();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean canMove(float dy) {
        // dy is finger movement. Negative (finger moving up) can hide the top view while it still
        // shows; positive can reveal it while it is scrolled away.
        return (dy < 0 && getScrollY() < mTopViewHeight) || (dy > 0 && getScrollY() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Returning true on down keeps the rest of the gesture coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mLastY;
                if (!mDragging && Math.abs(dy) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // The scroll moves against the finger: a dy of +20 (finger down) lowers the
                    // offset by 20 and reveals more of the top view.
                    scrollTo(0, (int) (getScrollY() - dy));
                    mLastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // Measured in pixels per second and capped at the system's maximum fling
                    // velocity.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    int velocityY = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > mMinimumVelocity) {
                        // Negated because a downward finger velocity, which is positive, must
                        // lower the scroll offset.
                        fling(-velocityY);
                    }
                }
                mDragging = false;
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                recycleVelocityTracker();
                break;
        }
        // Keeps the gesture while dragging, even if the LinearLayout's own handling does not claim
        // it.
        return super.onTouchEvent(event) || mDragging;
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * Both callbacks come from notifyScroll, on every scrollTo call, including ones that leave the
     * offset unchanged.
     */
    public interface OnStickStateChangeListener {
        /**
         * isStuck is true once the top view is fully scrolled away and the indicator sits at the top.
         */
        void onStickStateChanged(boolean isStuck);

        /**
         * How far the top view is scrolled away, from 0 (fully shown) to 1 (fully hidden).
         */
        void onScrollPercent(float percent);
    }
}
