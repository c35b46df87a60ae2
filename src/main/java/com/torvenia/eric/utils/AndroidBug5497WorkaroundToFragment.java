/*
 * Resizes the content view by hand when the soft keyboard opens or closes, for screens drawn under
 * a translucent status bar. A global layout listener on the content frame's first child re-checks
 * after each layout pass. When the visible bottom edge has moved, it sets the child's height from
 * that edge and requests a layout.
 */
package com.torvenia.eric.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * For screens drawn under a translucent status bar, where adjustResize does not shrink the
 * content when the soft keyboard opens: the content is resized by hand to
 * the window down to the keyboard's top, status bar included, since the screen draws under a translucent status bar.
 */
public class AndroidBug5497WorkaroundToFragment {

    /**
     * The instance lives on through the listener it registers, so the caller keeps no reference.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497WorkaroundToFragment(activity);
    }

    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    private AndroidBug5497WorkaroundToFragment(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // With root 1920 and the keyboard's top at 1100, the difference 820 exceeds 480 and
            // the height becomes 1100; otherwise the full root height is used.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Returning only the bottom edge measures from the window top, so the status bar strip
        // counts as usable space under the translucent bar.
        return r.bottom;
    }
}
