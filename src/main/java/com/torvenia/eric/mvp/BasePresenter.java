/*
 * Base for presenters: it collects the RxJava subscriptions that subclasses start, so that a
 * single destroy call cancels all of them, and it keeps pause and alive flags.
 */
package com.torvenia.eric.mvp;

import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

public class BasePresenter {
    private boolean paused = false;
    private boolean alive = true;
    private CompositeSubscription subscriptions = new CompositeSubscription();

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
        alive = false;
        // Once a CompositeSubscription has been unsubscribed, RxJava 1 unsubscribes at once any
        // subscription added to it later. A request started after destroy is therefore cancelled
        // immediately.
        subscriptions.unsubscribe();
    }

    protected void addSubscription(Subscription s) {
        subscriptions.add(s);
    }
}
