/*
 * A single lazily created instance becomes the process-wide default uncaught exception handler
 * once init runs. On a crash it builds one log message from version, maker, model, Android release
 * and the full stack trace. It then forwards the exception to whichever handler was the default
 * before.
 */
package com.torvenia.eric.utils;

import android.content.Context;
import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Logs every uncaught exception with the app version and device, then hands it to the handler
 * that was installed before, so the process still ends as usual.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";

    private static CrashHandler instance;

    private Thread.UncaughtExceptionHandler defaultHandler;

    private Context context;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        // Only the application context is kept, so a handler installed for the life of the process
        // holds no activity.
        this.context = context.getApplicationContext();
        // A second init (another application in the same process) keeps the handler found first,
        // so the chain never leads back to this one.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter writer = new StringWriter();
        // The stack trace is printed into a string so that it goes into the same single log call
        // as the version and device header.
        ex.printStackTrace(new PrintWriter(writer));
        Logger.e(TAG, "%s", "version " + AppUtils.getVersionName(context) + ", " + Build.MANUFACTURER + " "
                + Build.MODEL + ", android " + Build.VERSION.RELEASE + "\n" + writer.toString());
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
