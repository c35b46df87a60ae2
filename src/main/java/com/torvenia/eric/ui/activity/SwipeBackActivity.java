/*
 * Base for screens that close on a swipe: initData registers a callback on the bound
 * SwipeBackLayout that finishes the activity when a swipe-back completes.
 */
package com.torvenia.eric.ui.activity;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.SwipeBackLayout;

public abstract class SwipeBackActivity extends BaseActivity {

    @Bind(R.id.swipBackLayout)
    SwipeBackLayout mSwipeBackLayout;

    /**
     * A subclass that overrides initData has to call super.initData() to keep the swipe-back
     * behavior.
     */
    @Override
    protected void initData() {
        mSwipeBackLayout.setCallBack(new SwipeBackLayout.CallBack() {
            @Override
            public void onSwipeBack() {
                SwipeBackActivity.this.finish();
            }
        });
    }
}
