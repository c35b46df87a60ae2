/*
 * addActivity pushes activities onto one process-wide stack. finishActivity removes a single
 * activity, and exit pops them all, finishing each one that is not already finishing.
 */
package com.torvenia.eric.data;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps every open screen in start order so the app can close them all at once (exit) or drop
 * one when it is destroyed.
 */
public class ActivityManager {

    /**
     * Created on the first getInstance call and never reset afterwards.
     */
    private static ActivityManager instance;

    private Stack<Activity> activityStack = new Stack<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // There is no duplicate check: an activity added twice stays in the stack once after
        // finishActivity, which removes only the first match.
        activityStack.add(activity);
    }

    /**
     * Removes the activity from the stack and finishes it unless it is already finishing.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every activity still open, newest first, and empties the stack.
     */
    public void exit() {
        while (!activityStack.isEmpty()) {
            // pop returns the most recently added activity first.
            Activity activity = activityStack.pop();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
