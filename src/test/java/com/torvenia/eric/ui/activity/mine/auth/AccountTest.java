/*
 * Sits between StandInTest and the account screen tests. shown drives the main looper while it
 * polls the window's view tree, and the other helpers read preferences and strings from app.
 */
package com.torvenia.eric.ui.activity.mine.auth;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvenia.eric.StandInTest;
import com.torvenia.eric.utils.PreferenceUtils;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the account tests: reads the message bars (snackbar / top snackbar) a screen shows and
 * the stored preferences.
 */
public abstract class AccountTest extends StandInTest {

    /**
     * The text of the last message bar shown in the activity's window, or null when none is shown.
     * A bar shows after the main looper runs, and a second one only after the first has gone, so
     * this waits up to ten seconds for a bar, then lets a second of main-looper time pass and keeps
     * the latest bar it saw.
     */
    protected static String shown(Activity activity) throws InterruptedException {
        // The bar's text view is looked up by resource name at run time rather than through a
        // compile-time id from R.
        int id = activity.getResources().getIdentifier("snackbar_text", "id", activity.getPackageName());
        String seen = null;
        // A one-element array lets the recursive find hand back the view it found.
        TextView[] first = new TextView[1];
        long end = System.currentTimeMillis() + 10000;
        // Sleeping in real time and idling the looper in turn lets work from other threads post
        // its results before each search.
        while (first[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
            find(activity.getWindow().getDecorView(), id, first);
        }
        // Ten rounds of 100 ms move the looper clock by one second; each round keeps the text of
        // the bar present then, so a bar that replaces the first wins, and seen stays null if none
        // appears.
        for (int i = 0; i < 10; i++) {
            shadowOf(getMainLooper()).idle();
            TextView[] last = new TextView[1];
            find(activity.getWindow().getDecorView(), id, last);
            if (last[0] != null) {
                seen = last[0].getText().toString();
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return seen;
    }

    /**
     * Walks the whole tree depth first; later matches overwrite earlier ones, so the last matching
     * TextView in traversal order is kept.
     */
    private static void find(View view, int id, TextView[] last) {
        if (view.getId() == id && view instanceof TextView) {
            last[0] = (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), id, last);
            }
        }
    }

    protected String pref(String key) {
        // A missing key reads as an empty string, which the tests compare against to show that
        // nothing was stored.
        return PreferenceUtils.getPrefString(app, key, "");
    }

    protected String string(int resId) {
        return app.getString(resId);
    }
}
