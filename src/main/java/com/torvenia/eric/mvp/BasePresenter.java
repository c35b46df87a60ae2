package com.torvenia.eric.mvp;

import f.h.b_2;
import f.j;

/**
 * Base for presenters. It collects every request subscription so that destroy() can cancel them
 * all together.
 */
public class BasePresenter {
    private boolean paused = false;
    private boolean alive = true;
    private b_2 subscriptions = new b_2();

    public BasePresenter() {
    }

    /**
     * 标记为暂停
     */
    public void pause() {
        paused = true;
    }

    /**
     * 清除暂停标记
     */
    public void resume() {
        paused = false;
    }

    /**
     * 取消所有订阅
     */
    public void destroy() {
        // Cancels every subscription added through addSubscription.
        alive = false;
        subscriptions.unsubscribe();
    }

    protected void addSubscription(j s) {
        subscriptions.a(s);
    }
}
