/*
 * A lazily created single instance that reads screen width and converts between dip and pixels
 * using the display density of the application context.
 */
package com.torvenia.eric.utils;

import android.content.Context;

public class ScreenUtil {

    private static ScreenUtil mScreenTools;

    private Context mCtx;

    /**
     * 获取实例，确保单例
     */
    public static ScreenUtil instance(Context ctx) {
        // The first caller's context only supplies its application context, so which Activity
        // calls first does not matter.
        if (mScreenTools == null) {
            mScreenTools = new ScreenUtil(ctx);
        }
        return mScreenTools;
    }

    private ScreenUtil(Context ctx) {
        // Holding the application context lets the static instance live on without keeping any
        // Activity alive.
        mCtx = ctx.getApplicationContext();
    }

    /**
     * 获取屏幕宽度
     */
    public int getScreenWidth() {
        return mCtx.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * dip转换px
     */
    public int dip2px(int dip) {
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 10 dip gives
        // 27.5 + 0.5 = 28 px.
        return (int) (getDensity(mCtx) * dip + 0.5);
    }

    /**
     * px转换dip
     */
    public int px2dip(int px) {
        // Adding 0.5 after dividing rounds to nearest: 15px at density 1.5 gives 10.5, which
        // becomes 10.
        return (int) (px / getDensity(mCtx) + 0.5);
    }

    /**
     * 获取密度
     */
    private float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
