/*
 * Runs onNoDoubleClick only when more than a second has passed since the last accepted click.
 */
package com.torvenia.eric.ui.adapter;

import android.view.View;

import java.util.Calendar;

/**
 * 防止视图被重复点击
 *
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Rejected clicks leave lastClickTime unchanged, so a click at 1500 after one accepted at
        // 1000 is dropped.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
