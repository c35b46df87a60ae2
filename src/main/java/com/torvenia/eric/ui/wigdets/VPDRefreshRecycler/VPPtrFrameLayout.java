/*
 * Configures PtrFrameLayout with a material-style header and fixed timings, and remembers when a
 * child asks it not to intercept touches. While that request stands, events go through the
 * library's dispatchTouchEventSupper instead of the pull handling in dispatchTouchEvent. The
 * request is dropped on ACTION_UP, so the next gesture gets normal pull handling.
 */
package com.torvenia.eric.ui.wigdets.VPDRefreshRecycler;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.torvenia.eric.utils.AppUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

public class VPPtrFrameLayout extends PtrFrameLayout {

    private boolean mDisallowIntercept;

    public VPPtrFrameLayout(Context context) {
        super(context);
        initHeader();
    }

    public VPPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
    }

    public VPPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeader();
    }

    private void initHeader() {
        MaterialHeader header = new MaterialHeader(getContext());
        header.setColorSchemeColors(new int[]{Color.RED, Color.GREEN, Color.BLUE});
        // Adds 20 dp of padding above and below the header.
        header.setPadding(0, AppUtils.dp2px(getContext(), 20), 0, AppUtils.dp2px(getContext(), 20));
        // Registered as a UI handler so the header follows pull progress, and also set as the
        // header view.
        addPtrUIHandler(header);
        setHeaderView(header);
        setDurationToClose(300);
        setDurationToCloseHeader(500);
        setPullToRefresh(false);
        setRatioOfHeaderHeightToRefresh(1.2f);
        setResistance(2.0F);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
        // Records the request after passing it up, so dispatchTouchEvent knows which path to take.
        mDisallowIntercept = disallowIntercept;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (mDisallowIntercept) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_UP:
                    // Cleared on ACTION_UP, which ends the gesture; the current event is still
                    // routed around the pull logic.
                    requestDisallowInterceptTouchEvent(false);
                    break;

            }
            return dispatchTouchEventSupper(e);
        } else {
            return super.dispatchTouchEvent(e);
        }
    }
}
