/*
 * Helpers that read what Robolectric recorded as shown on screen. They find the newest dialog that
 * has a toast_content view, search a view tree depth-first for a text view by its exact text, and
 * click a matching item in the newest dialog. All three read the same ShadowDialog record of shown
 * dialogs.
 */
package com.torvenia.eric.ui.activity.mine.info;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvenia.eric.R;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** What the profile screens show the user in their message dialogs (ToastUtils) and snack bars. */
public final class ShownText {

    private ShownText() {
    }

    /** The text of the last message that ToastUtils showed, or null when none was shown. */
    public static String toast() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog back to the oldest, so when two toasts were shown the later
        // text wins. Dialogs without toast_content are skipped.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            TextView content = (TextView) dialogs.get(i).findViewById(R.id.toast_content);
            if (content != null) {
                return content.getText().toString();
            }
        }
        return null;
    }

    /** The text view under the root whose text is the given text, or null. */
    public static TextView find(View root, String text) {
        // The match is on the whole text. The root is checked before its children, so the first
        // match in depth-first order is returned.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the item with the given text on the last shown dialog (an ActionSheetDialog). */
    public static void clickSheetItem(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // If no view in the latest dialog has the text, find returns null and performClick throws
        // NullPointerException, which fails the test at this line.
        find(dialog.getWindow().getDecorView(), text).performClick();
    }
}
