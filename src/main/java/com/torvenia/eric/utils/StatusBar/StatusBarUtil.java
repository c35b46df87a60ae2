/*
 * Makes the window draw behind the status bar and lays a tagged black view of the bar's height
 * over the top of the content frame. It also pushes one chosen view down by the same height. Tags
 * on views make repeated calls reuse the overlay and apply the margin only once.
 */
package com.torvenia.eric.utils.StatusBar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Lets screens draw under the status bar (e.g. a header image) with an optional black veil over
 * the bar.
 */
public class StatusBarUtil {

    private static final String TRANSLUCENT_VIEW_TAG = "status_bar_translucent_view";

    private static final String OFFSET_DONE_TAG = "status_bar_offset_done";

    /**
     * For screens whose fragments draw under the status bar: the bar becomes transparent, a veil
     * with statusBarAlpha (0 to 255, 0 = none) covers it, and needOffsetView (may be null) moves
     * down by the bar's height so it does not sit under it. Does nothing before Android 4.4.
     */
    public static void setTranslucentForImageViewInFragment(Activity activity, int statusBarAlpha,
                                                            View needOffsetView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        setTransparentForWindow(activity);
        addTranslucentView(activity, statusBarAlpha);
        // The tag is compared by reference with the constant set below, so a view offset once is
        // not pushed down again on the next call. Any tag the view held before is overwritten.
        if (needOffsetView != null && needOffsetView.getTag() != OFFSET_DONE_TAG) {
            // The view's parent must give MarginLayoutParams, or this cast throws
            // ClassCastException.
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin,
                    layoutParams.topMargin + getStatusBarHeight(activity),
                    layoutParams.rightMargin, layoutParams.bottomMargin);
            needOffsetView.setTag(OFFSET_DONE_TAG);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void setTransparentForWindow(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            // From Lollipop the bar gets a transparent color, and these flags let the layout
            // extend under it with stable insets. setSystemUiVisibility replaces any flags set
            // earlier on the decor view.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private static void addTranslucentView(Activity activity, int statusBarAlpha) {
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        // Looking the overlay up by tag means repeated calls recolor one view instead of stacking
        // new ones.
        View fakeView = contentView.findViewWithTag(TRANSLUCENT_VIEW_TAG);
        if (fakeView == null) {
            fakeView = new View(activity);
            fakeView.setTag(TRANSLUCENT_VIEW_TAG);
            fakeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight(activity)));
            contentView.addView(fakeView);
        }
        // Alpha 128 with black gives a half-dark veil; 0 hides the view with GONE so it neither
        // draws nor takes space.
        fakeView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0));
        fakeView.setVisibility(statusBarAlpha == 0 ? View.GONE : View.VISIBLE);
    }

    private static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
