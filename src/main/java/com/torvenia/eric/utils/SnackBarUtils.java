/*
 * Shows short styled message bars: a standard Snackbar at the bottom with colors taken from
 * resources, or a TSnackbar at the top with a dark background and centered white text. The
 * string-resource overloads resolve the text first, then style the bar as the String versions do.
 */
package com.torvenia.eric.utils;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.torvenia.eric.R;

public class SnackBarUtils {

    public static void showSnackBar(View view, @StringRes int msgId) {
        String message = view.getResources().getString(msgId);
        // Resolves through the view's resources, so msgId must name a string resource, or
        // getString throws Resources.NotFoundException.
        showSnackBar(view, message);
    }

    public static void showSnackBar(View view, String msg) {
        Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT);
        // Runs before show and recolors the message TextView inside the bar's own view.
        setSnackbarMessageTextColor(snackbar);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.snackbar_color));
        // The design library holds a bar that waits behind the shown one only weakly: the view keeps
        // it, so a garbage collection while the bar before it leaves drops no message.
        view.setTag(R.id.snackbar_text, snackbar);
        snackbar.show();
    }

    public static void setSnackbarMessageTextColor(Snackbar snackbar) {
        View view = snackbar.getView();
        // Finds the message view by the id that the bar's layout gives it.
        TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.snackbar_text_color));
    }

    public static void showTop(View view, String msg) {
        TSnackbar snackbar = TSnackbar.make(view, msg, 0);
        View snackbarView = snackbar.getView();
        // parseColor reads the #AARRGGBB form, so the leading byte is the background's alpha.
        snackbarView.setBackgroundColor(Color.parseColor("#B2000000"));
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the text is 12 dp.
        textView.setTextSize(1,12);
        textView.setGravity(Gravity.CENTER);
        snackbar.show();
    }

    /**
     * Repeats the styling of the String overload, so a style change has to be made in both.
     */
    public static void showTop(@NonNull CoordinatorLayout view, @StringRes int resid) {
        TSnackbar snackbar = TSnackbar.make(view, view.getResources().getString(resid), 0);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.parseColor("#B2000000"));
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(1,12);
        textView.setGravity(Gravity.CENTER);
        snackbar.show();
    }
}
