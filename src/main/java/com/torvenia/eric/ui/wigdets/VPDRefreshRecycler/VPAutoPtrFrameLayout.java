/*
 * Wraps PtrFrameLayout with a material pull-to-refresh header and coordinates it with an optional
 * AutoScrollViewPager. The layout mirrors the disallow-intercept flag that children request. While
 * that flag is set, touches bypass the pull handling, and the end of the gesture clears the flag
 * and restarts the pager's auto scroll. While interception is allowed, each intercept check stops
 * the pager's auto scroll.
 */
package com.torvenia.eric.ui.wigdets.VPDRefreshRecycler;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.torvenia.eric.ui.wigdets.autoscrollviewpager.AutoScrollViewPager;
import com.torvenia.eric.utils.AppUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

public class VPAutoPtrFrameLayout extends PtrFrameLayout {

    /**
     * Mirrors the last value passed to requestDisallowInterceptTouchEvent, so dispatchTouchEvent
     * can choose its path.
     */
    private boolean disallowIntercept;
    /**
     * Optional; every use checks for null, so the layout works without a pager.
     */
    private AutoScrollViewPager viewPager;

    public void setViewPager(AutoScrollViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public VPAutoPtrFrameLayout(Context context) {
        super(context);
        initHeader();
    }

    public VPAutoPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
    }

    public VPAutoPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeader();
    }

    private void initHeader() {
        // The header is registered both as a UI handler and as the header view, so it receives
        // pull progress and also draws.
        final MaterialHeader header = new MaterialHeader(getContext());
        int[] colors = new int[]{Color.RED, Color.GREEN, Color.BLUE};
        header.setColorSchemeColors(colors);
        header.setPadding(0, AppUtils.dp2px(getContext(), 20), 0, AppUtils.dp2px(getContext(), 20));
        addPtrUIHandler(header);
        setHeaderView(header);

        setDurationToClose(300);
        setDurationToCloseHeader(500);
        // With pull-to-refresh false, a refresh starts on release past the threshold, not as soon
        // as it is reached.
        setPullToRefresh(false);
        // The pull must reach 1.2 times the header height, padding included, to count as a
        // refresh.
        setRatioOfHeaderHeightToRefresh(1.2f);
        setResistance(2.0f);

    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // The flag is stored before passing the request on, so the next dispatch already sees it.
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        boolean result;
        // While a child blocks interception, PtrFrameLayout's dispatch is skipped and events go
        // through dispatchTouchEventSupper(e), so pulling to refresh cannot take over, for example, a horizontal pager
        // swipe.
        if (!disallowIntercept) {
            result = super.dispatchTouchEvent(e);
        } else {
            switch (e.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                        if (viewPager != null)
                            viewPager.startAutoScroll();
                    // Clearing the flag at the end of the gesture sends the next gesture through
                    // pull handling again.
                    requestDisallowInterceptTouchEvent(false);
                    break;
            }
            result = dispatchTouchEventSupper(e);
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
            // Runs on each event that reaches interception, so auto scroll stays stopped while a
            // touch could still become a pull.
            if (!disallowIntercept) {
                if (viewPager != null)
                    viewPager.stopAutoScroll();
            } else {
                if (viewPager != null)
                    viewPager.startAutoScroll();
            }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Covers gestures that end here rather than in a child: auto scroll restarts and the flag
        // is cleared, as in dispatchTouchEvent.
        switch (e.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                    if (viewPager != null)
                        viewPager.startAutoScroll();
                requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.onTouchEvent(e);
    }

}
