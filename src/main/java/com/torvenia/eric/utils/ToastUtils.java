/*
 * Imitates a toast with a Dialog: inflates a custom layout holding the message, shows it over the
 * given Activity, and schedules a dismissal TOAST_SHOW_TIME_INTERVAL ms later on a Handler. Any
 * exception, including one from a context that is not an Activity, is caught and printed, so the
 * call shows nothing rather than crashing.
 */
package com.torvenia.eric.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torvenia.eric.R;

public class ToastUtils {

    /**
     * Delay in milliseconds before the dialog is dismissed.
     */
    public static final int TOAST_SHOW_TIME_INTERVAL = 2000;

    public static void showToast(final Context context, final String message) {
        showToast(context, message, false);
    }

    public static void showToast(final Context context, final String message,
                                 boolean long_show) {

        try {
            // Throws ClassCastException, caught below, when context is an application or service
            // context.
            final Activity activity = (Activity) context;
            if (activity != null && !activity.isFinishing()) {
                View toast_layout = LayoutInflater.from(context).inflate(
                        R.layout.toast_layout, null);

                TextView toast_content = (TextView) toast_layout
                        .findViewById(R.id.toast_content);

                toast_content.setTextColor(context.getResources().getColor(
                        R.color.white));

                toast_content.setText(message);

                final Dialog dialog = new Dialog(context, R.style.SteamDialog);

                // Back or a touch outside can close the dialog early; the delayed task then finds
                // it not showing and skips dismiss.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(toast_layout);

                dialog.show();
                // Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one, in practice the main thread; otherwise the constructor throws, and
                // the exception is caught below.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            // Skips dismissal if the activity has begun finishing in the meantime.
                            if (context != null && activity != null
                                    && !activity.isFinishing()) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }, TOAST_SHOW_TIME_INTERVAL);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
