/*
 * Searches a view tree depth first for a TextView whose text equals the given string exactly, and
 * clicks the closest ancestor that has a click listener. Visibility is not checked, so hidden
 * views can match too.
 */
package com.torvenia.eric.ui.activity.data;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds shown text in a view tree and clicks the row that holds it, as a finger would. */
public final class Views {

    private Views() {
    }

    /**
     * Returns the first match in child order, searching a group's children before its later
     * siblings, or null when nothing matches.
     */
    public static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the nearest view around the text that listens for clicks. */
    public static void clickText(View root, String text) {
        View view = text(root, text);
        // The text must be found and must sit under a view with a click listener, because the
        // climb only stops there.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
